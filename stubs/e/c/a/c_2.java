// Stand-in: a shrunk library type e.c.a.c_2, held by GdprConsentListener; nothing calls it.
package e.c.a;

public class c_2 {
}

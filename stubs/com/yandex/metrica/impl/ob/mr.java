// Stand-in: the AppMetrica SDK's startup config mr, with the values that ll copies.
package com.yandex.metrica.impl.ob;

import java.util.List;

public class mr {
    /** The hosts. */
    public final List<String> e;
    /** Four limits. */
    public final a_2 o;
    public final String m;

    public mr(List<String> hosts, a_2 limits, String m) {
        this.e = hosts;
        this.o = limits;
        this.m = m;
    }

    public static final class a_2 {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        public a_2(int a, int b, int c, int d) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
        }
    }
}

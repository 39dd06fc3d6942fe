// Stand-in: Kotlin's Intrinsics under its shrunk name e.c.a.b_2, handing on to
// kotlin.jvm.internal.Intrinsics.
package e.c.a;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    /** Throws for a parameter that is null. */
    public static void a(String parameterName) {
        Intrinsics.checkNotNullParameter(null, parameterName);
    }

    /** Throws when a value is null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws for a lateinit property read before it is set. */
    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

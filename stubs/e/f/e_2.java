// Stand-in: Kotlin's StringsKt under its shrunk name e.f.e_2, handing on to kotlin.text.StringsKt.
package e.f;

import kotlin.text.StringsKt;

public final class e_2 {
    /** contains(text, part, ignoreCase); bit 2 of mask gives ignoreCase its default, false. */
    public static boolean a(CharSequence text, CharSequence part, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, part, (mask & 2) == 0 && ignoreCase);
    }
}

// Stand-in: the AppMetrica SDK's helper class on, with the default-value pick that ll calls.
package com.yandex.metrica.impl.ob;

public final class on {
    /** The value, or the fallback when the value is null. */
    public static <T> T a(T value, T fallback) {
        return value != null ? value : fallback;
    }
}

// Stand-in: the AppMetrica SDK's helper class bv, with the two checks that ob.ll calls.
package com.yandex.metrica.impl;

import android.os.Build;

import java.util.Collection;

public final class bv {
    /** Whether the device's SDK level is at least the given one. */
    public static boolean a(int sdkLevel) {
        return Build.VERSION.SDK_INT >= sdkLevel;
    }

    /** Whether a collection is null or empty. */
    public static boolean a(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

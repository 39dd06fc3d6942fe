// Stand-in: the AppMetrica SDK's reporting component ab, with the values that ll's builder reads.
package com.yandex.metrica.impl.ob;

import android.content.Context;

/**
 * Returns the constructor's context, package-name id, flag and number unchanged from its getters.
 */
public class ab {
    private final Context context;
    private final a_2 id;
    private final boolean c;
    private final int r;

    public ab(Context context, String packageName, boolean c, int r) {
        this.context = context;
        this.id = new a_2(packageName);
        this.c = c;
        this.r = r;
    }

    public Context c() {
        return context;
    }

    public a_2 b() {
        return id;
    }

    public boolean C() {
        return c;
    }

    public int r() {
        return r;
    }

    /** The component's id. */
    public static final class a_2 {
        private final String packageName;

        public a_2(String packageName) {
            this.packageName = packageName;
        }

        public String b() {
            return packageName;
        }
    }
}

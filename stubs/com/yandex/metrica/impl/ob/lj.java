// Stand-in: the AppMetrica SDK's request config lj, between lg and ll: it adds the context and
// package that its builder was made for.
package com.yandex.metrica.impl.ob;

import android.content.Context;

public class lj extends lg {
    public Context context;
    public String packageName;

    /** Whether the config names a package to report for. */
    public boolean e() {
        return packageName != null && !packageName.isEmpty();
    }

    /** The builder: b(lg.c) makes the config with b() and fills lg's and lj's state. */
    public abstract static class a {
        public final Context context;
        public final String packageName;

        public a(Context context, String packageName) {
            this.context = context;
            this.packageName = packageName;
        }

        public abstract lg b();

        public abstract lg a(Object data);

        public abstract lg c(lg.c data);

        public lj b(lg.c data) {
            lj result = (lj) b();
            lg.a arguments = (lg.a) data.b;
            result.firstArgument = arguments.b;
            result.secondArgument = arguments.c;
            result.thirdArgument = arguments.d;
            result.context = context;
            result.packageName = packageName;
            return result;
        }
    }
}

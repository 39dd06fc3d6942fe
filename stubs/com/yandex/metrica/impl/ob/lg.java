// Stand-in: the AppMetrica SDK's request config lg, the base of ll: it keeps a request's three
// base arguments.
package com.yandex.metrica.impl.ob;

public class lg {
    public String firstArgument;
    public String secondArgument;
    public String thirdArgument;

    /** The base of a request's arguments. */
    public static class a {
        public final String b;
        public final String c;
        public final String d;

        public a(String b, String c, String d) {
            this.b = b;
            this.c = c;
            this.d = d;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            a other = (a) object;
            return java.util.Objects.equals(b, other.b) && java.util.Objects.equals(c, other.c) && java.util.Objects.equals(d, other.d);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(b, c, d);
        }
    }

    /** A request: its arguments in b and the startup config in a. */
    public static class c<A> {
        public final mr a;
        public final A b;

        public c(mr config, A arguments) {
            this.a = config;
            this.b = arguments;
        }
    }
}

/*
 * Carries a flat set of public settings fields that ll.b fills from an ll.a, the ab given to ll.b,
 * and an mr, and exposes them through getters. ll.b.a(lg.c) first gets a base object from lj.a.b
 * and casts it to ll. It then copies eleven ll.a fields and two ab values, and applies the mr
 * values last, so mr writes land after everything else. ll.a holds the inputs with defaults
 * applied and compares them by value, looking inside its Location field by field. e() adds a test
 * on the list q to the result inherited from lj.
 */
package com.yandex.metrica.impl.ob;

import android.location.Location;

import java.util.List;

/**
 * Holds values that b.a copies from an a and an mr. Each getter from E to T returns one field
 * unchanged.
 */
public class ll extends lj {
    public String k;
    public boolean r;
    public boolean a;
    public Location b;
    public boolean c;
    public boolean d;
    public boolean e;
    public int f;
    public int g;
    public boolean h;
    public int i;
    public boolean j;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public int s;
    public String p;
    public List<String> q;

    public ll() {
    }

    public String E() {
        return this.k;
    }

    public boolean F() {
        return this.l;
    }

    public boolean G() {
        return this.m;
    }

    public boolean H() {
        return this.n;
    }

    public boolean I() {
        return this.o;
    }

    public boolean J() {
        return this.r;
    }

    public boolean K() {
        return this.a;
    }

    public Location L() {
        return this.b;
    }

    public boolean M() {
        return this.c;
    }

    public boolean N() {
        return this.d;
    }

    public boolean O() {
        return this.e;
    }

    public int P() {
        return this.f;
    }

    public int Q() {
        return this.g;
    }

    public int R() {
        return this.i;
    }

    public int S() {
        return this.s;
    }

    public boolean T() {
        return this.j;
    }

    public String a() {
        // Never returns null: an unset p reads as an empty string.
        return this.p == null ? "" : this.p;
    }

    public void a(String value) {
        this.p = value;
    }

    public void a(int value) {
        this.f = value;
    }

    public void b(int value) {
        this.g = value;
    }

    public void c(int value) {
        this.i = value;
    }

    public void d(int value) {
        this.s = value;
    }

    public void e(boolean value) {
        this.a = value;
    }

    public void f(boolean value) {
        this.c = value;
    }

    public void g(boolean value) {
        this.d = value;
    }

    public void h(boolean value) {
        this.e = value;
    }

    public void i(boolean value) {
        this.h = value;
    }

    public void j(boolean value) {
        this.j = value;
    }

    public List<String> b() {
        // Unlike a(), this can return null, since q stays unset until a(List) is called.
        return this.q;
    }

    public void a(List<String> list) {
        this.q = list;
    }

    /**
     * a is overloaded for String, int, List, boolean and Location, and each overload writes a
     * different field. The argument's static type picks the overload, so a boolean lands in l
     * while an int lands in f.
     */
    public void a(boolean value) {
        this.l = value;
    }

    public void b(boolean value) {
        this.m = value;
    }

    public void c(boolean value) {
        this.n = value;
    }

    public void d(boolean value) {
        this.o = value;
    }

    public void a(Location location) {
        this.b = location;
    }

    /**
     * k and r have no instance setters. These static helpers are the only writers, and b.a is
     * their caller.
     */
    public static void a(ll target, String value) {
        target.k = value;
    }

    public static void a(ll target, boolean value) {
        target.r = value;
    }

    @Override
    public boolean e() {
        // True only when lj's own check passes and bv.a returns false for the list q, which b()
        // returns.
        return super.e() && !com.yandex.metrica.impl.bv.a(this.b());
    }

    public ll(byte ignored) {
        // ll.b.a() uses this overload to build an instance; the byte is ignored and construction
        // goes through the no-arg constructor.
        this();
    }

    public static class b
    extends lj.a {
        /**
         * The ab given at construction; every build reads C() and r() from it.
         */
        public final ab c;

        public b(ab component) {
            super(component.c(), component.b().b());
            this.c = component;
        }

        public ll a() {
            return new ll((byte) 0);
        }

        @Override
        public lg b() {
            // Returns a new ll from a(), with ll's own fields at their Java defaults.
            return this.a();
        }

        /**
         * The unchecked cast means any argument that is not an lg.c throws ClassCastException.
         */
        @Override
        public lg a(Object object) {
            return this.a((lg.c)object);
        }

        public ll a(lg.c<ll.a> data) {
            // lj.a.b fills the base fields, and the cast expects the object it returns to be an
            // ll.
            ll result = (ll)super.b(data);
            // k takes the fourth text field from ll.a, and r takes ab.C().
            ll.a(result, data.b.a);
            ll.a(result, this.c.C());
            // s comes from ab.r(), not from the request data.
            result.d(this.c.r());
            // The boolean setters named e to j write fields whose letters differ from their names:
            // here ll.a.f goes to field a, g to c and h to d.
            result.e(data.b.f);
            result.a(data.b.e);
            result.f(data.b.g);
            result.g(data.b.h);
            // The int setters cross over: ll.a.i goes to f, ll.a.j to i and ll.a.k to g, which P,
            // R and Q return.
            result.a(data.b.i);
            result.c(data.b.j);
            result.b(data.b.k);
            // h takes ll.a.l, e takes ll.a.n and j takes ll.a.m.
            result.i(data.b.l);
            result.h(data.b.n);
            result.j(data.b.m);
            // The mr values go last, so wherever an mr setter hits a field already set above, the
            // mr value wins.
            this.a(result, data.a);
            return result;
        }

        @Override
        public lg c(lg.c data) {
            // Both base-class build entry points route to the typed a(lg.c), so every path fills
            // the same fields in the same order.
            return this.a(data);
        }

        @Override
        public lj b(lg.c data) {
            return this.a(data);
        }

        public void a(ll result, mr config) {
            // The steps run b, then c, then the config.m write; if two steps call a setter for the
            // same field, the later one wins.
            this.b(result, config);
            this.c(result, config);
            result.a(config.m);
        }

        public void b(ll result, mr config) {
            result.a(config.e);
        }

        public void c(ll result, mr config) {
            // Copies the four members of config.o; the field each one lands in depends on its
            // type, through ll's overloaded setters.
            result.a(config.o.a);
            result.b(config.o.b);
            result.c(config.o.c);
            result.d(config.o.d);
        }
    }

    /**
     * Immutable input for ll.b.a: three strings go to lg.a, and the rest become final fields with
     * defaults applied, compared by value in equals and hashCode.
     */
    public static final class a
    extends lg.a {
        public final String a;
        public final boolean f;
        public final Location e;
        public final boolean g;
        public final boolean h;
        public final boolean n;
        public final int i;
        public final int j;
        public final int k;
        public final boolean l;
        public final boolean m;

        public a(String firstText, String secondText, String thirdText, String fourthText, Boolean firstFlag, Location location, Boolean secondFlag, Boolean thirdFlag, Boolean fourthFlag, Integer firstNumber, Integer secondNumber, Integer thirdNumber, Boolean fifthFlag, Boolean sixthFlag) {
            super(firstText, secondText, thirdText);
            this.a = fourthText;
            // Each boxed argument passes through on.a with a fallback: true for f and m, false for
            // g, h, n and l, and 7 and 90 for j and k.
            this.f = on.a(firstFlag, true);
            this.e = location;
            this.g = on.a(secondFlag, false);
            this.h = on.a(thirdFlag, false);
            this.n = on.a(fourthFlag, false);
            // Math.max keeps i at 10 or more whatever on.a returns: a result of 4 becomes 10, and
            // 30 stays 30.
            this.i = Math.max(10, on.a(firstNumber, 10));
            this.j = on.a(secondNumber, 7);
            this.k = on.a(thirdNumber, 90);
            this.l = on.a(fifthFlag, false);
            this.m = on.a(sixthFlag, true);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Uses an exact class match instead of instanceof, so only another a can compare
            // equal.
            if (object == null || ll.a.class != object.getClass()) {
                return false;
            }
            // lg.a's fields are checked first; the remaining checks cover only the fields ll.a
            // adds.
            if (!super.equals(object)) {
                return false;
            }
            ll.a other = (ll.a) object;
            if (this.f != other.f) {
                return false;
            }
            if (this.g != other.g) {
                return false;
            }
            if (this.h != other.h) {
                return false;
            }
            if (this.i != other.i) {
                return false;
            }
            if (this.j != other.j) {
                return false;
            }
            if (this.k != other.k) {
                return false;
            }
            if (this.l != other.l) {
                return false;
            }
            if (this.m != other.m) {
                return false;
            }
            if (this.n != other.n) {
                return false;
            }
            // Null-safe text comparison: two nulls match, one null does not.
            if (this.a != null) {
                if (!this.a.equals(other.a)) {
                    return false;
                }
            } else if (other.a != null) {
                return false;
            }
            Location location = this.e;
            Location otherLocation = other.e;
            // The same reference, both null included, means equal, because every non-location
            // field has already matched.
            if (location == otherLocation) {
                return true;
            }
            if (location == null || otherLocation == null) {
                return false;
            }
            // The Location is compared through its getters rather than by calling equals on it.
            if (location.getTime() != otherLocation.getTime()) {
                return false;
            }
            // hashCode gates the same getters behind the same bv.a(17) and bv.a(26) calls, which
            // keeps equal objects hashing alike.
            if (com.yandex.metrica.impl.bv.a(17)) {
                if (location.getElapsedRealtimeNanos() != otherLocation.getElapsedRealtimeNanos()) {
                    return false;
                }
            }
            // Double.compare and Float.compare treat NaN as equal to NaN and tell 0.0 from -0.0,
            // unlike ==.
            if (Double.compare(otherLocation.getLatitude(), location.getLatitude()) != 0) {
                return false;
            }
            if (Double.compare(otherLocation.getLongitude(), location.getLongitude()) != 0) {
                return false;
            }
            if (Double.compare(otherLocation.getAltitude(), location.getAltitude()) != 0) {
                return false;
            }
            if (Float.compare(otherLocation.getSpeed(), location.getSpeed()) != 0) {
                return false;
            }
            if (Float.compare(otherLocation.getBearing(), location.getBearing()) != 0) {
                return false;
            }
            if (Float.compare(otherLocation.getAccuracy(), location.getAccuracy()) != 0) {
                return false;
            }
            if (com.yandex.metrica.impl.bv.a(26)) {
                if (Float.compare(otherLocation.getVerticalAccuracyMeters(), location.getVerticalAccuracyMeters()) != 0) {
                    return false;
                }
                if (Float.compare(otherLocation.getSpeedAccuracyMetersPerSecond(), location.getSpeedAccuracyMetersPerSecond()) != 0) {
                    return false;
                }
                if (Float.compare(otherLocation.getBearingAccuracyDegrees(), location.getBearingAccuracyDegrees()) != 0) {
                    return false;
                }
            }
            if (location.getProvider() != null) {
                if (!location.getProvider().equals(otherLocation.getProvider())) {
                    return false;
                }
            } else if (otherLocation.getProvider() != null) {
                return false;
            }
            if (location.getExtras() != null) {
                // Extras are compared with the Bundle's own equals; if only this side has extras,
                // equals(null) yields false.
                return location.getExtras().equals(otherLocation.getExtras());
            }
            return otherLocation.getExtras() == null;
        }

        @Override
        public int hashCode() {
            // Folds, with multiplier 31, the super hash, the text a, a Location summary, then f,
            // g, h, i, j, k, l, m and n; a null text or Location adds 0.
            int base = super.hashCode() * 31;
            int withText = (base + (this.a != null ? this.a.hashCode() : 0)) * 31;
            int locationHash = 0;
            Location location = this.e;
            if (location != null) {
                // Each long folds to an int as its high half XOR its low half; >>> binds tighter
                // than ^, so the shift runs first, and a time of 1 gives 1 ^ 0 = 1.
                int hash = (location.getProvider() != null ? location.getProvider().hashCode() : 0) * 31 + (int)(location.getTime() ^ location.getTime() >>> 32);
                if (com.yandex.metrica.impl.bv.a(17)) {
                    hash = hash * 31 + (int)(location.getElapsedRealtimeNanos() ^ location.getElapsedRealtimeNanos() >>> 32);
                }
                long latitudeBits = Double.doubleToLongBits(location.getLatitude());
                long longitudeBits = Double.doubleToLongBits(location.getLongitude());
                long altitudeBits = Double.doubleToLongBits(location.getAltitude());
                hash = hash * 31 + (int)(latitudeBits ^ latitudeBits >>> 32);
                hash = hash * 31 + (int)(longitudeBits ^ longitudeBits >>> 32);
                hash = hash * 31 + (int)(altitudeBits ^ altitudeBits >>> 32);
                // A float of 0.0f adds 0 instead of its bit pattern, and -0.0f also passes this
                // test and adds 0. That costs only a collision, since equals still tells the two
                // apart.
                hash = hash * 31 + (location.getSpeed() != 0.0f ? Float.floatToIntBits(location.getSpeed()) : 0);
                hash = hash * 31 + (location.getBearing() != 0.0f ? Float.floatToIntBits(location.getBearing()) : 0);
                hash = hash * 31 + (location.getAccuracy() != 0.0f ? Float.floatToIntBits(location.getAccuracy()) : 0);
                if (com.yandex.metrica.impl.bv.a(26)) {
                    hash = hash * 31 + (location.getVerticalAccuracyMeters() != 0.0f ? Float.floatToIntBits(location.getVerticalAccuracyMeters()) : 0);
                    hash = hash * 31 + (location.getSpeedAccuracyMetersPerSecond() != 0.0f ? Float.floatToIntBits(location.getSpeedAccuracyMetersPerSecond()) : 0);
                    hash = hash * 31 + (location.getBearingAccuracyDegrees() != 0.0f ? Float.floatToIntBits(location.getBearingAccuracyDegrees()) : 0);
                }
                locationHash = hash * 31 + (location.getExtras() != null ? location.getExtras().hashCode() : 0);
            }
            // Booleans add 1 or 0; ints are added as they are.
            return (((((((((withText + locationHash) * 31 + (this.f ? 1 : 0)) * 31 + (this.g ? 1 : 0)) * 31 + (this.h ? 1 : 0)) * 31 + this.i) * 31 + this.j) * 31 + this.k) * 31 + (this.l ? 1 : 0)) * 31 + (this.m ? 1 : 0)) * 31 + (this.n ? 1 : 0);
        }
    }
}

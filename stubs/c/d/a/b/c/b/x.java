// Stand-in: a shrunk helper class c.d.a.b.c.b.x that holds RxJava's scheduler hooks and Kotlin's
// random pick from a range.
package c.d.a.b.c.b;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.exceptions.Exceptions;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class x {
    /** Hooks applied to a scheduler before use; null unless set. */
    public static volatile Function<? super Scheduler, ? extends Scheduler> o;
    public static volatile Function<? super Scheduler, ? extends Scheduler> h_2;

    public static Scheduler a(Function<? super Scheduler, ? extends Scheduler> hook, Scheduler scheduler) {
        try {
            return hook.apply(scheduler);
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    public static Scheduler b(Function<? super Scheduler, ? extends Scheduler> hook, Scheduler scheduler) {
        return a(hook, scheduler);
    }

    /** A random int of the range. */
    public static int a(IntRange range, Random random) {
        return RangesKt.random(range, random);
    }
}

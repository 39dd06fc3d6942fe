// Stand-in: RxJava's Schedulers under its shrunk name d.a.g.b_2: a is the computation scheduler.
package d.a.g;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {
    public static final Scheduler a = Schedulers.computation();
}

// Stand-in: RxJava's Observable under its shrunk name d.a.a_2, handing on to io.reactivex.Observable.
package d.a;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public final class a_2 {
    public final Observable<Long> observable;

    public a_2(Observable<Long> observable) {
        this.observable = observable;
    }

    /** Observable.interval. */
    public static a_2 a(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        return new a_2(Observable.interval(initialDelay, period, unit, scheduler));
    }

    /** subscribe. */
    public d.a.b.b_2 a(Consumer<? super Long> onNext) {
        return new d.a.b.b_2(observable.subscribe(onNext));
    }
}

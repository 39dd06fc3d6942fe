// Stand-in: RxAndroid's AndroidSchedulers under its shrunk name d.a.a.a.b_2: a is the main-thread
// scheduler.
package d.a.a.a;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class b_2 {
    public static final Scheduler a = AndroidSchedulers.mainThread();
}

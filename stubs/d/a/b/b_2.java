// Stand-in: RxJava's Disposable under its shrunk name d.a.b.b_2, handing on to io.reactivex's.
package d.a.b;

import io.reactivex.disposables.Disposable;

public final class b_2 {
    public final Disposable disposable;

    public b_2(Disposable disposable) {
        this.disposable = disposable;
    }

    /** isDisposed. */
    public boolean a() {
        return disposable.isDisposed();
    }

    /** dispose. */
    public void b() {
        disposable.dispose();
    }
}

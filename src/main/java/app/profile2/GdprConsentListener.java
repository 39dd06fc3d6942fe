package app.profile2;

import com.zenberen.mon.MainActivity;

import kotlin.jvm.internal.Ref;

/**
 * Only holds the activity and the deep link given at construction.
 */
public final class GdprConsentListener implements c.b.b.b_2.a_2 {
    public final MainActivity activity;
    public final Ref.ObjectRef<String> deepLink;

    public GdprConsentListener(MainActivity activity, Ref.ObjectRef<String> deepLink) {
        super();
        this.activity = activity;
        this.deepLink = deepLink;
    }

    @Override
    public void a(c.b.b.b_2 appLinkData) {
    }

}

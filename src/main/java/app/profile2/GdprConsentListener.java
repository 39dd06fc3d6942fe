/*
 * Deferred app-link completion handler bound to a MainActivity. The deep link is a Kotlin
 * ObjectRef, a mutable cell that the creator and this listener share, so a value written through
 * either one is seen by both.
 */
package app.profile2;

import com.facebook.applinks.AppLinkData;
import com.zenberen.mon.MainActivity;

import kotlin.jvm.internal.Ref;

/**
 * Only holds the activity and the deep link given at construction.
 */
public final class GdprConsentListener implements AppLinkData.CompletionHandler {
    public final MainActivity activity;
    public final Ref.ObjectRef<String> deepLink;

    public GdprConsentListener(MainActivity activity, Ref.ObjectRef<String> deepLink) {
        super();
        this.activity = activity;
        this.deepLink = deepLink;
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
    }

}

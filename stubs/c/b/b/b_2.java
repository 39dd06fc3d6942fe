// Stand-in: the Facebook SDK's AppLinkData under its shrunk name c.b.b.b_2. A link in the launch
// intent is read by the real AppLinkData; a deferred link would come from Facebook's servers, which
// are not reachable here, so the deferred fetch always answers "no deferred link".
package c.b.b;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.facebook.applinks.AppLinkData;

public final class b_2 {
    /** The completion handler of a deferred fetch; called with null when there is no link. */
    public interface a_2 {
        void a(b_2 appLinkData);
    }

    /** The link's target. */
    public final Uri b;

    public b_2(Uri targetUri) {
        this.b = targetUri;
    }

    /** AppLinkData.createFromActivity: null when the activity was started without a link. */
    public static b_2 a(Activity activity) {
        AppLinkData data = AppLinkData.createFromActivity(activity);
        return data == null ? null : new b_2(data.getTargetUri());
    }

    /** AppLinkData.fetchDeferredAppLinkData: without Facebook's servers there is no deferred link. */
    public static void a(Context context, a_2 completionHandler) {
        completionHandler.a(null);
    }
}

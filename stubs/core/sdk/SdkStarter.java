// Stand-in: an SDK's starter. It logs the start; no service of the SDK is reached.
package core.sdk;

import android.app.Application;
import android.util.Log;

public final class SdkStarter {
    public static void start(Application application) {
        Log.i("SdkStarter", "started for " + application.getPackageName());
    }
}

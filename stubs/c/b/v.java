// Stand-in: the Facebook SDK's initializer under its shrunk name c.b.v, handing on to FacebookSdk.
package c.b;

import android.content.Context;

import com.facebook.FacebookSdk;

public final class v {
    @SuppressWarnings("deprecation")
    public static synchronized void c(Context applicationContext) {
        FacebookSdk.sdkInitialize(applicationContext);
    }
}

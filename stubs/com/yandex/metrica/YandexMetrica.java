// Stand-in: the AppMetrica analytics SDK's entry point (YandexMetrica, its instance in field a).
// It sends nothing: activation, activity tracking and each reported event are written to the log.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class YandexMetrica {
    public static final String TAG = "AppMetrica";
    public static final YandexMetrica a = new YandexMetrica();

    /** activate. */
    public void a(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "activated for " + context.getPackageName() + " with key " + config.apiKey);
    }

    /** enableActivityAutoTracking. */
    public void a(Application application) {
        Log.i(TAG, "tracking the activities of " + application.getPackageName());
    }

    /** reportEvent. */
    public void a(String eventName) {
        Log.i(TAG, "event: " + eventName);
    }
}

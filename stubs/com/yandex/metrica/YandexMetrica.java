// Stand-in: the AppMetrica analytics SDK's entry point YandexMetrica.
// It sends nothing: activation, activity tracking and each reported event are written to the log.
// The served SDK (3.5.1, whose class ll src/main holds) refuses the app's placeholder key.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class YandexMetrica {
    public static final String TAG = "AppMetrica";

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "activated for " + context.getPackageName() + " with key " + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "tracking the activities of " + application.getPackageName());
    }

    public static void reportEvent(String eventName) {
        Log.i(TAG, "event: " + eventName);
    }
}

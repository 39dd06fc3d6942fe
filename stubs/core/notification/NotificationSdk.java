// Stand-in: a push-notification SDK. It logs its start with the display settings it is given; no
// push service is reached.
package core.notification;

import android.content.Context;
import android.util.Log;

public final class NotificationSdk {
    public enum DisplayOption { Notification }

    public static final class Settings {
        public boolean keepDisplayOption = true;
    }

    private static final Settings settings = new Settings();

    public static Settings currentSettings() {
        return settings;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        public final Context context;
        public DisplayOption displayOption;
        public boolean optionEnabled;

        Builder(Context context) {
            this.context = context;
        }

        public void init() {
            Log.i("NotificationSdk", "started for " + context.getPackageName() + ": " + displayOption + ", enabled " + optionEnabled);
        }
    }
}

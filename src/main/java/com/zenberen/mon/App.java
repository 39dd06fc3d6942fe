/*
 * Sets up analytics, notifications and SDK services when the process starts, and owns the
 * connection to MusicService. onCreate runs its setup steps in order inside one try, so an
 * exception at any step silently skips every later one. bindMusicService starts a bind with this
 * object as the connection; when the system connects, the service is stored and music starts if
 * the saved profile has sound on. The bound flag lets unbindMusicService skip the unbind when no
 * bind was made.
 */
package com.zenberen.mon;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.profile2.AppLifecycleCallbacks;
import app.profile.ProfileStore;
import core.notification.NotificationSdk;
import core.sdk.SdkStarter;

import com.zenberen.mon.misc.MusicService;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public final class App extends Application implements ServiceConnection {
    public ProfileStore settings;
    public MusicService musicService;
    public boolean bound;
    public boolean soundEnabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            this.settings = new ProfileStore(this);

            // Yandex.Metrica setup
            YandexMetricaConfig config = new YandexMetricaConfig.Builder("YOUR_APPMETRICA_API_KEY").build();
            YandexMetrica.activate(this, config);

            // Notification display setup
            NotificationSdk.Builder builder = NotificationSdk.builder(this);
            NotificationSdk.DisplayOption displayOption = NotificationSdk.DisplayOption.Notification;
            NotificationSdk.currentSettings().keepDisplayOption = false;
            builder.displayOption = displayOption;
            builder.optionEnabled = true;
            builder.init();

            // Auto-tracking is enabled only after activate has run with the config above.
            YandexMetrica.enableActivityAutoTracking(this);

            SdkStarter.start(this);
            // Activity lifecycle tracking
            this.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
        } catch (Exception ignored) {}
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            this.musicService = ((MusicService.MusicBinder)service).getService();
            // Music starts here rather than in bindMusicService because the service reference only
            // exists once the binder arrives. A false sound setting leaves the service bound but
            // silent.
            if(this.settings.loadProfile().sound) {
                this.musicService.startMusic();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // After a disconnect, both service getters return null until the next connection.
        this.musicService = null;
    }

    public void bindMusicService() {
        try {
            bindService(new Intent(this, MusicService.class), this, Context.BIND_AUTO_CREATE);
            // bound is set as soon as bindService returns without throwing, before
            // onServiceConnected has run.
            bound = true;
        } catch (Exception ignored) {}
    }

    public void unbindMusicService() {
        try {
            if(bound) {
                unbindService(this);
                bound = false;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public MusicService getMusicService() {
        return musicService;
    }

    public MusicService getBoundService() {
        return musicService;
    }

    public ProfileStore getSettings() {
        return settings;
    }
}

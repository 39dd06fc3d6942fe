/*
 * Drives a music service from activity lifecycle events, with the App passed to the constructor as
 * the only shared state. When an activity is created and app.isSoundEnabled() holds, the service
 * is started and bound. Resume and pause start or pause playback only when the loaded profile's
 * sound flag is set and a service is returned. Destruction stops the service and unbinds it.
 */
package app.profile2;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;

import com.zenberen.mon.App;
import com.zenberen.mon.misc.MusicService;

final public class AppLifecycleCallbacks extends ActivityLifecycleAdapter {

    public final App app;

    public AppLifecycleCallbacks(App app) {
        this.app = app;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (app.getSettings().loadProfile().sound) {
            MusicService musicService = this.app.getMusicService();
            if (musicService != null) musicService.pauseMusic();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (app.getSettings().loadProfile().sound) {
            MusicService musicService = app.getMusicService();
            if (musicService != null) musicService.startMusic();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Any exception from starting or binding is printed and swallowed, so activity creation
        // goes on without music.
        try{
            if (app.isSoundEnabled()) {
                Intent intent = new Intent(app, MusicService.class);
                app.startService(intent);
                app.bindMusicService();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Service musicService = app.getMusicService();
        if (musicService != null)
            musicService.stopService(new Intent(app, MusicService.class));
        // The unbind runs even when no service was returned, so it happens for every destroyed
        // activity.
        app.unbindMusicService();
    }
}

package com.zenberen.mon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import app.game.MainMenuFragment;
import app.profile.ProfileStore;
import app.profile2.ViewIds;
import com.zenberen.mon.misc.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as the launcher does and prints the screen it reaches (README's start command). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    public static MainActivity launch() {
        // The host plays the raw sounds and binds MusicService as the system would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                Robolectric.setupService(MusicService.class).onBind(null));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zenberen.mon", MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static String screen(MainActivity activity) {
        WebView consent = activity.findViewById(ViewIds.wvGDPR);
        if (consent != null && consent.getVisibility() == View.VISIBLE) {
            return "consent page " + shadowOf(consent).getLastLoadedUrl();
        }
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return shown == null ? "nothing" : shown.getClass().getSimpleName();
    }

    @Test
    public void freshInstallShowsTheConsentPage() {
        MainActivity activity = launch();
        System.out.println("screen: " + screen(activity));
        assertEquals("consent page https://consent.example/gdpr?language=en", screen(activity));
    }

    @Test
    public void acceptedPrivacyShowsTheMainMenu() {
        new ProfileStore(RuntimeEnvironment.getApplication())
                .setPrivacyAccepted(RuntimeEnvironment.getApplication(), true);
        MainActivity activity = launch();
        System.out.println("screen: " + screen(activity));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof MainMenuFragment);
    }
}

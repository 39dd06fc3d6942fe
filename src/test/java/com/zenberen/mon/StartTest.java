/*
 * Launches MainActivity under Robolectric as the launcher would, after fitting the host with a
 * bound music service, sound files of fixed length and no ad id service. It records which screen
 * each start reaches: the consent WebView, the privacy screen, the main menu or a WebFragment. Its
 * static helpers are shared with the other test classes. A launch must happen first, since shown
 * and screen read the fragment container of the activity it returns. Each test covers one start
 * path: consent accepted or declined, a launch link with or without its link parameter, a saved
 * link, and the locale in the consent address.
 */
package com.zenberen.mon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import app.game.MainMenuFragment;
import app.game.menu.PrivacyFragment;
import app.profile.Profile;
import app.profile.ProfileStore;
import app.profile2.ViewIds;
import app.web.ui.WebFragment;
import com.zenberen.mon.misc.MusicService;

import java.util.concurrent.locks.LockSupport;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as the launcher does and follows each path of the launch. README's start command
 * runs this class and prints the screen each start reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The consent address the app loads under an English locale.
     */
    static final String CONSENT = "https://consent.example/gdpr?language=en";

    /** Starts MainActivity with the launcher's intent, carrying data when it is not null. */
    public static MainActivity launch(Uri data) {
        // get() returns the activity once setup and the wait in start have finished.
        return start(data).get();
    }

    /** The ad id service of Google Play, which this host, like a device without Play, lacks. */
    static final String AD_ID_SERVICE = "com.google.android.gms.ads.identifier.service.START";

    public static ActivityController<MainActivity> start(Uri data) {
        // The host plays the raw sounds and binds MusicService as the system would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        App app = (App) RuntimeEnvironment.getApplication();
        // Binding MusicService returns the binder of a service Robolectric has created, so App
        // receives a working MusicService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                Robolectric.setupService(MusicService.class).onBind(null));
        // bindService for this action then returns false, as on a device without Play.
        shadowOf(app).declareActionUnbindable(AD_ID_SERVICE);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zenberen.mon", MainActivity.class.getName()).setData(data);
        // setup() takes the activity through create, start and resume, so it is resumed when the
        // wait begins.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Without a saved link the first screen waits for Facebook's deferred link, which its
        // servers, out of reach here, answer with none.
        waitFor(() -> !screen(controller.get()).equals("nothing"), 30_000);
        return controller;
    }

    public static MainActivity launch() {
        return launch(null);
    }

    /** A start with privacy accepted, at the main menu. */
    public static MainActivity launchAccepted() {
        // Acceptance is saved before the launch, so the start that follows skips the consent page.
        store().setPrivacyAccepted(RuntimeEnvironment.getApplication(), true);
        return launch();
    }

    public static ProfileStore store() {
        // Each call makes a new ProfileStore, yet tests see saves made through other instances and
        // by the app.
        return new ProfileStore(RuntimeEnvironment.getApplication());
    }

    /** Waits, in real time, for the app's own threads, running what they post to the main looper. */
    public static void waitFor(Supplier<Boolean> condition, long millis) {
        // Polls every 20 ms of real time and idles the main looper each pass, so work posted from
        // background threads runs. It stops when the condition holds or the deadline passes, then
        // asserts the condition, so a timeout fails the test.
        long end = System.currentTimeMillis() + millis;
        while (!condition.get() && System.currentTimeMillis() < end) {
            LockSupport.parkNanos(20_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.get());
    }

    public static Fragment shown(MainActivity activity) {
        // Null until a fragment is placed in fragmentContainer; screen reports that case as
        // "nothing".
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    public static String screen(MainActivity activity) {
        // After acceptance the consent WebView is gone from the layout, and after a decline it is
        // only hidden. Both cases are checked before it counts as the screen.
        WebView consent = activity.findViewById(ViewIds.wvGDPR);
        if (consent != null && consent.getVisibility() == View.VISIBLE) {
            return "consent page " + shadowOf(consent).getLastLoadedUrl();
        }
        return shown(activity) == null ? "nothing" : shown(activity).getClass().getSimpleName();
    }

    @Test
    public void freshInstallShowsTheConsentPageWithItsBridge() {
        MainActivity activity = launch();
        System.out.println("screen: " + screen(activity));
        WebView consent = activity.findViewById(ViewIds.wvGDPR);
        // The progress bar stays visible while the consent page is up.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.pbMain).getVisibility());
        assertEquals("consent page " + CONSENT, screen(activity));
        assertTrue(consent.getSettings().getJavaScriptEnabled());
        // The page's JavaScript reaches the app through an object named Android, of type
        // GdprBridge.
        assertTrue(shadowOf(consent).getJavascriptInterface("Android") instanceof MainActivity.GdprBridge);
    }

    @Test
    public void acceptingSavesPrivacyAndEveryStartThenShowsTheMainMenu() {
        MainActivity activity = launch();
        WebView consent = activity.findViewById(ViewIds.wvGDPR);
        ((MainActivity.GdprBridge) shadowOf(consent).getJavascriptInterface("Android")).acceptGDPR();
        // Idling runs whatever the bridge call posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(store().isPrivacyAccepted(activity));
        // Accepting removes the consent WebView from the layout; declining only hides it.
        assertNull(activity.findViewById(ViewIds.wvGDPR));
        assertTrue(shown(activity) instanceof MainMenuFragment);
        // A second launch in the same test reads the saved acceptance and goes straight to the
        // menu.
        MainActivity next = launch();
        System.out.println("screen: " + screen(next));
        assertTrue(shown(next) instanceof MainMenuFragment);
    }

    @Test
    public void decliningShowsThePrivacyScreenWhoseButtonBringsTheConsentPageBack() {
        MainActivity activity = launch();
        WebView consent = activity.findViewById(ViewIds.wvGDPR);
        ((MainActivity.GdprBridge) shadowOf(consent).getJavascriptInterface("Android")).declineGDPR();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown(activity) instanceof PrivacyFragment);
        assertEquals(View.GONE, consent.getVisibility());
        assertFalse(store().isPrivacyAccepted(activity));
        // The privacy screen's button brings the same consent page back.
        shown(activity).getView().findViewById(ViewIds.btnPrivacy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("consent page " + CONSENT, screen(activity));
    }

    @Test
    public void deepLinkOpensTheWebScreenWithoutMusicAndIsSavedForTheNextStart() {
        App app = (App) RuntimeEnvironment.getApplication();
        MainActivity activity = launch(Uri.parse("https://ads.example/start?link=https%3A%2F%2Fgame.example%2Fplay"));

        assertEquals("https://game.example/play", ((WebFragment) shown(activity)).url);
        // Opening the web screen stops MusicService, unbinds it (the App is the ServiceConnection)
        // and turns sound off.
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(app));
        assertFalse(app.isSoundEnabled());
        // The decoded link is saved, so the next launch without data opens the same page with the
        // consent page hidden.
        assertEquals("https://game.example/play", store().loadProfile().link);
        MainActivity next = launch();
        assertEquals("https://game.example/play", ((WebFragment) shown(next)).url);
        assertEquals(View.GONE, next.findViewById(ViewIds.wvGDPR).getVisibility());
    }

    @Test
    public void savedLinkTakesPrecedenceOverTheDeepLink() {
        Profile profile = store().loadProfile();
        // This saved link wins over the launch link's parameter.
        profile.link = "https://saved.example/";
        store().saveProfile(profile);
        MainActivity activity = launch(Uri.parse("https://ads.example/start?link=https%3A%2F%2Fgame.example%2Fplay"));
        assertEquals("https://saved.example/", ((WebFragment) shown(activity)).url);
    }

    @Test
    public void launchLinkWithoutLinkParameterShowsTheConsentPage() {
        MainActivity activity = launch(Uri.parse("https://ads.example/start"));
        assertEquals("consent page " + CONSENT, screen(activity));
        assertEquals("", store().loadProfile().link);
    }

    @Test
    @Config(qualifiers = "de")
    public void consentPageAsksForTheLocalesLanguage() {
        // With the de locale, buildLanguageUrl appends language=de to the given base address.
        assertEquals("https://consent.example/gdpr?language=de", launch().buildLanguageUrl("https://consent.example/gdpr"));
    }
}

/*
 * Checks MusicService as the app drives it under Robolectric. Launch starts and binds the service,
 * and its music loops at the saved volume unless sound is off. The music follows the activity's
 * pause and resume, and the players are released on destroy. The coin and failure sounds play at
 * the saved effect volume. saveVolumes writes the settings to the profile before each launch reads
 * them. Because the players start on threads of their own, the tests poll the shadow player's
 * state with StartTest.waitFor instead of asserting at once.
 */
package com.zenberen.mon.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import app.profile.Profile;
import com.zenberen.mon.App;
import com.zenberen.mon.MainActivity;
import com.zenberen.mon.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The music service as the app runs it; the players start on threads of their own. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * The same App the launches use, so its bound service is the one the activity drives.
     */
    final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Saves the sound flag and both volumes, on the 0 to 100 scale of the sliders, before a launch
     * reads them.
     */
    static void saveVolumes(boolean sound, int music, int effects) {
        Profile profile = StartTest.store().loadProfile();
        profile.sound = sound;
        profile.musicVolume = music;
        profile.soundVolume = effects;
        StartTest.store().saveProfile(profile);
    }

    static State state(MediaPlayer player) {
        return shadowOf(player).getState();
    }

    @Test
    public void theAppStartsAndBindsTheServiceWhichLoopsTheMusicAtTheSavedVolume() throws InterruptedException {
        saveVolumes(true, 40, 100);
        StartTest.launchAccepted();
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(app.bound);
        MediaPlayer music = app.getMusicService().getMusicPlayer();
        StartTest.waitFor(() -> state(music) == State.STARTED, 2000);
        assertTrue(music.isLooping());
        // A saved music volume of 40 is applied as 0.4 at start.
        assertEquals(0.4f, shadowOf(music).getLeftVolume(), 1e-4);
    }

    @Test
    public void withSoundOffTheMusicDoesNotStart() throws InterruptedException {
        saveVolumes(false, 100, 100);
        StartTest.launchAccepted();
        // A fixed real wait of 200 ms, because a check that something did not start has nothing to
        // poll for.
        Thread.sleep(200);
        assertFalse(app.getMusicService().getMusicPlayer().isPlaying());
    }

    @Test
    public void theMusicFollowsTheActivityAndEndsWithIt() throws InterruptedException {
        // No privacy is accepted here, so the consent page shows, and the music is still expected
        // to start.
        ActivityController<MainActivity> controller = StartTest.start(null);
        MusicService service = app.getMusicService();
        MediaPlayer music = service.getMusicPlayer();
        StartTest.waitFor(() -> state(music) == State.STARTED, 2000);
        controller.pause();
        // Pause takes effect at once with no wait, while resume restarts the music on a thread and
        // is polled.
        assertEquals(State.PAUSED, state(music));
        controller.resume();
        StartTest.waitFor(() -> state(music) == State.STARTED, 2000);

        controller.pause().stop().destroy();
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(app));
        // Stopped and unbound, the service is destroyed by the system.
        MediaPlayer coin = service.getCoinPlayer();
        // The music and coin players are captured beforehand because afterwards the getters return
        // null.
        service.onDestroy();
        assertEquals(State.END, state(music));
        assertEquals(State.END, state(coin));
        assertNull(service.getMusicPlayer());
        assertNull(service.getFailurePlayer());
    }

    @Test
    public void coinAndFailureSoundsPlayAtTheSavedSoundVolume() throws InterruptedException {
        saveVolumes(true, 100, 30);
        StartTest.launchAccepted();
        MusicService service = app.getMusicService();
        service.playCoinSound();
        service.playFailureSound();
        // Both sounds are polled together because each player starts on its own thread.
        StartTest.waitFor(() -> state(service.getCoinPlayer()) == State.STARTED && state(service.getFailurePlayer()) == State.STARTED, 2000);
        // A saved effect volume of 30 gives 0.3 on both players.
        assertEquals(0.3f, shadowOf(service.getCoinPlayer()).getRightVolume(), 1e-4);
        assertEquals(0.3f, shadowOf(service.getFailurePlayer()).getLeftVolume(), 1e-4);
    }
}

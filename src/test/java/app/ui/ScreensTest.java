/*
 * Drives the app's screens from the main menu through their own buttons under Robolectric,
 * checking which fragment each press leaves in the container and what the profile store holds
 * afterwards. Each test starts from a fresh launch with privacy already accepted, so the main menu
 * is the first screen. The press helper clicks a view of the shown fragment, then advances the
 * main looper so the resulting transaction commits before the next check. Tests change state only
 * through the activity and ProfileStore. They write coins, volumes or a saved level to the store
 * before pressing, then read the store back to see what a screen saved.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.SeekBar;

import app.game.MainMenuFragment;
import app.game.timer.ExtraLifeFragment;
import app.game2.GameFragment;
import app.level.LevelSave;
import app.menu.difficulty.DifficultyFragment;
import app.profile.Profile;
import app.profile2.ViewIds;
import app.purchase.ui.PurchaseNotEnoughFragment;
import app.purchase.ui.PurchaseSuccessFragment;
import app.ui.pause.PauseFragment;
import app.ui.settings.SettingsFragment;
import app.ui.shop.ShopFragment;
import app.ui.win.WinFragment;
import com.zenberen.mon.App;
import com.zenberen.mon.MainActivity;
import com.zenberen.mon.StartTest;
import com.zenberen.mon.misc.MusicService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Each screen reached from the main menu as a player reaches it, through its buttons. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Set anew by openTheMainMenu before each test; every helper below acts on it.
     */
    MainActivity activity;

    @Before
    public void openTheMainMenu() {
        // launchAccepted saves privacy acceptance before launching, so the consent page is skipped
        // and the main menu shows first.
        activity = StartTest.launchAccepted();
    }

    /**
     * The fragment now in the activity's container, or null while none has been added.
     */
    Fragment shown() {
        return StartTest.shown(activity);
    }

    /** Clicks a button of the screen shown and lets its transition run. */
    void press(int id) {
        shown().getView().findViewById(id).performClick();
        // idleFor moves the main looper's clock 500 ms ahead and runs everything due by then, with
        // no real waiting. Checks made right after a press rely on this step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Loads, edits and saves the whole profile, so every other field keeps its stored value.
     */
    void setCoins(int coins) {
        Profile profile = StartTest.store().loadProfile();
        profile.coin = coins;
        StartTest.store().saveProfile(profile);
    }

    /**
     * Goes from the menu to the difficulty screen to a game. The cast throws ClassCastException if
     * the chosen button does not open a GameFragment.
     */
    GameFragment startGame(int difficultyButton) {
        press(ViewIds.btnNewGame);
        press(difficultyButton);
        return (GameFragment) shown();
    }

    @Test
    public void mainMenuOpensSettingsShopAndNewGameEachWithBackToTheMenu() {
        press(ViewIds.btnSettings);
        assertTrue(shown() instanceof SettingsFragment);
        press(ViewIds.btnBack);
        assertTrue(shown() instanceof MainMenuFragment);
        press(ViewIds.btnShop);
        assertTrue(shown() instanceof ShopFragment);
        press(ViewIds.btnBack);
        assertTrue(shown() instanceof MainMenuFragment);
        // New game opens the difficulty choice, not a game directly.
        press(ViewIds.btnNewGame);
        assertTrue(shown() instanceof DifficultyFragment);
        press(ViewIds.btnBack);
        assertTrue(shown() instanceof MainMenuFragment);
    }

    @Test
    public void continueOpensTheSavedGameOnlyWhileOneIsSaved() {
        Fragment menu = shown();
        press(ViewIds.btnContinue);
        // assertSame, not instanceof: the very same menu instance must still be shown, so the
        // click replaced nothing.
        assertSame(menu, shown());

        Profile profile = StartTest.store().loadProfile();
        // Setting only the save flag is enough for continue to open a game.
        profile.saveLevel.save = true;
        StartTest.store().saveProfile(profile);
        press(ViewIds.btnContinue);
        assertTrue(shown() instanceof GameFragment);
    }

    @Test
    public void difficultiesStartGamesWithOneTwoAndThreePolicemen() {
        // Button i is expected to give i + 1 policemen: easy 1, normal 2, hard 3.
        int[] buttons = {ViewIds.btnEasy, ViewIds.btnNormal, ViewIds.btnHard};
        for (int i = 0; i < buttons.length; i++) {
            GameFragment game = startGame(buttons[i]);
            assertEquals(i + 1, game.getGameView().getLevelGenerator().getPolicemen().size());
            // Back, idled as press does, must leave a screen that has the new-game button, or the
            // next startGame fails to find it.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // After three games the menu must still reach the difficulty screen and return.
        press(ViewIds.btnNewGame);
        press(ViewIds.btnBack);
        assertTrue(shown() instanceof MainMenuFragment);
    }

    @Test
    public void settingsSlidersStartAtTheSavedVolumesAndSetThePlayers() {
        Profile profile = StartTest.store().loadProfile();
        // Volumes are stored as the sliders' raw progress values.
        profile.musicVolume = 40;
        profile.soundVolume = 60;
        StartTest.store().saveProfile(profile);
        press(ViewIds.btnSettings);
        SeekBar music = shown().getView().findViewById(ViewIds.sbMusic);
        SeekBar sound = shown().getView().findViewById(ViewIds.sbSound);
        assertEquals(40, music.getProgress());
        assertEquals(60, sound.getProgress());

        MusicService service = ((App) activity.getApplication()).getMusicService();
        music.setProgress(10);
        sound.setProgress(100);
        // Expected volumes follow log(progress)/log(100): progress 10 gives 0.5 and progress 100
        // gives 1. The coin and failure players both take the sound slider's value.
        assertEquals(0.5f, shadowOf(service.getMusicPlayer()).getLeftVolume(), 1e-4);
        assertEquals(1f, shadowOf(service.getCoinPlayer()).getRightVolume(), 1e-4);
        assertEquals(1f, shadowOf(service.getFailurePlayer()).getLeftVolume(), 1e-4);
        // Moving a slider saves its raw progress, not the derived volume.
        assertEquals(10, StartTest.store().loadProfile().musicVolume);
        assertEquals(100, StartTest.store().loadProfile().soundVolume);
    }

    @Test
    public void slidersMuteBelowEight() {
        press(ViewIds.btnSettings);
        ShadowMediaPlayer coin = shadowOf(((App) activity.getApplication()).getMusicService().getCoinPlayer());
        SeekBar sound = shown().getView().findViewById(ViewIds.sbSound);
        sound.setProgress(8);
        // log(8)/log(100) is about 0.4515. Progress 7 would give about 0.4226 by the same formula,
        // but the player is set to 0 instead.
        assertEquals(Math.log(8) / Math.log(100), coin.getLeftVolume(), 1e-4);
        sound.setProgress(7);
        assertEquals(0f, coin.getLeftVolume(), 0);
        // The silent slider position is still saved as 7.
        assertEquals(7, StartTest.store().loadProfile().soundVolume);
    }

    @Test
    public void settingsPrivacyOpensTheConsentPageInTheBrowser() {
        press(ViewIds.btnSettings);
        press(ViewIds.tvPrivacy);
        // The click must start an external ACTION_VIEW intent for the consent address, which
        // Robolectric records instead of opening a browser.
        Intent browser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://consent.example/gdpr?language=en", browser.getDataString());
    }

    @Test
    public void shopSellsEachItemForItsPriceAndRefusesWithTooFewCoins() {
        setCoins(500);
        press(ViewIds.btnShop);
        press(ViewIds.btnBuyBanana);
        press(ViewIds.btnBuyHeart);
        press(ViewIds.btnBuyStraw);
        Profile profile = StartTest.store().loadProfile();
        // Buying one banana, one heart and one strawberry costs exactly 500 coins together. The
        // expected counts include what a fresh profile starts with.
        assertEquals(0, profile.coin);
        assertEquals(4, profile.banana);
        assertEquals(4, profile.life);
        assertEquals(3, profile.strawBerry);

        // With 0 coins left, a second strawberry is refused and only a toast appears.
        press(ViewIds.btnBuyStraw);
        assertEquals("No money, no honey", ShadowToast.getTextOfLatestToast());
        // Compared with Profile.equals: the stored profile must equal the one read before the
        // refusal, so nothing was charged or added.
        assertEquals(profile, StartTest.store().loadProfile());
    }

    @Test
    public void pauseStopsTheGameUntilPlayAndOffersReplayAndExit() {
        GameFragment game = startGame(ViewIds.btnEasy);
        press(ViewIds.ivPause);
        assertTrue(shown() instanceof PauseFragment);
        // Pausing disposes the game's timer. After play, the same GameFragment is shown and the
        // timer its view returns is not disposed.
        assertTrue(game.getGameView().getTimer().isDisposed());
        press(ViewIds.btnPlay);
        assertSame(game, shown());
        assertFalse(game.getGameView().getTimer().isDisposed());

        press(ViewIds.ivPause);
        // Replay returns to the difficulty screen rather than straight into a game. Choosing hard
        // then starts a game so pause can be tried once more.
        press(ViewIds.btnReplay);
        assertTrue(shown() instanceof DifficultyFragment);
        press(ViewIds.btnHard);
        press(ViewIds.ivPause);
        press(ViewIds.btnExit);
        assertTrue(shown() instanceof MainMenuFragment);
    }

    @Test
    public void winIsReportedAndOffersReplayAndExit() {
        // finishGame is called directly instead of a level being played.
        startGame(ViewIds.btnEasy).finishGame(0);
        // The win screen appears only after the looper has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shown() instanceof WinFragment);
        // YandexMetrica.reportEvent logs each event as "event: " plus its name under the tag
        // AppMetrica, so ShadowLog holds the win report.
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").stream().anyMatch(item -> item.msg.equals("event: win level")));
        press(ViewIds.btnReplay);
        assertTrue(shown() instanceof DifficultyFragment);
        press(ViewIds.btnEasy);
        ((GameFragment) shown()).finishGame(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        press(ViewIds.btnExit);
        assertTrue(shown() instanceof MainMenuFragment);
    }

    @Test
    public void extraLifeBoughtAtItsPriceShowsTheSuccessScreen() {
        setCoins(300);
        // The extra-life offer is opened through replaceFragment, then idled so the transaction
        // commits.
        activity.replaceFragment(new ExtraLifeFragment());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        press(ViewIds.btnBuy);
        assertTrue(shown() instanceof PurchaseSuccessFragment);
        // 300 coins buy exactly one extra life, leaving a balance of 0.
        assertEquals(0, StartTest.store().loadProfile().coin);
        press(ViewIds.btnContinue);
        // Continue only has to leave the success screen; where it goes is not checked.
        assertFalse(shown() instanceof PurchaseSuccessFragment);
    }

    @Test
    public void extraLifeWithTooFewCoinsClearsTheSavedLevel() {
        // One coin short of the 300 the purchase takes.
        setCoins(299);
        Profile profile = StartTest.store().loadProfile();
        profile.saveLevel.save = true;
        StartTest.store().saveProfile(profile);
        activity.replaceFragment(new ExtraLifeFragment());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        press(ViewIds.btnBuy);
        assertTrue(shown() instanceof PurchaseNotEnoughFragment);
        // The failed purchase resets the saved level to a new LevelSave (compared with
        // LevelSave.equals) and charges nothing.
        assertEquals(new LevelSave(), StartTest.store().loadProfile().saveLevel);
        assertEquals(299, StartTest.store().loadProfile().coin);
        press(ViewIds.btnOk);
        assertTrue(shown() instanceof MainMenuFragment);
    }
}

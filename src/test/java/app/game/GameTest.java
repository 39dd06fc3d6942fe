/*
 * Plays easy games end to end under Robolectric, from the menu's new-game and easy buttons through
 * to win, loss, items, and save and restore. Each test starts with the game clock stopped, so
 * nothing moves until tick restarts it. Tick then advances the main looper 40 ms at a time and
 * draws a frame after each step. Tests that need a known board wipe the generated one with arrange
 * and lay out cells from strings. They then check sprite positions in cell units, the on-screen
 * counts and the profile held by the store.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.game.level.GameView;
import app.game.timer.ExtraLifeFragment;
import app.game.view.models.CoinSprite;
import app.game.view.models.GameBoard;
import app.game.view.models.MonkeySprite;
import app.game.view.models.PalmSprite;
import app.game.view.models.PoliceSprite;
import app.game.view.models.RockSprite;
import app.game.view.models.Sprite;
import app.game2.GameFragment;
import app.level.LevelSave;
import app.profile.Profile;
import app.profile2.ViewIds;
import app.ui.win.WinFragment;
import com.zenberen.mon.App;
import com.zenberen.mon.MainActivity;
import com.zenberen.mon.StartTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The game played from the difficulty screen. Its ticks run on the main looper's clock; after each
 * tick the test draws a frame, as the host does after the tick's invalidate.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Fixture state set before each test: the activity, the game fragment opened by the easy
     * button, its game view, that view's board and the board's cell size.
     */
    MainActivity activity;
    GameFragment game;
    GameView view;
    GameBoard board;
    /**
     * Side of one cell in pixels; a sprite in column c, row r sits at (c * cell, r * cell).
     */
    float cell;

    @Before
    public void startAnEasyGame() {
        // The menu's new-game button opens the difficulty screen, and its easy button then opens
        // the game.
        activity = StartTest.launchAccepted();
        click(ViewIds.btnNewGame);
        game = open(ViewIds.btnEasy);
        view = game.getGameView();
        board = view.getLevelGenerator();
        cell = board.getCellSize();
    }

    /** Opens a game with a button, its clock stopped until the test plays (restartTimer). */
    GameFragment open(int button) {
        StartTest.shown(activity).getView().findViewById(button).performClick();
        // Runs the pending fragment transaction at once, so the fragment read next is the new
        // game, not the screen the button was on.
        activity.getSupportFragmentManager().executePendingTransactions();
        GameFragment opened = (GameFragment) StartTest.shown(activity);
        // The clock is stopped before the looper is idled, so no game tick runs until the test
        // asks for one.
        opened.getGameView().stopTimer();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    void click(int id) {
        StartTest.shown(activity).getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void frame() {
        // Draws onto a bitmap the size of the view. The life tests show that hits on the monkey
        // are handled while drawing, so frames matter as much as ticks.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    void tick(int ticks) {
        // A stopped clock is restarted once, so tick works right after open or after a test's own
        // stop.
        if (view.getTimer().isDisposed()) view.restartTimer();
        for (int i = 0; i < ticks; i++) {
            // Each step moves the looper clock 40 ms, one game tick; for example, tick(3) runs 120
            // ms of game time and draws three frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            frame();
        }
    }

    void touch(int id, int action) {
        // The event goes straight to the arrow view with zero times and coordinates; only its
        // action varies between calls.
        game.getView().findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    String text(int id) {
        return ((TextView) game.getView().findViewById(id)).getText().toString();
    }

    /** Lays the board out anew, a string a row: M monkey, R rock, P palm, c coin, p policeman on an empty cell. */
    void arrange(String... rows) {
        // Every generated sprite and policeman is dropped first, so the board holds only what the
        // strings describe; '.' and cells beyond a string's end stay empty.
        board.getEntities().clear();
        board.getPolicemen().clear();
        int coins = 0;
        int width = (int) board.getWidth();
        for (int row = 0; row < rows.length; row++) {
            for (int column = 0; column < rows[row].length(); column++) {
                // Column and row become pixels; for example, 'M' at index 2 of the second string
                // puts the monkey at (2 * cell, cell).
                float x = column * cell;
                float y = row * cell;
                switch (rows[row].charAt(column)) {
                    case 'M': board.getEntities().add(new MonkeySprite(activity, width, (int) board.getHeight(), cell * board.getRows(), x, y)); break;
                    case 'R': board.getEntities().add(new RockSprite(activity, width, x, y)); break;
                    case 'P': board.getEntities().add(new PalmSprite(activity, width, x, y)); break;
                    case 'c': board.getEntities().add(new CoinSprite(activity, width, x, y)); coins++; break;
                    // Policemen go in their own list rather than among the entities, so at never
                    // finds them.
                    case 'p': board.getPolicemen().add(new PoliceSprite(activity, width, (int) (cell * board.getRows()), x, y)); break;
                }
            }
        }
        // The coin total becomes the number of 'c' cells and the collected count restarts at zero,
        // so taking the last arranged coin is what wins.
        board.setCoinStorage(coins);
        board.setCoinCount(0);
    }

    Sprite at(int column, int row) {
        for (Sprite sprite : board.getEntities()) {
            // Matches only a sprite sitting exactly on the cell's corner; a sprite part way
            // between cells is not found, and null means none.
            if (sprite.getX() == column * cell && sprite.getY() == row * cell) return sprite;
        }
        return null;
    }

    static boolean started(MediaPlayer player) {
        // A player that does not exist counts as not started.
        return player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
    }

    /**
     * On a freshly generated board every cell holds exactly one entity, so coins fill whatever
     * rocks, palms and the monkey leave. For example, 35 cells with 8 rocks, 6 palms and the
     * monkey leave 20 coins.
     */
    @Test
    public void newGameUsesEveryCellOnceAndShowsTheProfilesCounts() {
        int rocks = 0, palms = 0, coins = 0, monkeys = 0;
        Set<String> cells = new HashSet<>();
        for (Sprite sprite : board.getEntities()) {
            cells.add(sprite.getX() + "," + sprite.getY());
            switch (sprite.getType()) {
                case "rock": rocks++; break;
                case "palm": palms++; break;
                case "coin": coins++; break;
                case "monkey": monkeys++; break;
            }
        }
        assertEquals(board.getCellCount(), board.getEntities().size());
        assertEquals(board.getCellCount(), cells.size());
        assertEquals(board.getRockCount(), rocks);
        assertEquals(board.getTreeCount(), palms);
        assertEquals(1, monkeys);
        assertEquals(board.getCoinStorage(), coins);
        assertEquals(board.getCellCount() - rocks - palms - 1, coins);
        // The single policeman must stand on a cell corner, checked against the set of entity
        // corners.
        assertEquals(1, board.getPolicemen().size());
        assertTrue(cells.contains(board.getPolicemen().get(0).x + "," + board.getPolicemen().get(0).y));
        // The labels show the stored profile's defaults: 1000 coins, 3 lives, 2 strawberries and 3
        // bananas.
        assertEquals("1000", text(ViewIds.tvCoin));
        assertEquals("3", text(ViewIds.tvLife));
        assertEquals("2", text(ViewIds.tvStrawberry));
        assertEquals("3", text(ViewIds.tvBanana));

        List<Sprite> entities = new ArrayList<>(board.getEntities());
        // A new layout pass must keep the same board and the same entities in the same order, not
        // generate a new level.
        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(board, view.getLevelGenerator());
        assertEquals(entities, board.getEntities());
    }

    /**
     * The monkey starts in column 1, so after three held ticks x is cell + 3 * offset. Releasing
     * freezes it there, and holding down then moves y one offset per tick from cell.
     */
    @Test
    public void holdingAnArrowMovesTheMonkeyOneOffsetATickUntilRelease() {
        arrange(".......",
                ".M.....");
        MonkeySprite monkey = board.getMonkey();
        touch(ViewIds.btnRight, MotionEvent.ACTION_DOWN);
        tick(3);
        assertEquals(cell + 3 * monkey.offset, monkey.x, 1e-3);
        touch(ViewIds.btnRight, MotionEvent.ACTION_UP);
        tick(3);
        assertEquals(cell + 3 * monkey.offset, monkey.x, 1e-3);
        touch(ViewIds.btnDown, MotionEvent.ACTION_DOWN);
        tick(2);
        assertEquals(cell + 2 * monkey.offset, monkey.y, 1e-3);
    }

    /**
     * Holding right from column 0 toward the rock in column 3 stops the monkey short of the rock,
     * less than one offset before column 2, and clears the move flag.
     */
    @Test
    public void rocksPalmsAndTheEdgeStopTheMonkey() {
        arrange(".......",
                "M..R...",
                ".......",
                "...P...");
        MonkeySprite monkey = board.getMonkey();
        touch(ViewIds.btnRight, MotionEvent.ACTION_DOWN);
        tick(40);
        assertTrue(monkey.x > 2 * cell - monkey.offset && monkey.x < 3 * cell);
        assertFalse(view.getMove());

        // The monkey is placed right above the palm at column 3, row 3, so holding down leaves y
        // at 2 * cell.
        monkey.x = 3 * cell;
        monkey.y = 2 * cell;
        touch(ViewIds.btnDown, MotionEvent.ACTION_DOWN);
        tick(10);
        assertEquals(2 * cell, monkey.y, 1e-3);
        touch(ViewIds.btnLeft, MotionEvent.ACTION_DOWN);
        tick(40);
        // Holding left runs the monkey to the board's edge, where x ends in (-offset, 0].
        assertTrue(monkey.x <= 0 && monkey.x > -monkey.offset);
    }

    /**
     * With a rock or palm on each side of the monkey at column 2, row 2, every direction from 0 to
     * 3 is refused.
     */
    @Test
    public void tryMoveIsBlockedOnEachSideAndCollectsTheCoinThere() {
        arrange(".......",
                "..R....",
                ".PMR...",
                "..P....");
        for (int direction = 0; direction < 4; direction++) assertFalse(board.tryMove(direction));
        arrange(".......",
                "..c....",
                ".cMc...",
                "..c....",
                "...c...");
        // Each direction now meets a coin, so the count reads 1, 2, 3 and 4 in turn. The coin at
        // column 3, row 4 lies on none of the four sides and stays shown.
        for (int direction = 0; direction < 4; direction++) {
            assertTrue(board.tryMove(direction));
            assertEquals(direction + 1, board.getCoinCount());
        }
        assertTrue(at(2, 1).isHidden() && at(1, 2).isHidden() && at(3, 2).isHidden() && at(2, 3).isHidden());
        assertFalse(at(3, 4).isHidden());
    }

    /**
     * The monkey in column 0 takes the coin in column 1 on the first tick. That raises the coin
     * label from 1000 to 1001 and plays the coin sound at full left volume.
     */
    @Test
    public void aCoinIsCountedWithItsSoundAndTheLastCoinWins() throws InterruptedException {
        arrange("Mcc....");
        touch(ViewIds.btnRight, MotionEvent.ACTION_DOWN);
        tick(1);
        assertTrue(((CoinSprite) at(1, 0)).hidden);
        assertEquals("1001", text(ViewIds.tvCoin));
        App app = (App) activity.getApplication();
        // The coin player is polled until it has started instead of being checked at once.
        StartTest.waitFor(() -> started(app.getMusicService().getCoinPlayer()), 2000);
        assertEquals(1f, shadowOf(app.getMusicService().getCoinPlayer()).getLeftVolume(), 1e-4);

        Profile profile = StartTest.store().loadProfile();
        // The stored save flag is set so the win can be seen clearing the saved level.
        profile.saveLevel.save = true;
        StartTest.store().saveProfile(profile);
        // Twelve more ticks bring the monkey to the last coin, in column 2. The win screen opens,
        // the stored coins reach 1002 and the save is back to a fresh LevelSave.
        tick(12);
        assertTrue(StartTest.shown(activity) instanceof WinFragment);
        assertEquals(1002, StartTest.store().loadProfile().coin);
        assertEquals(new LevelSave(), StartTest.store().loadProfile().saveLevel);
    }

    /**
     * The policemen at (0, 0) and (6, 5) each have a rock and a palm beside them, and the
     * assertions expect both to end where they began.
     */
    @Test
    public void policemenWalkOneStepATickAndTurnAtRocksPalmsAndEdges() {
        arrange("pR.....",
                "P......",
                ".......",
                ".......",
                "..M...P",
                ".....Rp");
        // An extra walker starts in open ground at column 3, row 2.
        PoliceSprite walker = new PoliceSprite(activity, (int) board.getWidth(), (int) (cell * board.getRows()), 3 * cell, 2 * cell);
        board.getPolicemen().add(walker);
        for (int i = 0; i < 30; i++) {
            float x = walker.x, y = walker.y;
            tick(1);
            // Every tick moves the walker by exactly margin in x or in y, so it turns at an
            // obstacle instead of standing still.
            assertEquals(walker.margin, Math.abs(walker.x - x) + Math.abs(walker.y - y), 1e-3);
        }
        tick(30);
        assertEquals(0f, board.getPolicemen().get(0).x, 0);
        assertEquals(0f, board.getPolicemen().get(0).y, 0);
        assertEquals(6 * cell, board.getPolicemen().get(1).x, 0);
        assertEquals(5 * cell, board.getPolicemen().get(1).y, 0);
    }

    /**
     * Two extra policemen overlap the monkey by 5 px in each axis, with cooldown and state set by
     * the test; the arranged one in column 0 is far away.
     */
    @Test
    public void aPolicemanTouchingTheMonkeyTakesOneLifeAFrameWhileItBlinks() {
        arrange("p......",
                "..M....");
        MonkeySprite monkey = board.getMonkey();
        for (int i = 0; i < 2; i++) {
            PoliceSprite police = new PoliceSprite(activity, (int) board.getWidth(), (int) (cell * board.getRows()), monkey.x + 5, monkey.y + 5);
            police.cooldown = 1000;
            police.state = 4;
            board.getPolicemen().add(police);
        }
        // The first frame takes one life, not two, although both policemen touch the monkey, and
        // it starts the blink.
        frame();
        assertEquals("2", text(ViewIds.tvLife));
        assertTrue(monkey.blinking);
        // Frames 2 to 20 leave the lives at 2, and frame 21 takes the next one, so a lasting
        // overlap costs a life every 20 frames.
        for (int i = 0; i < 19; i++) frame();
        assertEquals(2, game.getLives());
        frame();
        assertEquals(1, game.getLives());
    }

    @Test
    public void withNoLifeLeftTheGameIsLostToTheExtraLifeScreen() throws InterruptedException {
        // The save flag is stored set so the loss can be seen clearing it.
        Profile profile = StartTest.store().loadProfile();
        profile.saveLevel.save = true;
        StartTest.store().saveProfile(profile);
        arrange("..M....");
        // With no lives left, one policeman on the monkey ends the game. The frame detects the
        // hit, and 20 ms of looper time lets the screen change run. The test then expects the
        // extra-life screen, the lost flag, a cleared save and the failure sound.
        game.setLives(0);
        board.getPolicemen().add(new PoliceSprite(activity, (int) board.getWidth(), (int) (cell * board.getRows()), 2 * cell + 5, 5));
        frame();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(StartTest.shown(activity) instanceof ExtraLifeFragment);
        assertTrue(view.getLost());
        assertEquals(new LevelSave(), StartTest.store().loadProfile().saveLevel);
        App app = (App) activity.getApplication();
        StartTest.waitFor(() -> started(app.getMusicService().getFailurePlayer()), 2000);
    }

    @Test
    @Config(qualifiers = "w700dp-h1100dp")
    public void aStrawberryRemovesTheRockTouchedAndThePolicemanFirst() {
        arrange("M.R....",
                "p......",
                ".....p.");
        PoliceSprite second = board.getPolicemen().get(1);
        // Choosing the strawberry highlights its wrap, hides the arrows and arms the next board
        // touch.
        click(ViewIds.vWrapStraw);
        View wrap = game.getView().findViewById(ViewIds.vWrapStraw);
        assertTrue(game.getStrawberryActive());
        assertEquals(View.GONE, game.getView().findViewById(ViewIds.btnUp).getVisibility());
        assertNotEquals(0, ((ColorDrawable) wrap.getBackground()).getColor());

        // The tap goes through the window's decor view at the screen point in the middle of column
        // 2, row 0, where the rock is, so it is routed as a real tap would be.
        int[] screen = new int[2];
        view.getLocationOnScreen(screen);
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, screen[0] + 2.5f * cell, screen[1] + 0.5f * cell, 0));
        frame();
        // The touched rock is hidden and the first listed policeman is removed, leaving only the
        // second. The stock drops from 2 to 1 on screen and in the store, and the highlight and
        // arrows come back.
        assertTrue(at(2, 0).isHidden());
        assertEquals(List.of(second), board.getPolicemen());
        assertEquals("1", text(ViewIds.tvStrawberry));
        assertEquals(1, StartTest.store().loadProfile().strawBerry);
        assertFalse(game.getStrawberryActive());
        assertEquals(0, ((ColorDrawable) wrap.getBackground()).getColor());
        assertEquals(View.VISIBLE, game.getView().findViewById(ViewIds.btnUp).getVisibility());
    }

    @Test
    public void aBananaRemovesAPoliceman() {
        arrange("M......",
                "p.....p");
        PoliceSprite second = board.getPolicemen().get(1);
        // The banana touch removes the first listed policeman and drops the stock from 3 to 2 on
        // screen and in the store.
        click(ViewIds.vWrapBanana);
        assertTrue(game.getBananaActive());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        assertEquals(List.of(second), board.getPolicemen());
        assertEquals("2", text(ViewIds.tvBanana));
        assertEquals(2, StartTest.store().loadProfile().banana);
        assertFalse(game.getBananaActive());
        assertEquals(0, ((ColorDrawable) game.getView().findViewById(ViewIds.vWrapBanana).getBackground()).getColor());
    }

    @Test
    public void leavingSavesTheGameAndContinueRestoresIt() {
        arrange("Mcc....",
                "RRR....",
                "p.P....");
        // Pressing and releasing right with no tick already takes the coin in column 1, as the
        // restored count of 1 and the 1001 label show.
        touch(ViewIds.btnRight, MotionEvent.ACTION_DOWN);
        touch(ViewIds.btnRight, MotionEvent.ACTION_UP);
        // Lives, cooldown and state get distinct values so each one is seen to survive the
        // restore.
        game.setLives(2);
        PoliceSprite police = board.getPolicemen().get(0);
        police.cooldown = 7;
        police.state = 3;
        List<String> before = new ArrayList<>();
        // Each entity is recorded as type, corner and hidden flag in list order, so the restored
        // board must match sprite by sprite.
        for (Sprite sprite : board.getEntities()) before.add(sprite.getType() + sprite.getX() + "," + sprite.getY() + sprite.isHidden());
        // Back leaves the game, and half a second of looper time lets it settle before the menu's
        // continue button reopens it.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        GameFragment restored = open(ViewIds.btnContinue);
        GameBoard board = restored.getGameView().getLevelGenerator();
        List<String> after = new ArrayList<>();
        for (Sprite sprite : board.getEntities()) after.add(sprite.getType() + sprite.getX() + "," + sprite.getY() + sprite.isHidden());
        assertEquals(before, after);
        // Arrange adds entities row by row, so index 1 is the first coin, the one taken before
        // leaving.
        assertTrue(((CoinSprite) board.getEntities().get(1)).hidden);
        assertEquals(1, board.getCoinCount());
        assertEquals("1001", ((TextView) restored.getView().findViewById(ViewIds.tvCoin)).getText().toString());
        assertEquals(2, restored.getLives());
        PoliceSprite back = board.getPolicemen().get(0);
        assertEquals(police.x, back.x, 0);
        assertEquals(police.y, back.y, 0);
        assertEquals(7, back.cooldown);
        assertEquals(3, back.state);

        // Walled in but for the cell below, the restored policeman must find its way down.
        back.x = 6 * cell;
        back.y = 0;
        back.cooldown = 0;
        // The rock at column 5, row 0 closes the left side of the policeman now in column 6.
        board.getEntities().add(new RockSprite(activity, (int) board.getWidth(), 5 * cell, 0));
        restored.getGameView().restartTimer();
        // Up to 200 ticks, 8 s of looper time, run without drawing until the policeman leaves row
        // 0.
        for (int i = 0; i < 200 && back.y == 0; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertTrue(back.y > 0);
    }

    @Test
    public void extraLifeCountsDownFromFiveThenGoesToTheMainMenu() throws InterruptedException {
        // The extra-life screen is shown directly. Each change of its timer text is recorded once,
        // in order, until the main menu replaces it.
        activity.replaceFragment(new ExtraLifeFragment());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment extra = StartTest.shown(activity);
        List<String> shown = new ArrayList<>();
        TextView timer = extra.getView().findViewById(ViewIds.tvTimer);
        ProgressBar progress = extra.getView().findViewById(ViewIds.pbCircular);
        long start = System.currentTimeMillis();
        StartTest.waitFor(() -> {
            String seconds = timer.getText().toString();
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(seconds)) shown.add(seconds);
            return StartTest.shown(activity) instanceof MainMenuFragment;
        }, 10000);
        assertEquals(List.of("5", "4", "3", "2", "1", "0"), shown);
        // The check uses wall-clock time, so the six values from 5 to 0 must take at least five
        // real seconds, and the ring must end empty.
        assertTrue(System.currentTimeMillis() - start >= 5000);
        assertEquals(0, progress.getProgress());
    }

    @Test
    public void theBackKeyEndsTheExtraLifeCountAtOnce() throws InterruptedException {
        activity.replaceFragment(new ExtraLifeFragment());
        shadowOf(Looper.getMainLooper()).idle();
        // Back must bring up the menu long before the countdown would have ended.
        activity.onBackPressed();
        StartTest.waitFor(() -> StartTest.shown(activity) instanceof MainMenuFragment, 1000);
    }
}

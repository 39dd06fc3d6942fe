/*
 * Per-tick countdown for the extra-life offer. Each tick adds 1 to extraCoins and takes 2 from
 * tickPeriodMillis, and each tick that brings extraCoins to a multiple of 10 takes one from
 * secondsLeft. Once secondsLeft is below zero the timer stops and the app returns to the main
 * menu. Otherwise the view update is posted to the UI thread.
 */
package app.game.timer;

import app.game.MainMenuFragment;

import io.reactivex.functions.Consumer;

public final class TimerTickConsumer implements Consumer<Long> {
    public final ExtraLifeFragment screen;

    public TimerTickConsumer(ExtraLifeFragment extraLifeFragment) {
        this.screen = extraLifeFragment;
    }

    @Override
    public final void accept(Long tick) {
        this.screen.setExtraCoins(this.screen.getExtraCoins() + 1);
        if (this.screen.getExtraCoins() % 10 == 0) {
            this.screen.setSecondsLeft(this.screen.getSecondsLeft() - 1);
        }
        this.screen.setTickPeriodMillis(this.screen.getTickPeriodMillis() - 2);
        if (this.screen.getSecondsLeft() < 0) {
            this.screen.stopTimer();
            this.screen.getMainActivity().resetToFragment(new MainMenuFragment());
            return;
        }
        this.screen.getMainActivity().runOnUiThread(new TimerUpdateRunnable(this));
    }
}

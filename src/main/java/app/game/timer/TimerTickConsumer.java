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
        ExtraLifeFragment extraLifeFragment = this.screen;
        // One call is one tick: every 10th tick takes a second off, and each tick takes 2 off
        // tickPeriodMillis, so 10 ticks take 20.
        extraLifeFragment.setExtraCoins(extraLifeFragment.getExtraCoins() + 1);
        if (this.screen.getExtraCoins() % 10 == 0) {
            ExtraLifeFragment extraLifeFragment2 = this.screen;
            extraLifeFragment2.setSecondsLeft(extraLifeFragment2.getSecondsLeft() - 1);
        }
        ExtraLifeFragment extraLifeFragment3 = this.screen;
        extraLifeFragment3.setTickPeriodMillis(extraLifeFragment3.getTickPeriodMillis() - 2);
        // The screen closes once secondsLeft drops below zero, after 0 was shown; that last tick
        // skips the view update.
        if (this.screen.getSecondsLeft() < 0) {
            this.screen.stopTimer();
            this.screen.getMainActivity().resetToFragment(new MainMenuFragment());
            return;
        }
        this.screen.getMainActivity().runOnUiThread(new TimerUpdateRunnable(this));
    }
}

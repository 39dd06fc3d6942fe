/*
 * Pushes the extra-life timer state to the screen on the UI thread. tickPeriodMillis becomes the
 * circular progress bar's value and secondsLeft becomes the timer text.
 */
package app.game.timer;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.profile2.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class TimerUpdateRunnable implements Runnable {
    public final TimerTickConsumer consumer;

    public TimerUpdateRunnable(TimerTickConsumer timerTickConsumer) {
        this.consumer = timerTickConsumer;
    }

    @Override
    public final void run() {
        // Any exception is swallowed, including the null check failing when a cached view is
        // missing. In that case the rest of the update is simply skipped.
        try {
            ProgressBar progressBar = (ProgressBar) this.consumer.screen.findCachedViewById(ViewIds.pbCircular);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbCircular");
            progressBar.setProgress(this.consumer.screen.getTickPeriodMillis());
            TextView textView = (TextView) this.consumer.screen.findCachedViewById(ViewIds.tvTimer);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvTimer");
            textView.setText(String.valueOf(this.consumer.screen.getSecondsLeft()));
        } catch (Exception ignored) {
        }
    }
}

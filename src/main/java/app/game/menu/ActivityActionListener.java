/*
 * Click handler that ignores the clicked view and forwards every click to the activity's
 * dismissGdpr.
 */
package app.game.menu;

import android.view.View;

import com.zenberen.mon.MainActivity;

public final class ActivityActionListener implements View.OnClickListener {
    public final MainActivity activity;

    public ActivityActionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dismissGdpr();
    }
}

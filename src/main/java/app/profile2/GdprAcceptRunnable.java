/*
 * Completes the consent flow through the bridge's activity. It first records acceptance, then
 * detaches the consent WebView from the fragment container, and finally replaces the shown
 * fragment with a new main menu instance.
 */
package app.profile2;

import android.support.constraint.ConstraintLayout;

import app.game.MainMenuFragment;
import com.zenberen.mon.MainActivity;

final public class GdprAcceptRunnable  implements Runnable{
    public final MainActivity.GdprBridge bridge;

    public GdprAcceptRunnable(MainActivity.GdprBridge bridge){
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        bridge.mainActivity.getShared().setPrivacyAccepted(bridge.mainActivity,true);
        ((ConstraintLayout) bridge.mainActivity.findCachedView(ViewIds.fragmentContainer)).removeView(
                bridge.mainActivity.findCachedView(ViewIds.wvGDPR));
        bridge.mainActivity.resetToFragment(new MainMenuFragment());
    }
}

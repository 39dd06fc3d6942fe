package app.profile2;

import android.support.constraint.ConstraintLayout;

import app.game.MainMenuFragment;
import com.zenberen.mon.MainActivity;

final public class GdprAcceptRunnable  implements Runnable{
    public final MainActivity.GdprBridge mainActivityRef;

    public GdprAcceptRunnable(MainActivity.GdprBridge activity){
        mainActivityRef = activity;
    }

    @Override
    public final void run() {
        // Consent is saved before the WebView is removed and the main menu is shown.
        mainActivityRef.mainActivity.getShared().setPrivacyAccepted(mainActivityRef.mainActivity,true);
        ((ConstraintLayout) mainActivityRef.mainActivity.findCachedView(ViewIds.fragmentContainer)).removeView((android.webkit.WebView)
                mainActivityRef.mainActivity.findCachedView(ViewIds.wvGDPR));
        mainActivityRef.mainActivity.resetToFragment(new MainMenuFragment());
    }
}

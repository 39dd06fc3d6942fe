/*
 * Switches the activity back to its GDPR fragment and then hides the consent WebView with GONE, so
 * it also stops taking layout space. A view under wvGDPR that is not a WebView throws
 * ClassCastException here.
 */
package app.profile2;

import android.view.View;
import android.webkit.WebView;

import com.zenberen.mon.MainActivity;

final public class GdprHideRunnable  implements Runnable{
    public final  MainActivity.GdprBridge bridge;

    public GdprHideRunnable(MainActivity.GdprBridge  bridge){
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        bridge.mainActivity.resetToFragment(bridge.mainActivity.getGdprFragment());
        WebView webView = ((WebView) bridge.mainActivity.findCachedView(ViewIds.wvGDPR));
        webView.setVisibility(View.GONE);
    }

}

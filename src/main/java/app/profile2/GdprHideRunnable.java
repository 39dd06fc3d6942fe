package app.profile2;

import android.view.View;
import android.webkit.WebView;

import com.zenberen.mon.MainActivity;

final public class GdprHideRunnable  implements Runnable{
    public final  MainActivity.GdprBridge mainActivityRef;

    public GdprHideRunnable(MainActivity.GdprBridge  activity){
        mainActivityRef = activity;
    }

    @Override
    public final void run() {
        mainActivityRef.mainActivity.resetToFragment(mainActivityRef.mainActivity.getGdprFragment());
        WebView webView = ((WebView) mainActivityRef.mainActivity.findCachedView(ViewIds.wvGDPR));
        // GONE keeps the WebView in the layout so it can be shown again, unlike accepting, which
        // removes it.
        webView.setVisibility(View.GONE);
    }

}

/*
 * Shows the consent WebView and loads the consent page into it, with JavaScript and DOM storage
 * turned on so the page can run scripts and keep local data.
 */
package app.profile2;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenberen.mon.MainActivity;

final public class GdprShowRunnable implements Runnable{
    public static final String CONSENT_URL = "https://consent.example/gdpr";
    public final MainActivity activity;

    public GdprShowRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        {
            WebView webView = ((WebView) activity.findCachedView(ViewIds.wvGDPR));
            webView.setVisibility(View.VISIBLE);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.setWebViewClient(new WebViewClient());
            // Page scripts reach a new GdprBridge as window.Android, and from API 17 only its
            // @JavascriptInterface methods are callable. It is added before loadUrl so that the
            // page being loaded already sees it.
            webView.addJavascriptInterface(activity.new GdprBridge(), "Android");
            webView.loadUrl(activity.buildLanguageUrl(CONSENT_URL));

        }
    }
}

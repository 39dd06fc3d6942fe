package app.profile2;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenberen.mon.MainActivity;

final public class GdprShowRunnable implements Runnable{
    public static final String CONSENT_URL = "https://consent.example/gdpr";
    public final MainActivity activity;

    public GdprShowRunnable(MainActivity a){
        activity=a;
    }

    @Override
    public final void run() {
        {
            WebView webView = ((WebView) activity.findCachedView(ViewIds.wvGDPR));
            webView.setVisibility(View.VISIBLE);
            WebView gdprWebView = ((WebView) activity.findCachedView(ViewIds.wvGDPR));
            WebSettings settings =gdprWebView.getSettings();
            // JavaScript must be on for the page to reach the bridge object.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // Setting a client makes links load inside this WebView rather than in an outside
            // browser.
            gdprWebView.setWebViewClient((WebViewClient) (new WebViewClient()));
            // The page's scripts see the bridge under the global name Android.
            gdprWebView.addJavascriptInterface(activity.new GdprBridge(), "Android");
            gdprWebView.loadUrl(activity.buildLanguageUrl(CONSENT_URL));

        }
    }
}

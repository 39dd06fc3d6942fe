/*
 * Watches every resource a WebView loads and logs app events through the owning WebFragment's
 * logger when the URL matches registration or payment-status patterns. Payment matches are split
 * into a first deposit and later re-deposits using the firstBet flag in the stored profile, which
 * this class clears after the first one.
 */
package app.web.ui;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.profile.Profile;
import app.profile.ProfileStore;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectWebViewClient extends WebViewClient {
    public final WebFragment fragment;

    public RedirectWebViewClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        // Each resource URL is written to the debug log under the RESOURCE tag before matching. A
        // null URL makes the Kotlin check throw.
        if (url != null) {
            super.onLoadResource(webView, url);
            Log.d("RESOURCE", url);
            // Registration patterns are tested first, so a URL matching both kinds logs only
            // registration. Matching is by substring, so every matching resource load logs its own
            // event.
            if (url.contains("registration/registrationMobile") || url.contains("players/registration")) {
                this.fragment.getLogger().logEvent("registration", null);
            } else if (url.contains("ik_inv_st=success") || url.contains("ik_inv_st=process")) {
                // While firstBet is true, "deposit" is logged and the flag is cleared and saved, so
                // later matches log "re-deposit". While it is false, every matching payment
                // resource logs "re-deposit".
                if (!this.fragment.getSettings().loadProfile().firstBet) {
                    this.fragment.getLogger().logEvent("re-deposit", null);
                } else if ((url.contains("ik_inv_st=success") || url.contains("ik_inv_st=process")) && this.fragment.getSettings().loadProfile().firstBet) {
                    this.fragment.getLogger().logEvent("deposit", null);
                    ProfileStore store = this.fragment.getSettings();
                    Profile profile = this.fragment.getSettings().loadProfile();
                    profile.firstBet = false;
                    store.saveProfile(profile);
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
    }
}

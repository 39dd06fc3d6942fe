package app.web.ui;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.profile.Profile;
import app.profile.ProfileStore;

import e.c.a.b_2;
import e.f.e_2;

/**
 * Watches every resource the web view loads and sends app events based on the URL.
 */
public final class RedirectWebViewClient extends WebViewClient {
    public final WebFragment fragment;

    public RedirectWebViewClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadResource(WebView webView, String str) {
        if (str != null) {
            super.onLoadResource(webView, str);
            Log.d("RESOURCE", str);
            // Registration URLs are checked first, so a URL that matches both a registration path
            // and a payment status logs only "registration".
            if (e_2.a(str, "registration/registrationMobile", false, 2) || e_2.a(str, "players/registration", false, 2)) {
                this.fragment.getLogger().logEvent("registration", null);
            } else if (e_2.a(str, "ik_inv_st=success", false, 2) || e_2.a(str, "ik_inv_st=process", false, 2)) {
                // While firstBet is true, "deposit" is logged and the flag is cleared and saved, so
                // later matches log "re-deposit". While it is false, every matching payment
                // resource logs "re-deposit".
                if (!this.fragment.getSettings().loadProfile().firstBet) {
                    this.fragment.getLogger().logEvent("re-deposit", null);
                } else if ((e_2.a(str, "ik_inv_st=success", false, 2) || e_2.a(str, "ik_inv_st=process", false, 2)) && this.fragment.getSettings().loadProfile().firstBet) {
                    this.fragment.getLogger().logEvent("deposit", null);
                    ProfileStore store = this.fragment.getSettings();
                    Profile profile = this.fragment.getSettings().loadProfile();
                    profile.firstBet = false;
                    store.saveProfile(profile);
                }
            }
        } else {
            b_2.a("url");
            throw null;
        }
    }
}

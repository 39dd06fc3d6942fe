package app.web.ui;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.profile2.ViewIds;
import app.profile.ProfileStore;

import com.facebook.appevents.AppEventsLogger;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Web view screen whose start URL comes from the "url" argument. Pulling down reloads the current
 * page.
 */
public final class WebFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public HashMap idViewCache;
    public AppEventsLogger logger;
    public ProfileStore settings;
    public String url = "about:blank";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(com.zenberen.mon.R.layout.fragment_web_view, viewGroup, false);
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.idViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final AppEventsLogger getLogger() {
        AppEventsLogger currentLogger = this.logger;
        if (currentLogger != null) {
            return currentLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        throw null;
    }

    /**
     * Throws when view setup found no context, because settings is then never assigned.
     */
    public final ProfileStore getSettings() {
        ProfileStore store = this.settings;
        if (store != null) {
            return store;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shared");
        throw null;
    }

    @Override // android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Reloads the page currently shown, not the start URL. The spinner is then stopped after a
        // fixed 1500 ms whether or not loading has finished.
        WebView webView = (WebView) findCachedView(ViewIds.wvFragment);
        WebView currentView = (WebView) findCachedView(ViewIds.wvFragment);
        Intrinsics.checkExpressionValueIsNotNull(currentView, "wvFragment");
        webView.loadUrl(currentView.getUrl());
        ((WebView) findCachedView(ViewIds.wvFragment)).postDelayed(new ReloadStopRefreshTask(this), 1500);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            AppEventsLogger date = AppEventsLogger.newLogger(getContext());
            Intrinsics.checkExpressionValueIsNotNull(date, "AppEventsLogger.newLogger(context)");
            this.logger = date;
            Bundle arguments = getArguments();
            // A missing bundle and a missing key both fall back to about:blank.
            String string = arguments != null ? arguments.getString("url") : null;
            if (string == null) {
                string = "about:blank";
            }
            this.url = string;
            Context context = getContext();
            // Without a context, settings stays null, and the first payment URL the client sees
            // will make getSettings throw.
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "it");
                this.settings = new ProfileStore(context);
            }
            ((SwipeRefreshLayout) findCachedView(ViewIds.refresh)).setOnRefreshListener(this);
            WebView webView = (WebView) findCachedView(ViewIds.wvFragment);
            Intrinsics.checkExpressionValueIsNotNull(webView, "wvFragment");
            WebSettings settings2 = webView.getSettings();
            settings2.setJavaScriptEnabled(true);
            settings2.setDomStorageEnabled(true);
            settings2.setLoadWithOverviewMode(true);
            settings2.setAllowFileAccess(true);
            settings2.setSupportZoom(true);
            settings2.setBuiltInZoomControls(true);
            settings2.setDisplayZoomControls(false);
            settings2.setUseWideViewPort(true);
            settings2.setLoadWithOverviewMode(true);
            settings2.setDomStorageEnabled(true);
            settings2.setDefaultTextEncodingName("utf-8");
            // The client is attached before loadUrl so that resources of the first page are also
            // seen.
            WebView clientView = (WebView) findCachedView(ViewIds.wvFragment);
            Intrinsics.checkExpressionValueIsNotNull(clientView, "wvFragment");
            clientView.setWebViewClient(new RedirectWebViewClient(this));
            ((WebView) findCachedView(ViewIds.wvFragment)).loadUrl(this.url);
            ((WebView) findCachedView(ViewIds.wvFragment)).postDelayed(new StopRefreshTask(this), 1500);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        throw null;
    }

    /**
     * Caches lookups by id. Returns null while getView() is null. A lookup that finds nothing is
     * stored as null and searched again on the next call.
     */
    public View findCachedView(int i) {
        if (this.idViewCache == null) {
            this.idViewCache = new HashMap();
        }
        HashMap hashMap = this.idViewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            hashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Rejects a null URL. The value is stored under the "url" key that view setup reads back.
     */
    public static final WebFragment newInstance(String str) {
        if (str != null) {
            WebFragment fragment = new WebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", str);
            fragment.setArguments(bundle);
            return fragment;
        }
        Intrinsics.checkNotNullParameter(str, "url");
        throw null;
    }
}

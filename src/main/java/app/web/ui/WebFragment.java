/*
 * Shows a WebView that opens a URL passed in by newInstance and reloads it on a swipe-to-refresh
 * gesture. onViewCreated must run before anything else uses the fragment. It creates the event
 * logger and profile store that RedirectWebViewClient reads through getLogger and getSettings,
 * reads the start URL from the arguments, configures the WebView and starts loading. Both the
 * first load and each refresh post a task that stops the refresh spinner after 1500 ms, whether or
 * not the page has finished. All view lookups go through findCachedView, whose cache onDestroyView
 * empties.
 */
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

public final class WebFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Id-to-view cache used by findCachedView. It is null until the first call.
     */
    public HashMap idViewCache;
    public AppEventsLogger logger;
    /**
     * Set in onViewCreated only when getContext() is non-null. Otherwise getSettings throws.
     */
    public ProfileStore settings;
    /**
     * URL to load. onViewCreated replaces it with the url argument, or with about:blank when that
     * argument is absent.
     */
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

    /**
     * Throws if read before onViewCreated has assigned the logger.
     */
    public final AppEventsLogger getLogger() {
        AppEventsLogger currentLogger = this.logger;
        if (currentLogger != null) {
            return currentLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        throw null;
    }

    public final ProfileStore getSettings() {
        ProfileStore store = this.settings;
        if (store != null) {
            return store;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shared");
        throw null;
    }

    /**
     * Reloads whatever URL the WebView currently shows, which may differ from url after
     * navigation, then schedules the spinner to stop.
     */
    @Override
    public void onRefresh() {
        WebView webView = (WebView) findCachedView(ViewIds.wvFragment);
        Intrinsics.checkExpressionValueIsNotNull(webView, "wvFragment");
        webView.loadUrl(webView.getUrl());
        webView.postDelayed(new ReloadStopRefreshTask(this), 1500);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            AppEventsLogger appEventsLogger = AppEventsLogger.newLogger(getContext());
            Intrinsics.checkExpressionValueIsNotNull(appEventsLogger, "AppEventsLogger.newLogger(context)");
            this.logger = appEventsLogger;
            Bundle arguments = getArguments();
            String startUrl = arguments != null ? arguments.getString("url") : null;
            // Covers both a missing arguments bundle and a bundle without a url entry.
            if (startUrl == null) {
                startUrl = "about:blank";
            }
            this.url = startUrl;
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "it");
                this.settings = new ProfileStore(context);
            }
            ((SwipeRefreshLayout) findCachedView(ViewIds.refresh)).setOnRefreshListener(this);
            WebView webView = (WebView) findCachedView(ViewIds.wvFragment);
            Intrinsics.checkExpressionValueIsNotNull(webView, "wvFragment");
            WebSettings webSettings = webView.getSettings();
            // JavaScript and DOM storage are enabled for the loaded pages. Wide viewport with
            // overview mode fits the page to the screen width.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            // The client is set before loadUrl, so the first page's resources are already watched
            // for events.
            webView.setWebViewClient(new RedirectWebViewClient(this));
            webView.loadUrl(this.url);
            webView.postDelayed(new StopRefreshTask(this), 1500);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        throw null;
    }

    /**
     * Caches lookups by id. Returns null while getView() is null. A lookup that finds nothing is
     * stored as null and searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.idViewCache == null) {
            this.idViewCache = new HashMap();
        }
        HashMap hashMap = this.idViewCache;
        View view = (View) hashMap.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            hashMap.put(id, view);
        }
        return view;
    }

    /**
     * Stores the url in the arguments bundle, which survives fragment recreation, for
     * onViewCreated to read. A null url throws.
     */
    public static final WebFragment newInstance(String url) {
        if (url != null) {
            WebFragment fragment = new WebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            fragment.setArguments(bundle);
            return fragment;
        }
        Intrinsics.checkNotNullParameter(url, "url");
        throw null;
    }
}

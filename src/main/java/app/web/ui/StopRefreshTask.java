/*
 * Runnable posted 1500 ms after the first page load in onViewCreated to stop the refresh spinner.
 * The null check throws if the fragment has no view by then.
 */
package app.web.ui;

import android.support.v4.widget.SwipeRefreshLayout;

import app.profile2.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class StopRefreshTask implements Runnable {
    public final WebFragment fragment;

    public StopRefreshTask(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(ViewIds.refresh);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "refresh");
        swipeRefreshLayout.setRefreshing(false);
    }
}

/*
 * Opens the app from a launch link whose link parameter carries an encoded game address, so the
 * first screen is a WebFragment. The tests then check that fragment's WebView under Robolectric:
 * its settings, the timing of pull-to-refresh, back navigation within the page history, and the
 * app events reported as resources load. Every test uses the activity, fragment and WebView
 * captured in setup.
 */
package app.web.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.profile2.ViewIds;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.zenberen.mon.MainActivity;
import com.zenberen.mon.StartTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    MainActivity activity;
    WebFragment fragment;
    WebView page;

    @Before
    public void openTheWebScreen() {
        // The link parameter is percent-encoded; the page loaded is its decoded value.
        activity = StartTest.launch(Uri.parse("https://ads.example/?link=https%3A%2F%2Fgame.example%2F"));
        fragment = (WebFragment) StartTest.shown(activity);
        page = fragment.getView().findViewById(ViewIds.wvFragment);
    }

    @Test
    public void loadsItsUrlWithJavaScriptAndDomStorage() {
        assertEquals("https://game.example/", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertTrue(page.getSettings().getDomStorageEnabled());
    }

    @Test
    public void pullingDownReloadsThePageShownAndStopsTheSpinnerAfterASecondAndAHalf() {
        page.loadUrl("https://game.example/table");
        SwipeRefreshLayout refresh = fragment.getView().findViewById(ViewIds.refresh);
        refresh.setRefreshing(true);
        // onRefresh is called directly because no swipe runs here, so the spinner is switched on
        // by hand first, as the gesture would do.
        fragment.onRefresh();

        // The reload keeps the last page loaded, not the fragment's starting address.
        assertEquals("https://game.example/table", shadowOf(page).getLastLoadedUrl());
        // The spinner must still be on at 1400 ms and off by 1500 ms, which brackets a 1.5 second
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(refresh.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void backKeyGoesBackInThePageHistoryWhileThereIsOne() {
        // Two history entries leave one step to go back. The back key must use it, without
        // changing the fragment or finishing the activity.
        shadowOf(page).pushEntryToHistory("https://game.example/");
        shadowOf(page).pushEntryToHistory("https://game.example/table");
        activity.onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertSame(fragment, StartTest.shown(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loadedResourcesReportRegistrationAndDeposits() {
        // With debug logging of app events on, the Facebook SDK writes a "Created app event" line
        // for each event, and the loop below reads those lines.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // These four loads must produce exactly the three events listed below, in that order.
        client.onLoadResource(page, "https://game.example/players/registration?step=1");
        // The registration load sets firstBet; the first success status clears it.
        assertTrue(StartTest.store().loadProfile().firstBet);
        client.onLoadResource(page, "https://pay.example/status?ik_inv_st=success");
        assertFalse(StartTest.store().loadProfile().firstBet);
        client.onLoadResource(page, "https://pay.example/status?ik_inv_st=process");
        client.onLoadResource(page, "https://game.example/lobby");

        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The regex keeps only the _eventName value from each logged event's JSON.
            if (item.msg.startsWith("Created app event")) events.add(item.msg.replaceAll(".*\"_eventName\":\"([^\"]*)\".*", "$1"));
        }
        assertEquals(List.of("registration", "deposit", "re-deposit"), events);
    }
}

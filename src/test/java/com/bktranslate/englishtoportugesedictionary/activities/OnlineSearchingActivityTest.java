/*
 * Tests the web search screen, both when started from a word and when offline. The web view's
 * client callbacks are called directly with the same URL, so the test drives the order of page
 * start, finish and error by hand. pageLoaded is set only by a finish that follows a start without
 * an error in between. Offline, a connection dialog offers Wi-Fi settings or leaving the screen.
 */
package com.bktranslate.englishtoportugesedictionary.activities;

import static com.bktranslate.englishtoportugesedictionary.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebResourceRequest;

import com.bktranslate.englishtoportugesedictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OnlineSearchingActivityTest {

    @Test
    public void theWordScreenOpensTheSearchPageWhoseLoadIsFollowed() {
        copyDictionary();
        DetailActivity detail = DetailActivityTest.open(2, 1);
        // The online search button passes the entry's word, "dog", and the screen loads
        // R.string.online_search_url formatted with it.
        detail.findViewById(R.id.btnOnlineSearch).performClick();
        OnlineSearchingActivity activity = next(detail, OnlineSearchingActivity.class);
        String url = activity.getString(R.string.online_search_url, "dog");
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        // While online, no connection dialog is ever created.
        assertNull(activity.connectionDialog);

        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        assertEquals(url, activity.loadedUrl);
        assertTrue(activity.pageLoaded);
        // Every method of this proxy request returns false, so the request says it is not for the
        // main frame; the error still clears pageLoaded.
        WebResourceRequest subresource = (WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false);
        shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, subresource, null);
        assertFalse(activity.pageLoaded);
        // A finish that follows an error keeps pageLoaded false; only a new onPageStarted allows
        // the next finish to set it.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        assertFalse("a page that failed counted as loaded", activity.pageLoaded);
        shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, url, null);
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        assertTrue(activity.pageLoaded);
    }

    @Test
    public void offlineTheDialogOffersWifiSettingsOrLeaves() {
        // The network is turned off before the start so that the dialog appears while the activity
        // is being created.
        offline();
        Intent intent = new Intent(app(), OnlineSearchingActivity.class).putExtra("search_word", "casa");
        OnlineSearchingActivity activity = start(OnlineSearchingActivity.class, intent);
        assertTrue(activity.connectionDialog.isShowing());
        activity.connectionDialog.findViewById(R.id.btnWifiSettings).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.intent.getAction());
        // Wi-Fi settings are opened for a result with request code 3, and the dialog is dismissed
        // first.
        assertEquals(3, settings.requestCode);
        assertFalse(activity.connectionDialog.isShowing());

        OnlineSearchingActivity leaving = start(OnlineSearchingActivity.class, intent);
        AlertDialog dialog = leaving.connectionDialog;
        // The close button dismisses the dialog and finishes the activity.
        dialog.findViewById(R.id.btnCloseDialog).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(leaving.isFinishing());
    }
}

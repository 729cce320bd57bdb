package app.listeners;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bktranslate.englishtoportugesedictionary.activities.OnlineSearchingActivity;

public class OnlineSearchWebViewClient extends WebViewClient {
    public final OnlineSearchingActivity activity;
    // Set by an error and cleared when the next page starts.
    boolean failed;

    public OnlineSearchWebViewClient(OnlineSearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        failed = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The URL and flag are set before the base call runs; a page that had an error stays
        // not loaded.
        activity.loadedUrl = url;
        activity.pageLoaded = !failed;

        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Any resource error clears the flag, including errors for sub-resources of a page.
        failed = true;
        activity.pageLoaded = false;

        super.onReceivedError(view, request, error);
    }
}

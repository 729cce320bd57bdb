package app.listeners;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bktranslate.englishtoportugesedictionary.activities.OnlineSearchingActivity;

public class OnlineSearchWebViewClient extends WebViewClient {
    public final OnlineSearchingActivity activity;

    public OnlineSearchWebViewClient(OnlineSearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The URL and flag are set before the base call runs.
        activity.loadedUrl = url;
        activity.pageLoaded = true;

        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Any resource error clears the flag, including errors for sub-resources of a page.
        activity.pageLoaded = false;

        super.onReceivedError(view, request, error);
    }
}

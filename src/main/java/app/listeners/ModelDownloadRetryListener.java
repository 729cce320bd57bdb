/*
 * Wraps a ModelDownloadContext so that a canceled download task reaches
 * TextTranslationActivity.retryDownload with the context's activity and snackbar.
 */
package app.listeners;

import com.bktranslate.englishtoportugesedictionary.activities.ModelDownloadContext;
import com.bktranslate.englishtoportugesedictionary.activities.TextTranslationActivity;
import com.google.android.gms.tasks.OnCanceledListener;

/**
 * Cancellation leads to retryDownload, the same path as failure.
 */
public class ModelDownloadRetryListener implements OnCanceledListener {
    /**
     * This is fixed at construction, so every callback reuses the same activity and snackbar.
     */
    public final ModelDownloadContext downloadContext;

    public ModelDownloadRetryListener(ModelDownloadContext downloadContext) {
        this.downloadContext = downloadContext;
    }

    @Override
    public void onCanceled() {
        TextTranslationActivity.retryDownload(downloadContext.activity, downloadContext.snackbar);
    }
}

package app.listeners;

import com.bktranslate.englishtoportugesedictionary.activities.ModelDownloadContext;
import com.bktranslate.englishtoportugesedictionary.activities.TextTranslationActivity;

/**
 * Completion leads to retryDownload, the same path as failure.
 */
public class ModelDownloadRetryListener implements c.c.b.a.l.d_2 {
    public final ModelDownloadContext downloadContext;

    public ModelDownloadRetryListener(ModelDownloadContext downloadContext) {
        this.downloadContext = downloadContext;
    }

    @Override
    public void b() {
        TextTranslationActivity.retryDownload(downloadContext.activity, downloadContext.snackbar);
    }
}

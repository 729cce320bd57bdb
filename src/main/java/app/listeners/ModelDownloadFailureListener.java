package app.listeners;

import com.bktranslate.englishtoportugesedictionary.activities.ModelDownloadContext;
import com.bktranslate.englishtoportugesedictionary.activities.TextTranslationActivity;

public class ModelDownloadFailureListener implements c.c.b.a.l.e_2 {
    public final ModelDownloadContext downloadContext;

    public ModelDownloadFailureListener(ModelDownloadContext downloadContext) {
        this.downloadContext = downloadContext;
    }

    @Override
    public void d(Exception e) {
        TextTranslationActivity.retryDownload(downloadContext.activity, downloadContext.snackbar);
    }
}

/*
 * Turns a failed model download task into a retry. The held ModelDownloadContext supplies the
 * activity and snackbar that TextTranslationActivity.retryDownload works with, and the exception
 * itself is not inspected.
 */
package app.listeners;

import com.bktranslate.englishtoportugesedictionary.activities.ModelDownloadContext;
import com.bktranslate.englishtoportugesedictionary.activities.TextTranslationActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class ModelDownloadFailureListener implements OnFailureListener {
    public final ModelDownloadContext downloadContext;

    public ModelDownloadFailureListener(ModelDownloadContext downloadContext) {
        this.downloadContext = downloadContext;
    }

    @Override
    public void onFailure(Exception e) {
        TextTranslationActivity.retryDownload(downloadContext.activity, downloadContext.snackbar);
    }
}

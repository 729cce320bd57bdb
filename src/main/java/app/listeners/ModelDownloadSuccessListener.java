/*
 * Completes a successful model download: it closes the progress UI, clears the in-progress flag,
 * records the download in the activity's private preferences and restarts TextTranslationActivity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.bktranslate.englishtoportugesedictionary.R;
import com.bktranslate.englishtoportugesedictionary.activities.ModelDownloadContext;
import com.bktranslate.englishtoportugesedictionary.activities.TextTranslationActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public class ModelDownloadSuccessListener implements OnSuccessListener<Object> {
    public final ModelDownloadContext downloadContext;

    public ModelDownloadSuccessListener(ModelDownloadContext downloadContext) {
        this.downloadContext = downloadContext;
    }

    @Override
    public void onSuccess(Object result) {
        // The dialog and the snackbar are both dismissed before the toast appears, so no download
        // UI is left on screen.
        downloadContext.activity.downloadDialog.dismiss();

        downloadContext.snackbar.dismiss();

        Toast.makeText(downloadContext.activity, downloadContext.activity.getString(R.string.translation_model_has_been_downloaded_successfully), Toast.LENGTH_SHORT).show();

        downloadContext.activity.downloadInProgress = false;

        SharedPreferences prefs = downloadContext.activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // The model_downloaded flag lives in the preferences returned by getPreferences, which
        // belong to that activity class alone.
        editor.putBoolean("model_downloaded", true);

        // commit writes synchronously, so the flag is stored before the new activity starts.
        editor.commit();

        // A fresh TextTranslationActivity is launched and the current one is finished, so the
        // screen reopens with the downloaded model.
        downloadContext.activity.startActivity(new Intent(downloadContext.activity, TextTranslationActivity.class));
        downloadContext.activity.finish();
    }
}

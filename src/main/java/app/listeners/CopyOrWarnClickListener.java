/*
 * Copies the output field's text to the clipboard as plain text, or shows a short text-is-empty
 * toast when there is nothing to copy.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bktranslate.englishtoportugesedictionary.R;
import com.bktranslate.englishtoportugesedictionary.activities.TextTranslationActivity;

public class CopyOrWarnClickListener implements View.OnClickListener {

    public final TextTranslationActivity activity;

    public CopyOrWarnClickListener(TextTranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.outputText.getText().toString();
        // Only the exact empty string is rejected, so output made only of whitespace is still
        // copied.
        if (!text.isEmpty()) {
            ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("clipboard_label", text));
        } else {
            // The message comes from a string resource, so it follows the app's localized strings.
            Toast.makeText(activity, activity.getString(R.string.text_is_empty), Toast.LENGTH_SHORT).show();
        }
    }
}

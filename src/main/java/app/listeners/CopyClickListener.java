/*
 * Copies the text of the translation screen's input field to the system clipboard as plain text
 * under a fixed label.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.bktranslate.englishtoportugesedictionary.activities.TextTranslationActivity;

public class CopyClickListener implements View.OnClickListener {

    public final TextTranslationActivity activity;

    public CopyClickListener(TextTranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.inputText.getText().toString();
        // An empty field leaves the clipboard unchanged and shows no message, unlike the output
        // copy listener, which warns.
        if (!text.isEmpty()) {
            ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("clipboard_label", text));
        }
    }
}

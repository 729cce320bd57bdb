/*
 * Launches the platform speech recognizer from the detail screen, with the recognition language
 * and prompt chosen from the current direction; the result returns to the activity under request
 * code 1.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bktranslate.englishtoportugesedictionary.activities.DetailActivity;

import java.util.Locale;

public class SpeechInputClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public SpeechInputClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The action and extra keys are the literal strings behind RecognizerIntent's constants.
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");

        String prompt;

        // Direction 1 listens for English. Any other value uses the locale string "pt_PT".
        if (activity.languageDirection == 1) {
            intent.putExtra("android.speech.extra.LANGUAGE", Locale.ENGLISH.toString());

            prompt = "English word or sentence";
        } else {
            intent.putExtra("android.speech.extra.LANGUAGE", new Locale("pt", "PT").toString());

            prompt = "Portuguese word";
        }

        intent.putExtra("android.speech.extra.PROMPT", prompt);

        // The activity must match request code 1 when the recognition result arrives.
        activity.startActivityForResult(intent, 1);
    }
}

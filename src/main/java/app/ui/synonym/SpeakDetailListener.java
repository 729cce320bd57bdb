/*
 * Speaks the fragment's headword in its own language, English for wordType 1 and Portuguese for
 * wordType 2, using the online phonetic player when AppShared.isOnline is true and the
 * text-to-speech engine otherwise.
 */
package app.ui.synonym;

import android.view.View;

import app.util.AppShared;

public class SpeakDetailListener implements View.OnClickListener {
    public final WordDefinitionFragment fragment;

    public SpeakDetailListener(WordDefinitionFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view){
        // Any other wordType matches neither case and nothing plays.
        switch (fragment.wordType) {
            case 1:
                //play phonetic if Q, else tts
                if(AppShared.isOnline(fragment.getContext())) {
                    fragment.phoneticPlayer.play(fragment.word, "en");
                }
                else {
                    fragment.ttsPlayer.speakEnglish(fragment.word, "us");
                }
                break;
            case 2:
                //play phonetic if Q, else tts
                if(AppShared.isOnline(fragment.getContext())) {
                    // Online playback passes "pt"; offline uses the Portuguese speech method,
                    // which takes no accent argument.
                    fragment.phoneticPlayer.play(fragment.word, "pt");
                }
                else {
                    fragment.ttsPlayer.speakPortuguese(fragment.word);
                }
                break;
        }
    }
}

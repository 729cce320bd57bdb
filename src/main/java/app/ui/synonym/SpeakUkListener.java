/*
 * Speaks the English headword with the "uk" accent through text-to-speech only, without the online
 * check; other word types are ignored since detailEntry is set only for type 1.
 */
package app.ui.synonym;

import android.view.View;

public class SpeakUkListener implements View.OnClickListener {
    public final WordDefinitionFragment fragment;

    public SpeakUkListener(WordDefinitionFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view){
        if(fragment.wordType ==1){
            String word = fragment.detailEntry.word;
            fragment.ttsPlayer.speakEnglish(word, "uk");
        }
    }
}

/*
 * Speaks an explanation row tapped in ExplanationFragment: pos indexes fragment.explanations, and
 * the text goes to the online phonetic player ("en") when AppShared.isOnline is true, otherwise to
 * text-to-speech with the "us" accent.
 */
package app.ui.synonym;

import app.util.AppShared;

import app.ui.callback.ItemClickListener;

public class ExplanationClickListener implements ItemClickListener {
    public final ExplanationFragment fragment;

    public ExplanationClickListener(ExplanationFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos) {
        String text = fragment.explanations.get(pos);
        if(AppShared.isOnline(fragment.getContext())) {
            fragment.phoneticPlayer.play(text, "en");
        }
        else {
            fragment.ttsPlayer.speakEnglish(text, "us");
        }
    }

}

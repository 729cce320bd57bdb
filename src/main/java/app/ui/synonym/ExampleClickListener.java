/*
 * Speaks an example sentence tapped in ExampleFragment: pos indexes fragment.examples, and the
 * sentence goes to the online phonetic player ("en") when AppShared.isOnline is true, otherwise to
 * text-to-speech with the "us" accent.
 */
package app.ui.synonym;

import app.util.AppShared;

import app.ui.callback.ItemClickListener;

public class ExampleClickListener implements ItemClickListener {
    public final ExampleFragment fragment;

    public ExampleClickListener(ExampleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos) {
        String phrase = fragment.examples.get(pos).sentence;
        if(AppShared.isOnline(fragment.getContext())) {
            fragment.phoneticPlayer.play(phrase, "en");
        }
        else {
            fragment.ttsPlayer.speakEnglish(phrase, "us");
        }

    }
}

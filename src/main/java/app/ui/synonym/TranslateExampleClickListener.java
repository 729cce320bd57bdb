/*
 * Opens TextTranslationActivity for an explanation row tapped in ExplanationFragment, passing that
 * row's text under the "text_translation" extra; pos indexes fragment.explanations, the list the
 * adapter shows.
 */
package app.ui.synonym;

import android.content.Intent;

import app.ui.callback.ItemClickListener;

import com.bktranslate.englishtoportugesedictionary.activities.TextTranslationActivity;

public class TranslateExampleClickListener implements ItemClickListener {
    public final ExplanationFragment fragment;

    public TranslateExampleClickListener(ExplanationFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos) {
        String text = fragment.explanations.get(pos);
        Intent myIntent = new Intent(fragment.getActivity(), TextTranslationActivity.class);
        myIntent.putExtra("text_translation", text);
        fragment.startActivity(myIntent);
    }

}

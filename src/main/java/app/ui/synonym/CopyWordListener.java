/*
 * Copies the definition fragment's word field to the system clipboard as plain text on click; that
 * field is filled by loadWordFields during onViewCreated, and the clip label is a fixed string.
 */
package app.ui.synonym;

import android.content.Context;
import android.view.View;

public class CopyWordListener implements View.OnClickListener {
    public final WordDefinitionFragment fragment;

    public CopyWordListener(WordDefinitionFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view){
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("clipboard_label", fragment.word);
        clipboard.setPrimaryClip(clip);
    }
}

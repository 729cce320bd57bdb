/*
 * Lists related words. Each row shows the word, the entry's pronunciation in the explanation view
 * and a 1-based number. Speaker-button clicks pass the position to speakerListener and whole-row
 * clicks pass it to itemListener; each call is skipped while its listener is null. Child views are
 * looked up once per inflated view and cached in a holder in its tag.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import app.model.detail.DetailEntry;
import app.ui.callback.ItemClickListener;

import com.bktranslate.englishtoportugesedictionary.R;

import java.util.ArrayList;

public class SynonymAdapter extends BaseAdapter {


    public  ArrayList<DetailEntry> relatedWords;
    public Context context;
    public ItemClickListener speakerListener;
    public ItemClickListener itemListener;


    public SynonymAdapter(Context context, ArrayList<DetailEntry> relatedWords) {
        this.context = context;
        this.relatedWords = relatedWords;
    }

    @Override
    public int getCount() {
        return relatedWords.size();
    }

    @Override
    public Object getItem(int position) {
        return relatedWords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The entry's id is read but the reported item id is always 0
        try {
            // Any failure while reading the entry, including an out-of-range position, is caught
            // and ignored.
            int id = relatedWords.get(position).id;
        } catch (Throwable th) {
        }
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RelatedWordHolder viewHolder;

        LayoutInflater inflater;
        // Inflation and view lookup happen only when no recycled view is supplied.
        if (view == null) {
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.synonym_layout_item, null);
            viewHolder = new RelatedWordHolder();
            viewHolder.speakerButton = (ImageButton) view.findViewById(R.id.ibSpeakerRelated);
            viewHolder.wordText = (TextView) view.findViewById(R.id.tvRelatedWord);
            viewHolder.explanationText = (TextView) view.findViewById(R.id.tvRelatedWordExplanation);
            viewHolder.numberText = (TextView) view.findViewById(R.id.tvRelatedWordNumber);
            view.setTag(viewHolder);
        } else {
            viewHolder = (RelatedWordHolder) view.getTag();
        }

        DetailEntry data = this.relatedWords.get(i);

        viewHolder.wordText.setText(data.word);
        // The explanation view is filled from the entry's pronunciation field.
        viewHolder.explanationText.setText(data.pronunciation);
        // Position 2 is shown as "3.".
        viewHolder.numberText.setText((i + 1) + ".");
        // Both handlers are set again on each bind so that a recycled row reports position i.
        viewHolder.speakerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (speakerListener != null) {
                    speakerListener.onItemClick(i);
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemClick(i);
                }
            }
        });

        return view;
    }

    /**
     * Holds the four child views of a synonym row so that recycled rows skip repeated lookups.
     */
    public class RelatedWordHolder {
        public ImageButton speakerButton;
        public TextView wordText;
        public TextView explanationText;
        public TextView numberText;

        private RelatedWordHolder() {
        }
    }
}

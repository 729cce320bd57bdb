/*
 * Supplies rows for a list of example sentences. Each row shows a 1-based number, the translation,
 * and the sentence with words highlighted by AppShared.markWord and then rendered as HTML. The
 * mode picks what is highlighted: synonyms of wordId in mode 1, related words of wordId in mode 2,
 * both read from wordRepository on every row bind. The constructor leaves mode, wordId and
 * wordRepository unset, so callers assign them afterwards; wordRepository is read only when mode
 * is 1 or 2. When set, the speaker listener receives the row position.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import app.model.detail.DetailEntry;
import app.model.example.ExampleEntry;
import app.ui.callback.ItemClickListener;

import app.db.DictionaryDatabase;
import app.util.AppShared;

import com.bktranslate.englishtoportugesedictionary.R;

import java.util.ArrayList;

public class ExampleAdapter extends BaseAdapter {

    public  ArrayList<ExampleEntry> items;
    public DictionaryDatabase wordRepository;
    public String sourceLang;
    public Context context;
    public  ItemClickListener speakerListener;


    /**
     * The default of 0 matches neither branch in getView, so every sentence view stays empty until
     * mode is set.
     */
    public int mode;
    public int wordId;

    public ExampleAdapter(Context context, ArrayList<ExampleEntry> modelItems, String sourceLang) {
        this.context = context;
       this.items = modelItems;
        this.sourceLang = sourceLang;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
        long result;
        try {
            // A position outside the list yields id 0 instead of throwing, unlike getItem.
            result = items.get(position).id;
        } catch (IndexOutOfBoundsException ignored) {
            result = 0;
        }
        return result;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ExampleHolder viewHolder;
        // Child views are looked up only when a row is first inflated; recycled rows reuse the
        // holder stored in their tag.
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.example_layout_item, null);
            viewHolder = new ExampleHolder();
            viewHolder.sentenceText = (TextView) view.findViewById(R.id.tvEnglishSentence);
            viewHolder.translationText = (TextView) view.findViewById(R.id.tvTranslation);
            viewHolder.speakerButton = (ImageButton) view.findViewById(R.id.ibSpeakerExample);
            viewHolder.numberText = (TextView) view.findViewById(R.id.tvExampleItemNumber);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ExampleHolder) view.getTag();
        }
        ExampleEntry data = this.items.get(i);
        viewHolder.translationText.setText(data.sentenceTranslation);
        // Positions are 0-based, so row 0 shows as "1." and row 4 as "5.".
        viewHolder.numberText.setText((i + 1) + ".");
        String textStr = null;
        // Mode 1 runs AppShared.markWord once per synonym of wordId, each pass taking the previous
        // result; with no synonym list it runs once with sourceLang instead.
        if (this.mode == 1) {
            String text = data.sentence;
            // The synonym list is queried again for every bound row, although it depends only on
            // wordId.
            ArrayList<String> synonyms = this.wordRepository.getSynonyms(this.wordId);
            String marked = text;
            if (!(text == null || text.isEmpty())) {
                if (synonyms == null) {
                    marked = AppShared.markWord(this.sourceLang, marked);
                } else {
                    for (String synonym : synonyms) {
                        marked = AppShared.markWord(synonym, marked);
                    }
                }
                textStr = marked;
            }
        } else if (this.mode == 2) {
            String text = data.sentence;
            ArrayList<DetailEntry> relatedWords = this.wordRepository.getRelatedWords(this.wordId);
            String marked = text;
            if (!(text == null || text.isEmpty())) {
                // A null related-word list leaves the sentence unmarked, whereas mode 1 falls back
                // to sourceLang in that case.
                if (relatedWords != null) {
                    for (DetailEntry relatedWord : relatedWords) {
                        marked = AppShared.markWord(relatedWord.word, marked);
                    }
                }
                textStr = marked;
            }
        }
        // For a null or empty sentence, or a mode other than 1 or 2, the sentence view is cleared.
        // The text is parsed as HTML, so tags in it are rendered as markup.
        viewHolder.sentenceText.setText(textStr == null ? "" : Html.fromHtml(textStr));
        // A new handler replaces the old one on each bind, so a recycled row reports its current
        // position i.
        viewHolder.speakerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ItemClickListener listener = ExampleAdapter.this.speakerListener;
                if (listener != null) {
                    listener.onItemClick(i);
                }
            }
        });
        return view;
    }

    /**
     * Caches the four child views of an example row between binds.
     */
    public class ExampleHolder {
        public TextView sentenceText;
        public TextView translationText;
        public TextView numberText;
        public ImageButton speakerButton;

        private ExampleHolder() {
        }
    }


}

/*
 * Shows previously looked-up words read straight from the history table, running the query again
 * on every getCount, getItem and getView call. Each row shows the word, its explanation and a
 * language badge chosen by word type, plus a heart button whose icon shows whether the word's id
 * is among the favorites. Pressing the heart checks the database again, then removes or adds the
 * favorite, swaps the icon and shows a toast, so the toggle follows the stored state rather than
 * the drawn icon. Row taps are passed by position to an optional callback set on the public field.
 */
package app.ui.history;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.db.DictionaryDatabase;
import app.model.word.WordEntry;
import app.ui.callback.ItemClickListener;

import com.bktranslate.englishtoportugesedictionary.R;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {
    public Context context;
    public DictionaryDatabase database;
    public ArrayList<WordEntry> words;
    public ItemClickListener itemClickListener;

    public HistoryAdapter(Context context, DictionaryDatabase database) {
        this.context = context;
        this.database = database;
    }

    // Reads all rows of the history table into the word list
    public void loadHistory() {
        // The columns are listed in a fixed order because the loop below reads them by index 0 to
        // 3; the null selection, grouping and ordering arguments return every row in the order the
        // database gives.
        Cursor cursor = database.db.query("history", new String[]{
                "wordList_id",
                "displayWord",
                "explanations",
                "dictionary_type"}, null, null, null, null, null);

        ArrayList<WordEntry> vocabularyList = new ArrayList<>();

        // moveToFirst returns false for an empty table, so the loop body never runs and the list
        // stays empty.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                WordEntry vocabulary = new WordEntry();
                // The id and word type are read as strings and parsed, so a stored value that is
                // not an integer throws NumberFormatException and ends the load.
                vocabulary.id = Integer.parseInt(cursor.getString(0));
                vocabulary.word = cursor.getString(1);
                vocabulary.translation = cursor.getString(2);
                vocabulary.wordType = Integer.parseInt(cursor.getString(3));
                vocabularyList.add(vocabulary);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // The new list replaces words only after every row has been read.
        words = vocabularyList;
    }

    @Override
    public int getCount() {
        // Querying here makes the count match the history table as it is when the list asks.
        loadHistory();
        return words.size();
    }

    @Override
    public Object getItem(int i) {
        loadHistory();
        return words.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view1, ViewGroup viewGroup) {
        loadHistory();
        ViewHolder viewHolder = null;

        // With no view to recycle, the row is inflated and its five child views are looked up once
        // and kept on the tag.
        if (view1 == null) {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view1 = inflater.inflate(R.layout.history_layout_item, null);
            viewHolder = new ViewHolder();

            viewHolder.wordView = view1.findViewById(R.id.tvHistoryWord);
            viewHolder.typeView = view1.findViewById(R.id.tvHistoryWordType);
            viewHolder.explanationView = view1.findViewById(R.id.tvHistoryExplanation);
            viewHolder.cardView = view1.findViewById(R.id.cvHistoryWordType);
            viewHolder.favoriteButton = view1.findViewById(R.id.ibFavoriteFromHistory);
            view1.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view1.getTag();
        }

        final WordEntry vocabulary = words.get(i);
        String text = vocabulary.word;
        String explanation = vocabulary.translation;

        viewHolder.wordView.setText(text);
        viewHolder.explanationView.setText(explanation);

        // Word type 1 is English, 2 is Portuguese; other types leave the badge untouched
        switch (vocabulary.wordType) {
            case 1:
                viewHolder.typeView.setText("en");
                viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorGreen3));
                break;
            case 2:
                viewHolder.typeView.setText("pt");
                viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorBlue2));

                break;
            default:
                break;
        }

        // A final copy is needed because viewHolder is reassigned above and so cannot be captured
        // by the click listener.
        final ViewHolder finalHolder = viewHolder;
        // A non-null result from getFavorite means this id is already a favorite, which picks the
        // filled red heart as the starting icon.
        if (database.getFavorite(vocabulary.id) != null) {
            finalHolder.favoriteButton.setImageResource(R.drawable.ic_favorite_red_24dp);
        } else {
            finalHolder.favoriteButton.setImageResource(R.drawable.ic_favorite_border_24dp);
        }

        finalHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database is checked again at click time, not the icon. Example: with id 42
                // already a favorite, a press sets the outline icon, removes id 42 and shows the
                // word followed by the removed text.
                if (database.getFavorite(vocabulary.id) != null) {
                    finalHolder.favoriteButton.setImageResource(R.drawable.ic_favorite_border_24dp);
                    database.removeFavorite(vocabulary.id);
                    Toast.makeText(context, vocabulary.word + context.getResources().getString(R.string.is_removed_from_favorite), Toast.LENGTH_SHORT).show();
                } else {
                    finalHolder.favoriteButton.setImageResource(R.drawable.ic_favorite_red_24dp);
                    // The id, word, translation and word type are all copied into the favorite
                    // entry.
                    database.addFavorite(vocabulary.id, vocabulary.word, vocabulary.translation, vocabulary.wordType);
                    Toast.makeText(context, vocabulary.word + context.getResources().getString(R.string.is_added_to_favorite), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Captured in a final local for the row listener, which is replaced on each bind, so a
        // recycled view reports its new position.
        final int position = i;
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return view1;
    }

    public class ViewHolder {
        public TextView wordView;
        public TextView typeView;
        public TextView explanationView;
        public CardView cardView;
        public ImageButton favoriteButton;
    }
}

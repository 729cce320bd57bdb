/*
 * Shows the stored favorite words as list rows, reloading the whole list from the database on
 * every getCount, getItem and getView call so the rows follow the current database contents. Each
 * row is inflated once, and its two text views and delete button are cached in a ViewHolder kept
 * as the view's tag, which recycled views reuse. Taps on a row and on its delete button are passed
 * by row position to two optional callbacks that callers assign directly to the public fields.
 */
package app.ui.favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import app.db.DictionaryDatabase;
import app.model.word.WordEntry;
import app.ui.callback.ItemClickListener;

import com.bktranslate.englishtoportugesedictionary.R;

import java.util.ArrayList;

public class FavoriteAdapter extends BaseAdapter {
    public Context context;
    public DictionaryDatabase database;
    public ArrayList<WordEntry> words;
    /**
     * Optional callback for a tap anywhere on a row; while null, row taps do nothing.
     */
    public ItemClickListener itemClickListener;
    /**
     * Optional callback for the row's delete button, given the same position as a row tap; the
     * adapter itself removes nothing from the database.
     */
    public ItemClickListener deleteClickListener;

    public FavoriteAdapter(Context context, DictionaryDatabase database) {
        this.context = context;
        this.database = database;
    }

    // Reloads the favorite list from the database, falling back to an empty list
    public void loadFavorites() {
        // getCount and getView call words.size() and words.get() straight after this, so words
        // must never be left null.
        words =  database.getFavorites();
        if (words == null){
            words = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        // Reloading here makes the count match the database at the moment the list asks, not a
        // copy taken earlier.
        loadFavorites();
        return words.size();
    }

    @Override
    public Object getItem(int i) {
        loadFavorites();
        return words.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view1, ViewGroup viewGroup) {
        loadFavorites();
        ViewHolder viewHolder = null;

        // A null view means there is nothing to recycle, so the row layout is inflated and its
        // child lookups are done once and stored on the tag for later binds.
        if (view1 == null) {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view1 = inflater.inflate(R.layout.favorite_layout_item, null);
            viewHolder = new ViewHolder();

            viewHolder.wordView = view1.findViewById(R.id.tvFavoriteWord);
            viewHolder.definitionView = view1.findViewById(R.id.tvFavoriteDefinition);
            viewHolder.deleteButton = view1.findViewById(R.id.ibFavoriteDelete);
            view1.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view1.getTag();
        }

        WordEntry word = words.get(i);

        String text = word.word;
        String definition = word.translation;

        viewHolder.wordView.setText(text);
        viewHolder.definitionView.setText(definition);
        // Copied into a final local so the click closures can capture it; both listeners are
        // replaced on every bind, so a recycled view reports its new position.
        final int position = i;
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (deleteClickListener != null) {
                    deleteClickListener.onItemClick(position);
                }
            }
        });
        return view1;
    }

    public class ViewHolder {
        public TextView wordView;
        public TextView definitionView;
        public ImageButton deleteButton;
    }

}

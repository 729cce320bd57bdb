/*
 * RecyclerView adapter that shows a given list of WordEntry items, each row holding the word and
 * its translation. It reads nothing from the database; the list passed to the constructor is the
 * data, and a null list gives zero rows. Each bind attaches a new FavoriteClickListener that
 * carries this adapter and the row position, so taps reach whatever listener is set on the adapter
 * when the tap happens.
 */
package app.ui.favoritefeature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.word.WordEntry;
import app.ui.callback.ItemClickListener;

import com.bktranslate.englishtoportugesedictionary.R;

import java.util.ArrayList;

public class FavoriteFeatureAdapter extends RecyclerView.Adapter {

    public ArrayList<WordEntry> items;
    public ItemClickListener listener;

    public FavoriteFeatureAdapter(ArrayList<WordEntry> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false applies the row layout's params from the
        // parent while leaving the attaching to the RecyclerView.
        View view = inflater.inflate(R.layout.favorite_feature_layout_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WordEntry word = items.get(position);
        viewHolder.wordView.setText(word.word);
        viewHolder.definitionView.setText(word.translation);

        // A new handler on every bind replaces the old one, so a recycled row reports its current
        // position.
        FavoriteClickListener clickHandler = new FavoriteClickListener(this, position);
        viewHolder.itemView.setOnClickListener(clickHandler);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView wordView;
        public TextView definitionView;

        public ViewHolder(View view) {
            super(view);
            wordView = view.findViewById(R.id.tvFavoriteFeatureWord);
            definitionView = view.findViewById(R.id.tvFavoriteFeatureDefinition);
        }
    }

}

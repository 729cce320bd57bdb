/*
 * Binds a two-word list into a RecyclerView in a test activity and checks four things: one row per
 * entry, the word and translation shown in the second row, and that tapping a row reports its
 * adapter position. It also checks that an adapter built over a null list counts zero items.
 */
package app.ui.favoritefeature;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.word.WordEntry;

import com.bktranslate.englishtoportugesedictionary.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteFeatureAdapterTest {

    @Test
    public void showsOneRowPerWordAndReportsTheTappedPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<WordEntry> words = new ArrayList<>();
        for (String[] pair : new String[][]{{"house", "casa"}, {"dog", "cão"}}) {
            WordEntry entry = new WordEntry();
            entry.word = pair[0];
            entry.translation = pair[1];
            words.add(entry);
        }
        FavoriteFeatureAdapter adapter = new FavoriteFeatureAdapter(words);
        List<Integer> taps = new ArrayList<>();
        // Because the listener takes the position, a method reference is enough to collect taps in
        // order.
        adapter.listener = taps::add;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out by hand creates the row views at once, without waiting for a
        // frame, so getChildCount and findViewHolderForAdapterPosition can see them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("dog", ((TextView) second.itemView.findViewById(R.id.tvFavoriteFeatureWord)).getText().toString());
        assertEquals("cão", ((TextView) second.itemView.findViewById(R.id.tvFavoriteFeatureDefinition)).getText().toString());
        second.itemView.performClick();
        assertEquals(List.of(1), taps);
        assertEquals(0, new FavoriteFeatureAdapter(null).getItemCount());
    }
}

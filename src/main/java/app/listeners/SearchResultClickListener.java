/*
 * Shows a tapped search result: the row position indexes activity.results, and showResult receives
 * that result together with the activity's searchField.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.bktranslate.englishtoportugesedictionary.activities.SearchActivity;

public class SearchResultClickListener implements AdapterView.OnItemClickListener {
    public final SearchActivity activity;

    public SearchResultClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position must still be a valid index into results.
        activity.showResult(activity.results.get(position), activity.searchField);
    }
}

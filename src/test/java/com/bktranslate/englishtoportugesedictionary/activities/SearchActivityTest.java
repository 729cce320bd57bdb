/*
 * Tests the word search screen: a query is typed and submitted with the keyboard search action.
 * Matches from both languages are listed, and tapping a result opens the detail screen for that
 * word. A blank query, or one that matches nothing, leaves no results and shows the empty view.
 */
package com.bktranslate.englishtoportugesedictionary.activities;

import static com.bktranslate.englishtoportugesedictionary.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Setting the text and then sending IME_ACTION_SEARCH acts like pressing the keyboard's search
     * key.
     */
    static void search(SearchActivity activity, String query) {
        activity.searchField.setText(query);
        activity.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void queriesListMatchesOfBothLanguagesAndATapOpensTheWord() {
        copyDictionary();
        SearchActivity activity = start(SearchActivity.class, new Intent(app(), SearchActivity.class));
        search(activity, "ho");
        // Adapter items read "word — translations"; "ho" matches home and house.
        assertEquals("home — lar, casa", activity.resultList.getAdapter().getItem(0));
        assertEquals(2, activity.results.size());
        // Matching ignores case: "CA" finds cachorro and casa, both of type 2, in alphabetical
        // order.
        search(activity, "CA");
        assertEquals("cachorro", activity.results.get(0).word);
        assertEquals(2, activity.results.get(1).wordType);
        assertEquals(View.GONE, activity.noResults.getVisibility());

        // Position 1 is casa, so the started detail screen shows it.
        activity.resultList.performItemClick(null, 1, 1);
        assertEquals("casa", next(activity, DetailActivity.class).resultTitle.getText().toString());

        // A query of one space gives an empty list and shows the no-results view.
        search(activity, " ");
        assertEquals(0, activity.resultList.getCount());
        assertEquals(View.VISIBLE, activity.noResults.getVisibility());
        search(activity, "zzz");
        assertEquals(0, activity.results.size());
    }
}

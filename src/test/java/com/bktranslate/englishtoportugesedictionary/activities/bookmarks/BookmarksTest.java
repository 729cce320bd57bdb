/*
 * Robolectric tests of the history and favourites screens. Each test writes rows through its own
 * DictionaryDatabase handle, starts the activity, then clicks list rows and buttons. It checks the
 * views, toasts, dialogs and database contents that result. The asserted row positions follow the
 * order the rows were added in, and the test's handle sees what the activity wrote.
 */
package com.bktranslate.englishtoportugesedictionary.activities.bookmarks;

import static com.bktranslate.englishtoportugesedictionary.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;

import app.db.DictionaryDatabase;

import com.bktranslate.englishtoportugesedictionary.R;
import com.bktranslate.englishtoportugesedictionary.activities.DetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    DictionaryDatabase database;

    @Before
    public void setUp() {
        copyDictionary();
        database = new DictionaryDatabase(app());
        database.openDatabase();
    }

    @Test
    public void historyListsLookedUpWordsOpensThemAndTogglesFavourites() {
        // The last argument picks the language: the row added with 1 shows the tag en, and the one
        // added with 2 shows pt.
        database.addHistory(database.getEntry(1, 1), 1);
        database.addHistory(database.getEntry(1003, 2), 2);
        HistoryActivity activity = start(HistoryActivity.class, new Intent(app(), HistoryActivity.class));
        View english = row(activity.list, 0);
        assertEquals("house", text(english, R.id.tvHistoryWord));
        assertEquals("casa, lar", text(english, R.id.tvHistoryExplanation));
        assertEquals("en", text(english, R.id.tvHistoryWordType));
        assertEquals(activity.getColor(R.color.colorGreen3),
                ((CardView) english.findViewById(R.id.cvHistoryWordType)).getCardBackgroundColor().getDefaultColor());
        assertEquals("pt", text(row(activity.list, 1), R.id.tvHistoryWordType));

        ImageButton heart = english.findViewById(R.id.ibFavoriteFromHistory);
        // The heart toggles: the first click adds entry 1 to favourites and turns the icon red,
        // and the second click removes it again.
        heart.performClick();
        assertEquals("house is added to favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_red_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertNotNull(database.getFavorite(1));
        heart.performClick();
        assertEquals("house is removed from favorites", ShadowToast.getTextOfLatestToast());
        assertNull(database.getFavorite(1));

        // Entry 1003 in language 2 opens DetailActivity titled cão.
        row(activity.list, 1).performClick();
        assertEquals("cão", next(activity, DetailActivity.class).resultTitle.getText().toString());
    }

    @Test
    public void clearingHistoryAsksFirst() {
        database.addHistory(database.getEntry(2, 1), 1);
        HistoryActivity activity = start(HistoryActivity.class, new Intent(app(), HistoryActivity.class));
        activity.findViewById(R.id.btnClearHistory).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Answering No closes the dialog and leaves the single history row in place.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, activity.list.getCount());

        // A fresh click is needed because No dismissed the first dialog.
        activity.findViewById(R.id.btnClearHistory).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(dialog.isShowing());
        // Counts the history table directly, so the rows must be deleted, not just hidden from the
        // list.
        assertEquals(0, database.db.query("history", null, null, null, null, null, null).getCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.list.getVisibility());
    }

    @Test
    public void favouritesListOpenAndRemoveWords() {
        // Arguments are entry id, word, explanation and language; row 0 is dog and row 1 is livro.
        database.addFavorite(2, "dog", "cão, cachorro", 1);
        database.addFavorite(1005, "livro", "book", 2);
        FavoriteActivity activity = start(FavoriteActivity.class, new Intent(app(), FavoriteActivity.class));
        assertEquals("livro", text(row(activity.list, 1), R.id.tvFavoriteWord));
        row(activity.list, 1).performClick();
        assertEquals("livro", next(activity, DetailActivity.class).resultTitle.getText().toString());

        // Deleting one of two rows keeps the list shown; deleting the last row swaps in the empty
        // view.
        row(activity.list, 0).findViewById(R.id.ibFavoriteDelete).performClick();
        assertEquals("dog is removed from favorites", ShadowToast.getTextOfLatestToast());
        assertNull(database.getFavorite(2));
        assertEquals(1, activity.list.getCount());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        row(activity.list, 0).findViewById(R.id.ibFavoriteDelete).performClick();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }
}

/*
 * Tests the home screen's startup and navigation. Every AsyncTask is captured in a list instead of
 * running, so a test decides when the dictionary copy happens. launch runs all captured tasks and
 * idles the looper; the first test runs them by hand to watch the progress dialog in between.
 * Favourites written to the database before a launch must appear in the word list, in the order
 * they were added.
 */
package com.bktranslate.englishtoportugesedictionary.activities;

import static com.bktranslate.englishtoportugesedictionary.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import app.db.DictionaryDatabase;
import app.util.AppShared;

import com.bktranslate.englishtoportugesedictionary.R;
import com.bktranslate.englishtoportugesedictionary.activities.bookmarks.FavoriteActivity;
import com.bktranslate.englishtoportugesedictionary.activities.bookmarks.HistoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final List<Runnable> background = new ArrayList<>();

    @Before
    public void setUp() {
        // Each AsyncTask's work is added to background. launch runs them in order, and because the
        // loop checks the list again after each task, it also runs tasks queued while it drains.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
    }

    MainActivity launch() {
        MainActivity activity = start(MainActivity.class, new Intent(app(), MainActivity.class));
        while (!background.isEmpty()) {
            background.remove(0).run();
        }
        idle();
        return activity;
    }

    @Test
    public void firstStartCopiesTheDictionaryAndALaterStartKeepsIt() {
        // The queued copy has not run yet, so the progress dialog is up and the database file does
        // not exist.
        MainActivity first = start(MainActivity.class, new Intent(app(), MainActivity.class));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertFalse(new DictionaryDatabase(app()).checkDatabase());
        // Running only the first captured task does the copy; idle then delivers its completion,
        // which closes the dialog and opens the database.
        background.remove(0).run();
        idle();
        assertFalse(progress.isShowing());
        assertTrue(first.database.db.isOpen());
        // A fresh dictionary has no favourites, so the word list starts empty.
        assertEquals(0, first.wordList.getAdapter().getItemCount());
        assertTrue(AppShared.interstitialAd.isLoaded());

        // The favourite is written into the copied database; the second launch must keep that file
        // and not copy it again, which would leave zero words.
        first.database.addFavorite(2, "dog", "cão, cachorro", 1);
        MainActivity second = launch();
        assertEquals("the copy would have dropped the favourite", 1, second.words.size());
    }

    @Test
    public void listsTheFavouritesAndATapOpensTheWord() {
        copyDictionary();
        DictionaryDatabase database = new DictionaryDatabase(app());
        database.openDatabase();
        database.addFavorite(1003, "cão", "dog", 2);
        database.addFavorite(1, "house", "casa, lar", 1);
        MainActivity activity = launch();
        // Measure specs of 0 are UNSPECIFIED, and the 480 by 800 layout binds both favourite rows.
        activity.wordList.measure(0, 0);
        activity.wordList.layout(0, 0, 480, 800);
        assertEquals(2, activity.wordList.getChildCount());
        // Row 0 is the first favourite added (cão, id 1003), so the tap opens its detail screen.
        activity.wordList.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetailActivity detail = next(activity, DetailActivity.class);
        assertEquals("cão", detail.resultTitle.getText().toString());
    }

    @Test
    public void eachEntryPointOpensItsScreen() {
        MainActivity activity = launch();
        int[] buttons = {R.id.btnOpenSearch, R.id.btnOpenHistory, R.id.btnOpenFavorites, R.id.btnOpenTranslation};
        Class<?>[] screens = {SearchActivity.class, HistoryActivity.class, FavoriteActivity.class,
                TextTranslationActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Taking the recorded intent removes it, so each round sees only the intent of the
            // button just clicked.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

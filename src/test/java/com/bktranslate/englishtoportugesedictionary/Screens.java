/*
 * Static helpers shared by the Robolectric tests: they fill the dictionary database, start
 * activities from intents, turn the network off and read texts out of view trees. start always
 * idles the main looper after setup, so a caller sees the screen after the work its lifecycle
 * posted has run. next feeds start the intent that Robolectric recorded for the earlier activity.
 * row and texts read views, and row first forces a measure and layout pass because a ListView
 * creates no child views until it is laid out.
 */
package com.bktranslate.englishtoportugesedictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.db.DictionaryDatabase;
import app.db.setup.DatabaseCopyTask;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helper: the dictionary copied as the launcher copies it, screens started from intents. */
public final class Screens {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Copies the asset dictionary through DatabaseCopyTask's background step. */
    public static void copyDictionary() {
        // doInBackground is called directly on the test thread, so the copy has finished when this
        // method returns and no executor or looper is involved.
        new DatabaseCopyTask(app(), new DictionaryDatabase(app())).doInBackground();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and visible; idle then runs the
        // messages those callbacks posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Starts the activity that the given one last started. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the recorded intent from the shadow's queue, so each
        // started activity can be taken only once.
        return start(type, shadowOf(from).getNextStartedActivity());
    }

    public static void idle() {
        // Robolectric's paused main looper leaves posted messages queued until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void offline() {
        // Clearing the active network info makes getActiveNetworkInfo return null for every later
        // caller in the same test.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays out the list and returns its rows' views. */
    public static View row(ListView list, int position) {
        // A fixed 480 by 2000 pixel layout gives the list room to bind its first rows. The adapter
        // position is turned into a child index by subtracting the first visible position, so with
        // the first visible row at 0, position 2 is child 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** All texts shown under root, depth first. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    static void collect(View view, StringBuilder out) {
        // A view that is invisible or gone is skipped together with all its children, so hidden
        // layouts add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so blank labels add no empty lines; every text that is written
        // ends with a newline.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

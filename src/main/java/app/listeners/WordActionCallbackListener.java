/*
 * Implements WordActionCallback with no methods of its own and only holds the DetailActivity it is
 * built with.
 */
package app.listeners;

import app.ui.callback.WordActionCallback;

import com.bktranslate.englishtoportugesedictionary.activities.DetailActivity;

public class WordActionCallbackListener implements WordActionCallback {
    public final DetailActivity activity;

    public WordActionCallbackListener(DetailActivity activity) {
        this.activity = activity;
    }

}

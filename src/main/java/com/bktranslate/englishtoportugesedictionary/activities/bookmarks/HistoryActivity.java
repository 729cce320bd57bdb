/*
 * Fills the shared bookmarks screen with the lookup history and adds a clear button. The base
 * onCreate runs first, so the layout and adapter exist before the button is made visible and
 * wired. askToClear builds a dialog whose Yes and No buttons each receive this activity and the
 * dialog.
 */
package com.bktranslate.englishtoportugesedictionary.activities.bookmarks;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import app.bookmarks.listeners.ClearHistoryClickListener;
import app.bookmarks.listeners.DismissDialogClickListener;
import app.bookmarks.listeners.HistoryItemClickListener;
import app.ui.history.HistoryAdapter;

import com.bktranslate.englishtoportugesedictionary.R;

/**
 * The words looked up, with their favourite toggles; the history can be cleared after a question.
 */
public class HistoryActivity extends BookmarksActivity {
    public HistoryAdapter historyAdapter;

    @Override
    int title() {
        return R.string.history;
    }

    @Override
    BaseAdapter createAdapter() {
        historyAdapter = new HistoryAdapter(this, databaseHelper);
        historyAdapter.itemClickListener = new HistoryItemClickListener(this);
        return historyAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: findViewById below needs the layout that super.onCreate sets.
        super.onCreate(savedInstanceState);
        View clear = findViewById(R.id.btnClearHistory);
        clear.setVisibility(View.VISIBLE);
        clear.setOnClickListener(v -> askToClear());
    }

    public void askToClear() {
        View view = getLayoutInflater().inflate(R.layout.dialog_clear_history, null);
        // Built anew on every tap and left cancelable, so back or an outside tap closes it without
        // running the Yes listener.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.btnYes).setOnClickListener(new ClearHistoryClickListener(this, dialog));
        view.findViewById(R.id.btnNo).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }
}

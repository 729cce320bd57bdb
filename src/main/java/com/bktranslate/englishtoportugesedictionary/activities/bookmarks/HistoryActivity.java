package com.bktranslate.englishtoportugesedictionary.activities.bookmarks;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.bookmarks.listeners.ClearHistoryClickListener;
import app.bookmarks.listeners.DismissDialogClickListener;
import app.bookmarks.listeners.HistoryItemClickListener;
import app.db.DictionaryDatabase;
import app.ui.history.HistoryAdapter;

import com.bktranslate.englishtoportugesedictionary.R;

/**
 * The words looked up, with their favourite toggles; the history can be cleared after a question.
 */
public class HistoryActivity extends AppCompatActivity {
    public DictionaryDatabase databaseHelper;
    public HistoryAdapter historyAdapter;
    public ListView list;
    public TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        ((TextView) findViewById(R.id.tvBookmarksTitle)).setText(R.string.history);
        databaseHelper = new DictionaryDatabase(this);
        databaseHelper.openDatabase();
        list = findViewById(R.id.lvBookmarks);
        emptyView = findViewById(R.id.tvEmpty);
        historyAdapter = new HistoryAdapter(this, databaseHelper);
        historyAdapter.itemClickListener = new HistoryItemClickListener(this);
        list.setAdapter(historyAdapter);
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        View clear = findViewById(R.id.btnClearHistory);
        clear.setVisibility(View.VISIBLE);
        clear.setOnClickListener(v -> askToClear());
    }

    public void askToClear() {
        View view = getLayoutInflater().inflate(R.layout.dialog_clear_history, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.btnYes).setOnClickListener(new ClearHistoryClickListener(this, dialog));
        view.findViewById(R.id.btnNo).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        historyAdapter.notifyDataSetChanged();
        updateView();
    }

    /** Shows the list, or the empty state when there is no history. */
    public void updateView() {
        boolean empty = historyAdapter.getCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        databaseHelper.close();
        super.onDestroy();
    }
}

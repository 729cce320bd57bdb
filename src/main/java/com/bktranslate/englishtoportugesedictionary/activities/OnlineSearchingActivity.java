/*
 * Loads a web search for the word passed in the intent and follows connectivity while the screen
 * is open. onCreate fills the header, wires the back button, and gives the WebView a client that
 * receives this activity. It then loads the search URL and registers with the NetworkMonitor. Each
 * connectivity report comes back through onNetworkChanged, which builds the no-connection dialog
 * once, shows it while offline and dismisses it when the connection returns. Returning from
 * request 3 reloads the page, and onDestroy unregisters the monitor's receiver.
 */
package com.bktranslate.englishtoportugesedictionary.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.OnlineSearchActionListener;
import app.listeners.OnlineSearchWebViewClient;
import app.ui.dialog.DismissDialogListener;
import app.ui.dialog.NetworkMonitor;
import app.ui.dialog.WifiSettingsClickListener;

import com.bktranslate.englishtoportugesedictionary.R;
import com.bktranslate.englishtoportugesedictionary.network.NetworkChangeReceiver;

/**
 * Shows the web search page (the online_search_url setting) for the search_word extra; without a
 * connection it offers the Wi-Fi settings or leaving.
 */
public class OnlineSearchingActivity extends AppCompatActivity implements NetworkChangeReceiver.NetworkListener {
    public WebView webView;
    public String loadedUrl;
    public boolean pageLoaded;
    public AlertDialog connectionDialog;
    public final NetworkMonitor networkMonitor = new NetworkMonitor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_searching);
        String word = getIntent().getStringExtra("search_word");
        ((TextView) findViewById(R.id.tvSearchWord)).setText(word);
        findViewById(R.id.btnBack).setOnClickListener(new OnlineSearchActionListener(this));
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new OnlineSearchWebViewClient(this));
        // The word is URL-encoded before it fills the format argument of online_search_url, so
        // spaces and reserved characters stay inside the query.
        webView.loadUrl(getString(R.string.online_search_url, Uri.encode(word)));
        networkMonitor.register(this);
    }

    @Override
    public void onNetworkChanged(boolean connected) {
        if (connected) {
            if (connectionDialog != null) {
                connectionDialog.dismiss();
            }
            return;
        }
        // The dialog is built once and reused, so repeated offline reports show the same dialog
        // instead of stacking new ones; it is not cancelable, so only its own buttons close it.
        if (connectionDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_no_connection, null);
            connectionDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
            view.findViewById(R.id.btnWifiSettings).setOnClickListener(new WifiSettingsClickListener(connectionDialog, this));
            view.findViewById(R.id.btnCloseDialog).setOnClickListener(new DismissDialogListener(connectionDialog, this));
        }
        connectionDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3: back from the Wi-Fi settings that WifiSettingsClickListener opened.
        if (requestCode == 3) {
            webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkMonitor.receiver);
        super.onDestroy();
    }
}

/*
 * Broadcast receiver that pushes the current connection state to every listener in its list on
 * each broadcast; notifyState does the same for a single listener, so a new one can be told at
 * once. Each listener is cast to Context to ask AppShared.isOnline, so any listener that is not a
 * Context fails with a ClassCastException.
 */
package com.bktranslate.englishtoportugesedictionary.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppShared;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners whether the device is connected, at once and on each connectivity broadcast.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /** A screen that follows the connection; it is itself the Context that is asked. */
    public interface NetworkListener {
        void onNetworkChanged(boolean connected);
    }

    public final List<NetworkListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        for (NetworkListener listener : listeners) {
            notifyState(listener);
        }
    }

    public void notifyState(NetworkListener listener) {
        listener.onNetworkChanged(AppShared.isOnline((Context) listener));
    }
}

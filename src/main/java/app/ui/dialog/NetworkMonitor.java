/*
 * Creates a NetworkChangeReceiver, registers the context as its listener, reports the current
 * state to it at once and then registers the receiver for connectivity changes.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.IntentFilter;

import com.bktranslate.englishtoportugesedictionary.network.NetworkChangeReceiver;

public class NetworkMonitor {

    public NetworkChangeReceiver receiver;

    public void register(Context context) {
        receiver = new NetworkChangeReceiver();
        // The context must implement NetworkListener, or this cast throws ClassCastException.
        NetworkChangeReceiver.NetworkListener listener = (NetworkChangeReceiver.NetworkListener) context;
        receiver.listeners.add(listener);
        receiver.notifyState(listener);
        context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}

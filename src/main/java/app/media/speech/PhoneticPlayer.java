/*
 * Streams a pronunciation through a single MediaPlayer: play frees any earlier player, points a
 * new one at the formatted address and starts it only once asynchronous preparation completes, so
 * the call returns before any sound; the owner must call release when it goes away.
 */
package app.media.speech;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.bktranslate.englishtoportugesedictionary.R;

import java.io.IOException;

/**
 * Plays the online pronunciation of a text, fetched from the address in the phonetic_url setting.
 */
public class PhoneticPlayer {
    public final Context context;
    public MediaPlayer player;

    public PhoneticPlayer(Context context) {
        this.context = context;
    }

    /** Plays text in the language "en" or "pt". */
    public void play(String text, String language) {
        // Releasing first stops a still-playing earlier word, so quick repeated taps never
        // overlap.
        release();
        player = new MediaPlayer();
        try {
            // The language and the percent-encoded text fill the address format's two arguments in
            // that order, so spaces and accented letters survive in the address.
            player.setDataSource(context.getString(R.string.phonetic_url, language, Uri.encode(text)));
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            Log.w("PhoneticPlayer", "Pronunciation unavailable", e);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}

/*
 * Wraps one TextToSpeech engine created with the player; each speak call first switches the engine
 * to the requested locale and then speaks, dropping whatever is still queued, and shutdown frees
 * the engine.
 */
package app.media.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks words and sentences offline through the device's text-to-speech engine.
 */
public class TtsPlayer {
    public final TextToSpeech textToSpeech;

    public TtsPlayer(Context context) {
        textToSpeech = new TextToSpeech(context, status -> { });
    }

    /** Speaks English text with the "us" or "uk" accent. */
    public void speakEnglish(String text, String accent) {
        speak(text, "uk".equals(accent) ? Locale.UK : Locale.US);
    }

    public void speakPortuguese(String text) {
        speak(text, new Locale("pt", "PT"));
    }

    void speak(String text, Locale locale) {
        textToSpeech.setLanguage(locale);
        // The text itself also serves as the utterance id.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }

    public void shutdown() {
        textToSpeech.shutdown();
    }
}

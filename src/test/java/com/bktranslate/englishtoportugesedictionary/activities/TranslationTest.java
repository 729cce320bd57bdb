/*
 * Runs the translation model download and the translations through the real executor returned by
 * f.c() together with the main looper. holdWorker blocks that executor so the state during the
 * download can be checked. settle then lets the worker and the main thread alternate until the
 * pending work is done. A successful download saves model_downloaded, finishes the screen and
 * starts a new one, which is what translates. A failed download shows a Retry snackbar.
 */
package com.bktranslate.englishtoportugesedictionary.activities;

import static com.bktranslate.englishtoportugesedictionary.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.translate.model.ModelFileWriter;

import c.c.b.a.h.h.gd;
import c.c.d.a.d.f;

import com.bktranslate.englishtoportugesedictionary.R;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslationTest {

    /** Lets the ML Kit worker and the main thread finish what they were given. */
    public static void settle() throws Exception {
        // Each round waits for an empty task queued behind the pending work and then idles the
        // main looper, so chains of up to six hand-offs between worker and main thread complete.
        for (int i = 0; i < 6; i++) {
            f.c().submit(() -> { }).get();
            idle();
        }
    }

    /** Keeps the ML Kit worker busy until the latch is counted down. */
    static CountDownLatch holdWorker() {
        CountDownLatch hold = new CountDownLatch(1);
        // The task blocks inside the executor until the latch is counted down; an interrupt fails
        // the test with an AssertionError.
        f.c().execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        return hold;
    }

    static TextTranslationActivity open() {
        return start(TextTranslationActivity.class, new Intent(app(), TextTranslationActivity.class));
    }

    /** The first open downloads the model and restarts the screen; the restarted screen is returned. */
    static TextTranslationActivity download() throws Exception {
        // Holding the worker before opening lets the test see the dialog and downloadInProgress
        // before any download work has run.
        CountDownLatch hold = holdWorker();
        TextTranslationActivity first = open();
        assertTrue(first.downloadDialog.isShowing());
        assertTrue(first.downloadInProgress);
        // Releasing the latch and settling lets the download finish, close the dialog, show the
        // success toast, save the flag and restart the screen.
        hold.countDown();
        settle();
        assertFalse(first.downloadDialog.isShowing());
        assertEquals(first.getString(R.string.translation_model_has_been_downloaded_successfully),
                ShadowToast.getTextOfLatestToast());
        assertTrue(first.getPreferences(Context.MODE_PRIVATE).getBoolean("model_downloaded", false));
        assertTrue(first.isFinishing());
        return next(first, TextTranslationActivity.class);
    }

    static String translate(TextTranslationActivity activity, String text) {
        activity.inputText.setText(text);
        activity.findViewById(R.id.btnTranslate).performClick();
        // The output is read right after the click, so the translation is expected to be filled in
        // by the time the click returns.
        return activity.outputText.getText().toString();
    }

    @Test
    public void firstOpenDownloadsTheModelThenTheScreenTranslatesBothWays() throws Exception {
        TextTranslationActivity ready = download();
        assertNull("the restarted screen downloads nothing", ready.downloadDialog);
        // The unknown word "zebra" stays unchanged in the output.
        assertEquals("O casa é grande, zebra!", translate(ready, "The house is big, zebra!"));
        ready.swapButton.performClick();
        assertEquals("The dog is small", translate(ready, "O cão é pequeno"));
        // Input that is only spaces gives empty output.
        assertEquals("", translate(ready, "  "));
    }

    @Test
    public void aFailedDownloadOffersARetryThatSucceedsOnceTheModelIsReachable() throws Exception {
        CountDownLatch hold = holdWorker();
        TextTranslationActivity activity = open();
        ModelFileWriter.XmlDefaultsParser settings =
                (ModelFileWriter.XmlDefaultsParser) activity.modelLoader.modelDownloader.modelInfoRetriever.defaults;
        // Setting model_server_dir in settings.holder.f to a path that does not exist is what
        // makes this download fail.
        settings.holder.f = new gd<>();
        settings.holder.f.put("model_server_dir", "/nonexistent/modelserver");
        hold.countDown();
        settle();
        assertFalse(activity.downloadDialog.isShowing());
        assertFalse(activity.downloadInProgress);
        // After the failure, the snackbar's action button reads "Retry".
        View retry = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Retry", ((android.widget.TextView) retry).getText().toString());

        // Clearing holder.f before the retry lets the second download succeed. The retry sets
        // downloadInProgress at once, and settle then completes the download and restarts the
        // screen.
        settings.holder.f = null;
        retry.performClick();
        assertTrue(activity.downloadInProgress);
        settle();
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("model_downloaded", false));
        assertEquals(TextTranslationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

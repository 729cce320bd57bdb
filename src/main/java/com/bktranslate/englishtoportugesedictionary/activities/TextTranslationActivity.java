/*
 * Translates typed text between English and Portuguese with an on-device model. onCreate wires the
 * buttons, prefills the input from the text_translation extra, and builds the model chain: an
 * event logger, a ModelDownloader for the en/pt RemoteModel and a ModelLoader around it. Unless
 * the model_downloaded preference is true, downloadModel runs the update check and failure handler
 * as one task whose listeners share a ModelDownloadContext. retryDownload closes the dialog and
 * offers the download again from a snackbar. translateInput loads the model file for the current
 * direction on every call and logs the load.
 */
package com.bktranslate.englishtoportugesedictionary.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ActivityClickListener;
import app.listeners.CopyClickListener;
import app.listeners.CopyOrWarnClickListener;
import app.listeners.ModelDownloadFailureListener;
import app.listeners.ModelDownloadRetryListener;
import app.listeners.ModelDownloadSuccessListener;
import app.listeners.SnackbarActionListener;
import app.listeners.SwapLanguageClickListener;
import app.translate.model.LoaderHelper;
import app.translate.model.LoggerOptions;
import app.translate.model.ModelDownloadFailureHandler;
import app.translate.model.ModelDownloader;
import app.translate.model.ModelFileWriter;
import app.translate.model.ModelLoader;
import app.translate.model.ModelUpdateChecker;
import app.translate.model.TranslateEventLogger;
import app.util.AppUtils;

import c.c.b.a.h.h.e6;
import c.c.b.a.h.h.h7;
import c.c.b.a.h.h.m1;
import c.c.d.a.d.f;
import c.c.d.a.d.l;

import com.bktranslate.englishtoportugesedictionary.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.ModelInfoRetriever;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.nl.translate.internal.TranslateJni;

/**
 * Text translation: the input in one language, its translation in the other. translationDirection
 * 1 translates English into Portuguese, 2 the reverse. The first open downloads the translation model.
 */
public class TextTranslationActivity extends AppCompatActivity {
    public EditText inputText;
    public TextView outputText;
    public View swapButton;
    public ImageView sourceFlag, targetFlag;
    /**
     * Read on each translateInput call, so a change applies to the next translation.
     */
    public int translationDirection = 1;
    public AlertDialog downloadDialog;
    public boolean downloadInProgress;
    public ModelLoader modelLoader;
    public TranslateEventLogger eventLogger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_translation);
        inputText = findViewById(R.id.etInput);
        outputText = findViewById(R.id.tvOutput);
        swapButton = findViewById(R.id.btnSwap);
        sourceFlag = findViewById(R.id.ivSourceFlag);
        targetFlag = findViewById(R.id.ivTargetFlag);

        findViewById(R.id.btnBack).setOnClickListener(new ActivityClickListener(this));
        swapButton.setOnClickListener(new SwapLanguageClickListener(this));
        findViewById(R.id.btnCopyInput).setOnClickListener(new CopyClickListener(this));
        findViewById(R.id.btnCopyOutput).setOnClickListener(new CopyOrWarnClickListener(this));
        findViewById(R.id.btnTranslate).setOnClickListener(v -> translateInput());

        String text = getIntent().getStringExtra("text_translation");
        if (text != null) {
            inputText.setText(text);
        }

        eventLogger = new TranslateEventLogger(new e6(), new m1("en_pt"), new LoggerOptions());
        ModelDownloader downloader = new ModelDownloader(this, new RemoteModel("en", "pt"), new l(this),
                new ModelInfoRetriever(new ModelFileWriter.XmlDefaultsParser(new h7(this))), eventLogger);
        modelLoader = new ModelLoader(downloader, new ModelLoader.RetryBackoff(), new LoaderHelper());
        // A missing key reads false, so the first launch always downloads; getPreferences uses a
        // file private to this activity.
        if (!getPreferences(MODE_PRIVATE).getBoolean("model_downloaded", false)) {
            downloadModel();
        }
    }

    /** Downloads the model behind a dialog: checked for updates on the ML Kit worker, then on disk. */
    public void downloadModel() {
        // Not cancelable, so back or an outside tap cannot close it while the chain runs.
        downloadDialog = new AlertDialog.Builder(this).setMessage(R.string.downloading_model)
                .setCancelable(false).show();
        downloadInProgress = true;
        // Built here but not shown; retryDownload shows it with its action, and LENGTH_INDEFINITE
        // keeps it up until acted on or dismissed.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.textTranslationRoot), R.string.model_download_failed,
                Snackbar.LENGTH_INDEFINITE);
        ModelDownloadContext downloadContext = new ModelDownloadContext(this, snackbar);
        // The chain starts from an already completed task, so the update check runs on the
        // executor passed as continueWithTask's first argument. continueWith then calls the
        // failure handler whether the check succeeded or failed. The whole chain is stored on
        // modelLoader before any listener is attached.
        modelLoader.loadTask = AppUtils.<Void>completedTask(null)
                .continueWithTask(f.c(), new ModelUpdateChecker(modelLoader, new DownloadConditions()))
                .continueWith(new ModelDownloadFailureHandler(modelLoader));
        // Registering with this activity scopes each listener to it, so the Tasks API removes them
        // when the activity stops.
        modelLoader.loadTask
                .addOnSuccessListener(this, new ModelDownloadSuccessListener(downloadContext))
                .addOnFailureListener(this, new ModelDownloadFailureListener(downloadContext))
                .addOnCanceledListener(this, new ModelDownloadRetryListener(downloadContext));
    }

    /** Ends a failed download: the snackbar's action starts it again. */
    public static void retryDownload(TextTranslationActivity activity, Snackbar snackbar) {
        // Needs downloadModel to have run first, since only it creates downloadDialog.
        activity.downloadDialog.dismiss();
        activity.downloadInProgress = false;
        snackbar.setAction(R.string.retry, new SnackbarActionListener(activity, snackbar)).show();
    }

    public void resetTranslation() {
        downloadModel();
    }

    /** Translates the input word by word with the model of the chosen direction. */
    public void translateInput() {
        String text = inputText.getText().toString();
        // Blank input clears the output without loading the model or logging an event.
        if (text.trim().isEmpty()) {
            outputText.setText("");
            return;
        }
        long loadStart = SystemClock.elapsedRealtime();
        // A new engine per call, so the model is loaded again for every translation.
        TranslateJni engine = new TranslateJni();
        MlKitException loadError = null;
        try {
            RemoteModel model = modelLoader.modelDownloader.remoteModel;
            // Direction 1 takes the persisted model name; any other value takes the name from
            // reversed().
            String name = translationDirection == 1
                    ? model.getUniqueModelNameForPersist() : model.reversed();
            engine.load(modelLoader.modelDownloader.modelFile(name));
        } catch (TranslateJni.c_2 e) {
            loadError = new MlKitException("Translation model could not be loaded",
                    MlKitException.INTERNAL, e);
        }
        // Logged on success too, with a null error, so every attempt yields one load event.
        eventLogger.logLoadEvent(loadStart, loadError);
        // A failed load blanks the output rather than leaving the previous translation.
        outputText.setText(loadError == null ? engine.translate(text) : "");
    }

    /** Shows the drawable in the flag, sliding it in with the animation. */
    public void animateFlag(ImageView flag, int drawable, int animation) {
        flag.setImageResource(drawable);
        flag.startAnimation(AnimationUtils.loadAnimation(this, animation));
    }
}

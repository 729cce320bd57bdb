/*
 * Bundles the translation screen with the snackbar that offers a retry, so one object can be
 * handed to each model download listener.
 */
package com.bktranslate.englishtoportugesedictionary.activities;

import com.google.android.material.snackbar.Snackbar;

/**
 * What the model download listeners act on: the text screen and its retry snackbar.
 */
public class ModelDownloadContext {
    public final TextTranslationActivity activity;
    public final Snackbar snackbar;

    public ModelDownloadContext(TextTranslationActivity activity, Snackbar snackbar) {
        this.activity = activity;
        this.snackbar = snackbar;
    }
}

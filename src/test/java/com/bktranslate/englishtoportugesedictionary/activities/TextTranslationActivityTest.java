/*
 * Tests the text translation screen's buttons without any model download. Before each test the
 * activity's preferences already mark the model as downloaded. A direct start therefore shows no
 * download dialog. The static interstitial ad is cleared after each test so that one test's ad
 * never reaches another.
 */
package com.bktranslate.englishtoportugesedictionary.activities;

import static com.bktranslate.englishtoportugesedictionary.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import app.util.AppShared;

import com.bktranslate.englishtoportugesedictionary.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextTranslationActivityTest {
    @Before
    public void setUp() {
        // Activity.getPreferences names its file after the activity's local class name, which is
        // "activities.TextTranslationActivity". commit writes it synchronously, before the screen
        // is started.
        app().getSharedPreferences("activities.TextTranslationActivity", Context.MODE_PRIVATE).edit()
                .putBoolean("model_downloaded", true).commit();
    }

    @After
    public void tearDown() {
        AppShared.interstitialAd = null;
    }

    static TextTranslationActivity open(String text) {
        return start(TextTranslationActivity.class, new Intent(app(), TextTranslationActivity.class)
                .putExtra("text_translation", text));
    }

    @Test
    public void copyCopiesTheInputAndAnEmptyOutputWarns() {
        TextTranslationActivity activity = open("a small house");
        // The input is copied as given. The output is still empty, so copying it shows the
        // text_is_empty toast instead.
        activity.findViewById(R.id.btnCopyInput).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a small house", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.btnCopyOutput).performClick();
        assertEquals(activity.getString(R.string.text_is_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swapSwapsHintsAndFlags() {
        TextTranslationActivity activity = open(null);
        // One swap sets direction 2, with the Portuguese hint and flags exchanged; a second swap
        // restores the English side.
        activity.swapButton.performClick();
        assertEquals(2, activity.translationDirection);
        assertEquals("Portuguese text", activity.inputText.getHint().toString());
        assertEquals(R.drawable.img_portugal_flag, shadowOf(activity.sourceFlag.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.img_england_flag, shadowOf(activity.targetFlag.getDrawable()).getCreatedFromResId());
        activity.swapButton.performClick();
        assertEquals("English text", activity.inputText.getHint().toString());
        assertEquals(R.drawable.img_england_flag, shadowOf(activity.sourceFlag.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backShowsTheLoadedInterstitialThenFinishesAndRequestsAnother() {
        TextTranslationActivity direct = open(null);
        assertNull(direct.downloadDialog);
        // With no interstitial ad set, back simply finishes the screen.
        direct.findViewById(R.id.btnBack).performClick();
        assertTrue(direct.isFinishing());

        // With a loaded ad, back shows it, finishes, and asks for a new ad, so the shared ad
        // reports loaded again afterwards.
        AppShared.interstitialAd = new InterstitialAd(app());
        AppShared.interstitialAd.loadAd(new AdRequest.Builder().build());
        TextTranslationActivity shown = open(null);
        shown.findViewById(R.id.btnBack).performClick();
        assertTrue(shown.isFinishing());
        assertTrue("a new interstitial is requested", AppShared.interstitialAd.isLoaded());
    }
}

/*
 * Holds app-wide static state and helpers that need no instance. The ad fields are shared across
 * screens: MainActivity creates the interstitial and leaveScreen later reads it, while
 * loadBannerAd replaces bannerAd on every call. Word screens are started through openWord, whose
 * extras DetailActivity reads back with the same keys.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.ads.AdCloseCallback;
import app.ads.FacebookNativeAdListener;

import com.bktranslate.englishtoportugesedictionary.R;
import com.bktranslate.englishtoportugesedictionary.activities.DetailActivity;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared state and helpers of the app: the loaded ads, logging, word screen start, keyboard,
 * network state and the marking of a word in example sentences.
 */
public class AppShared {
    /** The Facebook banner being loaded or shown. */
    public static NativeBannerAd bannerAd;
    /** The banner's inflated layout. */
    public static LinearLayout bannerLayout;
    /** The first Google native ad delivered. */
    public static UnifiedNativeAd googleNativeAd;
    /** The interstitial shown when a screen is left. */
    public static InterstitialAd interstitialAd;
    /** The Portuguese flag. */
    public static int portugalFlag = R.drawable.img_portugal_flag;

    public static final String TAG = "Dictionary";
    /**
     * DetailActivity reads these two extras, falling back to -1 for a missing id and 1 for a
     * missing type.
     */
    public static final String EXTRA_WORD_ID = "word_id";
    public static final String EXTRA_WORD_TYPE = "word_type";

    public static void logError(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void logWarning(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** Leaves the screen through the interstitial, or at once when none is loaded. */
    public static void leaveScreen(Activity activity) {
        // isLoaded keeps an ad that has not arrived from being shown; in that case the screen
        // finishes at once. Otherwise the close listener is attached before show so it is in place
        // for the ad's events.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdCloseCallback(activity));
            interstitialAd.show();
        } else {
            activity.finish();
        }
    }

    /** Hides the soft keyboard. */
    public static void hideKeyboard(Activity activity) {
        // With no focused view the decor view's window token is used, so the keyboard can still be
        // hidden.
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            focused = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    /** Opens the word screen for a word id of the given type (1 English, 2 Portuguese). */
    public static void openWord(int id, int wordType, Activity activity) {
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra(EXTRA_WORD_ID, id);
        intent.putExtra(EXTRA_WORD_TYPE, wordType);
        activity.startActivity(intent);
    }

    /** The text with each whole-word occurrence of word, in any case, marked in HTML. */
    public static String markWord(String word, String text) {
        // A null or blank word returns the text untouched.
        if (word == null || word.trim().isEmpty()) {
            return text;
        }
        // Pattern.quote makes the word literal, so "c++" matches itself. The lookbehind rejects a
        // word character or '>' before the match and the lookahead rejects a word character or '<'
        // after it. For example, "cat" in "Cat and category" marks only "Cat", and a word already
        // wrapped as "<b>cat</b>" is not wrapped again. UNICODE_CHARACTER_CLASS lets \w include
        // accented letters such as the "ã" in "não".
        Matcher matcher = Pattern.compile("(?<![\\w>])" + Pattern.quote(word.trim()) + "(?![\\w<])",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.UNICODE_CHARACTER_CLASS).matcher(text);
        // $0 puts back the matched text as written, so "Cat" keeps its capital.
        return matcher.replaceAll("<b><font color=\"#1565C0\">$0</font></b>");
    }

    /** Whether the device has a network connection. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device with no active network gives null here, which counts as offline.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Loads the Facebook banner into layout; when it fails, a Google native ad fills card. */
    public static void loadBannerAd(Activity activity, NativeAdLayout layout, CardView card) {
        // Each call builds a new ad and overwrites the shared bannerAd; the listener receives both
        // the card and the layout so it can fall back.
        bannerAd = new NativeBannerAd(activity, activity.getString(R.string.facebook_banner_placement));
        bannerAd.setAdListener(new FacebookNativeAdListener(activity, card, layout));
        bannerAd.loadAd();
    }
}

/*
 * Tests the word detail screen against the copied dictionary. Each test opens a word by id and
 * language type, switches the view pager to a tab, and reads the fragment that the pager adapter
 * holds for that position. Rows are laid out through Screens.row before their views are read.
 * Clicks are checked through shadows: the started intents, the media player's data source, the
 * text-to-speech engine and the toasts. Network state and the static ad fields in AppShared are
 * changed per test.
 */
package com.bktranslate.englishtoportugesedictionary.activities;

import static com.bktranslate.englishtoportugesedictionary.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.ads.GoogleNativeAdListener;
import app.db.DictionaryDatabase;
import app.ui.synonym.ExampleFragment;
import app.ui.synonym.ExplanationFragment;
import app.ui.synonym.SynonymFragment;
import app.ui.synonym.WordDefinitionFragment;
import app.ui.tabs.TabPagerAdapter;
import app.util.AppShared;

import c.c.b.a.h.a.w4;

import com.bktranslate.englishtoportugesedictionary.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Before
    public void setUp() {
        copyDictionary();
        // Every media source reports a 100 ms duration and no preparation delay, so the
        // pronunciation player can prepare any URL without network access.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * In these tests type 1 opens an English entry (ids 1 to 5) and type 2 a Portuguese one (id
     * 1001).
     */
    static DetailActivity open(int id, int type) {
        return start(DetailActivity.class, new Intent(app(), DetailActivity.class)
                .putExtra(AppShared.EXTRA_WORD_ID, id).putExtra(AppShared.EXTRA_WORD_TYPE, type));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(DetailActivity activity, int position) {
        // Selecting the page and idling lets the pager create and fill the fragment's view before
        // the test reads its fields. The fragment is then taken from the adapter's list at the
        // same index.
        activity.viewPager.setCurrentItem(position);
        idle();
        return (T) ((TabPagerAdapter) activity.viewPager.getAdapter()).fragments.get(position);
    }

    static boolean marked(View row, int id) {
        CharSequence text = ((android.widget.TextView) row.findViewById(id)).getText();
        // The check passes only when the text carries at least one StyleSpan, which means that the
        // looked-up word inside the sentence was styled.
        return ((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length > 0;
    }

    static int imageOf(ImageView view) {
        // The drawable's source resource id is compared, not its pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void englishWordShowsDefinitionSynonymsExamplesAndExplanations() {
        DetailActivity activity = open(1, 1);
        WordDefinitionFragment definition = tab(activity, 0);
        assertEquals("house", definition.wordView.getText().toString());
        // Each translation is shown on its own line behind a "* " bullet.
        assertEquals("* casa\n* lar\n* moradia", definition.explanationView.getText().toString());
        assertEquals("[haʊs]", definition.usPhoneticView.getText().toString());
        assertEquals("* plural: houses\n* verb: house, housed, housing", definition.grammarView.getText().toString());

        SynonymFragment synonyms = tab(activity, 1);
        assertEquals(2, synonyms.synonymList.getCount());
        assertEquals("casa", text(row(synonyms.synonymList, 0), R.id.tvRelatedWord));
        assertEquals("house, home", text(row(synonyms.synonymList, 0), R.id.tvRelatedWordExplanation));

        ExampleFragment examples = tab(activity, 2);
        View example = row(examples.examplesList, 0);
        assertEquals("The house is big.", text(example, R.id.tvEnglishSentence));
        assertTrue(marked(example, R.id.tvEnglishSentence));
        assertEquals("A casa é grande.", text(example, R.id.tvTranslation));

        ExplanationFragment explanations = tab(activity, 3);
        // "a home" stands in both part-of-speech groups and is listed once.
        assertEquals(3, explanations.explanationList.getCount());
        // Row 2 is the third and last explanation. Clicking it opens the text translation screen
        // with that explanation already in the input.
        row(explanations.explanationList, 2).performClick();
        TextTranslationActivity translation = next(activity, TextTranslationActivity.class);
        assertEquals("to give a place to live", translation.inputText.getText().toString());
    }

    @Test
    public void portugueseWordShowsDefinitionsRelatedEnglishWordsAndExamples() {
        // A Portuguese entry has no phonetics and no grammar, so those layouts are gone rather
        // than shown empty.
        DetailActivity activity = open(1001, 2);
        WordDefinitionFragment definition = tab(activity, 0);
        assertEquals("* house\n* home\n* dwelling", definition.explanationView.getText().toString());
        assertEquals(View.GONE, definition.usPhoneticLayout.getVisibility());
        assertEquals(View.GONE, definition.ukPhoneticLayout.getVisibility());
        assertEquals(View.GONE, definition.grammarCard.getVisibility());

        SynonymFragment synonyms = tab(activity, 1);
        assertEquals("house", text(row(synonyms.synonymList, 0), R.id.tvRelatedWord));
        assertEquals("home", text(row(synonyms.synonymList, 1), R.id.tvRelatedWord));

        ExampleFragment examples = tab(activity, 2);
        View example = row(examples.examplesList, 1);
        assertEquals("My home is a small house.", text(example, R.id.tvEnglishSentence));
        assertTrue(marked(example, R.id.tvEnglishSentence));

        ExplanationFragment explanations = tab(activity, 3);
        // With no explanation groups to list, the prompt view is shown in their place.
        assertEquals(View.VISIBLE, explanations.explanationPrompt.getVisibility());
    }

    @Test
    public void emptyGrammarPhoneticOrMismatchedExplanationsAreHidden() {
        // Entry 2 has no grammar text, and entry 3 has only a US phonetic, so only the UK row is
        // hidden.
        assertEquals(View.GONE, ((WordDefinitionFragment) tab(open(2, 1), 0)).grammarCard.getVisibility());
        WordDefinitionFragment book = tab(open(3, 1), 0);
        assertEquals(View.VISIBLE, book.usPhoneticLayout.getVisibility());
        assertEquals(View.GONE, book.ukPhoneticLayout.getVisibility());
        // "run" has two part-of-speech types but one explanation group: the group is skipped.
        ExplanationFragment run = tab(open(4, 1), 3);
        assertEquals(View.VISIBLE, run.explanationPrompt.getVisibility());
        assertEquals(View.GONE, run.explanationList.getVisibility());
    }

    @Test
    public void searchSuggestsSwapsDirectionClearsAndShowsWords() {
        DetailActivity activity = open(1, 1);
        activity.findViewById(R.id.btnShowSearch).performClick();
        // Opening search shows the search layout and hides the result card.
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());
        assertEquals(View.GONE, activity.resultCard.getVisibility());

        // Suggestions are refreshed as the text changes: the prefix "ho" gives home and house in
        // alphabetical order.
        activity.searchInput.setText("ho");
        assertEquals(java.util.List.of("home", "house"), activity.suggestions);
        shadowOf(activity.suggestionList).performItemClick(0);
        assertEquals("home", activity.resultTitle.getText().toString());
        assertEquals(View.GONE, activity.searchLayout.getVisibility());

        // Tapping the flag switches the search to Portuguese, so "ca" then suggests Portuguese
        // words.
        activity.flagImage.performClick();
        assertEquals(AppShared.portugalFlag, imageOf(activity.flagImage));
        activity.searchInput.setText("ca");
        assertEquals(java.util.List.of("cachorro", "casa"), activity.suggestions);
        activity.searchInput.setText("cão");
        // The keyboard search action looks up the exact word, shows it and sets mode 2 for
        // Portuguese.
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("cão", activity.resultTitle.getText().toString());
        assertEquals(2, activity.mode);

        activity.searchInput.setText("zzz");
        // An unknown word leaves the result that was shown before in place.
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("cão", activity.resultTitle.getText().toString());

        activity.findViewById(R.id.btnShowSearch).performClick();
        // The first clear empties the input and keeps search open; a clear on an input that is
        // already empty closes the search layout.
        activity.findViewById(R.id.btnClear).performClick();
        assertEquals("", activity.searchInput.getText().toString());
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());
        activity.findViewById(R.id.btnClear).performClick();
        assertEquals(View.GONE, activity.searchLayout.getVisibility());

        // A related word is shown in the other language.
        SynonymFragment synonyms = tab(activity, 1);
        // Row 0 of a Portuguese entry's related words is an English word, so showing it sets mode
        // back to 1.
        row(synonyms.synonymList, 0).performClick();
        assertEquals("dog", activity.resultTitle.getText().toString());
        assertEquals(1, activity.mode);
    }

    @Test
    public void favouriteToggleAddsAndRemovesTheWord() {
        DetailActivity activity = open(2, 1);
        // Each click flips the stored favourite and updates the toast and the heart icon. The
        // entry is saved with its translation and removed again by the second click.
        activity.favoriteButton.performClick();
        assertEquals("dog is added to favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_red_24dp, imageOf(activity.favoriteButton));
        assertEquals("cão, cachorro", activity.favorites.getFavorite(2).translation);
        activity.favoriteButton.performClick();
        assertEquals("dog is removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_border_24dp, imageOf(activity.favoriteButton));
        assertNull(activity.favorites.getFavorite(2));
    }

    @Test
    public void speakersUseOnlinePronunciationOrTextToSpeechOffline() {
        DetailActivity activity = open(1, 1);
        WordDefinitionFragment definition = tab(activity, 0);
        // While online, the main speaker loads R.string.phonetic_url, formatted with language "en"
        // and the word, into the media player.
        definition.detailSpeakerView.performClick();
        assertEquals(DataSource.toDataSource(activity.getString(R.string.phonetic_url, "en", "house")),
                shadowOf(activity.phoneticPlayer.player).getDataSource());

        // The UK speaker uses text to speech with Locale.UK even while online.
        definition.ukSpeakerView.performClick();
        assertEquals("house", shadowOf(activity.ttsPlayer.textToSpeech).getLastSpokenText());
        assertEquals(Locale.UK, shadowOf(activity.ttsPlayer.textToSpeech).getCurrentLanguage());

        // Offline, the example and related-word speakers fall back to text to speech, and a
        // Portuguese word is spoken with pt-PT.
        offline();
        ExampleFragment examples = tab(activity, 2);
        row(examples.examplesList, 1).findViewById(R.id.ibSpeakerExample).performClick();
        assertEquals("My home is a small house.", shadowOf(activity.ttsPlayer.textToSpeech).getLastSpokenText());
        SynonymFragment synonyms = tab(activity, 1);
        row(synonyms.synonymList, 1).findViewById(R.id.ibSpeakerRelated).performClick();
        assertEquals("lar", shadowOf(activity.ttsPlayer.textToSpeech).getLastSpokenText());
        assertEquals(new Locale("pt", "PT"), shadowOf(activity.ttsPlayer.textToSpeech).getCurrentLanguage());

        // The mic starts speech recognition for a result, and the first recognised phrase is put
        // into the search input.
        activity.findViewById(R.id.btnMic).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        ArrayList<String> phrases = new ArrayList<>(java.util.List.of("book"));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, phrases));
        assertEquals("book", activity.searchInput.getText().toString());
    }

    @Test
    public void copyPutsTheWordOnTheClipboard() {
        // Entry 5 is "home", which the copy button places on the clipboard as plain text.
        WordDefinitionFragment definition = tab(open(5, 1), 0);
        definition.copyView.performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("home", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void onlineTheFacebookBannerShowsAndOfflineTheGoogleAdFillsTheCard() {
        WordDefinitionFragment online = tab(open(1, 1), 0);
        // Online, the shared banner layout held in AppShared.bannerLayout is itself placed into
        // the fragment's ad slot.
        assertSame(AppShared.bannerLayout, online.nativeAdLayout.getChildAt(0));
        assertEquals("Test Ad", text(AppShared.bannerLayout, R.id.fb_native_ad_title));

        offline();
        // Offline, the Google native ad fills the ad container and is bound to the
        // AppShared.googleNativeAd instance.
        WordDefinitionFragment offlineTab = tab(open(2, 1), 0);
        assertEquals(View.VISIBLE, offlineTab.adContainer.getVisibility());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) offlineTab.adContainer.getChildAt(0);
        assertEquals("Test Ad", text(ad, R.id.gg_ad_headline));
        assertSame(AppShared.googleNativeAd, ad.nativeAd);

        // A w4 with a null icon is given straight to the listener. The resulting view hides its
        // icon view and keeps the layout's own call-to-action text.
        w4 noIcon = new w4(app());
        noIcon.icon = null;
        // AppShared.googleNativeAd is static, so it is cleared before the listener runs and again
        // at the end to keep it from leaking into other tests.
        AppShared.googleNativeAd = null;
        new GoogleNativeAdListener(offlineTab.getActivity(), offlineTab.adContainer).onUnifiedNativeAdLoaded(noIcon);
        UnifiedNativeAdView bare = (UnifiedNativeAdView) offlineTab.adContainer.getChildAt(0);
        assertEquals(View.GONE, bare.getIconView().getVisibility());
        assertEquals("the call to action was left unset", "Open", text(bare, R.id.gg_ad_call_to_action));
        AppShared.googleNativeAd = null;
    }
}

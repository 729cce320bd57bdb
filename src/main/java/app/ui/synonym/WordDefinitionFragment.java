/*
 * Shows the definition card for one English (wordType 1) or Portuguese (wordType 2) entry: the
 * word, bullet-listed definitions, US/UK phonetics for English, and grammar notes. onViewCreated
 * finds the views, starts a banner ad, then runs loadWordFields, updateVisibility and showContent
 * in that order, and finally wires the speaker and copy buttons to listener classes that read this
 * fragment's public fields. Only the entry object matching wordType is set, so each branch checks
 * wordType before touching detailEntry or simpleDetailEntry.
 */
package app.ui.synonym;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.db.DictionaryDatabase;
import app.media.speech.PhoneticPlayer;
import app.media.speech.TtsPlayer;
import app.model.detail.DetailEntry;
import app.model.detail.ExtendedDetailEntry;
import app.model.detail.SimpleDetailEntry;
import app.util.AppShared;

import com.bktranslate.englishtoportugesedictionary.R;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

public class WordDefinitionFragment extends androidx.fragment.app.Fragment {
    public int wordType; //english = 1, portugese = 2
    /**
     * Set only when wordType is 1; simpleDetailEntry is set only when it is 2.
     */
    public ExtendedDetailEntry detailEntry;
    public SimpleDetailEntry simpleDetailEntry;
    public TtsPlayer ttsPlayer;
    public PhoneticPlayer phoneticPlayer;

    //UI elements
    public TextView explanationView, grammarView, usPhoneticView, ukPhoneticView, wordView;
    public ImageView usSpeakerView, ukSpeakerView, detailSpeakerView, copyView;
    public LinearLayout usPhoneticLayout, ukPhoneticLayout;
    public CardView grammarCard;

    /**
     * Start empty, so the listeners and updateVisibility see "" when wordType is neither 1 nor 2.
     */
    public String word = "", grammarText = "";
    public NativeAdLayout nativeAdLayout;
    public CardView adContainer;

    public DictionaryDatabase database;

    /**
     * The cast follows wordType, so a detail object of the other subtype throws ClassCastException
     * here.
     */
    public WordDefinitionFragment (DictionaryDatabase database, DetailEntry detailEntry, int wordType, TtsPlayer ttsPlayer, PhoneticPlayer phoneticPlayer){
        this.database = database;
        this.wordType = wordType;
        this.ttsPlayer = ttsPlayer;
        this.phoneticPlayer = phoneticPlayer;

        if (this.wordType == 1) {
            this.detailEntry = (ExtendedDetailEntry)detailEntry;
        }else if (this.wordType == 2){
            this.simpleDetailEntry = (SimpleDetailEntry) detailEntry;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_definition, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        //get views

        explanationView = view.findViewById(R.id.tvExplanation);
        grammarView = view.findViewById(R.id.tvGrammars);
        usPhoneticView = view.findViewById(R.id.tvUSPhonetic);
        ukPhoneticView = view.findViewById(R.id.tvUKPhonetic);
        wordView = view.findViewById(R.id.tvDictionaryWord);

        usSpeakerView = view.findViewById(R.id.ivSpeakerUS);
        ukSpeakerView = view.findViewById(R.id.ivSpeakerUK);

        copyView = view.findViewById(R.id.ivCopyDetail);
        detailSpeakerView = view.findViewById(R.id.ivSpeakerDetail);
        grammarCard = view.findViewById(R.id.cvGrammars);

        usPhoneticLayout = view.findViewById(R.id.linearLayoutUSPhonetic);
        ukPhoneticLayout = view.findViewById(R.id.linearLayoutUKPhonetic);

        nativeAdLayout = view.findViewById(R.id.nativeAdLayoutDefinition);
        adContainer = view.findViewById(R.id.ggUnifiedAdContainerDefinition);

        AppShared.loadBannerAd(getActivity(), nativeAdLayout, adContainer);

        //set views

        loadWordFields();
        // loadWordFields must come first, because updateVisibility tests grammarText and
        // showContent uses word.
        updateVisibility();

        showContent();

        //assign listeners

        usSpeakerView.setOnClickListener(new SpeakUsListener(this));
        ukSpeakerView.setOnClickListener(new SpeakUkListener(this));
        detailSpeakerView.setOnClickListener(new SpeakDetailListener(this));
        copyView.setOnClickListener(new CopyWordListener(this));

    }

    /**
     * Copies the display word and grammar text out of whichever entry matches wordType; Portuguese
     * entries always get empty grammar.
     */
    public void loadWordFields(){
        //assign the minimum necessary variables depending on the type
        switch (wordType) {
            case 1:
                word = detailEntry.word;
                grammarText = detailEntry.grammar;
                break;
            case 2:
                word = simpleDetailEntry.word;
                grammarText = "";
                break;
        }
    }

    /**
     * Builds the definition text by prefixing each item with "* " and separating items with
     * newlines, leaving no trailing newline: ["run", "move fast"] becomes "* run\n* move fast". An
     * empty list sets empty text.
     */
    public void showContent(){
        StringBuilder contents = new StringBuilder();
        ArrayList<String> explanations = database.getDefinitions(wordType == 1 ? detailEntry.id : simpleDetailEntry.id,
                wordType);

        for(int i = 0; i < explanations.size(); ++i){
            if(i == explanations.size()-1) {
                String explanation = "* " + explanations.get(i);
                contents.append(explanation);
                break;
            }
            String explanation = "* " + explanations.get(i) + "\n";
            contents.append(explanation);
        }

        //set the entry explanation (and clear away existing text, if there's any)
        wordView.setText(word);
        explanationView.setText(contents.toString());

        if(wordType == 1) {
            usPhoneticView.setText("[" + detailEntry.usPhonetic + "]");
            ukPhoneticView.setText("[" + detailEntry.ukPhonetic + "]");
        }

        //set grammar if there is
        if (!grammarText.isEmpty()) {
            grammarText = "";
            ArrayList<String> grammarTexts = database.getGrammars(detailEntry.id);

            for(int i = 0; i < grammarTexts.size(); ++i) {
                if (i == grammarTexts.size() - 1) {
                    grammarText += ("* " + grammarTexts.get(i));
                    break;
                }
                grammarText = grammarText + "* " + grammarTexts.get(i) + "\n";
            }

            grammarView.setText(grammarText);
        }
    }

    /**
     * Runs before showContent, so the grammar card decision uses the entry's grammar field, not
     * the database rows.
     */
    public final void updateVisibility(){
        //if there is no grammar, hide grammar card
        if (grammarText.isEmpty())
            grammarCard.setVisibility(View.GONE);

        switch(wordType){
            case 1:
                //if either phonetic is missing, hide the phonetics
                if(detailEntry.usPhonetic.isEmpty()){
                    usPhoneticLayout.setVisibility(View.GONE);
                }
                if(detailEntry.ukPhonetic.isEmpty()){
                    ukPhoneticLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                //hide both phonetics
                usPhoneticLayout.setVisibility(View.GONE);
                ukPhoneticLayout.setVisibility(View.GONE);
                break;
        }
    }
}

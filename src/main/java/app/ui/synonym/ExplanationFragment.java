package app.ui.synonym;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.db.DictionaryDatabase;
import app.media.speech.PhoneticPlayer;
import app.media.speech.TtsPlayer;
import app.model.detail.DetailEntry;
import app.model.detail.ExtendedDetailEntry;
import app.ui.adapters.ExplanationAdapter;

import com.bktranslate.englishtoportugesedictionary.R;

import java.util.ArrayList;

public class ExplanationFragment extends androidx.fragment.app.Fragment {
    public ArrayList<String> explanations;
    public DictionaryDatabase database;
    public ExtendedDetailEntry detailEntry;
    public int wordType;
    public PhoneticPlayer phoneticPlayer;
    public TtsPlayer ttsPlayer;
    //views
    public ListView explanationList;
    public LinearLayout explanationPrompt;
    public ExplanationAdapter adapter;


    public ExplanationFragment(DictionaryDatabase database, int wordType, DetailEntry detailEntry, TtsPlayer ttsPlayer, PhoneticPlayer phoneticPlayer){
        this.wordType = wordType;
        this.database = database;
        this.ttsPlayer = ttsPlayer;
        this.phoneticPlayer = phoneticPlayer;
        if(wordType == 1)
            this.detailEntry = (ExtendedDetailEntry) detailEntry;
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_explanation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        //get views
        explanationList = view.findViewById(R.id.listViewExplanation);
        explanationPrompt = view.findViewById(R.id.linearLayoutExplanation);

        //load view data

        loadExplanations();
        updateListVisibility();

        //assign listeners

        try {
            adapter.itemListener = new TranslateExampleClickListener(this);
        }catch (Exception _e){}
    }

    public final void loadExplanations(){
        //get the data depending on the mode
        switch (wordType) {
            case 1:
                ArrayList<String> loadedExplanations = new ArrayList<>();
                Cursor cursor = database.db.rawQuery("SELECT engPosTypes, engExplanations FROM engWordList WHERE _id = "
                        + detailEntry.id + ";", null);
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        String explanationText = cursor.getString(1);
                        String posTypeText = cursor.getString(0);
                        if (explanationText.trim().length() > 0 && posTypeText.length() > 0) {
                            //one explanation group per part of speech
                            String[] explanationGroups = explanationText.split("\u0002");
                            String[] posTypes = posTypeText.split("\u0002");
                            if (explanationGroups.length == posTypes.length) {
                                for (int i = 0; i < posTypes.length; i++) {
                                    String posType = posTypes[i].trim();
                                    String explanationGroup = explanationGroups[i].trim();
                                    if (posType.length() != 0 && explanationGroup.length() != 0) {
                                        for (String explanation : explanationGroup.split("\u0003")) {
                                            if (!loadedExplanations.contains(explanation)) {
                                                loadedExplanations.add(explanation);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                    explanations = loadedExplanations;
                } else {
                    cursor.close();
                    explanations = null;
                }

                //set up adapter if not empty
                if (explanations != null) {
                    adapter = new ExplanationAdapter(getActivity(), explanations);

                    explanationList.setAdapter(adapter);
                    adapter.speakerListener = new ExplanationClickListener(this);
                }
                break;
            default:
                explanations = null; //hide list
                break;
        }
    }

    public final void updateListVisibility(){
        if(explanations == null || explanations.size() <= 0){
            explanationPrompt.setVisibility(View.VISIBLE);
            explanationList.setVisibility(View.GONE);
        }else{
            explanationPrompt.setVisibility(View.GONE);
            explanationList.setVisibility(View.VISIBLE);
        }
    }
}

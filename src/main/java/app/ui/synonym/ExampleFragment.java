/*
 * Shows the example sentences for one dictionary word in a list. onCreateView finds the views,
 * then loadExamples reads rows through two tables and decrypts each translation, then setupAdapter
 * either binds them to the list with a tap-to-speak listener or swaps in the empty-state prompt.
 * examples is null when nothing was found, and that null is what setupAdapter uses to choose the
 * prompt.
 */
package app.ui.synonym;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.db.DictionaryDatabase;
import app.db.setup.Decryptor;
import app.media.speech.PhoneticPlayer;
import app.media.speech.TtsPlayer;
import app.model.example.ExampleEntry;
import app.ui.adapters.ExampleAdapter;

import com.bktranslate.englishtoportugesedictionary.R;

import java.util.ArrayList;

public class ExampleFragment extends androidx.fragment.app.Fragment {
    public ArrayList<ExampleEntry> examples;
    public DictionaryDatabase database;
    public int wordId, wordType;
    public TtsPlayer ttsPlayer;
    public ListView examplesList;
    public ExampleAdapter adapter;
    public String word;
    //views
    public LinearLayout examplePrompt;
    public PhoneticPlayer phoneticPlayer;

    /**
     * All dependencies arrive through the constructor; wordType is later handed to the adapter as
     * its mode.
     */
    public ExampleFragment(DictionaryDatabase database, int wordId, String word, int wordType, TtsPlayer ttsPlayer, PhoneticPlayer phoneticPlayer){
        this.database = database;
        this.wordId = wordId;
        this.word = word;
        this.wordType = wordType;
        this.ttsPlayer = ttsPlayer;
        this.phoneticPlayer = phoneticPlayer;
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    /**
     * Two-step lookup: exampleList maps the word id to sentence ids, and each id is then fetched
     * on its own from sentenceList.
     */
    public final void loadExamples(){
        //get the example sentences of the word ids
        if(examples != null)
            examples.clear();

        Cursor cursor = database.db.query("exampleList", new String[]{"sentenceList_id"},
                "wordList_id = '" + wordId + "'", null, null, null, null);
        ArrayList<ExampleEntry> loadedExamples = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String sentenceId = cursor.getString(0);
                Cursor sentenceCursor = database.db.query("sentenceList", new String[]{"_id", "english_sentences", "translation"},
                        "_id = '" + sentenceId + "'", null, null, null, null);
                // A sentence id with no matching sentenceList row is skipped, so the list can be
                // shorter than the exampleList result.
                if (sentenceCursor != null && sentenceCursor.moveToFirst()) {
                    ExampleEntry entry = new ExampleEntry();
                    entry.id = Integer.parseInt(sentenceCursor.getString(0));
                    entry.sentence = sentenceCursor.getString(1);
                    //translations are stored encrypted
                    entry.sentenceTranslation = Decryptor.decrypt(sentenceCursor.getString(2));
                    loadedExamples.add(entry);
                }
                if (sentenceCursor != null) sentenceCursor.close();
            } while (cursor.moveToNext());
            cursor.close();
        } else {
            cursor.close();
            loadedExamples = null;
        }
        examples = loadedExamples;
    }

    /**
     * Must run after onCreateView has found the views and loadExamples has run, since it reads
     * examples and both views.
     */
    public final void setupAdapter(){
        //load the associated words of the clicked word entry
        if(examples != null){
            adapter = new ExampleAdapter(getActivity(), examples, word);
            adapter.mode = wordType;
            adapter.wordRepository = database;
            adapter.wordId = wordId;

            //set the result to the grid view
            try {
                examplesList.setAdapter(adapter);
            }catch (Exception _e){}
            //setup a new listener from this fragment to be interacted with the view
            adapter.speakerListener = new ExampleClickListener(this);

        }else{
            //change to no words view
            try{
                examplesList.setVisibility(View.GONE);
                examplePrompt.setVisibility(View.VISIBLE);
            }catch (Exception _e){}
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        //this part has to assign the views
        View v = inflater.inflate(R.layout.fragment_example, container, false);
        // Views are assigned before loading because setupAdapter writes to them straight away.
        examplePrompt = v.findViewById(R.id.linearLayoutExamplePrompt);
        examplesList = v.findViewById(R.id.listViewExamples);

        //load or reload the examples
        examples = new ArrayList<>();
        loadExamples();
        //load or reload the adapter of the example
        setupAdapter();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
    }
}

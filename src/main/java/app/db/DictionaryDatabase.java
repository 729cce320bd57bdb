package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.detail.DetailEntry;
import app.model.detail.ExtendedDetailEntry;
import app.model.detail.SimpleDetailEntry;
import app.model.word.WordEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The dictionary database: a copy of the asset dictionary.db in the app's database folder. Word type
 * 1 is English (engWordList), 2 is Portuguese (porWordList); list columns separate their items with
 * \u0003.
 */
public class DictionaryDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "dictionary.db";
    public static final String ITEM_SEPARATOR = "\u0003";

    public Context context;
    public SQLiteDatabase db;

    public DictionaryDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /** Whether the dictionary has been copied into the database folder. */
    public boolean checkDatabase() {
        return context.getDatabasePath(DATABASE_NAME).exists();
    }

    /** Copies the asset dictionary into the database folder. */
    public void copyDatabase() throws IOException {
        File target = context.getDatabasePath(DATABASE_NAME);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    public void openDatabase() {
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        if (db != null) {
            db.close();
        }
        super.close();
    }

    static String table(int wordType) {
        return wordType == 1 ? "engWordList" : "porWordList";
    }

    /** The items of one list column of a word, or an empty list. */
    ArrayList<String> listColumn(String table, String column, int id) {
        ArrayList<String> items = new ArrayList<>();
        try (Cursor cursor = db.query(table, new String[]{column}, "_id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            if (cursor.moveToFirst() && cursor.getString(0) != null && !cursor.getString(0).isEmpty()) {
                items.addAll(Arrays.asList(cursor.getString(0).split(ITEM_SEPARATOR)));
            }
        }
        return items;
    }

    /** The translations of a word of the given type. */
    public ArrayList<String> getDefinitions(int id, int wordType) {
        return listColumn(table(wordType), "definitions", id);
    }

    /** The grammar notes of an English word. */
    public ArrayList<String> getGrammars(int id) {
        return listColumn("engWordList", "grammar", id);
    }

    /** The forms of an English word to mark in its examples, or null when it has none. */
    public ArrayList<String> getSynonyms(int id) {
        ArrayList<String> forms = listColumn("engWordList", "synonyms", id);
        return forms.isEmpty() ? null : forms;
    }

    /** The English words related to a Portuguese word, or null when there are none. */
    public ArrayList<DetailEntry> getRelatedWords(int id) {
        ArrayList<DetailEntry> words = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT e._id, e.displayWord, e.explanations FROM relationList r"
                + " JOIN engWordList e ON e._id = r.wordList_id WHERE r.porWordList_id = ?",
                new String[]{String.valueOf(id)})) {
            while (cursor.moveToNext()) {
                DetailEntry entry = new DetailEntry();
                entry.id = cursor.getInt(0);
                entry.word = cursor.getString(1);
                entry.pronunciation = cursor.getString(2);
                words.add(entry);
            }
        }
        return words.isEmpty() ? null : words;
    }

    /** The English words listed on a Portuguese word's synonym tab. */
    public ArrayList<DetailEntry> findSynonyms(int id) {
        return getRelatedWords(id);
    }

    /** The entry of a word by id, or null: ExtendedDetailEntry for type 1, SimpleDetailEntry for 2. */
    public DetailEntry getEntry(int id, int wordType) {
        return loadEntry("_id = ?", String.valueOf(id), wordType);
    }

    /** The entry of a word by its text, ignoring case, or null. */
    public DetailEntry getEntry(String word, int wordType) {
        return loadEntry("displayWord = ? COLLATE NOCASE", word.trim(), wordType);
    }

    DetailEntry loadEntry(String where, String arg, int wordType) {
        String[] columns = wordType == 1
                ? new String[]{"_id", "displayWord", "explanations", "usPhonetic", "ukPhonetic", "grammar"}
                : new String[]{"_id", "displayWord", "explanations"};
        try (Cursor cursor = db.query(table(wordType), columns, where, new String[]{arg}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            DetailEntry entry;
            if (wordType == 1) {
                ExtendedDetailEntry extended = new ExtendedDetailEntry();
                extended.usPhonetic = cursor.getString(3);
                extended.ukPhonetic = cursor.getString(4);
                extended.grammar = cursor.getString(5);
                entry = extended;
            } else {
                entry = new SimpleDetailEntry();
            }
            entry.id = cursor.getInt(0);
            entry.word = cursor.getString(1);
            entry.pronunciation = cursor.getString(2);
            return entry;
        }
    }

    /** Words of the given type that start with the text, in alphabetical order. */
    public ArrayList<WordEntry> findWords(String text, int wordType) {
        ArrayList<WordEntry> words = new ArrayList<>();
        try (Cursor cursor = db.query(table(wordType), new String[]{"_id", "displayWord", "explanations"},
                "displayWord LIKE ?", new String[]{text.trim() + "%"}, null, null, "displayWord", "20")) {
            while (cursor.moveToNext()) {
                WordEntry word = new WordEntry();
                word.id = cursor.getInt(0);
                word.word = cursor.getString(1);
                word.translation = cursor.getString(2);
                word.wordType = wordType;
                words.add(word);
            }
        }
        return words;
    }

    /** Records a looked-up word as the newest history row. */
    public void addHistory(DetailEntry entry, int wordType) {
        db.delete("history", "wordList_id = ?", new String[]{String.valueOf(entry.id)});
        db.insert("history", null, wordValues(entry.id, entry.word, entry.pronunciation, wordType));
    }

    static ContentValues wordValues(int id, String word, String explanation, int wordType) {
        ContentValues values = new ContentValues();
        values.put("wordList_id", id);
        values.put("displayWord", word);
        values.put("explanations", explanation);
        values.put("dictionary_type", wordType);
        return values;
    }

    /** The saved favourite with this word id, or null. */
    public WordEntry getFavorite(int id) {
        ArrayList<WordEntry> found = readFavorites("wordList_id = ?", new String[]{String.valueOf(id)});
        return found.isEmpty() ? null : found.get(0);
    }

    public ArrayList<WordEntry> getFavorites() {
        return readFavorites(null, null);
    }

    ArrayList<WordEntry> readFavorites(String where, String[] args) {
        ArrayList<WordEntry> words = new ArrayList<>();
        try (Cursor cursor = db.query("favorites", new String[]{"wordList_id", "displayWord", "explanations",
                "dictionary_type"}, where, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                WordEntry word = new WordEntry();
                word.id = cursor.getInt(0);
                word.word = cursor.getString(1);
                word.translation = cursor.getString(2);
                word.wordType = cursor.getInt(3);
                words.add(word);
            }
        }
        return words;
    }

    public void addFavorite(int id, String word, String translation, int wordType) {
        db.insert("favorites", null, wordValues(id, word, translation, wordType));
    }

    public void removeFavorite(int id) {
        db.delete("favorites", "wordList_id = ?", new String[]{String.valueOf(id)});
    }
}

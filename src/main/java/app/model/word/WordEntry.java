/*
 * Serializable word row with id, word, translation and numeric type.
 */
package app.model.word;

import java.io.Serializable;

public class WordEntry implements Serializable {
    public int id;
    public String word, translation;
    public int wordType;
}

/*
 * Serializable base for a word's detail: row id, word, pronunciation.
 */
package app.model.detail;

import java.io.Serializable;

public class DetailEntry implements Serializable {
    public int id;
    public String word, pronunciation;
}

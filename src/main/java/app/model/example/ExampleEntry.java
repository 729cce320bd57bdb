/*
 * One example sentence: sentenceList row id, English text, decrypted translation.
 */
package app.model.example;

public class ExampleEntry {
    public int id;
    public String sentence;
    public String sentenceTranslation;
}

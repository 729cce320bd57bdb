/*
 * Adds US and UK phonetics and grammar; fragments use it for wordType 1.
 */
package app.model.detail;

public class ExtendedDetailEntry extends DetailEntry {
    public String usPhonetic, ukPhonetic, grammar;
}

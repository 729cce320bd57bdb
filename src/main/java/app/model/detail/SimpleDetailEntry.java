/*
 * Adds no fields; fragments cast to it when wordType is 2.
 */
package app.model.detail;

public class SimpleDetailEntry extends DetailEntry {

}

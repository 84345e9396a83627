/*
 * Holds one mutable text string set at construction.
 */
package app.config;

public class TextValue {

    public String text;

    public TextValue(String text) {
        this.text = text;
    }
}

/*
 * TextValue subtype that adds nothing beyond the inherited text.
 */
package app.config;

public class TextValueA extends TextValue {

    public TextValueA(String text) {
        super(text);
    }
}

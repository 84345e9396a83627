/*
 * TextValue subtype that adds nothing beyond the inherited text.
 */
package app.config;

public class TextValueB extends TextValue {
    public TextValueB(String text) {
        super(text);
    }
}

package app.tip;

import android.view.View;

import androidx.annotation.DrawableRes;

/**
 * What an action bar button shows (a text or an icon) and what a tap on it does.
 * A text color of 0 keeps the text view's default color.
 */
public class ButtonConfig {

    public final String text;
    public final int textColor;
    public final boolean bold;
    @DrawableRes
    public final int iconRes;
    public final View.OnClickListener listener;

    public ButtonConfig(String text, int textColor, boolean bold, View.OnClickListener listener) {
        this.text = text;
        this.textColor = textColor;
        this.bold = bold;
        this.iconRes = 0;
        this.listener = listener;
    }

    public ButtonConfig(String text, View.OnClickListener listener) {
        this(text, 0, false, listener);
    }

    public ButtonConfig(@DrawableRes int iconRes, View.OnClickListener listener) {
        this.text = null;
        this.textColor = 0;
        this.bold = false;
        this.iconRes = iconRes;
        this.listener = listener;
    }
}

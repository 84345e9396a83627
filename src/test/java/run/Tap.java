package run;

import static org.junit.Assert.assertNotNull;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A user's tap on a word: the shown view with that text (an empty box: its hint; or content description), and the view it sits in that takes the tap. */
public final class Tap {

    private Tap() {
    }

    public static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        CharSequence words = view instanceof TextView && ((TextView) view).getText().length() == 0 ? ((TextView) view).getHint() : null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || words != null && text.contentEquals(words) // an empty box shows its hint
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void on(View root, String text) {
        View view = shown(root, text);
        assertNotNull("no shown view says " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A tap on a link word inside a shown text (a ClickableSpan, as LinkMovementMethod hands it the tap). */
    public static void link(View root, String word) {
        TextView text = linkText(root, word);
        assertNotNull("no shown text has the link " + word, text);
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf(word);
        ClickableSpan[] spans = spanned.getSpans(at, at + word.length(), ClickableSpan.class);
        assertNotNull("no link on " + word, spans.length > 0 ? spans[0] : null);
        spans[0].onClick(text);
    }

    private static TextView linkText(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned
                && ((TextView) view).getText().toString().contains(word)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = linkText(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

package run;

import static org.junit.Assert.assertNotNull;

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
}

package textlayout;

import android.text.style.ClickableSpan;

/**
 * The area where a clickable span was last drawn, in view coordinates.
 */
public class ClickableRegion {
    private final ClickableSpan span;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public ClickableRegion(ClickableSpan span) {
        this.span = span;
    }

    public ClickableSpan getSpan() {
        return span;
    }

    public boolean contains(float x, float y) {
        return x >= left && x < right && y >= top && y < bottom;
    }
}

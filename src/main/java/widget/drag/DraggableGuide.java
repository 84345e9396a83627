package widget.drag;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating guide view that a screen lays over its content: the subclass makes the view, it is
 * placed in the container at a gravity with margins, can be dragged by the finger inside the limit
 * area (insets from the container's edges), and taps reach onClick.
 */
public abstract class DraggableGuide implements View.OnClickListener {

    /** Where the view first stands: a gravity and the margins from the container's edges. */
    public static class GuideLocation {
        public final int gravity;
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public GuideLocation(int gravity, int left, int top, int right, int bottom) {
            this.gravity = gravity;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /** How far from each edge of the container the view may be dragged. */
    public static class GuideLimitArea {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public GuideLimitArea(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public View guideView;

    public abstract View createView(ViewGroup root);

    /**
     * Makes the view and adds it to the container; nothing happens without a container.
     */
    public void showWithLocation(ViewGroup container, GuideLocation location, GuideLimitArea limitArea) {
        if (container == null) {
            return;
        }
        guideView = createView(container);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (location != null) {
            params.gravity = location.gravity;
            params.setMargins(location.left, location.top, location.right, location.bottom);
        }
        final View view = guideView;
        if (limitArea != null && container.getWidth() == 0 && container.getHeight() == 0) {
            // the limits rest on the container's size, so wait until it is laid out
            container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    v.removeOnLayoutChangeListener(this);
                    attachDrag(view, container, limitArea);
                }
            });
        } else {
            attachDrag(view, container, limitArea);
        }
        container.addView(guideView, params);
    }

    private void attachDrag(View view, ViewGroup container, GuideLimitArea limitArea) {
        Rect bounds = null;
        if (limitArea != null) {
            bounds = new Rect(limitArea.left, limitArea.top,
                    container.getWidth() - limitArea.right, container.getHeight() - limitArea.bottom);
        }
        DragTouchListener dragListener = new DragTouchListener(bounds);
        dragListener.clickListener = this;
        dragListener.setupClickable(view); // a tap reaches onClick before any touch (a click, as accessibility gives it)
        view.setOnTouchListener(dragListener);
    }
}

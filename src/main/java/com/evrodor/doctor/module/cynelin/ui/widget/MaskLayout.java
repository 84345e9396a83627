/*
 * Shows a dim overlay over the activity content with a rounded transparent hole around one target
 * view, plus an optional guide view below the hole. A Builder takes the activity's content
 * container, the target and a listener; attach() posts adding the overlay to that container and
 * dismiss() posts removing it. Each onDraw recomputes the hole from the target's current on-screen
 * position, and that same rectangle is then used to hit-test taps and to place the guide. Taps in
 * the hole, on the guide or on the mask lead to listener.onAction() and dismissal.
 */
package com.evrodor.doctor.module.cynelin.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;

public class MaskLayout extends RelativeLayout {

    public final Paint clearPaint;
    public final Rect containerRect;
    public final Rect targetRect;
    public final RectF highlightRect;
    public PorterDuffXfermode clearXfermode;
    public int cornerRadius;
    public Paint maskPaint;
    public FrameLayout container;
    public View targetView;
    public Listener listener;
    public int touchSlop;
    public float downX;
    public float downY;
    public int horizontalPadding = 0;

    public MaskLayout(Context context) {
        this(context, null);
    }

    public MaskLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setWillNotDraw(false);
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.dp_1);
        containerRect = new Rect();
        targetRect = new Rect();
        highlightRect = new RectF();

        // Drawing with CLEAR erases pixels of this view's own layer, turning the dimmed area
        // transparent so the target underneath shows through; the inner blur softens the hole's
        // edge by about a pixel.
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.INNER));

        // A software layer gives the CLEAR xfermode an offscreen buffer of its own to erase,
        // instead of erasing what was drawn beneath this view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        setOnClickListener(this::onMaskClick);
    }

    public void showWithGuide() {
        post(this::showGuide);
    }

    public void dismiss() {
        container.post(this::removeSelf);
    }

    public void attach() {
        container.post(this::addToContainer);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.parseColor("#B3000000"));

        // targetView and container must be set before the first draw. Horizontal edges stay in
        // global coordinates, widened by horizontalPadding, while vertical edges are shifted by
        // the container's top; for example, a target at global top 300 in a container whose top is
        // 75 gives a hole top of 225.
        targetView.getGlobalVisibleRect(targetRect);
        container.getGlobalVisibleRect(containerRect);

        // convert the target's global rect into this layout's coordinates
        highlightRect.left = targetRect.left - horizontalPadding;
        highlightRect.right = targetRect.right + horizontalPadding;
        highlightRect.top = targetRect.top - containerRect.top;
        highlightRect.bottom = targetRect.bottom - containerRect.top;
        canvas.drawRoundRect(highlightRect, cornerRadius, cornerRadius, clearPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                final float x = ev.getX();
                final float y = ev.getY();
                // An up event counts as a tap only when it is within touchSlop of the down on both
                // axes; drags fall through to the default handling unchanged.
                if (Math.abs(x - downX) < touchSlop && Math.abs(y - downY) < touchSlop) {
                    // A tap in the hole is consumed here only when a listener exists; without one
                    // it is handled like a tap on the mask.
                    if (highlightRect.contains(x, y)) {
                        if (listener != null) {
                            listener.onAction();
                            dismiss();
                            return true;
                        }
                    }
                    // performClick runs onMaskClick, which tracks the click and dismisses; because
                    // dismiss is posted, the removal happens after this event finishes.
                    performClick();
                    if (listener != null) {
                        listener.onAction();
                    }
                    dismiss();
                    // The click already ran; let the default handling only reset the pressed state.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @TrackClick
    private void onMaskClick(View view) {
        ClickTracker.trackViewOnClick(view);
        dismiss();
    }

    private void addToContainer() {
        container.addView(this, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeSelf() {
        container.removeView(this);
    }

    private void showGuide() {
        View guide = LayoutInflater.from(getContext()).inflate(R.layout.layout_mask_guide, null);
        guide.setOnClickListener(this::onGuideClick);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The guide sits the R.dimen.dp_15 gap below the hole's bottom, so its position depends on
        // highlightRect as last filled by onDraw.
        layoutParams.topMargin = (int) (highlightRect.bottom + getResources().getDimensionPixelSize(R.dimen.dp_15));
        addView(guide, layoutParams);
    }

    @TrackClick
    private void onGuideClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // Guide taps dismiss only when a listener is set; without one the overlay stays.
        if (listener != null) {
            listener.onAction();
            dismiss();
        }
    }

    public interface Listener {
        void onAction();
    }

    public static class Builder {

        public MaskLayout maskLayout;

        /**
         * The context must be an Activity. The overlay attaches to the activity's content frame,
         * whose top also serves as the origin for the hole's vertical position.
         */
        public Builder(Context context) {
            maskLayout = new MaskLayout(context);
            maskLayout.container = ((Activity) context).findViewById(android.R.id.content);
        }

        public Builder setTarget(View target) {
            maskLayout.targetView = target;
            return this;
        }

        public Builder setListener(Listener listener) {
            maskLayout.listener = listener;
            return this;
        }

        public MaskLayout build() {
            return maskLayout;
        }
    }
}

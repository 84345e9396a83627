/*
 * Draws a floating ad button with an image and a close control, and reports clicks to a
 * FloatingButtonListener. The body and close view share one onClick, which first records the click
 * and then calls the callback that matches the view. expand and collapse drive one ValueAnimator
 * between fractions 0 and 1. Each animation frame sets the content's left margin and alpha, so the
 * button slides partly aside and fades. FloatingButtonBinding inflates the layout into this view
 * and keeps references to its parts.
 */
package com.evrodor.doctor.module.advertisement.suspend;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.TrackerView;
import com.evrodor.doctor.R;

import image.ImageLoader;

public class AdOperationsFloatingButton extends TrackerView implements View.OnClickListener {

    public FloatingButtonBinding binding;

    /**
     * Starts true because the content begins at fraction 0, meaning no margin and full alpha.
     */
    public boolean expanded = true;
    public ValueAnimator slideAnimator;

    public FloatingButtonListener floatingButtonListener;

    public AdOperationsFloatingButton(@NonNull Context context) {
        this(context, null);
    }

    public AdOperationsFloatingButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdOperationsFloatingButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Does nothing if already expanded. Otherwise it cancels any running slide and animates from 1
     * back to 0.
     */
    public void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        slideAnimator.cancel();
        if (!slideAnimator.isRunning()) {
            slideAnimator.setFloatValues(1, 0);
            slideAnimator.start();
        }
    }

    /**
     * Does nothing if already collapsed. Otherwise it animates from 0 to 1, sliding the content
     * right and fading it to half alpha.
     */
    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        slideAnimator.cancel();
        if (!slideAnimator.isRunning()) {
            slideAnimator.setFloatValues(0, 1);
            slideAnimator.start();
        }
    }

    /**
     * Goes through onClick like a real tap, so the close click is tracked and onCloseClick is
     * called.
     */
    public void close() {
        binding.closeButton.callOnClick();
    }

    public final void initViews() {
        // The animator is created before inflation, and its update listener only runs once an
        // animation starts, after binding has been set.
        slideAnimator = new ValueAnimator();
        slideAnimator.addUpdateListener(animation -> applySlideFraction((ValueAnimator) animation));

        binding = FloatingButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The close button and the whole view share this listener; onClick tells them apart by
        // comparing the view reference.
        binding.closeButton.setOnClickListener(this);
        setOnClickListener(this);
    }

    public void setOnFloatingButtonListener(FloatingButtonListener floatingButtonListener) {
        this.floatingButtonListener = floatingButtonListener;
    }

    /**
     * Example: fraction 0.5 with dp_65 at 130 px sets leftMargin to 65 and alpha to 0.75. Fraction
     * 1 gives the full 130 px and alpha 0.5.
     */
    private void applySlideFraction(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        // The cast needs the content's layout params to support margins.
        MarginLayoutParams lp = (MarginLayoutParams) binding.rootView.getLayoutParams();
        int maxSlide = getResources().getDimensionPixelSize(R.dimen.dp_65);
        lp.leftMargin = (int) (maxSlide * fraction);
        binding.rootView.setAlpha(1 - 0.5F * fraction);
        binding.rootView.requestLayout();
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // With no listener set, a click is still tracked but has no other effect.
        if (v == binding.closeButton) {
            if (floatingButtonListener != null) {
                floatingButtonListener.onCloseClick();
            }
        } else if (v == this) {
            if (floatingButtonListener != null) {
                floatingButtonListener.onBodyClick();
            }
        }
    }

    public void setAdIconUrl(String imgPath) {
        ImageLoader.with(binding.adImage).load(imgPath).into(binding.adImage);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * rootView holds the btn_container view from the layout, not the inflated root, so the slide
     * moves only that container.
     */
    public static final class FloatingButtonBinding {
        @NonNull
        public final View rootView;
        @NonNull
        public final RemoteImageView adImage;
        @NonNull
        public final ImageView closeButton;

        public FloatingButtonBinding(@NonNull View rootView, @NonNull RemoteImageView adImage, @NonNull ImageView closeButton) {
            this.rootView = rootView;
            this.adImage = adImage;
            this.closeButton = closeButton;
        }


        @NonNull
        public static FloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent,
                                                    boolean attachToParent) {

            // Inflates without attaching and adds the view by hand, because inflating with attach
            // set to true would return the parent instead of the inflated layout.
            View root = inflater.inflate(R.layout.ad_operations_floating_button, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }

            View btnContainer = root.findViewById(R.id.btn_container);
            RemoteImageView adImg = root.findViewById(R.id.ad_iv);
            ImageView closeBtn = root.findViewById(R.id.close_btn);

            return new FloatingButtonBinding(btnContainer, adImg, closeBtn);
        }
    }


    public interface FloatingButtonListener {
        void onCloseClick();

        void onBodyClick();
    }
}

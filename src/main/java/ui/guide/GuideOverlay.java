/*
 * Builds and shows a draggable floating entry: a looping Lottie animation with a caption. Builder
 * gathers the container, start location, limit area, animation path, view id and click listener.
 * It fills defaults for the location and limit area, then copies everything into a
 * GuideOverlayView. The view builds its layout in createView. Its first show hands the stored
 * container, location and limit area to showWithLocation from DraggableGuide; later show and hide
 * calls only change the root layout's visibility.
 */
package ui.guide;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.evrodor.doctor.R;

import app.media.BarHeightUtil;

import dm.ScreenUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.function.Consumer;

import widget.drag.DraggableGuide;

public class GuideOverlay {

    public static final class GuideOverlayView extends DraggableGuide {

        public GuideLocation initLocation;
        public GuideLimitArea limitArea;
        public LottieAnimationView animationView;
        public TextView wordView;

        @Nullable
        public Consumer<Void> onClickListener;
        public int imageButtonId;
        public String imagePath;

        public LinearLayout rootLayout;
        public ViewGroup container;

        /**
         * Set by the first showOnce; after that, show only makes the existing layout visible
         * again.
         */
        public boolean shown;

        @Override
        public View createView(ViewGroup root) {
            Context context = root.getContext();

            rootLayout = new LinearLayout(context);
            rootLayout.setOrientation(LinearLayout.VERTICAL);

            animationView = new LottieAnimationView(context);
            // The id is applied only when positive, so the default 0 leaves the view's id
            // unchanged.
            if (imageButtonId > 0) {
                animationView.setId(imageButtonId);
            }
            animationView.setAnimation(imagePath);
            // Repeats forever, restarting from the first frame on each cycle.
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.setRepeatMode(LottieDrawable.RESTART);
            animationView.playAnimation();

            // The animation is a dp_200 square, and the caption takes the same width.
            int size = ScreenUtil.getDimensionPixelSize(R.dimen.dp_200);
            rootLayout.addView(animationView, new LinearLayout.LayoutParams(size, size));
            // The entry's word, under its animation.
            wordView = new TextView(context);
            wordView.setText(R.string.ai_entry);
            wordView.setGravity(Gravity.CENTER);
            rootLayout.addView(wordView, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
            return rootLayout;
        }

        @Override
        @TrackClick
        public void onClick(View view) {
            ClickTracker.trackViewOnClick(view);

            // Only taps on the animation or its word reach the listener. Any other click is
            // tracked and nothing more.
            if ((view == animationView || view == wordView) && onClickListener != null) {
                // The Void consumer is given null, as it carries no value.
                onClickListener.accept(null);
            }
        }

        /**
         * Hides the layout without clearing shown, so the next show only restores it. Before
         * createView there is no layout, and nothing happens.
         */
        public void hide() {
            if (rootLayout != null) {
                rootLayout.setVisibility(View.INVISIBLE);
            }
        }

        public void setContainer(ViewGroup container) {
            this.container = container;
        }

        /**
         * Kept for createView and, if the animation view already exists, applied to it at once
         * under the same positive-only rule.
         */
        public void setImageButtonId(int imageButtonId) {
            this.imageButtonId = imageButtonId;

            if (animationView != null && imageButtonId > 0) {
                animationView.setId(imageButtonId);
            }
        }

        /**
         * Also reloads the animation on an existing view, so the path can change after the layout
         * is built.
         */
        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
            if (animationView != null) {
                animationView.setAnimation(imagePath);
            }
        }

        public void setOnClickListener(@Nullable Consumer<Void> onClickListener) {
            this.onClickListener = onClickListener;
        }

        /**
         * The first call adds the overlay through showOnce; later calls only set the layout
         * visible.
         */
        public void show() {
            if (shown) {
                if (rootLayout != null) {
                    rootLayout.setVisibility(View.VISIBLE);
                }
            } else {
                showOnce();
            }
        }

        /**
         * Marks shown before calling showWithLocation. Calling this directly adds the overlay
         * again each time, where show would not.
         */
        public void showOnce() {
            shown = true;
            showWithLocation(this.container, this.initLocation, this.limitArea);
        }
    }

    /**
     * setInitLocation and setLimitArea return void, so they cannot be chained like the other
     * setters.
     */
    public static class Builder {

        public ViewGroup container;
        public DraggableGuide.GuideLocation initLocation;
        public DraggableGuide.GuideLimitArea limitArea;
        public @Nullable
        Consumer<Void> onClickButtonListener;
        public int imageButtonId;
        @NonNull
        public String imagePath;

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setImageButtonId(int imageButtonId) {
            this.imageButtonId = imageButtonId;
            return this;
        }

        public Builder setImagePath(@NonNull String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public void setInitLocation(DraggableGuide.GuideLocation initLocation) {
            this.initLocation = initLocation;
        }

        public void setLimitArea(DraggableGuide.GuideLimitArea limitArea) {
            this.limitArea = limitArea;
        }

        public Builder setOnClickButtonListener(@Nullable Consumer<Void> listener) {
            this.onClickButtonListener = listener;
            return this;
        }

        public GuideOverlayView build() {
            // Without a start location, the default uses bottom-start gravity with dp_180 as the
            // last argument.
            if (initLocation == null) {
                int size = ScreenUtil.getDimensionPixelSize(R.dimen.dp_180);
                initLocation = new DraggableGuide.GuideLocation(Gravity.BOTTOM | Gravity.START,
                        0,
                        0,
                        0,
                        size);
            }
            if (limitArea == null) {

                // The default top bound is the status bar height plus nav_bar_height; for example,
                // 24 px and 56 px give 80 px.
                int topBound = BarHeightUtil.getStatusBarHeight() + ScreenUtil.getDimensionPixelSize(R.dimen.nav_bar_height);
                int size = ScreenUtil.getDimensionPixelSize(R.dimen.dp_180);

                limitArea = new DraggableGuide.GuideLimitArea(0,
                        topBound,
                        0,
                        size);
            }

            // Values go straight onto the new view because it has no child views yet, so the
            // setters' view updates would have nothing to act on.
            GuideOverlayView guideOverlayView = new GuideOverlayView();
            guideOverlayView.setContainer(this.container);
            guideOverlayView.limitArea = limitArea;
            guideOverlayView.initLocation = initLocation;
            guideOverlayView.imageButtonId = imageButtonId;
            guideOverlayView.imagePath = imagePath;
            guideOverlayView.setOnClickListener(onClickButtonListener);
            return guideOverlayView;
        }
    }
}

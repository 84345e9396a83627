/*
 * Shows a floating bubble (title, body, image, icon or a caller's own view) next to an anchor view
 * inside a container, set up through Builder and driven by display(), hide() and dismiss().
 * display() builds the content, adds it to the container and then either starts it or brings back
 * a hidden bubble. hide() plays the exit animation and leaves the view attached but GONE.
 * dismiss() is final: it plays the exit animation and removes the view. The dismissed, showing and
 * hiding flags record the current state, and the optional BubbleAnimator, LifecycleListener and
 * BubbleCallback on the builder are told of each change.
 */
package com.evrodor.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.evrodor.common.AppResources;
import com.evrodor.common.util.DrawableFactory;
import com.evrodor.common.util.DrawableSpec;
import dm.ScreenUtil;
import tracking.ClickTracker;
import tracking.TrackClick;
import java.util.function.BiConsumer;

/**
 * 气泡信息组件
 */
public final class BubbleView {

    /**
     * Invisible placeholder used as an anchor. show() adds it to the container before the bubble
     * is attached, and detachView() removes it again, checking it with instanceof.
     */
    public static final class AnchorViewStub extends View {

        public AnchorViewStub(Context context) {
            super(context);
        }

        /**
         * Changes the passed layout params in place and gives them to the new view. A WRAP_CONTENT
         * (-2) or MATCH_PARENT (-1) size becomes 0, so the stub takes no space in that direction
         * while its margins still set its position.
         */
        public static View create(Context context, ViewGroup.MarginLayoutParams layoutParams) {
            View view = new AnchorViewStub(context);
            view.setAlpha(0.0f);
            view.setClickable(false);
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            // Negative layout constants are replaced with 0, and so is an explicit 0; positive
            // widths are kept.
            if (layoutParams.width <= 0) {
                layoutParams.width = 0;
            }
            if (layoutParams.height < 0) {
                layoutParams.height = 0;
            }
            view.setLayoutParams(layoutParams);
            return view;
        }

    }

    /**
     * Says how the bubble is sized or aligned. The same object is passed to both
     * BubbleLayouts.buildArrowConfig and BubbleLayouts.attachBubble; instances come from the
     * static factories at the bottom.
     */
    public abstract static class Placement {

        /**
         * Holds a single dimension in size; each subclass adds the other dimension as its own
         * field.
         */
        public abstract static class SizedPlacement extends Placement {

            public final int size;

            public SizedPlacement(int size) {
                this.size = size;
            }
        }

        /**
         * Shared base for the box and arrow placements: a fixed width and height plus an
         * alignment.
         */
        public abstract static class AlignedPlacement extends Placement {

            public enum Alignment {
                LEFT,
                CENTER,
                RIGHT
            }

            public final int width;

            public final int height;

            /**
             * Unlike width and height, the alignment is not final and can be changed after the
             * object is created.
             */
            public Alignment alignment;

            public AlignedPlacement(Alignment alignment, int width, int height) {
                this.alignment = alignment;
                this.width = width;
                this.height = height;
            }
        }

        /**
         * The constructor passes its second argument to super, so size holds the height and width
         * holds the fixed width; ofWidth(100, 20) gives width 100 and size 20.
         */
        public static final class FixedWidthPlacement extends SizedPlacement {

            public final int width;

            public FixedWidthPlacement(int width, int height) {
                super(height);
                this.width = width;
            }
        }

        /**
         * The arguments are (height, width) and the width goes to size; ofHeight(40, 120) gives
         * height 40 and size 120.
         */
        public static final class FixedHeightPlacement extends SizedPlacement {

            public final int height;

            public FixedHeightPlacement(int height, int width) {
                super(width);
                this.height = height;
            }
        }

        public static final class AlignedBox extends AlignedPlacement {

            /**
             * This public constructor only makes squares; the width/height form below is
             * package-private, so other packages reach it through ofCenterSized or ofAlignedSized.
             */
            public AlignedBox(Alignment alignment, int size) {
                super(alignment, size, size);
            }

            AlignedBox(Alignment alignment, int width, int height) {
                super(alignment, width, height);
            }
        }

        /**
         * Has the same fields and constructors as AlignedBox but is a separate type, created only
         * through the ofArrow factories.
         */
        public static final class AlignedArrow extends AlignedPlacement {

            public AlignedArrow(Alignment alignment, int size) {
                super(alignment, size, size);
            }

            AlignedArrow(Alignment alignment, int width, int height) {
                super(alignment, width, height);
            }
        }

        /**
         * Factories without an alignment argument default to CENTER, and those given one size use
         * it for both width and height.
         */
        public static AlignedBox ofCenter(int size) {
            return new AlignedBox(AlignedPlacement.Alignment.CENTER, size);
        }

        public static AlignedBox ofCenterSized(int width, int height) {
            return new AlignedBox(AlignedPlacement.Alignment.CENTER, width, height);
        }

        public static AlignedBox ofAligned(AlignedPlacement.Alignment alignment, int size) {
            return new AlignedBox(alignment, size);
        }

        public static AlignedBox ofAlignedSized(AlignedPlacement.Alignment alignment, int width, int height) {
            return new AlignedBox(alignment, width, height);
        }

        public static FixedWidthPlacement ofWidth(int width, int size) {
            return new FixedWidthPlacement(width, size);
        }

        public static FixedHeightPlacement ofHeight(int height, int size) {
            return new FixedHeightPlacement(height, size);
        }

        public static AlignedArrow ofArrow(int size) {
            return new AlignedArrow(AlignedPlacement.Alignment.CENTER, size);
        }

        public static AlignedArrow ofArrowSized(int width, int height) {
            return new AlignedArrow(AlignedPlacement.Alignment.CENTER, width, height);
        }

        public static AlignedArrow ofArrowAligned(AlignedPlacement.Alignment alignment, int size) {
            return new AlignedArrow(alignment, size);
        }

        public static AlignedArrow ofArrowAlignedSized(AlignedPlacement.Alignment alignment, int width, int height) {
            return new AlignedArrow(alignment, width, height);
        }

    }

    /**
     * Immutable text settings for the bubble body; styler, when given, receives the TextView and
     * its LinearLayout params.
     */
    public static final class BodyText {

        public final CharSequence text;

        public final int color;
        public final int textSize;
        public final boolean bold;
        @Nullable
        public final BiConsumer<TextView, LinearLayout.LayoutParams> styler;

        private BodyText(CharSequence text, int color, int textSize, boolean bold, @Nullable BiConsumer<TextView, LinearLayout.LayoutParams> styler) {
            this.text = text;
            this.color = color;
            this.textSize = textSize;
            this.bold = bold;
            this.styler = styler;
        }

        /**
         * Defaults to bold text, while TitleText.ofText and ofTextSize default to regular.
         */
        public static BodyText ofBodyText(CharSequence text, int color, int textSize) {
            return createBodyText(text, color, textSize, true, null);
        }

        public static BodyText ofBodyTextStyled(CharSequence text, int color, int textSize, boolean bold) {
            return createBodyText(text, color, textSize, bold, null);
        }

        public static BodyText createBodyText(CharSequence text, int color, int textSize, boolean bold, @Nullable BiConsumer<TextView, LinearLayout.LayoutParams> styler) {
            return new BodyText(text, color, textSize, bold, styler);
        }

    }

    /**
     * Describes the image by either a drawable resource or a URL: every factory sets exactly one
     * of resId and url and leaves the other null.
     */
    public static final class ImageSpec {

        public final boolean rounded;

        /**
         * Boxed so that null can mean the image comes from url instead.
         */
        @Nullable
        @DrawableRes
        public final Integer resId;
        @Nullable
        public final String url;
        public final int width;
        public final int height;
        @Nullable
        public final BiConsumer<ImageView, LinearLayout.LayoutParams> styler;

        private ImageSpec(boolean rounded, @Nullable Integer resId, @Nullable String url, int width, int height, @Nullable BiConsumer<ImageView, LinearLayout.LayoutParams> styler) {
            this.rounded = rounded;
            this.resId = resId;
            this.url = url;
            this.width = width;
            this.height = height;
            this.styler = styler;
        }

        /**
         * The ofResource and ofUrl factories set rounded to true, and the Square factories set it
         * to false.
         */
        public static ImageSpec ofResource(@DrawableRes int resId, int width, int height) {
            return new ImageSpec(true, resId, null, width, height, null);
        }

        public static ImageSpec ofResourceStyled(@DrawableRes int resId, int width, int height, @Nullable BiConsumer<ImageView, LinearLayout.LayoutParams> styler) {
            return new ImageSpec(true, resId, null, width, height, styler);
        }

        public static ImageSpec ofUrl(String url, int width, int height) {
            return new ImageSpec(true, null, url, width, height, null);
        }

        public static ImageSpec ofUrlStyled(String url, int width, int height, @Nullable BiConsumer<ImageView, LinearLayout.LayoutParams> styler) {
            return new ImageSpec(true, null, url, width, height, styler);
        }

        public static ImageSpec ofResourceSquare(@DrawableRes int resId, int width, int height) {
            return new ImageSpec(false, resId, null, width, height, null);
        }

        public static ImageSpec ofResourceSquareStyled(@DrawableRes int resId, int width, int height, @Nullable BiConsumer<ImageView, LinearLayout.LayoutParams> styler) {
            return new ImageSpec(false, resId, null, width, height, styler);
        }

        public static ImageSpec ofUrlSquare(String url, int width, int height) {
            return new ImageSpec(false, null, url, width, height, null);
        }

        public static ImageSpec ofUrlSquareStyled(String url, int width, int height, @Nullable BiConsumer<ImageView, LinearLayout.LayoutParams> styler) {
            return new ImageSpec(false, null, url, width, height, styler);
        }

    }

    /**
     * Immutable icon settings; tint is nullable, so ofIcon and createIcon can leave the icon
     * untinted.
     */
    public static final class IconSpec {

        public final int width;
        public final int height;
        @DrawableRes
        public final int gravityRes;
        @Nullable
        public final Integer tint;
        public final boolean circular;
        @Nullable
        public final BiConsumer<ImageView, LinearLayout.LayoutParams> styler;

        private IconSpec(int width, int height, @DrawableRes int gravityRes, @Nullable Integer tint, boolean circular, @Nullable BiConsumer<ImageView, LinearLayout.LayoutParams> styler) {
            this.width = width;
            this.height = height;
            this.gravityRes = gravityRes;
            this.tint = tint;
            this.circular = circular;
            this.styler = styler;
        }

        /**
         * Uses the bubbleSpacing dimension, converted to pixels, for both sides; this is the same
         * dimension the Builder uses for its default padding.
         */
        public static IconSpec ofDefaultIcon() {
            int size = ScreenUtil.dimenToPx(AppResources.DimenIds.bubbleSpacing);
            return ofIcon(size, size, AppResources.DrawableIds.bubbleIcon, Color.WHITE, false);
        }

        public static IconSpec ofTintedIcon(int tint) {
            int size = ScreenUtil.dimenToPx(AppResources.DimenIds.bubbleSpacing);
            return ofIcon(size, size, AppResources.DrawableIds.bubbleIcon, tint, false);
        }

        public static IconSpec ofIcon(int width, int height, @DrawableRes int gravityRes, @Nullable Integer tint, boolean circular) {
            return createIcon(width, height, gravityRes, tint, circular, null);
        }

        public static IconSpec createIcon(int width, int height, @DrawableRes int gravityRes, @Nullable Integer tint, boolean circular, @Nullable BiConsumer<ImageView, LinearLayout.LayoutParams> styler) {
            return new IconSpec(width, height, gravityRes, tint, circular, styler);
        }

        /**
         * Same as the default and tinted factories except that circular is true.
         */
        public static IconSpec ofCircularIcon() {
            int size = ScreenUtil.dimenToPx(AppResources.DimenIds.bubbleSpacing);
            return ofIcon(size, size, AppResources.DrawableIds.bubbleIcon, Color.WHITE, true);
        }

        public static IconSpec ofCircularTintedIcon(int tint) {
            int size = ScreenUtil.dimenToPx(AppResources.DimenIds.bubbleSpacing);
            return ofIcon(size, size, AppResources.DrawableIds.bubbleIcon, tint, true);
        }

    }

    public interface LifecycleListener {

        void onEvent(LifecycleEvent event);

    }

    /**
     * Turns each LifecycleEvent into its own hook, so a subclass only overrides the events it
     * needs; every hook does nothing by default.
     */
    public static class LifecycleAdapter implements LifecycleListener {

        @Override
        public void onEvent(LifecycleEvent event) {
            // Every enum constant has a case, so no default branch is needed.
            switch (event) {
                case ATTACH:
                    onAttach();
                    break;
                case START_VISIBLE:
                    onStartVisible();
                    break;
                case FULL_VISIBLE:
                    onFullVisible();
                    break;
                case START_INVISIBLE:
                    onStartInvisible();
                    break;
                case FULL_INVISIBLE:
                    onFullInvisible();
                    break;
                case DETACH:
                    onDetach();
                    break;
            }
        }

        public void onAttach() {
            
        }

        public void onStartVisible() {
            
        }

        public void onFullVisible() {
            
        }

        public void onStartInvisible() {
            
        }

        public void onFullInvisible() {
            
        }

        public void onDetach() {
            
        }

    }

    /**
     * LifecycleAdapter dispatches by name, so the declaration order of the constants has no
     * meaning for it.
     */
    public enum LifecycleEvent {

        ATTACH,
        FULL_VISIBLE,
        START_INVISIBLE,
        FULL_INVISIBLE,
        START_VISIBLE,
        DETACH,
        
    }

    /**
     * Immutable title settings; ofText uses white, the bubbleTitleTextSize dimension in pixels and
     * regular weight.
     */
    public static final class TitleText {

        public final CharSequence text;

        public final int color;
        public final int textSize;
        public final boolean bold;
        @Nullable
        public final BiConsumer<TextView, LinearLayout.LayoutParams> styler;

        private TitleText(CharSequence text, @ColorInt int color, @Px int textSize, boolean bold, @Nullable BiConsumer<TextView, LinearLayout.LayoutParams> styler) {
            this.text = text;
            this.color = color;
            this.textSize = textSize;
            this.bold = bold;
            this.styler = styler;
        }

        public static TitleText ofText(CharSequence text) {
            return ofStyledText(text, Color.WHITE, ScreenUtil.dimenToPx(AppResources.DimenIds.bubbleTitleTextSize), false);
        }

        public static TitleText ofTextSize(CharSequence text, @Px int textSize) {
            return ofStyledText(text, Color.WHITE, textSize, false);
        }

        public static TitleText ofStyledText(CharSequence text, @ColorInt int color, @Px int textSize, boolean bold) {
            return createTitleText(text, color, textSize, bold, null);
        }

        public static TitleText createTitleText(CharSequence text, @ColorInt int color, @Px int textSize, boolean bold, @Nullable BiConsumer<TextView, LinearLayout.LayoutParams> styler) {
            return new TitleText(text, color, textSize, bold, styler);
        }

    }

    /**
     * show() and restore() both call onShow, hide() calls onHide, and dismiss() calls dismiss only
     * if the bubble's view was still attached.
     */
    public interface BubbleCallback {

        /**
         * 显示回调
         */
        void onShow();

        /**
         * 隐藏回调，隐藏表示仍在使用，并未销毁，但是不显示
         */
        void onHide();

        /**
         * 销毁回调，销毁表示不再使用
         */
        void dismiss();

    }

    /**
     * Both methods return an animator that has been set up but not started; BubbleView sets
     * listeners on it and starts it. A null return means no animation: hide() then sets GONE at
     * once and dismiss() detaches at once.
     */
    public interface BubbleAnimator {

        @Nullable
        ViewPropertyAnimator createShowAnimator(View view);

        @Nullable
        ViewPropertyAnimator onDismiss(View view);

        /**
         * Grows the bubble from nothing to full size with an anticipate-overshoot curve, and
         * shrinks it back with an accelerating curve; both take 300 ms.
         */
        class DefaultAnimator implements BubbleAnimator {
            
            @Override
            public ViewPropertyAnimator createShowAnimator(View view) {
                // Resets alpha and scale to 0 so that each show starts from an invisible point,
                // even when an earlier animation stopped partway.
                if (view.getAlpha() != 0) {
                    view.setAlpha(0.0F);
                }
                if (view.getScaleX() != 0) {
                    view.setScaleX(0.0F);
                }
                if (view.getScaleY() != 0) {
                    view.setScaleY(0.0F);
                }
                return view.animate()
                        .setInterpolator(new AnticipateOvershootInterpolator())
                        .alpha(1.0F)
                        .scaleX(1.0F)
                        .scaleY(1.0F)
                        .setDuration(300)
                        ;
            }

            @Override
            public ViewPropertyAnimator onDismiss(View view) {
                return view.animate()
                        .setInterpolator(new AccelerateInterpolator())
                        .alpha(0.0F)
                        .scaleX(0.0F)
                        .scaleY(0.0F)
                        .setDuration(300)
                        ;
            }

        }

    }

    /**
     * Fields are package-private and read directly by BubbleView when it shows. build() does not
     * copy them, so setters called after build() but before display() still take effect, and every
     * BubbleView built from the same builder shares them.
     */
    public static final class Builder {

        float cornerRadius;

        TitleText title;

        LifecycleListener lifecycleListener;

        BubbleCallback callback;

        /**
         * setAnimator(null) turns off every show, hide and dismiss animation.
         */
        BubbleAnimator animator = new BubbleAnimator.DefaultAnimator();

        ImageSpec image;

        View.OnClickListener closeClickListener;

        View.OnClickListener dismissClickListener;

        View.OnClickListener contentClickListener;

        View customView;

        BodyText body;

        IconSpec icon;

        final ViewGroup container;

        final View anchorView;

        /**
         * The default is a centered square whose side is the bubblePlacementSize dimension in
         * pixels.
         */
        Placement placement = Placement.ofCenter(ScreenUtil.dimenToPx(AppResources.DimenIds.bubblePlacementSize));

        /**
         * Black with alpha 179 of 255, about 70% opaque.
         */
        DrawableSpec background = DrawableFactory.ofColor(Color.argb(179, 0,0,0));

        float padding =ScreenUtil.dimenToPx(AppResources.DimenIds.bubbleSpacing);

        /**
         * 0 unless setArrowStyle is called; that setter marks the value as pixels.
         */
        int arrowWidthRes;

        int arrowColor;

        float offsetX;

        float offsetY;

        float arrowOffset;

        /**
         * Null unless set; setMarginXY(8, 4) gives Rect(8, 4, 8, 4), with x used for left and
         * right and y for top and bottom.
         */
        Rect margin;

        boolean autoDismiss = false;

        public Builder(@NonNull ViewGroup container, @NonNull View anchorView) {
            this.container = container;
            this.anchorView = anchorView;
        }

        public Builder setOffset(float offsetX, float offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        /**
         * Nothing is inflated or attached until display() is called on the result.
         */
        public BubbleView build() {
            return new BubbleView(this);
        }

        /**
         * When a custom view is set, show() uses it as it is and builds neither content nor arrow
         * config, so title, body, image, icon, background, padding and arrow settings are not
         * used.
         */
        public Builder setCustomView(@NonNull View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setImage(@NonNull ImageSpec image) {
            this.image = image;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setCallback(@Nullable BubbleCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setPlacement(@NonNull Placement placement) {
            this.placement = placement;
            return this;
        }

        public Builder setCloseClickListener(@Nullable View.OnClickListener closeClickListener) {
            this.closeClickListener = closeClickListener;
            return this;
        }

        /**
         * When set, this replaces the default dismiss on a bubble click, so the bubble stays open
         * unless the listener calls dismiss() itself.
         */
        public Builder setDismissClickListener(@Nullable View.OnClickListener dismissClickListener) {
            this.dismissClickListener = dismissClickListener;
            return this;
        }

        public Builder setContentClickListener(@Nullable View.OnClickListener contentClickListener) {
            this.contentClickListener = contentClickListener;
            return this;
        }

        public Builder setBody(BodyText body) {
            this.body = body;
            return this;
        }

        public Builder setIcon(IconSpec icon) {
            this.icon = icon;
            return this;
        }

        public Builder setBackground(@Nullable DrawableSpec background) {
            this.background = background;
            return this;
        }

        public Builder setLifecycleListener(@Nullable LifecycleListener lifecycleListener) {
            this.lifecycleListener = lifecycleListener;
            return this;
        }

        public Builder setAnimator(@Nullable BubbleAnimator animator) {
            this.animator = animator;
            return this;
        }

        public Builder setArrowStyle(@Px int arrowWidthRes, @ColorInt int arrowColor) {
            this.arrowWidthRes = arrowWidthRes;
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder setArrowOffsetValue(float offset) {
            this.arrowOffset = offset;
            return this;
        }

        public Builder setPadding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder setMarginXY(int x, int y) {
            this.margin = new Rect(x, y, x, y);
            return this;
        }

        public Builder setMarginRect(int left, int top, int right, int bottom) {
            this.margin = new Rect(left, top, right, bottom);
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setTitle(@NonNull TitleText title) {
            this.title = title;
            return this;
        }

    }

    /**
     * Read each time a state change happens, not copied at construction.
     */
    private final Builder builder;

    /**
     * Final state; once true, display() does nothing.
     */
    boolean dismissed;

    /**
     * Becomes true in show() or restore() and false only in dismiss(); hide() leaves it true.
     */
    boolean showing;

    /**
     * True from hide() until restore() or dismiss(); display() uses it to pick restore() over
     * show().
     */
    boolean hiding;

    /**
     * Null before the first show and again after detachView().
     */
    private View view;

    private BubbleView(Builder builder) {
        this.builder = builder;
    }

    /**
     * Given to attachBubble as its show-animation callback. The view's ViewPropertyAnimator is
     * reused, so the listener left by an earlier hide or dismiss is cleared; otherwise the end of
     * this show animation would set GONE or detach the view.
     */
    private void playShowAnimation(View view) {
        if (builder.animator != null) {
            view.animate().cancel();
            view.animate().setListener(null);
            ViewPropertyAnimator animator = builder.animator.createShowAnimator(view);
            if (animator != null) {
                animator.start();
            }
        }
    }

    /**
     * Calling it again does nothing. It also sets dismissed when the bubble was never shown, which
     * makes later display() calls no-ops.
     */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        showing = false;
        // If the view was never attached or is already gone, only the flags change and the
        // callback is not called.
        if (view != null && view.getParent() != null) {
            if (builder.animator != null) {
                // Stops a running show or hide animation so the exit animation starts from the
                // current state.
                view.animate().cancel();
            }
            ViewPropertyAnimator animator = null;
            if (builder.animator != null) {
                animator = builder.animator.onDismiss(view);
            }
            // 已隐藏的气泡无需再播放消失动画，直接移除
            if (hiding || animator==null) {
                hiding = false;
                detachView();
            } else {
                // Cancellation is sent to onAnimationEnd so that the view is still detached when
                // the exit animation is interrupted.
                animator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        onAnimationEnd(animation);
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        detachView();
                    }
                }).start();
            }
            // Called right away, before an animated detach has finished.
            if (builder.callback != null) {
                builder.callback.dismiss();
            }
        }
    }
    
    /**
     * Given to buildBubbleContent as the bubble's click handler; it tracks the click and then runs
     * the custom dismiss listener if there is one, otherwise dismiss().
     */
    @TrackClick
    private void onBubbleClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (builder.dismissClickListener != null) {
            builder.dismissClickListener.onClick(view);
        } else {
            dismiss();
        }
    }

    /**
     * Removes the view from whatever parent it has and, only in that case, removes a stub anchor
     * that show() added. Clearing view makes isShownOnScreen() false from then on.
     */
    private void detachView() {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
                if (builder.anchorView instanceof AnchorViewStub) {
                    builder.container.removeView(builder.anchorView);
                }
            }
            view = null;
        }
    }

    /**
     * Reached only from display() while hiding is set. hide() only sets that flag after
     * isShownOnScreen() found a view, and only dismiss() clears view, after which display()
     * returns early, so view is not null here.
     */
    private void restore() {
        hiding = false;
        showing = true;
        if (builder.animator != null) {
            view.animate().cancel();
            view.animate().setListener(null);
            ViewPropertyAnimator animator = builder.animator.createShowAnimator(view);
            if (animator != null) {
                animator.start();
            }
        }
        // Visibility is set after the animator work, so a GONE applied by the hide listener while
        // its animation is being cancelled does not stay in effect.
        view.setVisibility(View.VISIBLE);
        if (builder.callback != null) {
            builder.callback.onShow();
        }
    }

    /**
     * Uses the custom view or builds the content, adds any stub anchor, builds the arrow config
     * only for built content, and hands everything to attachBubble with playShowAnimation as the
     * start callback.
     */
    private void show() {
        showing = true;
        view = builder.customView;
        if (view == null) {
            view = BubbleLayouts.buildBubbleContent(builder.container, builder.title, builder.image, builder.contentClickListener
                    , builder.margin, builder.body, builder.closeClickListener, builder.icon, this::onBubbleClick);
        }
        View attachView = builder.anchorView;
        // The stub is added to the container before attachBubble receives it as the anchor;
        // detachView removes it later.
        if (builder.anchorView instanceof AnchorViewStub) {
            builder.container.addView(builder.anchorView);
        }
        BubbleDrawable bubbleContext = null;
        // A custom view gets no arrow config, so null is passed as bubbleContext.
        if (builder.customView == null) {
            bubbleContext = BubbleLayouts.buildArrowConfig(builder.background, builder.placement
                    , builder.padding, builder.autoDismiss, builder.arrowWidthRes, builder.arrowColor
                    , builder.offsetX, builder.offsetY, builder.arrowOffset);
        }
        BubbleLayouts.attachBubble(view, builder.container, attachView, bubbleContext, builder.cornerRadius, builder.placement, builder.lifecycleListener, this::playShowAnimation);
        if (builder.callback != null) {
            builder.callback.onShow();
        }
    }

    /**
     * Does nothing unless the bubble is attached and showing. The view stays in its parent, so
     * display() can bring it back through restore() without building it again.
     */
    public void hide() {
        if (!isShownOnScreen()) {
            return;
        }
        hiding = true;
        if (builder.animator != null) {
            view.animate().cancel();
        }
        ViewPropertyAnimator animator = null;
        if (builder.animator != null) {
            animator = builder.animator.onDismiss(view);
        }
        if (animator != null) {
            animator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    onAnimationEnd(animation);
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Checked because dismiss() may have detached the view and cleared it before
                    // this animation ends.
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            }).start();
        } else if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (builder.callback != null) {
            builder.callback.onHide();
        }
    }

    /**
     * A hidden bubble still counts, because hide() keeps showing true and keeps the view attached
     * while it is GONE.
     */
    public boolean isShownOnScreen() {
        return showing && view != null && view.getParent() != null;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    /**
     * 返回true，表示气泡已被隐藏，尚未恢复显示
     * 返回false，表示气泡未处于隐藏状态
     */
    public boolean isHiding() {
        return hiding;
    }

    /**
     * 返回true，表示已显示且未被销毁，可能处于隐藏状态
     * 返回false，表示尚未显示或已被销毁
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * Never shows the bubble twice: it does nothing after dismiss, brings back a hidden bubble,
     * makes the first show, and otherwise leaves an already visible bubble alone. It returns this
     * so calls can be chained.
     */
    public BubbleView display() {
        if (dismissed) {
            return this;
        }
        if (hiding) {
            restore();
        } else if (!showing) {
            show();
        }
        return this;
    }

}

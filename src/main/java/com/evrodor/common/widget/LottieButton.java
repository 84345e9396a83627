/*
 * Shows a checked or unchecked state through an inflated layout that holds a LottieAnimationView
 * and a TextView, and draws each state with either a static Drawable or a Lottie animation. Paths
 * beginning with lottiefiles/ are loaded as assets; any other path is read from the file system
 * into a LottieTask kept in a static map shared by all buttons. When an animation ends, the static
 * icon for the current state is shown, and a failed composition falls back to that icon straight
 * away. updateChecked is the entry point for state changes; setCheckedContent paints arbitrary
 * content and marks the state pending so the next updateChecked redraws it. Only the checked flag
 * survives instance-state saving.
 */
package com.evrodor.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.evrodor.common.CommonApp;
import com.evrodor.doctor.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;

/**
 * Lottie 按钮 自带文字功能
 *
 */
public class LottieButton extends RelativeLayout {

    /**
     * Both views come from the layout named by the layout attribute and stay null when no
     * attributes are given; the show and load methods check them for null.
     */
    public LottieAnimationView animationView;
    public TextView textView;

    /**
     * Asset path under lottiefiles/ or a file-system path; null means that state has no animation.
     */
    public String checkedAnimationFileName;
    public String uncheckedAnimationFileName;

    public int defaultTextColor;
    public int checkedTextColor;

    /**
     * Static icons; when one is set, updateState uses it instead of the animation.
     */
    public Drawable checkedIcon;
    public Drawable uncheckedIcon;

    /**
     * Label used in both states; the show and load methods write it to the TextView each time.
     */
    public CharSequence text;

    public boolean checked = false;

    /**
     * Set by setCheckedContent; makes the next updateChecked run the transition again even when
     * the state is unchanged.
     */
    public boolean stateChangePending;

    public LottieButton(Context context) {
        this(context, null);
    }

    public LottieButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    public void setChecked(boolean checked) {
        // Applies the new state without animation.
        updateChecked(checked, false);
    }

    /**
     * Registered as the view's failure listener: a composition that fails to load is replaced by
     * the static icon for the current state.
     */
    private void onCompositionFailed(Throwable t) {
        if (checked) {
            showCheckedIcon();
        } else {
            showUncheckedIcon();
        }
    }

    public int lottieFileTypeCode = 0;
    public int otherFileTypeCode = 1;

    /**
     * Chooses the loader: "lottiefiles/a.json" returns lottieFileTypeCode and is loaded as an
     * asset, while "/data/a.json" returns otherFileTypeCode and is opened as a file.
     */
    public final int getFileType(String className) {
        String classStartStr = "lottiefiles" + File.separator;
        if (className.startsWith(classStartStr)) {
            return lottieFileTypeCode;
        } else {
            return otherFileTypeCode;
        }
    }

    public void initFromAttributes(Context context, AttributeSet attrs) {
        // With null attrs nothing is inflated, and both view fields stay null.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LottieButton, 0, 0);
            if (typedArray.hasValue(R.styleable.LottieButton_checkedAnimation)) {
                checkedAnimationFileName = typedArray.getString(R.styleable.LottieButton_checkedAnimation);
            }
            if (typedArray.hasValue(R.styleable.LottieButton_uncheckedAnimation)) {
                uncheckedAnimationFileName = typedArray.getString(R.styleable.LottieButton_uncheckedAnimation);
            }

            //未选中的图片资源
            if (typedArray.hasValue(R.styleable.LottieButton_uncheckedIcon)) {
                int resId = typedArray.getResourceId(R.styleable.LottieButton_uncheckedIcon, -1);
                // Icons are resolved through the context that CommonApp.getInstance2() returns,
                // not the one passed in.
                uncheckedIcon = ContextCompat.getDrawable(CommonApp.getInstance2(), resId);
            }
            //选中的图片资源
            if (typedArray.hasValue(R.styleable.LottieButton_checkedIcon)) {
                int resId = typedArray.getResourceId(R.styleable.LottieButton_checkedIcon, -1);
                checkedIcon = ContextCompat.getDrawable(CommonApp.getInstance2(), resId);
            }

            // The layout must contain views with the ids lottie_button_animation and
            // lottie_button_text, because they are looked up right after it is added; it is
            // centered with RelativeLayout's TRUE value of -1.
            int layoutRes = typedArray.getResourceId(R.styleable.LottieButton_layout, -1);
            if (layoutRes != -1) {
                View layoutView = View.inflate(getContext(), layoutRes, null);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(CENTER_IN_PARENT, -1);
                addView(layoutView, params);
            }

            animationView = findViewById(R.id.lottie_button_animation);
            animationView.setFailureListener(this::onCompositionFailed);

            textView = findViewById(R.id.lottie_button_text);
            // Gives the animation view a fresh id after lookup, so buttons built from the same
            // layout no longer share that id.
            animationView.setId(View.generateViewId());
            defaultTextColor = typedArray.getColor(R.styleable.LottieButton_defaultTextColor, 0xffbfc9ce);//#BFC9CE
            checkedTextColor = typedArray.getColor(R.styleable.LottieButton_checkedTextColor, 0xff7bd557);//#7BD557
            // The initial state is read straight into the field, so no transition or end listener
            // runs for it.
            this.checked = typedArray.getBoolean(R.styleable.LottieButton_checked, false);
            if (typedArray.hasValue(R.styleable.LottieButton_text)) {
                this.text = typedArray.getString(R.styleable.LottieButton_text);
                setText(text);
            }
            typedArray.recycle();
            // Draws the initial state once text and colors have been copied into fields.
            updateState();
        }
    }

    /**
     * Prefers the static icon for the current state and plays the animation only when that icon is
     * null.
     */
    public final void updateState() {
        if (checked) {
            if (checkedIcon != null) {
                showCheckedIcon();
            } else {
                loadCheckedAnimation();
            }
        } else {
            if (uncheckedIcon != null) {
                showUncheckedIcon();
            } else {
                loadUncheckedAnimation();
            }
        }
    }

    /**
     * @param isAnim  是否动画
     */
    public void transitionToState(boolean checked, boolean isAnim) {
        //正在播放动画且目标状态有静态图标时不切换
        if (animationView != null && animationView.isAnimating()
                && ((checked && checkedIcon != null) || (!checked && uncheckedIcon != null))) {
            // A running animation is left alone when the target state has a static icon.
            return;
        }
        // Otherwise any running animation is cancelled before the new state is drawn.
        if (animationView != null) {
            animationView.cancelAnimation();
        }
        if (checked) {
            // Animated: play the state's animation if it has a file, else show the icon. Not
            // animated: show the icon if there is one, else still play the animation, so a state
            // with only an animation file animates even with isAnim false.
            if (isAnim) {
                if (animationView != null && checkedAnimationFileName != null) {
                    loadCheckedAnimation();
                } else {
                    showCheckedIcon();
                }
            } else {
                if (checkedIcon != null) {
                    showCheckedIcon();
                } else {
                    loadCheckedAnimation();
                }
            }
        } else {
            if (isAnim) {
                if (animationView != null && uncheckedAnimationFileName != null) {
                    loadUncheckedAnimation();
                } else {
                    showUncheckedIcon();
                }
            } else {
                if (uncheckedIcon != null) {
                    showUncheckedIcon();
                } else {
                    loadUncheckedAnimation();
                }
            }
        }
    }


    public LottieAnimationView getAnimationView() {
        return animationView;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * 更新checked状态
     *
     * @param isAnim  是否需要动画
     */
    public void updateChecked(boolean checked, boolean isAnim) {
        // Acts only when the state differs, or once after setCheckedContent set
        // stateChangePending: after setCheckedContent, updateChecked(true, false) on a checked
        // button clears the flag and redraws the normal checked look.
        if (this.checked != checked) {
            this.checked = checked;
            transitionToState(checked, isAnim);
        } else if (stateChangePending) {
            stateChangePending = false;
            transitionToState(checked, isAnim);
        }
    }

    /**
     * One listener per button, attached to whichever cached task this button asked for last; its
     * result replaces the composition and plays from the start.
     */
    public final LottieListener<LottieComposition> compositionListener = new LottieListener<LottieComposition>() {
        @Override
        public void onResult(LottieComposition composition) {
            animationView.setComposition(composition);
            animationView.setProgress(0.0f);
            animationView.playAnimation();

        }
    };

    /**
     * Static and keyed by file path, so each file-system animation is parsed once for all buttons;
     * nothing here removes entries.
     */
    public static final Map<String, LottieTask<LottieComposition>> animationCache = new HashMap<>();

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops this button from every cached task so a load that finishes after detach does not
        // reach it.
        for (LottieTask<LottieComposition> animTask : animationCache.values()) {
            animTask.removeListener(compositionListener);
        }
    }

    public final void loadCheckedAnimation() {

        if (animationView != null && checkedAnimationFileName != null) {
            if (getFileType(checkedAnimationFileName) == lottieFileTypeCode) {
                animationView.setAnimation(checkedAnimationFileName);
            } else {
                try {

                    LottieTask<LottieComposition> task = animationCache.get(checkedAnimationFileName);
                    // Detaches this button from all cached tasks before attaching it to the
                    // requested one, so only the latest request delivers a composition here.
                    for (LottieTask<LottieComposition> animTask : animationCache.values()) {
                        animTask.removeListener(compositionListener);
                    }
                    if (task == null) {
                        task = LottieCompositionFactory.fromJsonInputStream(new FileInputStream(checkedAnimationFileName), null);
                        animationCache.put(checkedAnimationFileName, task);
                    }
                    task.addListener(compositionListener);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // The end listener swaps in the static checked icon once the animation finishes.
            animationView.addAnimatorListener(animatorListener);
            animationView.setProgress(0.0f);
            animationView.playAnimation();
        }
        // Text and checked color are applied even when no animation is configured.
        if (textView != null) {
            textView.setText(text);
            textView.setTextColor(checkedTextColor);
        }
    }

    public final void showCheckedIcon() {
        // Without a checked icon the image is left as it is, and only the text changes.
        if (animationView != null && checkedIcon != null) {
            animationView.setImageDrawable(checkedIcon);
        }
        if (textView != null) {
            textView.setText(text);
            textView.setTextColor(checkedTextColor);
        }
    }

    public final void loadUncheckedAnimation() {
        if (animationView != null && uncheckedAnimationFileName != null) {
            if (getFileType(uncheckedAnimationFileName) == lottieFileTypeCode) {
                animationView.setAnimation(uncheckedAnimationFileName);
            } else {
                try {
                    LottieTask<LottieComposition> task = animationCache.get(uncheckedAnimationFileName);
                    for (LottieTask<LottieComposition> animTask : animationCache.values()) {
                        animTask.removeListener(compositionListener);
                    }
                    if (task == null) {
                        task = LottieCompositionFactory.fromJsonInputStream(new FileInputStream(uncheckedAnimationFileName), null);
                        animationCache.put(uncheckedAnimationFileName, task);
                    }
                    task.addListener(compositionListener);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Removing before adding keeps this listener registered on the view only once.
            animationView.removeAnimatorListener(animatorListener);
            animationView.addAnimatorListener(animatorListener);
            animationView.playAnimation();
        }
        if (textView != null) {
            textView.setText(text);
            textView.setTextColor(defaultTextColor);
        }
    }

    public final void showUncheckedIcon() {
        if (animationView != null && uncheckedIcon != null) {
            animationView.setImageDrawable(uncheckedIcon);
        }
        if (textView != null) {
            textView.setText(text);
            textView.setTextColor(defaultTextColor);
        }
    }

    /**
     * Shared end listener: it unregisters itself, then shows the icon for the checked flag as it
     * stands when the animation ends, not when it began.
     */
    public final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation) {
            animationView.removeAnimatorListener(this);
            if (checked) {
                showCheckedState(LottieButton.this);
            } else {
                showUncheckedState(LottieButton.this);
            }
        }
    };

    public static void showCheckedState(LottieButton lottieButton) {
        lottieButton.showCheckedIcon();
    }

    public static void showUncheckedState(LottieButton lottieButton) {
        lottieButton.showUncheckedIcon();
    }


    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        // Saves only the checked flag along with the base view state.
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.checkedState = this.checked;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State of any other type goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Only the flag is restored; nothing in this method redraws the icon or text for it.
        this.checked = ss.checkedState;
        animationView.setAnimation(0);
    }

    /**
     * Writes the checked flag as an int, 1 for true and 0 for false, after the base state; the
     * Parcel constructor reads it back in the same order.
     */
    public static class SavedState extends BaseSavedState {
        public boolean checkedState;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            this.checkedState = in.readInt() == 1;
        }

        public static boolean getCheckedState(SavedState state) {
            return state.checkedState;
        }

        public static boolean setCheckedState(SavedState state, boolean checkedState) {
            state.checkedState = checkedState;
            return checkedState;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.checkedState ? 1 : 0);
        }

        /**
         * Creator the platform uses to rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Draws the current state's static icon and text without animation; the color and icon setters
     * below call it.
     */
    public final void refreshIcon() {
        if (checked) {
            showCheckedIcon();
        } else {
            showUncheckedIcon();
        }
    }

    /**
     * Takes effect on the next animation load; nothing is redrawn now.
     */
    public void setCheckedAnimationFileName(String checkedAnimationFileName) {
        this.checkedAnimationFileName = checkedAnimationFileName;
    }

    public void setUncheckedAnimationFileName(String uncheckedAnimationFileName) {
        this.uncheckedAnimationFileName = uncheckedAnimationFileName;
    }

    public void setDefaultTextColor(int defaultTextColor) {
        this.defaultTextColor = defaultTextColor;
        refreshIcon();
    }

    public void setCheckedTextColor(int checkedTextColor) {
        this.checkedTextColor = checkedTextColor;
        refreshIcon();
    }

    public void setUncheckedDefaultIconResourceId(Drawable uncheckedDefaultIconResourceId) {
        this.uncheckedIcon = uncheckedDefaultIconResourceId;
        refreshIcon();
    }

    public void setCheckedDefaultIconResourceId(Drawable checkedDefaultIconResourceId) {
        this.checkedIcon = checkedDefaultIconResourceId;
        refreshIcon();
    }

    /**
     * Stores the label for later redraws and shows it at once if the TextView exists.
     */
    public void setText(CharSequence text) {
        this.text = text;
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Paints the given icon, text and color directly, leaving checked, text and the color fields
     * unchanged, and sets stateChangePending so the next updateChecked brings back the configured
     * look.
     */
    public void setCheckedContent(@DrawableRes int checkedDefaultIconResourceId, @StringRes int checkedTextResId, @ColorInt int checkedTextColor) {
        stateChangePending = true;
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView.setImageResource(checkedDefaultIconResourceId);
        }
        if (textView != null) {
            textView.setText(checkedTextResId);
            textView.setTextColor(checkedTextColor);
        }
    }

}

/*
 * Skins a LottieButton with text colors for both states, a checked-state animation file and two
 * state icons. The icons load once the animation view reports its size. The item is reported as
 * applied right after the colors and animation are set, before the icons arrive. Each icon has its
 * own static Glide target that rechecks the skin is active.
 */
package skin.widget;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.evrodor.common.skin.SkinConfig;
import com.evrodor.common.skin.ViewSizeWatcher;
import com.evrodor.common.skin.model.SkinItem;
import com.evrodor.common.widget.LottieButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.io.File;

/**
 * LottieButton 皮肤
 */

public class LottieButtonSkin extends SkinProperty<LottieButton> {

    public LottieButtonSkin(SkinConfig skinManager) {
        super(skinManager);
    }

    @Override
    public void applyTo(final LottieButton lb, final SkinItem item) {
        // Color.parseColor throws on a null or malformed string. The catch lets the rest of the
        // skin continue, but if the normal color fails, the checked color is not set either.
        try {
            lb.setDefaultTextColor(Color.parseColor(item.getNormalTextColor()));
            lb.setCheckedTextColor(Color.parseColor(item.getSelectedTextColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Icons are sized to the animation view, so their loading waits for the watcher's width
        // and height callback instead of running now.
        ViewSizeWatcher vsw = new ViewSizeWatcher(lb.getAnimationView());
        vsw.addCallback((width, height) -> applyIcons(item, lb, width, height));

        File file = new File(item.getAnimationFile());
        // A missing animation file clears the checked animation rather than keeping an older one.
        if (file.exists()) {
            lb.setCheckedAnimationFileName(item.getAnimationFile());
        } else {
            lb.setCheckedAnimationFileName(null);
        }
        notifyApplied(item);
    }

    /**
     * Each state icon loads separately and only if its file exists, so one icon can change while
     * the other keeps its current drawable.
     */
    private void applyIcons(final SkinItem item, final LottieButton lb, final int width,
            final int height) {
        File file = new File(item.getImageFile());
        if (file.exists()) {
            Glide.with(lb)
                    .asDrawable()
                    .load(file)
                    .into(new UncheckedIconTarget(this, width, height, lb));
        }
        file = new File(item.getSelectedImageFile());
        if (file.exists()) {
            Glide.with(lb)
                    .asDrawable()
                    .load(file)
                    .into(new CheckedIconTarget(this, width, height, lb));
        }
    }

    /**
     * Passing width and height to CustomTarget makes Glide decode the icon at the animation view's
     * measured size.
     */
    private static class UncheckedIconTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

        private final LottieButton lb;
        private final LottieButtonSkin outer;

        UncheckedIconTarget(LottieButtonSkin outer, int width, int height, LottieButton lb) {
            super(width, height);
            this.outer = outer;
            this.lb = lb;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
            if (outer.isActive()){
                lb.setUncheckedDefaultIconResourceId(resource);
            }
        }

        /**
         * Nothing is undone on clear; the button keeps the drawable it was given.
         */
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }

    private static class CheckedIconTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

        private final LottieButton lb;
        private final LottieButtonSkin outer;

        CheckedIconTarget(LottieButtonSkin outer, int width, int height, LottieButton lb) {
            super(width, height);
            this.outer = outer;
            this.lb = lb;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
            if (outer.isActive()){
                lb.setCheckedDefaultIconResourceId(resource);
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }
}

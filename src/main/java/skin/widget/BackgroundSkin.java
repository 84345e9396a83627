/*
 * Sets a view's background from the skin item's image file via Glide, but only if the file exists;
 * the drawable is applied and the listener told only while the skin is still active.
 */
package skin.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.evrodor.common.CommonApp;
import com.evrodor.common.skin.SkinConfig;
import com.evrodor.common.skin.model.SkinItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.io.File;

/**
 * 背景
 */

public class BackgroundSkin extends SkinProperty<View> {

    public BackgroundSkin(SkinConfig skinManager) {
        super(skinManager);
    }

    @Override
    public void applyTo(final View view, final SkinItem item) {
        File file = new File(item.getImageFile());
        if (file.exists()) {
            // Loading through the application context ties the request to the app's lifetime
            // rather than to a screen's.
            Glide.with(CommonApp.getInstance2())
                    .load(file)
                    .into(new com.bumptech.glide.request.target.CustomViewTarget<View, Drawable>(view) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            // Loading is asynchronous, so the active check is repeated here. If
                            // the config was marked applied meanwhile, the view is left untouched
                            // and no notice is sent.
                            if (isActive()){
                                view.setBackground(resource);
                                notifyApplied(item);
                            }
                        }

                        // Clearing or a failed load changes nothing and sends no notice, so the
                        // previous background stays.
                        @Override
                        public void onResourceCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        }
                    });
        }
    }
}

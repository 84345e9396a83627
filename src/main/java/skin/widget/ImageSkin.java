/*
 * Loads the skin item's image file into an ImageView through Glide and reports the item once the
 * drawable is shown. Unlike BackgroundSkin, it does not first check that the file exists. A
 * missing file fails inside Glide, and nothing changes.
 */
package skin.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evrodor.common.CommonApp;
import com.evrodor.common.skin.SkinConfig;
import com.evrodor.common.skin.model.SkinItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.io.File;

/**
 * 图片
 */

public class ImageSkin extends SkinProperty<ImageView> {

    public ImageSkin(final SkinConfig skinManager) {
        super(skinManager);
    }

    @Override
    public void applyTo(final ImageView iv, final SkinItem item) {
        File file = new File(item.getImageFile());
        // Skipping the memory cache makes Glide read the file again, so a replaced file at the
        // same path is not served from an in-memory copy.
        Glide.with(CommonApp.getInstance2())
                .asDrawable()
                .skipMemoryCache(true)
                .load(file)
                .into(new com.bumptech.glide.request.target.CustomViewTarget<View, Drawable>(iv) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        // Rechecked after the async load, so a skin already marked applied does
                        // not overwrite the image.
                        if (isActive()){
                            iv.setImageDrawable(resource);
                            // A custom target does not start animated drawables, so a GIF is
                            // started by hand; otherwise only its first frame shows.
                            if (resource instanceof com.bumptech.glide.load.resource.gif.GifDrawable){
                                ((com.bumptech.glide.load.resource.gif.GifDrawable) resource).start();
                            }
                            notifyApplied(item);
                        }
                    }

                    @Override
                    public void onResourceCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }
                });
    }
}

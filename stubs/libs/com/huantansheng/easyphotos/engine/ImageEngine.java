// Stand-in for EasyPhotos (com.huantansheng.easyphotos): the image loader the album uses.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, Uri uri, ImageView imageView);

    Bitmap loadBitmap(Context context, Uri uri, int maxWidth, int maxHeight) throws Exception;

    void loadGif(Context context, Uri uri, ImageView imageView);

    void loadGifAsBitmap(Context context, Uri uri, ImageView imageView);
}

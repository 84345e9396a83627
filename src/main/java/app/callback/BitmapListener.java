/*
 * Single-method callback that passes a Bitmap to the implementer.
 */
package app.callback;

import android.graphics.Bitmap;

public interface BitmapListener {


    void onBitmapLoaded(Bitmap bitmap);
}

/*
 * Turns a whole view grey by drawing it through a hardware layer whose paint carries a
 * zero-saturation color filter, then reports the item as applied.
 */
package skin.widget;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.evrodor.common.skin.SkinConfig;
import com.evrodor.common.skin.model.SkinItem;

/**
 * 颜色过滤
 */

public class GrayscaleLayerSkin extends SkinProperty<View> {

    public GrayscaleLayerSkin(SkinConfig skinManager) {
        super(skinManager);
    }

    @Override
    public void applyTo(View element, SkinItem skinItem) {
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 reduces every color to its grey level, so the layer, children included,
        // renders in greyscale.
        colorMatrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        element.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        notifyApplied(skinItem);
    }
}

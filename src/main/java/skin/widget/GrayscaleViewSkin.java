/*
 * Greys out only a view's background drawable with a zero-saturation color filter, leaving content
 * and children in color.
 */
package skin.widget;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.evrodor.common.skin.SkinConfig;
import com.evrodor.common.skin.model.SkinItem;

/**
 * 颜色过滤
 */

public class GrayscaleViewSkin extends SkinProperty<View> {

    public GrayscaleViewSkin(SkinConfig skinManager) {
        super(skinManager);
    }

    @Override
    public void applyTo(View element, SkinItem skinItem) {
        Drawable drawable = element.getBackground();
        // With no background there is nothing to filter, yet the item is still reported as applied
        // below.
        if (drawable != null) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            drawable.setColorFilter(filter);
        }
        notifyApplied(skinItem);
    }
}

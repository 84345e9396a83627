/*
 * Sets a TextView's normal text color from the skin item and reports the item only when the color
 * string parses; a bad color is logged and nothing changes.
 */
package skin.widget;

import android.graphics.Color;
import android.widget.TextView;

import com.evrodor.common.skin.SkinConfig;
import com.evrodor.common.skin.model.SkinItem;

/**
 * 文本颜色
 */

public class TextColorSkin extends SkinProperty<TextView> {

    public TextColorSkin(SkinConfig skinManager) {
        super(skinManager);
    }

    @Override
    public void applyTo(TextView tv, SkinItem item) {
        try {
            tv.setTextColor(Color.parseColor(item.getNormalTextColor()));
            notifyApplied(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Callback that receives the SkinItem to apply.
 */
package com.evrodor.common.skin;

import com.evrodor.common.skin.model.SkinItem;

public interface SkinItemListener {
    /**
     * 应用皮肤
     */
    void apply(SkinItem item);
}

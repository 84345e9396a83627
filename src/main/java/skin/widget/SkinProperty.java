/*
 * Base class for one skinnable attribute of view type T. apply runs the subclass's applyTo only
 * while the shared SkinConfig exists and is not yet marked applied. Subclasses call notifyApplied
 * to tell the config's listener, and a null config disables both.
 */
package skin.widget;

import com.evrodor.common.skin.SkinConfig;
import com.evrodor.common.skin.model.SkinItem;

/**
 * 皮肤属性
 */

public abstract class SkinProperty<T> {

    public final SkinConfig skinManager;

    public SkinProperty(SkinConfig skinManager) {
        this.skinManager = skinManager;
    }

    public void apply(T element, SkinItem skinItem) {
        if (isActive()) {
            applyTo(element, skinItem);
        }
    }

    public abstract void applyTo(T element, SkinItem skinItem);

    public boolean isActive() {
        return skinManager != null && !skinManager.isApplied();
    }

    public void notifyApplied(SkinItem skinItem) {
        if (skinManager != null && skinManager.listener != null) {
            try {
                // A throwing listener is caught and logged, so one bad callback cannot stop the
                // skin pass.
                skinManager.listener.apply(skinItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

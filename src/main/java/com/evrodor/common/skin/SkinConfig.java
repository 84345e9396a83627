/*
 * Per-view skin request: the item key to look up, flags that choose how SkinManager applies it, an
 * optional listener, and an applied flag that ViewSkinBuilder checks before applying again.
 */
package com.evrodor.common.skin;

import android.view.View;

public class SkinConfig {
    /**
     * 皮肤属性名
     */
    public String itemKey;
    /**
     * When skins are enabled, SkinManager.apply uses GrayscaleViewSkin for this flag, but only if
     * forceRefresh is false.
     */
    public boolean loadOnce;
    /**
     * Only setApplied writes this in the shown code; while true, Builder.applyView skips the view.
     */
    public boolean applied;

    public boolean forceRefresh;

    public SkinItemListener listener;

    public SkinConfig() {
    }

    public SkinConfig(String itemKey) {
        this.itemKey = itemKey;
    }

    /**
     * A null view is ignored; otherwise the work goes to the SkinManager singleton.
     */
    public void apply(View view) {
        if (view == null) {
            return;
        }
        SkinManager.getInstance().apply(this, view);
    }

    public boolean isApplied() {
        return applied;
    }

    public SkinConfig setListener(SkinItemListener listener) {
        this.listener = listener;
        return this;
    }

    public final void setApplied(boolean applied) {
        this.applied = applied;
    }

    public SkinConfig enableLoadOnce() {
        this.loadOnce = true;
        return this;
    }

    public SkinConfig enableForceRefresh() {
        this.forceRefresh = true;
        return this;
    }
}

/*
 * Shows one floating ad button in a given FrameLayout and handles its clicks. show stores the ad
 * and page code and adds the button unless ImageCacheUtils already contains the key
 * "imgPath_pageCode". onCloseClick saves that same key. After a close, the controller is marked
 * dismissed, so later show calls return at once and the button is removed on a later pass of the
 * container's message queue.
 */
package com.evrodor.doctor.module.advertisement.suspend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Advertisement;

import app.advertisement2.AdTracker;

import app.stats.ImageCacheUtils;

import guide.overlay.OverlayKind;

import app.media.PageRouter;

import dm.ScreenUtil;

import app.widget.SnapToEdgeTouchListener;

public class SuspendAdController implements AdOperationsFloatingButton.FloatingButtonListener {

    public final FrameLayout container;
    public final Context context;

    public Advertisement advertisement;
    public AdOperationsFloatingButton floatingButton;
    public int pageCode;
    /**
     * Once set, it stays true for the life of this controller, so it cannot show another ad.
     */
    public boolean dismissed = false;

    public SuspendAdController(FrameLayout container) {
        this.context = container.getContext();
        this.container = container;
    }

    @Override
    public void onCloseClick() {
        dismissed = true;
        // Example: imgPath "a.png" on pageCode 3 gives "a.png_3", the same key show checks, so
        // this ad stays hidden on that page.
        String key = advertisement.imgPath + "_" + pageCode;
        ImageCacheUtils.save(key);
        postRemove();
    }

    /**
     * Runs from a post, only after a close; it drops the view and both references, so a later
     * addFloatingButton would return early on the null ad.
     */
    private void removeFloatingButton() {
        if (dismissed) {
            container.removeView(floatingButton);
            advertisement = null;
            floatingButton = null;
        }
    }

    @Override
    public void onBodyClick() {
        PageRouter.openUrl(context, advertisement.jumpUrl);
        AdTracker.getInstance().trackClick(advertisement);
    }

    public void show(@NonNull Advertisement advertisement, int pageCode) {
        if (dismissed) {
            return;
        }
        // The ad and page code are stored even when the key is already saved, so a later body
        // click uses this ad; the button is only added when the key is absent.
        this.advertisement = advertisement;
        this.pageCode = pageCode;
        String key = advertisement.imgPath + "_" + this.pageCode;
        if (!ImageCacheUtils.contains(key)) {
            addFloatingButton();
        }
    }

    public final ViewGroup.MarginLayoutParams buildLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the button at the bottom-end corner, 20 dp from the edge and 88 dp from the
        // bottom.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        int margin20 = ScreenUtil.getDimensionPixelSize(R.dimen.dp_20);
        int margin88 = ScreenUtil.getDimensionPixelSize(R.dimen.dp_88);
        layoutParams.rightMargin = margin20;
        layoutParams.bottomMargin = margin88;
        return layoutParams;
    }

    public final Rect buildVisibleRect() {
        Rect visibleRect = new Rect();
        // The container's on-screen bounds are trimmed by the status bar height at the top and 88
        // dp at the bottom; the result bounds where the touch listener lets the button go.
        container.getGlobalVisibleRect(visibleRect);
        visibleRect.top += ResUtils.getStatusBarHeight();
        visibleRect.bottom -= ScreenUtil.getDimensionPixelSize(R.dimen.dp_88);
        return visibleRect;
    }

    public final void postRemove() {
        // Removal is posted so it runs on a later pass of the container's message queue rather
        // than inside the click callback; with no button there is nothing to post.
        if (floatingButton != null) {
            container.post(this::removeFloatingButton);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void addFloatingButton() {
        if (advertisement == null) {
            return;
        }
        // The view is built and attached only once; later calls reuse it and just update tracking,
        // the listener, the image and visibility.
        if (floatingButton == null) {
            floatingButton = new AdOperationsFloatingButton(context);
            floatingButton.setId(OverlayKind.SUSPEND_AD.getViewId());
            ViewGroup.MarginLayoutParams layoutParams = buildLayoutParams();
            container.addView(floatingButton, layoutParams);

            SnapToEdgeTouchListener touchListener = new SnapToEdgeTouchListener(true, buildVisibleRect());
            floatingButton.setOnTouchListener(touchListener);
        }
        // A show is tracked on every call, including when the existing button is reused.
        AdTracker.getInstance().trackShow(advertisement, floatingButton);
        floatingButton.setOnFloatingButtonListener(this);
        floatingButton.setAdIconUrl(advertisement.imgPath);
        floatingButton.setVisibility(View.VISIBLE);
    }
}

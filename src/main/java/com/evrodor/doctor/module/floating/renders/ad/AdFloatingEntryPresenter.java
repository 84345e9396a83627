/*
 * Manages one floating ad button inside a FrameLayout. show() stores an advertisement and adds the
 * button, or reuses it, at the bottom-end, with a snap-to-edge touch listener bounded by the
 * parent's visible area. As the button's listener, it opens the ad's jump URL and reports the
 * click on an ad tap. A close tap marks it dismissed, schedules the button's removal and notifies
 * the remove listener. Once dismissed, show() returns at once, so the ad stays gone for the life
 * of this presenter.
 */
package com.evrodor.doctor.module.floating.renders.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.advertisement2.AdTracker;
import app.floating2.FloatingEntryType;
import app.media.PageRouter;
import app.widget.SnapToEdgeTouchListener;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Advertisement;

import dm.ScreenUtil;

import androidx.annotation.NonNull;
public class AdFloatingEntryPresenter implements AdFloatingEntryButton.FloatingButtonListener {

  public final Context context;
  public Advertisement advertisement;
  public AdFloatingEntryButton button;
  public final FrameLayout parent;
  public View.OnClickListener removeListener;
  /**
   * Set only by a close tap, and never reset here.
   */
  public boolean dismissed = false;

  public AdFloatingEntryPresenter(FrameLayout parent) {
    this.context = parent.getContext();
    this.parent = parent;
  }

  /**
   * Acts only after dismissal; it runs posted to the parent, so the view leaves the tree after the
   * current click has been dispatched.
   */
  private void removeButton() {
    if (dismissed) {
      parent.removeView(button);
      this.advertisement = null;
      this.button = null;
    }
  }

  @Override
  public void onCloseClick() {
    dismissed = true;
    hide();
    // The remove listener must be set before the first close tap; it still receives the button,
    // because the removal runs later.
    removeListener.onClick(button);
  }

  @Override
  public void onAdClick() {
    PageRouter.openUrl(context, advertisement.jumpUrl);
    AdTracker.getInstance().trackClick(advertisement);
  }

  public void show(@NonNull Advertisement advertisement) {
    if (dismissed) {
      return;
    }
    this.advertisement = advertisement;
    addButton();
  }

  /**
   * Places the button 20dp from the end edge and 88dp above the bottom of the frame.
   */
  public final ViewGroup.MarginLayoutParams createLayoutParams() {
    FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    buttonLayoutParams.gravity = Gravity.END | Gravity.BOTTOM;
    buttonLayoutParams
        .rightMargin = ScreenUtil.getDimensionPixelSize(R.dimen.dp_20);
    buttonLayoutParams
        .bottomMargin = ScreenUtil.getDimensionPixelSize(R.dimen.dp_88);
    return buttonLayoutParams;
  }

  /**
   * Example: a parent visible from y=0 to y=2000, with a 60 px status bar and dp_88 at 176 px,
   * gives a drag area from y=60 to y=1824.
   */
  public final Rect getVisibleArea() {
    Rect rect = new Rect();
    parent.getGlobalVisibleRect(rect);
    rect.top += ResUtils.getStatusBarHeight();
    rect.bottom -= ScreenUtil.getDimensionPixelSize(R.dimen.dp_88);
    return rect;
  }

  /**
   * Only schedules removeButton(), which does nothing unless dismissed is true, so calling hide()
   * alone leaves the button in place.
   */
  public void hide() {
    if (button != null) {
      parent.post(() -> removeButton());
    }
  }

  public void setOnRemoveListener(View.OnClickListener onRemoveListener) {
    removeListener = onRemoveListener;
  }

  @SuppressLint("ClickableViewAccessibility")
  public final void addButton() {
    if (advertisement != null) {
      // The button is created and added only once; later show() calls reuse it and only update the
      // listener, icon and visibility.
      if (button == null) {
        button = new AdFloatingEntryButton(this.context);
        button.setId(FloatingEntryType.AD.getCode());
        ViewGroup.MarginLayoutParams flp = createLayoutParams();
        parent.addView(button, flp);
        SnapToEdgeTouchListener listener = new SnapToEdgeTouchListener(true, getVisibleArea());
        button.setOnTouchListener(listener);
      }
      // An impression is reported on every show() call, including calls that reuse the button.
      AdTracker.getInstance().trackShow(advertisement, button);
      button.setOnFloatingButtonListener(this);
      button.setAdIconUrl(advertisement.imgPath);
      button.setVisibility(View.VISIBLE);
    }
  }

}

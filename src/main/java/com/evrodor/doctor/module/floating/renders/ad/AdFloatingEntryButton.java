/*
 * A floating ad button that inflates a layout holding an ad icon and a close button, loads the
 * icon with Glide, and sends taps on itself or on the close button to one listener. A
 * ValueAnimator drives a slide-and-fade of the inner container. collapse() animates progress from
 * 0 to 1 and expand() from 1 to 0. On each frame the container's left margin becomes progress
 * times the dp_65 size, and its alpha becomes one minus half the progress. The expanded flag
 * guards both calls, so a repeated call in the same state does nothing.
 */
package com.evrodor.doctor.module.floating.renders.ad;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.TrackerView;
import com.evrodor.doctor.R;

import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
public class AdFloatingEntryButton extends TrackerView implements View.OnClickListener {


  public FloatingButtonViews views;
  public FloatingButtonListener listener;
  /**
   * Starts false, so collapse() does nothing until expand() has run once.
   */
  public boolean expanded;
  public ValueAnimator animator;

  public AdFloatingEntryButton(@NonNull Context context) {
    this(context, null);
  }

  public AdFloatingEntryButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AdFloatingEntryButton(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  public final void initViews() {
    animator = new ValueAnimator();
    // The update listener is attached once here; collapse() and expand() only swap the start and
    // end values on this same animator.
    animator.addUpdateListener(animator -> updateLayout(animator));
    // The layout is attached to this view; views must be set before close(), setAdIconUrl() or the
    // animation run.
    views = FloatingButtonViews.inflate(LayoutInflater.from(getContext()), this, true);
    views.closeButton.setOnClickListener(this);
    this.setOnClickListener(this);
  }

  /**
   * Simulates a tap, so closing from code takes the same path as a user tap: click tracking, then
   * listener.onCloseClick().
   */
  public void close() {
    views.closeButton.callOnClick();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
  }

  /**
   * 更新广告的显示图标
   */
  public void setAdIconUrl(String iconPath) {
    Glide.with(views.adIcon).load(iconPath).into(views.adIcon);
  }


  @Override
  @TrackClick
  public void onClick(View v) {
    ClickTracker.trackViewOnClick(v);
    // This one handler serves both the close button and the whole view, so the source is told
    // apart by identity.
    if (v == views.closeButton) {
      if (listener != null) {
        listener.onCloseClick();
      }
    } else if (v == this) {
      if (listener != null) {
        listener.onAdClick();
      }
    }
  }

  public void setOnFloatingButtonListener(
      FloatingButtonListener floatingButtonListener) {
    listener = floatingButtonListener;
  }


  public interface FloatingButtonListener {

    void onCloseClick();

    void onAdClick();
  }

  /**
   * Example: with progress 0.5 and dp_65 resolving to 130 px, the left margin is 65 px and the
   * alpha is 0.75; fully collapsed gives a margin of 130 px and an alpha of 0.5.
   */
  private void updateLayout(final ValueAnimator animator) {
    float progress = (float) animator.getAnimatedValue();
    int move = getResources().getDimensionPixelSize(R.dimen.dp_65);
    int offset = (int) (move * progress);
    MarginLayoutParams lp = (MarginLayoutParams) views.root.getLayoutParams();
    lp.leftMargin = offset;
    views.root.setAlpha(1 - 0.5f * progress);
    views.root.requestLayout();
  }

  public void collapse() {
    if (expanded) {
      expanded = false;
      // Cancelling first stops any animation still running, so a reversal restarts from the far
      // end instead of continuing the old run.
      animator.cancel();
      if (!animator.isRunning()) {
        animator.setFloatValues(0, 1);
        animator.start();
      }
    }
  }

  public void expand() {
    if (!expanded) {
      expanded = true;
      animator.cancel();
      if (!animator.isRunning()) {
        animator.setFloatValues(1, 0);
        animator.start();
      }
    }
  }

  public static final class FloatingButtonViews {

    @NonNull
    public final View root;
    @NonNull
    public final RemoteImageView adIcon;
    @NonNull
    public final ImageView closeButton;

    public FloatingButtonViews(@NonNull View root, @NonNull RemoteImageView adIcon,
        @NonNull ImageView closeButton) {
      this.root = root;
      this.adIcon = adIcon;
      this.closeButton = closeButton;
    }

    @NonNull
    public static FloatingButtonViews inflate(@NonNull LayoutInflater layoutInflater,
        @NonNull ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the root gets the parent's layout params, and it is added by hand
      // only when attachToParent is set.
      View rootView = layoutInflater.inflate(R.layout.ad_operations_floating_button, parent,
          false);
      if (attachToParent) {
        parent.addView(rootView);
      }
      // The animated container is btn_container inside the inflated layout, not the inflated top
      // view, so only its margin and alpha change.
      View root = rootView.findViewById(R.id.btn_container);
      RemoteImageView adIcon = rootView.findViewById(R.id.ad_iv);
      ImageView closeButton = rootView.findViewById(R.id.close_btn);
      return new FloatingButtonViews(root, adIcon, closeButton);
    }
  }
}

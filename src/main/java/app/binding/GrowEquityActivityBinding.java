/*
 * Wraps the inflated activity_grow_equity layout in an object with typed references to its root
 * and fourteen named child views. Callers get an instance either from inflate, which inflates the
 * layout and hands the result to bind, or by calling bind on a tree they already inflated. bind
 * looks up each child once by resource id, so later code reads fields instead of searching the
 * tree. If any required child is absent, bind throws rather than returning a partly filled
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.evrodor.doctor.common.widget.skeleton.MTabIndicatorView;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.common.widget.ptr.PtrClassicFrameLayout;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.user.widget.EquityOpenedView;
import com.evrodor.doctor.module.user.widget.EquityUnopenedView;

/**
 * Every field is final and set once in the constructor, so an instance keeps pointing at the views
 * it was bound to; getRoot exposes the root through the ViewBinding interface.
 */
public final class GrowEquityActivityBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so binding a tree whose root is another class
   * fails with a ClassCastException.
   */
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView guideButton;

  @NonNull
  public final ParallaxScrollView parallaxScrollView;

  @NonNull
  public final FrameLayout rlEquity;

  @NonNull
  public final PtrClassicFrameLayout rotateHeaderListViewFrame;

  @NonNull
  public final EquityOpenedView taskCenterOpenedEquity;

  @NonNull
  public final EquityUnopenedView taskCenterUnopenedEquity;

  @NonNull
  public final MTabIndicatorView tivTab;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView topBarBg;

  @NonNull
  public final ImageView topInfoBg;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Stores the references as given and checks nothing itself; bind is the path that confirms every
   * child exists before calling it.
   */
  public GrowEquityActivityBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull LinearLayout backBtn, @NonNull LinearLayout contentView,
      @NonNull TextView guideButton, @NonNull ParallaxScrollView parallaxScrollView,
      @NonNull FrameLayout rlEquity,
      @NonNull PtrClassicFrameLayout rotateHeaderListViewFrame,
      @NonNull EquityOpenedView taskCenterOpenedEquity,
      @NonNull EquityUnopenedView taskCenterUnopenedEquity, @NonNull MTabIndicatorView tivTab,
      @NonNull ConstraintLayout topBar, @NonNull ImageView topBarBg,
      @NonNull ImageView topInfoBg, @NonNull TextView tvBottomTip,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.contentView = contentView;
    this.guideButton = guideButton;
    this.parallaxScrollView = parallaxScrollView;
    this.rlEquity = rlEquity;
    this.rotateHeaderListViewFrame = rotateHeaderListViewFrame;
    this.taskCenterOpenedEquity = taskCenterOpenedEquity;
    this.taskCenterUnopenedEquity = taskCenterUnopenedEquity;
    this.tivTab = tivTab;
    this.topBar = topBar;
    this.topBarBg = topBarBg;
    this.topInfoBg = topInfoBg;
    this.tvBottomTip = tvBottomTip;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowEquityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is then added with
   * parent.addView.
   */
  @NonNull
  public static GrowEquityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching on its own, so the returned view is always
    // the layout root and not the parent, while a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_grow_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static GrowEquityActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call and
    // landing on the error path with id still set to the identifier being searched for.
    missingId: {
      // id is assigned before each lookup so that at a break it names exactly the missing view,
      // not the last one found.
      id = R.id.back_btn;
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.guide_button;
      TextView guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.parallax_scroll_view;
      ParallaxScrollView parallaxScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxScrollView == null) {
        break missingId;
      }

      id = R.id.rl_equity;
      FrameLayout rlEquity = ViewBindings.findChildViewById(rootView, id);
      if (rlEquity == null) {
        break missingId;
      }

      id = R.id.rotate_header_list_view_frame;
      PtrClassicFrameLayout rotateHeaderListViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rotateHeaderListViewFrame == null) {
        break missingId;
      }

      id = R.id.task_center_opened_equity;
      EquityOpenedView taskCenterOpenedEquity = ViewBindings.findChildViewById(rootView, id);
      if (taskCenterOpenedEquity == null) {
        break missingId;
      }

      id = R.id.task_center_unopened_equity;
      EquityUnopenedView taskCenterUnopenedEquity = ViewBindings.findChildViewById(rootView, id);
      if (taskCenterUnopenedEquity == null) {
        break missingId;
      }

      id = R.id.tiv_tab;
      MTabIndicatorView tivTab = ViewBindings.findChildViewById(rootView, id);
      if (tivTab == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_bg;
      ImageView topBarBg = ViewBindings.findChildViewById(rootView, id);
      if (topBarBg == null) {
        break missingId;
      }

      id = R.id.top_info_bg;
      ImageView topInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (topInfoBg == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; each result was assigned to a
      // typed local, so a child of the wrong class has already failed with a ClassCastException.
      return new GrowEquityActivityBinding((ShapeRelativeLayout) rootView, backBtn, contentView,
          guideButton, parallaxScrollView, rlEquity, rotateHeaderListViewFrame,
          taskCenterOpenedEquity, taskCenterUnopenedEquity, tivTab, topBar, topBarBg, topInfoBg,
          tvBottomTip, vpContent);
    }
    // For example, if back_btn and content_view are found but guide_button is not, id still holds
    // R.id.guide_button, whose full package:id/guide_button name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

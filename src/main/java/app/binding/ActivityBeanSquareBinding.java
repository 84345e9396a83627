/*
 * Holds typed references to the views of the activity_bean_square layout: the top bar with its
 * backgrounds, back button, title and detail button, plus a list and an empty view. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order and constructs the binding only when all are present. Every field is final and
 * points into that one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

public final class ActivityBeanSquareBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which getRoot returns; bind casts the given view to RelativeLayout,
   * so a root of another type throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final ImageView bgTopBar;

  @NonNull
  public final TextView btnBeanDetail;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LazyListView squareList;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView topBgIv;

  @NonNull
  public final TextView tvTitle;

  public ActivityBeanSquareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backBtn,
      @NonNull ImageView bgTopBar, @NonNull TextView btnBeanDetail, @NonNull EmptyView emptyView,
      @NonNull LazyListView squareList, @NonNull ConstraintLayout topBar,
      @NonNull ImageView topBgIv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bgTopBar = bgTopBar;
    this.btnBeanDetail = btnBeanDetail;
    this.emptyView = emptyView;
    this.squareList = squareList;
    this.topBar = topBar;
    this.topBgIv = topBgIv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeanSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeanSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // attaching is left to the step below; attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_bean_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeanSquareBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id is set before each lookup, so when a check breaks out it still holds the failing id. For
    // example, if back_btn is found but bg_top_bar is not, the break leaves id at R.id.bg_top_bar
    // and the message names it.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches beneath rootView, and the result is cast to the declared type
      // at assignment, so a view with this id but a different class throws ClassCastException
      // rather than taking the missing-view path.
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bg_top_bar;
      ImageView bgTopBar = ViewBindings.findChildViewById(rootView, id);
      if (bgTopBar == null) {
        break missingId;
      }

      id = R.id.btn_bean_detail;
      TextView btnBeanDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnBeanDetail == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.square_list;
      LazyListView squareList = ViewBindings.findChildViewById(rootView, id);
      if (squareList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bg_iv;
      ImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBeanSquareBinding((RelativeLayout) rootView, backBtn, bgTopBar,
          btnBeanDetail, emptyView, squareList, topBar, topBgIv, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

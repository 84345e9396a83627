/*
 * Wraps the empty_state_view layout, a LinearLayout with a RoundRectTextView, two TextViews and an
 * ImageView, as a binding with typed fields. Both inflate overloads funnel into bind, which is
 * also the entry point for a root view built elsewhere. bind either fills all four child fields or
 * throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.viewbinding.ViewBindings;
public final class EmptyStateViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final RoundRectTextView emptyRetryButton;

  @androidx.annotation.NonNull
  public final TextView emptyTvTip;

  @androidx.annotation.NonNull
  public final ImageView ivEmpty;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  public EmptyStateViewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RoundRectTextView emptyRetryButton, @androidx.annotation.NonNull TextView emptyTvTip,
      @androidx.annotation.NonNull ImageView ivEmpty, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyRetryButton = emptyRetryButton;
    this.emptyTvTip = emptyTvTip;
    this.ivEmpty = ivEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static EmptyStateViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EmptyStateViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than the
    // parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EmptyStateViewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the missing view's ID. For example, a layout lacking iv_empty fails after
    // empty_retry_button and empty_tv_tip were found, and the message names iv_empty.
    missingId: {
      id = R.id.empty_retry_button;
      RoundRectTextView emptyRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryButton == null) {
        break missingId;
      }

      id = R.id.empty_tv_tip;
      TextView emptyTvTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTvTip == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind must receive the LinearLayout root itself; any
      // other type throws ClassCastException.
      return new EmptyStateViewBinding((LinearLayout) rootView, emptyRetryButton, emptyTvTip,
          ivEmpty, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_label_popupwindpw layout: a LinearLayout root with a ConstraintLayout, a
 * TagFlowLayout and two RoundRectTextView controls beneath it. inflate calls bind, which finds the
 * four children by id and throws, naming the id, if any is absent. The root is stored twice, so
 * rootView and layoutLabel hold the same object, and a change made through either one affects the
 * whole layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.flowlayout.TagFlowLayout;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class LayoutLabelPopupwindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final RoundRectTextView tvPositive;

  @NonNull
  public final RoundRectTextView tvReset;

  /**
   * bind passes the same root view as both rootView and layoutLabel; direct callers decide for
   * themselves what each argument is.
   */
  public LayoutLabelPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLabel, @NonNull LinearLayout layoutLabel,
      @NonNull TagFlowLayout tagLayout, @NonNull RoundRectTextView tvPositive,
      @NonNull RoundRectTextView tvReset) {
    this.rootView = rootView;
    this.clLabel = clLabel;
    this.layoutLabel = layoutLabel;
    this.tagLayout = tagLayout;
    this.tvPositive = tvPositive;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_label_popupwindpw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelPopupwindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_label;
      ConstraintLayout clLabel = ViewBindings.findChildViewById(rootView, id);
      if (clLabel == null) {
        break missingId;
      }

      // The root view itself is the label layout
      LinearLayout layoutLabel = (LinearLayout) rootView;

      // From here on, a break reports the first of tag_layout, tv_positive or tv_reset not found,
      // in that order.
      id = R.id.tag_layout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      RoundRectTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      RoundRectTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new LayoutLabelPopupwindowBinding((LinearLayout) rootView, clLabel, layoutLabel,
          tagLayout, tvPositive, tvReset);
    }
    // id still holds the last id assigned, which is always the lookup that failed, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

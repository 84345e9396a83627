/*
 * Binds layout_mine_rights_opened, a ConstraintLayout holding a RemoteImageView icon, a
 * ShimmerLayout, a check RoundRectTextView, a description TextView and a GradientTextView value.
 * The inflate overloads build the tree and delegate to bind, which looks up the five children in
 * order and throws for the first one that is absent. The class only stores references and sets no
 * content on any of these views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.GradientTextView;

import io.supercharge.shimmerlayout.ShimmerLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class LayoutMineRightsOpenedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RemoteImageView iconEquity;

  @NonNull
  public final ShimmerLayout shimmerEquityValue;

  @NonNull
  public final RoundRectTextView tvCheckEquity;

  @NonNull
  public final TextView tvEquityDesc;

  @NonNull
  public final GradientTextView tvEquityValue;

  public LayoutMineRightsOpenedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoteImageView iconEquity, @NonNull ShimmerLayout shimmerEquityValue,
      @NonNull RoundRectTextView tvCheckEquity, @NonNull TextView tvEquityDesc,
      @NonNull GradientTextView tvEquityValue) {
    this.rootView = rootView;
    this.iconEquity = iconEquity;
    this.shimmerEquityValue = shimmerEquityValue;
    this.tvCheckEquity = tvCheckEquity;
    this.tvEquityDesc = tvEquityDesc;
    this.tvEquityValue = tvEquityValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineRightsOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineRightsOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ConstraintLayout root for bind, while
    // parent still shapes its layout params. attachToParent true calls addView on parent, so
    // parent must then be set.
    View root = inflater.inflate(R.layout.layout_mine_rights_opened, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineRightsOpenedBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon_equity;
      RemoteImageView iconEquity = ViewBindings.findChildViewById(rootView, id);
      if (iconEquity == null) {
        break missingId;
      }

      id = R.id.shimmer_equity_value;
      // findChildViewById returns a generic type. If the view with this ID is some other class,
      // the assignment throws ClassCastException instead of taking the missing-ID path.
      ShimmerLayout shimmerEquityValue = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEquityValue == null) {
        break missingId;
      }

      id = R.id.tv_check_equity;
      RoundRectTextView tvCheckEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckEquity == null) {
        break missingId;
      }

      id = R.id.tv_equity_desc;
      TextView tvEquityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityDesc == null) {
        break missingId;
      }

      id = R.id.tv_equity_value;
      GradientTextView tvEquityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityValue == null) {
        break missingId;
      }

      // This line is reached only once all five views were found; the root must be a
      // ConstraintLayout for this cast.
      return new LayoutMineRightsOpenedBinding((ConstraintLayout) rootView, iconEquity,
          shimmerEquityValue, tvCheckEquity, tvEquityDesc, tvEquityValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for layout_mine_rights_opened, which has five required children under a ConstraintLayout
 * root.
 */
public final class LayoutMineRightsOpenedBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final RemoteImageView iconEquity;

  @o0_2
  public final ShimmerLayout shimmerEquityValue;

  @o0_2
  public final RoundRectTextView tvCheckEquity;

  @o0_2
  public final TextView tvEquityDesc;

  @o0_2
  public final GradientTextView tvEquityValue;

  public LayoutMineRightsOpenedBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 RemoteImageView iconEquity, @o0_2 ShimmerLayout shimmerEquityValue,
      @o0_2 RoundRectTextView tvCheckEquity, @o0_2 TextView tvEquityDesc,
      @o0_2 GradientTextView tvEquityValue) {
    this.rootView = rootView;
    this.iconEquity = iconEquity;
    this.shimmerEquityValue = shimmerEquityValue;
    this.tvCheckEquity = tvCheckEquity;
    this.tvEquityDesc = tvEquityDesc;
    this.tvEquityValue = tvEquityValue;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static LayoutMineRightsOpenedBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LayoutMineRightsOpenedBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the parent's layout params while
    // attachToParent decides attachment. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mine_rights_opened, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LayoutMineRightsOpenedBinding bind(@o0_2 View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The checks run in field order. When several views are missing, only the first one is
      // named, so icon_equity is reported before the others.
      id = R.id.icon_equity;
      RemoteImageView iconEquity = c_2.a(rootView, id);
      if (iconEquity == null) {
        break missingId;
      }

      id = R.id.shimmer_equity_value;
      ShimmerLayout shimmerEquityValue = c_2.a(rootView, id);
      if (shimmerEquityValue == null) {
        break missingId;
      }

      id = R.id.tv_check_equity;
      RoundRectTextView tvCheckEquity = c_2.a(rootView, id);
      if (tvCheckEquity == null) {
        break missingId;
      }

      id = R.id.tv_equity_desc;
      TextView tvEquityDesc = c_2.a(rootView, id);
      if (tvEquityDesc == null) {
        break missingId;
      }

      id = R.id.tv_equity_value;
      GradientTextView tvEquityValue = c_2.a(rootView, id);
      if (tvEquityValue == null) {
        break missingId;
      }

      // The cast happens only after every child is found. A wrong root type therefore shows up as
      // ClassCastException, not as the missing-view message.
      return new LayoutMineRightsOpenedBinding((ConstraintLayout) rootView, iconEquity,
          shimmerEquityValue, tvCheckEquity, tvEquityDesc, tvEquityValue);
    }
    // When the block is left by break, id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

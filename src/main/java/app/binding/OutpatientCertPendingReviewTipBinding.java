/*
 * Wraps the view_outpatient_certificate_pending_review_tip layout: a FrameLayout root holding a
 * failure-tip group, two TextViews for the failure reason and tip, a ShapeTextView tip, a
 * dash-line View and a ShapeLinearLayout. inflate builds the tree and passes the root to bind,
 * which resolves the six children in declaration order and returns them in final fields. tipReview
 * is not looked up at all but set to the root, so rootView and tipReview are the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class OutpatientCertPendingReviewTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat failureTipGroup;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final FrameLayout tipReview;

  @NonNull
  public final TextView tvFailureReason;

  @NonNull
  public final TextView tvFailureTip;

  @NonNull
  public final ShapeTextView tvOutpatientCertPostTip;

  @NonNull
  public final View viewDashLine;

  @NonNull
  public final ShapeLinearLayout viewFailureTip;

  public OutpatientCertPendingReviewTipBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat failureTipGroup, @NonNull FrameLayout tipReview,
      @NonNull TextView tvFailureReason, @NonNull TextView tvFailureTip,
      @NonNull ShapeTextView tvOutpatientCertPostTip, @NonNull View viewDashLine,
      @NonNull ShapeLinearLayout viewFailureTip) {
    this.rootView = rootView;
    this.failureTipGroup = failureTipGroup;
    this.tipReview = tipReview;
    this.tvFailureReason = tvFailureReason;
    this.tvFailureTip = tvFailureTip;
    this.tvOutpatientCertPostTip = tvOutpatientCertPostTip;
    this.viewDashLine = viewDashLine;
    this.viewFailureTip = viewFailureTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientCertPendingReviewTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientCertPendingReviewTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_outpatient_certificate_pending_review_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientCertPendingReviewTipBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.failure_tip_group;
      // failureTipGroup must be a LinearLayoutCompat or a subclass, or the cast throws before the
      // null check runs.
      LinearLayoutCompat failureTipGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (failureTipGroup == null) {
        break missingId;
      }

      // No lookup happens for tipReview; findChildViewById only searches below rootView, so the
      // root is used directly and this step can never fail.
      FrameLayout tipReview = (FrameLayout) rootView;

      id = R.id.tv_failure_reason;
      TextView tvFailureReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFailureReason == null) {
        break missingId;
      }

      id = R.id.tv_failure_tip;
      TextView tvFailureTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFailureTip == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_cert_post_tip;
      ShapeTextView tvOutpatientCertPostTip = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientCertPostTip == null) {
        break missingId;
      }

      id = R.id.view_dash_line;
      // viewDashLine is kept as a plain View, so any view class with this id is accepted without a
      // cast.
      View viewDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine == null) {
        break missingId;
      }

      id = R.id.view_failure_tip;
      ShapeLinearLayout viewFailureTip = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      // viewFailureTip is checked last, so if it and tv_failure_reason are both missing, the
      // exception names tv_failure_reason.
      if (viewFailureTip == null) {
        break missingId;
      }

      // The first argument and tipReview both refer to rootView, so a change made through one,
      // such as its visibility, shows through the other.
      return new OutpatientCertPendingReviewTipBinding((FrameLayout) rootView, failureTipGroup,
          tipReview, tvFailureReason, tvFailureTip, tvOutpatientCertPostTip, viewDashLine,
          viewFailureTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

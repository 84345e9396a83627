/*
 * Gives typed access to the views of the immunization live item: a dot shape, a remote icon image,
 * a Lottie animation view, and the live name and status texts. Either inflate overload inflates
 * the layout and delegates to bind. bind finds the five children below the root in a fixed order
 * and passes them to the constructor. The first lookup that returns null stops the bind and raises
 * an exception that names that id, so every field of a built binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

/**
 * ViewBinding for {@code item_layout_immunization_live.xml}.
 */
public final class ItemLayoutImmunizationLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeView dotView;

  @NonNull
  public final RemoteImageView ivLiveIcon;

  /**
   * Animation view from the Lottie library, held next to the static ivLiveIcon image.
   */
  @NonNull
  public final LottieAnimationView lottieIconView;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvLiveStatus;

  public ItemLayoutImmunizationLiveBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeView dotView, @NonNull RemoteImageView ivLiveIcon,
      @NonNull LottieAnimationView lottieIconView, @NonNull TextView tvLiveName,
      @NonNull TextView tvLiveStatus) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.ivLiveIcon = ivLiveIcon;
    this.lottieIconView = lottieIconView;
    this.tvLiveName = tvLiveName;
    this.tvLiveStatus = tvLiveStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutImmunizationLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutImmunizationLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this item's root and carries layout
    // params derived from parent. addView runs only when attachToParent is true, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_layout_immunization_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutImmunizationLiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; breaking out with id still set means the reported id is the
    // first absent one. For example, if dot_view and iv_live_icon exist but lottie_icon_view does
    // not, the message names lottie_icon_view.
    missingId: {
      id = R.id.dot_view;
      ShapeView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.iv_live_icon;
      RemoteImageView ivLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIcon == null) {
        break missingId;
      }

      id = R.id.lottie_icon_view;
      LottieAnimationView lottieIconView = ViewBindings.findChildViewById(rootView, id);
      if (lottieIconView == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all children were found, so a wrong root type
      // fails with ClassCastException rather than the missing-view exception.
      return new ItemLayoutImmunizationLiveBinding((LinearLayout) rootView, dotView, ivLiveIcon,
          lottieIconView, tvLiveName, tvLiveStatus);
    }
    // Turns the failing integer id into its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

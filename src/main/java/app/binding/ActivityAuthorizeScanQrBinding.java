/*
 * Holds typed references to the LinearLayout root of the activity_authorize_scan_qr layout and to
 * four views beneath it, so callers reach them through fields instead of repeated lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up each required child
 * by id, casts the root and hands all five views to the constructor. The fields are final and set
 * only there, and a caller that already holds an inflated tree can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ActivityAuthorizeScanQrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tpRightButton;

  public ActivityAuthorizeScanQrBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull RelativeLayout barLayout,
      @NonNull FrameLayout container, @NonNull TextView tpRightButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.barLayout = barLayout;
    this.container = container;
    this.tpRightButton = tpRightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizeScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params for, so the root's
    // own layout_ attributes give it no layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizeScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added below instead. The parent
    // is still passed so the root gets layout params built for it. When attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_authorize_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizeScanQrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.back_btn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bar_layout;
      RelativeLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tp_right_button;
      TextView tpRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tpRightButton == null) {
        break missingId;
      }

      return new ActivityAuthorizeScanQrBinding((LinearLayout) rootView, backBtn, barLayout,
          container, tpRightButton);
    }
    // Example: if back_btn is found but bar_layout is not, the break leaves id at R.id.bar_layout,
    // and the message ends with its full resource name in package:id/bar_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the check-ins points screen that keeps typed references to a
 * ShapeConstraintLayout root and six child views, so callers skip repeated findViewById lookups.
 * Both inflate overloads inflate R.layout.check_ins_points_layout and pass the new view to bind.
 * bind looks up each child by id and builds the instance. If any child is absent, binding stops
 * with a NullPointerException naming the first id not found, so this class and the layout must
 * change together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.rey.material.widget.Switch;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;

public final class CheckInsPointsBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView continuousCheckInsText;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView pointsList;

  @NonNull
  public final Switch notifySwitch;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters keep the layout id names, while the fields are named differently: checkInsNotifyBtn
   * is stored as notifySwitch, checkInsPointsRv as pointsList, checkInsTitle as titleText and
   * continuousCheckInsTv as continuousCheckInsText.
   */
  public CheckInsPointsBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Switch checkInsNotifyBtn, @NonNull RecyclerView checkInsPointsRv,
      @NonNull TextView checkInsTitle, @NonNull TextView continuousCheckInsTv,
      @NonNull EmptyView emptyView, @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.notifySwitch = checkInsNotifyBtn;
    this.pointsList = checkInsPointsRv;
    this.titleText = checkInsTitle;
    this.continuousCheckInsText = continuousCheckInsTv;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInsPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInsPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by addView below. This
    // means parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.check_ins_points_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInsPointsBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so the code after the labeled block can
    // name the view that was missing. Lookups run in the order below and stop at the first miss.
    int id;
    missingId: {
      id = R.id.check_ins_notify_btn;
      Switch checkInsNotifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkInsNotifyBtn == null) {
        break missingId;
      }

      id = R.id.check_ins_points_rv;
      RecyclerView checkInsPointsRv = ViewBindings.findChildViewById(rootView, id);
      if (checkInsPointsRv == null) {
        break missingId;
      }

      id = R.id.check_ins_title;
      TextView checkInsTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkInsTitle == null) {
        break missingId;
      }

      id = R.id.continuous_check_ins_tv;
      TextView continuousCheckInsTv = ViewBindings.findChildViewById(rootView, id);
      if (continuousCheckInsTv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeConstraintLayout; any other root type
      // throws ClassCastException here.
      return new CheckInsPointsBinding((ShapeConstraintLayout) rootView, checkInsNotifyBtn,
          checkInsPointsRv, checkInsTitle, continuousCheckInsTv, emptyView, loadingView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

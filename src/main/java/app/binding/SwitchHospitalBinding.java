/*
 * Binds the hospital-switching screen. bind resolves a bottom LinearLayout, a RecyclerView list
 * and a RoundRectTextView for adding a hospital under a RelativeLayout root. inflate creates the
 * tree from the layout and hands it to bind, so both paths run the same required-view checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class SwitchHospitalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RoundRectTextView tvAddHospital;

  public SwitchHospitalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView listView,
      @NonNull RoundRectTextView tvAddHospital) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.listView = listView;
    this.tvAddHospital = tvAddHospital;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so parent only provides layout params. With
    // attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_switch_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchHospitalBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run as bottom_layout, list_view, tv_add_hospital, and the first null one
    // is reported. For example, if list_view and tv_add_hospital are both absent, the message
    // names list_view.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_add_hospital;
      RoundRectTextView tvAddHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHospital == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // RelativeLayout fails with a ClassCastException here rather than with the missing-view
      // message.
      return new SwitchHospitalBinding((RelativeLayout) rootView, bottomLayout, listView,
          tvAddHospital);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

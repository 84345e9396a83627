/*
 * Wraps the activity_select_special_vaccine layout: an EmptyView, a RecyclerView and a save
 * RoundRectTextView under a FrameLayout root. Callers inflate through either overload, and both
 * end in bind; bind may also be called directly on an already inflated root. If any of the three
 * children is missing, binding stops with a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivitySelectSpecialVaccineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundRectTextView saveBtn;

  public ActivitySelectSpecialVaccineBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull RoundRectTextView saveBtn) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSpecialVaccineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSpecialVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params apply while still returning
    // the inflated root for bind.
    View root = inflater.inflate(R.layout.activity_select_special_vaccine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSpecialVaccineBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after the block can name that view. For example, if recycler_view is absent, the
    // message ends with its resource name in package:id/recycler_view form, and save_btn is never
    // looked up.
    missingId: {
      id = R.id.empty_layout;
      EmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      RoundRectTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new ActivitySelectSpecialVaccineBinding((FrameLayout) rootView, emptyLayout,
          recyclerView, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

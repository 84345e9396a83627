package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for activity_select_special_vaccine. All three children must exist under the FrameLayout
 * root, or bind throws.
 */
public final class ActivitySelectSpecialVaccineBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final EmptyView emptyLayout;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final RoundRectTextView saveBtn;

  public ActivitySelectSpecialVaccineBinding(@o0_2 FrameLayout rootView,
      @o0_2 EmptyView emptyLayout, @o0_2 RecyclerView recyclerView,
      @o0_2 RoundRectTextView saveBtn) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.saveBtn = saveBtn;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivitySelectSpecialVaccineBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivitySelectSpecialVaccineBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_select_special_vaccine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivitySelectSpecialVaccineBinding bind(@o0_2 View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order is empty_layout, recycler_view, save_btn. The first missing one decides
      // the error message.
      id = R.id.empty_layout;
      EmptyView emptyLayout = c_2.a(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      RoundRectTextView saveBtn = c_2.a(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new ActivitySelectSpecialVaccineBinding((FrameLayout) rootView, emptyLayout,
          recyclerView, saveBtn);
    }
    // id holds the id of the failed lookup. getResourceName itself throws if that id is absent
    // from the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

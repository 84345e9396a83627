/*
 * Binds the fragment_vaccination_plan_list layout: a LinearLayout root with a RoundRectTextView
 * add button, a plan-count TextView and a PtrLazyListView. Both inflate overloads inflate the
 * layout detached and pass its root to bind. bind finds the three children in order and either
 * builds the binding or throws, naming the first missing id.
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

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.list.PtrLazyListView;
import com.evrodor.doctor.R;

public final class VaccinationPlanListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundRectTextView addBtn;

  @NonNull
  public final TextView planCount;

  /**
   * Filled from the view with id ptr_lazy_list_view, although the field is named listView.
   */
  @NonNull
  public final PtrLazyListView listView;

  public VaccinationPlanListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectTextView addBtn, @NonNull TextView planCount,
      @NonNull PtrLazyListView ptrLazyListView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.planCount = planCount;
    this.listView = ptrLazyListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinationPlanListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinationPlanListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the fragment layout's root rather than parent, as bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_vaccination_plan_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinationPlanListFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    // The order is add_btn, plan_count, ptr_lazy_list_view. If plan_count is missing, id is left
    // at plan_count and the list view is never searched.
    missingId: {
      id = R.id.add_btn;
      RoundRectTextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.plan_count;
      TextView planCount = ViewBindings.findChildViewById(rootView, id);
      if (planCount == null) {
        break missingId;
      }

      id = R.id.ptr_lazy_list_view;
      PtrLazyListView ptrLazyListView = ViewBindings.findChildViewById(rootView, id);
      if (ptrLazyListView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type raises ClassCastException here.
      return new VaccinationPlanListFragmentBinding((LinearLayout) rootView, addBtn, planCount,
          ptrLazyListView);
    }
    // id holds the first id whose view was not found, expanded by getResourceName into its full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

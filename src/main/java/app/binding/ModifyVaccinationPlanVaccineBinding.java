/*
 * View binding for the vaccination plan vaccine editing screen that holds its LinearLayout root
 * and five children: an add button, a bottom bar, an empty-state view, a list and a count
 * description. inflate builds R.layout.activity_modify_vaccination_plan_vaccine and hands the view
 * to bind. bind resolves each child by id in a fixed order and throws a NullPointerException
 * naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ModifyVaccinationPlanVaccineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundRectTextView addButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView vaccineNumDesc;

  /**
   * Only addBtn is renamed, and it is stored as addButton. The other parameters map to fields of
   * the same name.
   */
  public ModifyVaccinationPlanVaccineBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectTextView addBtn, @NonNull LinearLayout bottomLayout,
      @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull TextView vaccineNumDesc) {
    this.rootView = rootView;
    this.addButton = addBtn;
    this.bottomLayout = bottomLayout;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.vaccineNumDesc = vaccineNumDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyVaccinationPlanVaccineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyVaccinationPlanVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView attaches the view afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_vaccination_plan_vaccine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyVaccinationPlanVaccineBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is add_btn, bottom_layout, empty_view, recycler_view, vaccine_num_desc.
    // When two ids are missing, only the earlier one in this order is reported. For example, if
    // both empty_view and vaccine_num_desc are absent, the message names empty_view.
    missingId: {
      id = R.id.add_btn;
      RoundRectTextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vaccine_num_desc;
      TextView vaccineNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (vaccineNumDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type in the layout throws
      // ClassCastException.
      return new ModifyVaccinationPlanVaccineBinding((LinearLayout) rootView, addBtn, bottomLayout,
          emptyView, recyclerView, vaccineNumDesc);
    }
    // The id left at the break is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

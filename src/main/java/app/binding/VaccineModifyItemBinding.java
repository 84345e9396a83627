/*
 * Binds an item_vaccination_plan_modify_vaccine layout, a RelativeLayout root with three TextViews
 * for delete, description and name, to typed fields. Both inflate overloads pass the new tree to
 * bind. bind returns the binding only when all three children exist, and otherwise throws naming
 * the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class VaccineModifyItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as a TextView, so callers set the delete action on a text view rather than a Button.
   */
  @NonNull
  public final TextView delBtn;

  @NonNull
  public final TextView vaccineDesc;

  @NonNull
  public final TextView vaccineName;

  public VaccineModifyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView delBtn,
      @NonNull TextView vaccineDesc, @NonNull TextView vaccineName) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.vaccineDesc = vaccineDesc;
    this.vaccineName = vaccineName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineModifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineModifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards, so the binding holds the new root
    // rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_vaccination_plan_modify_vaccine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineModifyItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order del_btn, vaccine_desc, vaccine_name, with id updated first. If
    // del_btn is found but vaccine_desc is not, id stays at vaccine_desc, vaccine_name is never
    // checked, and the exception names vaccine_desc.
    missingId: {
      id = R.id.del_btn;
      TextView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.vaccine_desc;
      TextView vaccineDesc = ViewBindings.findChildViewById(rootView, id);
      if (vaccineDesc == null) {
        break missingId;
      }

      id = R.id.vaccine_name;
      TextView vaccineName = ViewBindings.findChildViewById(rootView, id);
      if (vaccineName == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout causes a ClassCastException here.
      return new VaccineModifyItemBinding((RelativeLayout) rootView, delBtn, vaccineDesc,
          vaccineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

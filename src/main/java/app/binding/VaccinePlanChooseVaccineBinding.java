/*
 * Inflates the vaccine choice item and binds its check box, description and name. The root and
 * check box are the RelativeLayout and CheckBox from the com.rey.material library, not the
 * platform classes, so the layout must declare those widgets. bind looks up cb, vaccine_desc and
 * vaccine_name in that order and throws, naming the first that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.rey.material.widget.RelativeLayout;
import com.evrodor.doctor.R;

public final class VaccinePlanChooseVaccineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView vaccineDesc;

  @NonNull
  public final TextView vaccineName;

  public VaccinePlanChooseVaccineBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView vaccineDesc, @NonNull TextView vaccineName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.vaccineDesc = vaccineDesc;
    this.vaccineName = vaccineName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinePlanChooseVaccineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinePlanChooseVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout parameters. attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_vaccination_plan_choose_vaccine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinePlanChooseVaccineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb;
      // Found by the id cb. A platform CheckBox under that id would fail the cast to the library
      // type.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      // The root cast is to the library RelativeLayout. A layout rooted in
      // android.widget.RelativeLayout fails here with ClassCastException, after all children have
      // been found.
      return new VaccinePlanChooseVaccineBinding((RelativeLayout) rootView, checkBox, vaccineDesc,
          vaccineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

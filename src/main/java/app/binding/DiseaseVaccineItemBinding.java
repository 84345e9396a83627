/*
 * Binds the three text views of the item_disease_vaccine row layout, for cost, dosage and name,
 * under a LinearLayout root. inflate builds the view tree detached, adds it to the parent only
 * when asked, and always finishes through bind. bind is also the entry point for a row view
 * inflated elsewhere.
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

import com.evrodor.doctor.R;

public final class DiseaseVaccineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView diseaseVaccineCost;

  @NonNull
  public final TextView diseaseVaccineDosage;

  @NonNull
  public final TextView diseaseVaccineName;

  public DiseaseVaccineItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView diseaseVaccineCost, @NonNull TextView diseaseVaccineDosage,
      @NonNull TextView diseaseVaccineName) {
    this.rootView = rootView;
    this.diseaseVaccineCost = diseaseVaccineCost;
    this.diseaseVaccineDosage = diseaseVaccineDosage;
    this.diseaseVaccineName = diseaseVaccineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiseaseVaccineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiseaseVaccineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the explicit addView below does any
    // attaching, so a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_disease_vaccine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiseaseVaccineItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in cost, dosage, name order and the first failure stops the rest, so the
    // exception reports only the earliest missing id even when several are absent.
    missingId: {
      id = R.id.disease_vaccine_cost;
      TextView diseaseVaccineCost = ViewBindings.findChildViewById(rootView, id);
      if (diseaseVaccineCost == null) {
        break missingId;
      }

      id = R.id.disease_vaccine_dosage;
      TextView diseaseVaccineDosage = ViewBindings.findChildViewById(rootView, id);
      if (diseaseVaccineDosage == null) {
        break missingId;
      }

      id = R.id.disease_vaccine_name;
      TextView diseaseVaccineName = ViewBindings.findChildViewById(rootView, id);
      if (diseaseVaccineName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new DiseaseVaccineItemBinding((LinearLayout) rootView, diseaseVaccineCost,
          diseaseVaccineDosage, diseaseVaccineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

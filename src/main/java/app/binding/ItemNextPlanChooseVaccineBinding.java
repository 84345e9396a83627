/*
 * Binds the item_next_plan_choose_vaccine layout, a root holding a CheckBox and a TextView for the
 * vaccine name. The root type is the RelativeLayout imported from com.rey.material.widget rather
 * than android.widget, so bind expects that class when it casts the root. inflate produces the
 * tree and bind finds both children or throws for the first one missing.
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

public final class ItemNextPlanChooseVaccineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView vaccineName;

  public ItemNextPlanChooseVaccineBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cb, @NonNull TextView vaccineName) {
    this.rootView = rootView;
    this.cb = cb;
    this.vaccineName = vaccineName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNextPlanChooseVaccineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNextPlanChooseVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_next_plan_choose_vaccine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNextPlanChooseVaccineBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // cb is looked up first; if it is missing, vaccine_name is never checked and the message
      // names cb.
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.vaccine_name;
      TextView vaccineName = ViewBindings.findChildViewById(rootView, id);
      if (vaccineName == null) {
        break missingId;
      }

      // A root that is not the imported RelativeLayout fails here with ClassCastException, after
      // both children were found.
      return new ItemNextPlanChooseVaccineBinding((RelativeLayout) rootView, cb, vaccineName);
    }
    // The message carries the full resource name of the ID in id, such as
    // <package>:id/vaccine_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

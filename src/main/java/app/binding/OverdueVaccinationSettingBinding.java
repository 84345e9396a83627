/*
 * Binds the activity_reminder_rules_setting_for_overdue_vaccination_bottom_layout layout: a
 * LinearLayout root containing two TextViews, a RecyclerView and a SwitchButton. bind resolves the
 * four children inside a labeled block in the order add_new_vaccine, explain_tv,
 * special_vaccine_rv, switch_btn, and returns only when all are present. On the first miss it
 * breaks out with id naming that view, and the code after the block turns the id into a resource
 * name for the exception.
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

import com.rey.material.widget.SwitchButton;
import com.evrodor.doctor.R;

public final class OverdueVaccinationSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addNewVaccine;

  @NonNull
  public final TextView explainTv;

  @NonNull
  public final RecyclerView specialVaccineRv;

  @NonNull
  public final SwitchButton switchBtn;

  public OverdueVaccinationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addNewVaccine, @NonNull TextView explainTv,
      @NonNull RecyclerView specialVaccineRv, @NonNull SwitchButton switchBtn) {
    this.rootView = rootView;
    this.addNewVaccine = addNewVaccine;
    this.explainTv = explainTv;
    this.specialVaccineRv = specialVaccineRv;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverdueVaccinationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverdueVaccinationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params for it. attachToRoot stays false,
    // and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_reminder_rules_setting_for_overdue_vaccination_bottom_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverdueVaccinationSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.add_new_vaccine;
      TextView addNewVaccine = ViewBindings.findChildViewById(rootView, id);
      if (addNewVaccine == null) {
        break missingId;
      }

      id = R.id.explain_tv;
      TextView explainTv = ViewBindings.findChildViewById(rootView, id);
      if (explainTv == null) {
        break missingId;
      }

      id = R.id.special_vaccine_rv;
      RecyclerView specialVaccineRv = ViewBindings.findChildViewById(rootView, id);
      if (specialVaccineRv == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      return new OverdueVaccinationSettingBinding((LinearLayout) rootView, addNewVaccine, explainTv,
          specialVaccineRv, switchBtn);
    }
    // For example, if only switch_btn is missing, the first three lookups succeed, id is left as
    // the switch_btn id, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

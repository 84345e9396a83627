/*
 * Binds the reminder_rules_setting_special_vaccine_item_layout layout: a ConstraintLayout root
 * with two ImageViews and two TextViews. inflate creates the view and passes it to bind, which
 * finds the four children by id in order and builds the binding, or throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ReminderRulesSettingSpecialVaccineItemLayoutBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView monthAgeText;

  @NonNull
  public final TextView vaccineName;

  /**
   * Stores arguments unchecked and renames them: deleteIv becomes deleteIcon, editIv editIcon and
   * monthAgeTv monthAgeText.
   */
  public ReminderRulesSettingSpecialVaccineItemLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView deleteIv, @NonNull ImageView editIv,
      @NonNull TextView monthAgeTv, @NonNull TextView vaccineName) {
    this.root = root;
    this.deleteIcon = deleteIv;
    this.editIcon = editIv;
    this.monthAgeText = monthAgeTv;
    this.vaccineName = vaccineName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReminderRulesSettingSpecialVaccineItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderRulesSettingSpecialVaccineItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; addView below requires a non-null parent when attachToParent
    // is true, and happens before bind can throw.
    View root = inflater.inflate(R.layout.reminder_rules_setting_special_vaccine_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderRulesSettingSpecialVaccineItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      // Example: with delete_iv present and edit_iv missing, id is R.id.edit_iv at the break, so
      // month_age_tv and vaccine_name are not searched.
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.month_age_tv;
      TextView monthAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (monthAgeTv == null) {
        break missingId;
      }

      id = R.id.vaccine_name;
      TextView vaccineName = ViewBindings.findChildViewById(rootView, id);
      if (vaccineName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups succeeded.
      return new ReminderRulesSettingSpecialVaccineItemLayoutBinding((ConstraintLayout) rootView, deleteIv,
          editIv, monthAgeTv, vaccineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of an already inflated layout whose root is a FrameLayout:
 * one TextView and three RoundRectTextView children. bind looks each child up by id in a fixed
 * order and builds the binding only when every one is found. There is no inflate method, so the
 * caller must inflate the layout itself and hand its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

/**
 * Binding for activity_specail_vaccine_edit: the vaccine group, the two month-age pickers and
 * the save button under the FrameLayout root.
 */
public final class ActivitySpecailVaccineEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView vaccineNameTv;

  @NonNull
  public final RoundRectTextView childMinMonthAgeTv;

  @NonNull
  public final RoundRectTextView childMaxMonthAgeTv;

  @NonNull
  public final RoundRectTextView saveBtn;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once one is
   * built.
   */
  private ActivitySpecailVaccineEditBinding(@NonNull FrameLayout rootView,
      @NonNull TextView vaccineNameTv, @NonNull RoundRectTextView childMinMonthAgeTv,
      @NonNull RoundRectTextView childMaxMonthAgeTv, @NonNull RoundRectTextView saveBtn) {
    this.rootView = rootView;
    this.vaccineNameTv = vaccineNameTv;
    this.childMinMonthAgeTv = childMinMonthAgeTv;
    this.childMaxMonthAgeTv = childMaxMonthAgeTv;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecailVaccineEditBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the view it was looking for,
    // so the code after the block can name that view.
    missingId: {
      id = R.id.vaccine_name_tv;
      TextView vaccineNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vaccineNameTv == null) {
        break missingId;
      }
      id = R.id.child_min_month_age_tv;
      RoundRectTextView childMinMonthAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (childMinMonthAgeTv == null) {
        break missingId;
      }
      id = R.id.child_max_month_age_tv;
      RoundRectTextView childMaxMonthAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (childMaxMonthAgeTv == null) {
        break missingId;
      }
      id = R.id.save_btn;
      RoundRectTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      // The cast runs only after all four lookups succeed. A missing child therefore gives the
      // NullPointerException below, while a root that is not a FrameLayout gives a
      // ClassCastException.
      return new ActivitySpecailVaccineEditBinding((FrameLayout) rootView, vaccineNameTv,
          childMinMonthAgeTv, childMaxMonthAgeTv, saveBtn);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing save button is
    // reported with a name ending in id/save_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

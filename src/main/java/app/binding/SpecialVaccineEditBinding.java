/*
 * Provides typed views for an edit form with a vaccine name title and value, a month-age title
 * with minimum and maximum RoundRectTextView fields, a placeholder text view and a save button,
 * all under a FrameLayout root. Both inflate overloads load the activity_specail_vaccine_edit
 * layout and pass its root to bind. bind finds the seven children in order and returns the holder,
 * or throws a NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class SpecialVaccineEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The maximum month-age view is looked up before the minimum, so a layout lacking both reports
   * child_max_month_age_tv.
   */
  @NonNull
  public final RoundRectTextView childMaxMonthAgeTv;

  @NonNull
  public final RoundRectTextView childMinMonthAgeTv;

  /**
   * Field and id both use the chile spelling, so a layout that renames the id breaks this lookup.
   */
  @NonNull
  public final TextView chileMonthAgeTitle;

  /**
   * Declared as TextView, so the view under place_holder_view must be a TextView or a subclass.
   */
  @NonNull
  public final TextView placeHolderView;

  /**
   * The save button is a RoundRectTextView, like the two month-age views, and must be that type or
   * a subclass.
   */
  @NonNull
  public final RoundRectTextView saveBtn;

  @NonNull
  public final TextView vaccineNameTitle;

  @NonNull
  public final TextView vaccineNameTv;

  public SpecialVaccineEditBinding(@NonNull FrameLayout rootView,
      @NonNull RoundRectTextView childMaxMonthAgeTv,
      @NonNull RoundRectTextView childMinMonthAgeTv, @NonNull TextView chileMonthAgeTitle,
      @NonNull TextView placeHolderView, @NonNull RoundRectTextView saveBtn,
      @NonNull TextView vaccineNameTitle, @NonNull TextView vaccineNameTv) {
    this.rootView = rootView;
    this.childMaxMonthAgeTv = childMaxMonthAgeTv;
    this.childMinMonthAgeTv = childMinMonthAgeTv;
    this.chileMonthAgeTitle = chileMonthAgeTitle;
    this.placeHolderView = placeHolderView;
    this.saveBtn = saveBtn;
    this.vaccineNameTitle = vaccineNameTitle;
    this.vaccineNameTv = vaccineNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialVaccineEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params; the caller decides where the view
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialVaccineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name, so renaming the layout file means
    // changing this reference as well.
    View root = inflater.inflate(R.layout.activity_specail_vaccine_edit, parent, false);
    // Attaching is done here rather than by the inflater, so bind receives the layout's own root
    // in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialVaccineEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each id is set before its lookup, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.child_max_month_age_tv;
      RoundRectTextView childMaxMonthAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (childMaxMonthAgeTv == null) {
        break missingId;
      }

      id = R.id.child_min_month_age_tv;
      RoundRectTextView childMinMonthAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (childMinMonthAgeTv == null) {
        break missingId;
      }

      id = R.id.chile_month_age_title;
      TextView chileMonthAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chileMonthAgeTitle == null) {
        break missingId;
      }

      id = R.id.place_holder_view;
      TextView placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      RoundRectTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.vaccine_name_title;
      TextView vaccineNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (vaccineNameTitle == null) {
        break missingId;
      }

      // vaccine_name_tv is the last lookup, so reaching the constructor means all seven children
      // were found.
      id = R.id.vaccine_name_tv;
      TextView vaccineNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vaccineNameTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout top element and runs only after every lookup has
      // succeeded.
      return new SpecialVaccineEditBinding((FrameLayout) rootView, childMaxMonthAgeTv,
          childMinMonthAgeTv, chileMonthAgeTitle, placeHolderView, saveBtn, vaccineNameTitle,
          vaccineNameTv);
    }
    // For example, if save_btn is absent the message ends with that entry name, and the two
    // vaccine name lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

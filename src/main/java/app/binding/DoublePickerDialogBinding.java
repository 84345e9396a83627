/*
 * Binds the two-column picker dialog. Ten children are resolved by id under a LinearLayout root:
 * two NumberPicker columns with a unit label each, their LinearLayout wrappers first and second,
 * an outer picker layout, a title, and cancel and confirm buttons. inflate and bind form a single
 * path, and a binding is returned only when every one of the ten lookups succeeds. Otherwise bind
 * throws, naming the first id it could not find.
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

import ics.datepicker.NumberPicker;

public final class DoublePickerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LinearLayout datePickerLayout;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final NumberPicker onePicker;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final TextView title;

  @NonNull
  public final NumberPicker twoPicker;

  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit2;

  /**
   * Takes the root plus ten children in field order. Several parameters share a type, so anyone
   * building this directly must keep that order. For example, swapping onePicker and twoPicker, or
   * unit1 and unit2, still compiles but binds the wrong views.
   */
  public DoublePickerDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull LinearLayout datePickerLayout,
      @NonNull LinearLayout first, @NonNull NumberPicker onePicker, @NonNull LinearLayout second,
      @NonNull TextView title, @NonNull NumberPicker twoPicker, @NonNull TextView unit1,
      @NonNull TextView unit2) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.datePickerLayout = datePickerLayout;
    this.first = first;
    this.onePicker = onePicker;
    this.second = second;
    this.title = title;
    this.twoPicker = twoPicker;
    this.unit1 = unit1;
    this.unit2 = unit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoublePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoublePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so parent only lends layout params. With attachToParent
    // true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.double_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoublePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the listed order, and the first null one decides the reported id. For
    // example, if both one_picker and unit_2 are missing, the exception names one_picker because
    // it is checked earlier.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.date_picker_layout;
      LinearLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }

      id = R.id.first;
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.one_picker;
      NumberPicker onePicker = ViewBindings.findChildViewById(rootView, id);
      if (onePicker == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // This id is read from the R class under com.youth.banner rather than from the app's own R.
      // The lookup succeeds only if the layout's title view carries that same id value.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.two_picker;
      NumberPicker twoPicker = ViewBindings.findChildViewById(rootView, id);
      if (twoPicker == null) {
        break missingId;
      }

      id = R.id.unit_1;
      TextView unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.id.unit_2;
      TextView unit2 = ViewBindings.findChildViewById(rootView, id);
      if (unit2 == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a root that is not a
      // LinearLayout ends in a ClassCastException at this point.
      return new DoublePickerDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          datePickerLayout, first, onePicker, second, title, twoPicker, unit1, unit2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

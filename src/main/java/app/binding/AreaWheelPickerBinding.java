/*
 * Holds typed references to the three NumberPicker columns of the area_wheel_picker_holo layout
 * and to its LinearLayout root. Both inflate overloads funnel into bind, which resolves the
 * pickers from left to right and either returns a complete binding or throws, so a caller never
 * receives a binding with a null field. The fields are final and are set once by the constructor,
 * so a binding keeps pointing at the same view tree for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

import ics.datepicker.NumberPicker;

public final class AreaWheelPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NumberPicker leftPicker;

  @NonNull
  public final NumberPicker middlePicker;

  @NonNull
  public final NumberPicker rightPicker;

  public AreaWheelPickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker leftPicker,
      @NonNull NumberPicker middlePicker, @NonNull NumberPicker rightPicker) {
    this.rootView = rootView;
    this.leftPicker = leftPicker;
    this.middlePicker = middlePicker;
    this.rightPicker = rightPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, so the parent only
    // supplies layout params here and the add happens just below; attachToParent true needs a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.area_wheel_picker_holo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaWheelPickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.left_picker;
      NumberPicker leftPicker = ViewBindings.findChildViewById(rootView, id);
      if (leftPicker == null) {
        break missingId;
      }

      id = R.id.middle_picker;
      NumberPicker middlePicker = ViewBindings.findChildViewById(rootView, id);
      if (middlePicker == null) {
        break missingId;
      }

      id = R.id.right_picker;
      NumberPicker rightPicker = ViewBindings.findChildViewById(rootView, id);
      if (rightPicker == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of producing a binding.
      return new AreaWheelPickerBinding((LinearLayout) rootView, leftPicker, middlePicker,
          rightPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

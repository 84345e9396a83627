/*
 * Wraps the area picker dialog layout so callers reach its cancel and confirm buttons, title,
 * inner layout and AreaWheelPicker as typed fields instead of by id. Callers either inflate the
 * layout through one of the inflate overloads or hand an already inflated root to bind, and both
 * routes end in bind. bind resolves every child once and builds a holder whose fields are final. A
 * lookup that finds nothing stops construction with a NullPointerException naming the missing id,
 * so a holder never exists with a null field.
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

import com.evrodor.common.widget.location.AreaWheelPicker;
import com.evrodor.doctor.R;

public final class AreaWheelPickerDialogBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the view getRoot returns, so this is what a dialog or parent
   * should display.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LinearLayout datePickerLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final AreaWheelPicker wheelPicker;

  public AreaWheelPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
      @NonNull LinearLayout datePickerLayout, @NonNull TextView title,
      @NonNull AreaWheelPicker wheelPicker) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.datePickerLayout = datePickerLayout;
    this.title = title;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaWheelPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaWheelPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root, while
    // attaching is done separately below; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.area_wheel_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaWheelPickerDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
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

      // Unlike the other ids, this one is read from com.youth.banner.R, so the layout's title view
      // must carry that resource id.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wheel_picker;
      AreaWheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new AreaWheelPickerDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          datePickerLayout, title, wheelPicker);
    }
    // Only reached through a break, when id still holds the id of the view that was not found;
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds view_single_add_option, a FrameLayout root holding a checkbox, a delete image, an
 * InputTextView inside its own FrameLayout, and a number label. Both inflate overloads build the
 * tree and pass it to bind. bind finds the five children by id in a fixed order and builds the
 * binding only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.question.ui.weight.InputTextView;

public final class ViewSingleAddOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * CheckBox is the imported material widget class, so the view with this id must be of that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final InputTextView input;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final TextView number;

  public ViewSingleAddOptionBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView delete, @NonNull InputTextView input, @NonNull FrameLayout inputLayout,
      @NonNull TextView number) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.delete = delete;
    this.input = input;
    this.inputLayout = inputLayout;
    this.number = number;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleAddOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleAddOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; the addView below attaches it and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_single_add_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleAddOptionBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id tracks the current lookup. If checkbox, delete and input resolve but input_layout does
    // not, the block exits with id equal to R.id.input_layout and the message names it.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.input;
      InputTextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_layout;
      FrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // inputLayout is a child found by id, so it is a different view from the FrameLayout root
      // cast here.
      return new ViewSingleAddOptionBinding((FrameLayout) rootView, checkbox, delete, input,
          inputLayout, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

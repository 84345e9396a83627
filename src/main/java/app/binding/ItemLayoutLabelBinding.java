/*
 * Wraps a layout whose root is itself a single TextView. Both fields therefore point to the same
 * view, and bind needs no child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;

public final class ItemLayoutLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  public ItemLayoutLabelBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the label with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_layout_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLabelBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" before the casts, even though the parameter is
    // annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts throw ClassCastException unless the root is a TextView, and both fields end up
    // holding one object.
    TextView tvLabel = (TextView) rootView;

    return new ItemLayoutLabelBinding((TextView) rootView, tvLabel);
  }
}

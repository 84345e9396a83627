/*
 * Holds the views of a row layout with a checkbox and a text label, rooted in a FrameLayout.
 * inflate creates the layout and passes it to bind, or a caller can run bind on a view tree it
 * already has. bind finds each child by ID and builds the holder only when both are present.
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

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

public final class CheckboxLeftItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView nameText;

  public CheckboxLeftItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cb,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.checkBox = cb;
    this.nameText = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build LayoutParams from, so the
    // layout_* attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent still supplies LayoutParams while attaching stays a
    // separate step below. When attachToParent is true the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.checkbox_left_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxLeftItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched for, so a break leaves the first missing view's ID for
    // the exception below. For example, a row that has cb but lacks name_tv reports name_tv.
    missingId: {
      id = R.id.cb;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new CheckboxLeftItemBinding((FrameLayout) rootView, checkBox, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

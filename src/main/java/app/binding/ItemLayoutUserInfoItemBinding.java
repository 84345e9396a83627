/*
 * Inflates or binds a key/value row whose root is a RelativeLayout from a material widget library
 * rather than the platform class. The row holds two required text views. bind looks up key and
 * then value. It builds the binding when both are present, and otherwise throws naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;
import com.evrodor.doctor.R;

public final class ItemLayoutUserInfoItemBinding implements ViewBinding {
  /**
   * Typed as the library's RelativeLayout, which bind casts the root to, so a root that is a
   * platform RelativeLayout fails that cast with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final TextView key;
  @NonNull
  public final TextView value;
  public ItemLayoutUserInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView key,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutUserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout params; attaching is a separate addView
   * call, made when attachToParent is true, and it needs a non-null parent.
   */
  @NonNull
  public static ItemLayoutUserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_user_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutUserInfoItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // key is checked before value, so when both views are absent the exception names key and the
    // value lookup never runs.
    missingId: {
      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemLayoutUserInfoItemBinding((RelativeLayout) rootView, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

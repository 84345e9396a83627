/*
 * Binds item_message_template_unrecognized and holds only its LinearLayout root, because no child
 * views are looked up. inflate builds the view and bind wraps it after a null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;

public final class ItemMessageTemplateUnrecognizedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemMessageTemplateUnrecognizedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTemplateUnrecognizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTemplateUnrecognizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_template_unrecognized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTemplateUnrecognizedBinding bind(@NonNull View rootView) {
    // No child lookup exists here that would fail first, so a null root is rejected explicitly
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only requirement is that the root is a LinearLayout; any other type throws
    // ClassCastException.
    return new ItemMessageTemplateUnrecognizedBinding((LinearLayout) rootView);
  }
}

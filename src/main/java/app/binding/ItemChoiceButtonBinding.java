/*
 * Binds a layout whose root is a single RoundRectTextView and exposes that view both as the root
 * and as choiceBtn. With no children to look up, bind only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ItemChoiceButtonBinding implements ViewBinding {
  @NonNull
  public final RoundRectTextView rootView;
  @NonNull
  public final RoundRectTextView choiceBtn;
  public ItemChoiceButtonBinding(@NonNull RoundRectTextView rootView,
      @NonNull RoundRectTextView choiceBtn) {
    this.rootView = rootView;
    this.choiceBtn = choiceBtn;
  }

  @Override
  @NonNull
  public RoundRectTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choice_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceButtonBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the child lookups, so null input throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button itself, so choiceBtn and rootView hold one object; a root of another
    // type throws ClassCastException here.
    RoundRectTextView choiceBtn = (RoundRectTextView) rootView;

    return new ItemChoiceButtonBinding((RoundRectTextView) rootView, choiceBtn);
  }
}

/*
 * Binds the call-confirmation dialog layout. inflate builds the view tree, and bind resolves the
 * cancel text, the divider view, the phone-info text and the submit text by id. They are returned
 * as final fields next to the LinearLayout root, and a binding exists only if all four are found.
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

public final class ConfirmCallDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View line;

  @NonNull
  public final TextView phoneInfo;

  @NonNull
  public final TextView submit;

  public ConfirmCallDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull View line, @NonNull TextView phoneInfo, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.line = line;
    this.phoneInfo = phoneInfo;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so parent only provides layout params. If attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_dialog_confirm_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmCallDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, line, phone_info, submit. The first one that returns null
    // breaks out with id still set to it. getResourceName then turns that int into a readable
    // resource name for the exception message.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.phone_info;
      TextView phoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfo == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup succeeds, so a root of another type
      // surfaces as a ClassCastException, not as a missing-view error.
      return new ConfirmCallDialogBinding((LinearLayout) rootView, cancel, line, phoneInfo, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

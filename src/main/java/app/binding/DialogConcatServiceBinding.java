/*
 * Binds the service-contact dialog layout: a LinearLayout root holding three AppCompatTextView
 * children, tvCancel, tvDialing and tvNumber. inflate creates the tree from
 * R.layout.dialog_concat_service and passes it to bind. bind resolves the children in order and
 * builds the holder, or throws with the resource name of the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class DialogConcatServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDialing;

  @NonNull
  public final AppCompatTextView tvNumber;

  /**
   * Stores the views as given. Called directly, it bypasses bind's null checks.
   */
  public DialogConcatServiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDialing,
      @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDialing = tvDialing;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConcatServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConcatServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    // Inflating against the parent with false still produces parent-based layout params.
    View root = inflater.inflate(R.layout.dialog_concat_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConcatServiceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Order cancel, dialing, number decides which id the error names when more than one is
      // missing.
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialing;
      AppCompatTextView tvDialing = ViewBindings.findChildViewById(rootView, id);
      if (tvDialing == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the dialog layout's root is not a LinearLayout.
      return new DialogConcatServiceBinding((LinearLayout) rootView, tvCancel, tvDialing, tvNumber);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

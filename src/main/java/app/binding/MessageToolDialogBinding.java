/*
 * Binds the message_tool_dialog layout: a LinearLayout root with copy, delete and ref text buttons
 * and two divider views. bind looks up the five children in a fixed order: copy_btn, del_btn,
 * del_divider, ref_btn, ref_divider. The first one not found is the one named in the thrown
 * exception, even if later ones are missing too. The inflate overloads only build the view tree
 * and pass it to bind.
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

public final class MessageToolDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final TextView delBtn;

  /**
   * Typed as plain View, so whatever widget the layout uses for this divider passes the assignment
   * without a narrower type check.
   */
  @NonNull
  public final View delDivider;

  @NonNull
  public final TextView refBtn;

  @NonNull
  public final View refDivider;

  public MessageToolDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView copyBtn,
      @NonNull TextView delBtn, @NonNull View delDivider, @NonNull TextView refBtn,
      @NonNull View refDivider) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.delBtn = delBtn;
    this.delDivider = delDivider;
    this.refBtn = refBtn;
    this.refDivider = refDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageToolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageToolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true it must be non-null,
    // because addView is then called on it directly.
    View root = inflater.inflate(R.layout.message_tool_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageToolDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.copy_btn;
      TextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.del_btn;
      TextView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      // If del_divider and ref_btn are both absent, the block is left here with id set to
      // del_divider, so only that name appears in the message.
      id = R.id.del_divider;
      View delDivider = ViewBindings.findChildViewById(rootView, id);
      if (delDivider == null) {
        break missingId;
      }

      id = R.id.ref_btn;
      TextView refBtn = ViewBindings.findChildViewById(rootView, id);
      if (refBtn == null) {
        break missingId;
      }

      id = R.id.ref_divider;
      View refDivider = ViewBindings.findChildViewById(rootView, id);
      if (refDivider == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a LinearLayout
      // therefore gives ClassCastException, not the missing-id message.
      return new MessageToolDialogBinding((LinearLayout) rootView, copyBtn, delBtn, delDivider,
          refBtn, refDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

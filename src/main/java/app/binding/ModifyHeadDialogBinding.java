/*
 * Binds the dialog_modify_head layout: a LinearLayout root with a close ImageView, a
 * RelativeLayout container, a RemoteImageView, a ModifyHeadColorView and a RoundRectTextView.
 * Either inflate method builds the tree and passes it to bind. bind checks the five ids in a fixed
 * order and returns the binding, or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.ModifyHeadColorView;

public final class ModifyHeadDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RelativeLayout modifyHeadLayout;

  @NonNull
  public final RemoteImageView rivHead;

  @NonNull
  public final ModifyHeadColorView tvModifyHead;

  @NonNull
  public final RoundRectTextView tvOk;

  /**
   * Stores the views as given; only bind verifies that each one exists.
   */
  public ModifyHeadDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseDialog,
      @NonNull RelativeLayout modifyHeadLayout, @NonNull RemoteImageView rivHead,
      @NonNull ModifyHeadColorView tvModifyHead, @NonNull RoundRectTextView tvOk) {
    this.root = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.modifyHeadLayout = modifyHeadLayout;
    this.rivHead = rivHead;
    this.tvModifyHead = tvModifyHead;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModifyHeadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyHeadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; a null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.dialog_modify_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyHeadDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.modify_head_layout;
      // findChildViewById searches each child's whole subtree, so the later views may sit inside
      // modify_head_layout rather than directly under the root.
      RelativeLayout modifyHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyHeadLayout == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RemoteImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_modify_head;
      // A view with this id but not a ModifyHeadColorView throws ClassCastException here rather
      // than taking the missing path.
      ModifyHeadColorView tvModifyHead = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyHead == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      RoundRectTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ModifyHeadDialogBinding((LinearLayout) rootView, ivCloseDialog, modifyHeadLayout,
          rivHead, tvModifyHead, tvOk);
    }
    // If only tv_ok is absent, the four earlier lookups succeed and id is R.id.tv_ok when the
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

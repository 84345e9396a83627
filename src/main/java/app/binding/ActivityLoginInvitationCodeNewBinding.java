/*
 * Binds the activity_login_invitation_code_new layout, exposing its LinearLayout root, an EditText
 * and a RoundRectTextView. Both inflate overloads end in bind. bind finds each child by id and
 * builds the binding only when both are present; otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ActivityLoginInvitationCodeNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final RoundRectTextView tvBindCode;

  public ActivityLoginInvitationCodeNewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editCode, @NonNull RoundRectTextView tvBindCode) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.tvBindCode = tvBindCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginInvitationCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the view comes back unattached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginInvitationCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_invitation_code_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginInvitationCodeNewBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // edit_code is checked before tv_bind_code. A miss on edit_code leaves the block before
    // tv_bind_code is searched, so only edit_code is named.
    missingId: {
      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.tv_bind_code;
      RoundRectTextView tvBindCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBindCode == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityLoginInvitationCodeNewBinding((LinearLayout) rootView, editCode,
          tvBindCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

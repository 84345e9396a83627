/*
 * Binds the activity_login_invitation_code layout: a LinearLayout root holding an EditText, an
 * ImageView and a RoundRectTextView. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up the three children by id in a fixed order (edit_code, scan_btn,
 * tv_bind_code) and either returns a binding holding them or throws a NullPointerException naming
 * the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityLoginInvitationCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final ImageView scanBtn;

  @NonNull
  public final RoundRectTextView tvBindCode;

  public ActivityLoginInvitationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editCode, @NonNull ImageView scanBtn, @NonNull RoundRectTextView tvBindCode) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.scanBtn = scanBtn;
    this.tvBindCode = tvBindCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means the inflater returns the
    // layout root itself, which bind requires. Passing a parent and true to the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_login_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginInvitationCodeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      ImageView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.tv_bind_code;
      RoundRectTextView tvBindCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBindCode == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A root of any other type ends
      // in a ClassCastException rather than the missing-view error.
      return new ActivityLoginInvitationCodeBinding((LinearLayout) rootView, editCode, scanBtn,
          tvBindCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

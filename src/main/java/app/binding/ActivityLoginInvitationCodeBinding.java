package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for activity_login_invitation_code: a LinearLayout root with edit_code, scan_btn and
 * tv_bind_code all required.
 */
public final class ActivityLoginInvitationCodeBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final EditText editCode;

  @o0_2
  public final ImageView scanBtn;

  @o0_2
  public final RoundRectTextView tvBindCode;

  public ActivityLoginInvitationCodeBinding(@o0_2 LinearLayout rootView,
      @o0_2 EditText editCode, @o0_2 ImageView scanBtn, @o0_2 RoundRectTextView tvBindCode) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.scanBtn = scanBtn;
    this.tvBindCode = tvBindCode;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityLoginInvitationCodeBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityLoginInvitationCodeBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false keeps the return value the inflated root for
    // bind().
    View root = inflater.inflate(R.layout.activity_login_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityLoginInvitationCodeBinding bind(@o0_2 View rootView) {
    // A missing view leaves the block with its id in id.
    int id;
    // Lookups go edit_code, scan_btn, tv_bind_code; if more than one is missing, only the first is
    // reported.
    missingId: {
      id = R.id.edit_code;
      EditText editCode = c_2.a(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      ImageView scanBtn = c_2.a(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.tv_bind_code;
      RoundRectTextView tvBindCode = c_2.a(rootView, id);
      if (tvBindCode == null) {
        break missingId;
      }

      return new ActivityLoginInvitationCodeBinding((LinearLayout) rootView, editCode, scanBtn,
          tvBindCode);
    }
    // Turns the id left by the break into a name like <package>:id/scan_btn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

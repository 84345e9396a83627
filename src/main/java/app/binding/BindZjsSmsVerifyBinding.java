/*
 * Holds the seven views of the activity_bind_zjs_sms_verifiy layout under a LinearLayout root: a
 * ClearEditText and an EditText for input, three TextViews, a RoundRectTextView and a
 * CountdownView. inflate creates the view tree, optionally adds it to a parent, and hands it to
 * bind. bind resolves every id and fails at once with the name of the first one it cannot find.
 * After that, callers read the views straight from the public final fields; the holder keeps no
 * other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.edittext.ClearEditText;
import com.evrodor.common.widget.CountdownView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class BindZjsSmsVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearEditText editPhoneNumber;

  @NonNull
  public final EditText editSmsCode;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView smsSendHint;

  @NonNull
  public final TextView smsUnreceivedHint;

  @NonNull
  public final RoundRectTextView tvChangeBind;

  @NonNull
  public final CountdownView tvSendCode;

  /**
   * Stores the views as given without checking them. Only bind guarantees that each one was
   * actually found in the layout.
   */
  public BindZjsSmsVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText editPhoneNumber, @NonNull EditText editSmsCode,
      @NonNull TextView line, @NonNull TextView smsSendHint, @NonNull TextView smsUnreceivedHint,
      @NonNull RoundRectTextView tvChangeBind, @NonNull CountdownView tvSendCode) {
    this.rootView = rootView;
    this.editPhoneNumber = editPhoneNumber;
    this.editSmsCode = editSmsCode;
    this.line = line;
    this.smsSendHint = smsSendHint;
    this.smsUnreceivedHint = smsUnreceivedHint;
    this.tvChangeBind = tvChangeBind;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindZjsSmsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindZjsSmsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name, so this line is where to look when
    // tracing which XML file the class binds.
    View root = inflater.inflate(R.layout.activity_bind_zjs_sms_verifiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindZjsSmsVerifyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the error can name the missing view.
    int id;
    // Order of lookups is edit_phone_number, edit_sms_code, line, sms_send_hint,
    // sms_unreceived_hint, tv_change_bind, then tv_send_code. For example, with both line and
    // tv_send_code missing, the block breaks at line and tv_send_code is never searched.
    missingId: {
      id = R.id.edit_phone_number;
      ClearEditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edit_sms_code;
      EditText editSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (editSmsCode == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sms_send_hint;
      TextView smsSendHint = ViewBindings.findChildViewById(rootView, id);
      if (smsSendHint == null) {
        break missingId;
      }

      id = R.id.sms_unreceived_hint;
      TextView smsUnreceivedHint = ViewBindings.findChildViewById(rootView, id);
      if (smsUnreceivedHint == null) {
        break missingId;
      }

      id = R.id.tv_change_bind;
      RoundRectTextView tvChangeBind = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBind == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      CountdownView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A different root type throws
      // ClassCastException here even when all seven children were found.
      return new BindZjsSmsVerifyBinding((LinearLayout) rootView, editPhoneNumber, editSmsCode,
          line, smsSendHint, smsUnreceivedHint, tvChangeBind, tvSendCode);
    }
    // The message has the form "Missing required view with ID: <package>:id/<entry>", using the id
    // left by the last lookup before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a form with fields for a new phone number and a verification code, a
 * VCodeButton to request the code, a submit button and two text views. The inflate overloads
 * create the FrameLayout-rooted tree and pass it to bind. bind checks the six children one by one.
 * It either returns a holder with every field set or throws a NullPointerException whose message
 * is the resource name of the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.login.ui.widget.VCodeButton;

public final class FragmentVerifyNewPhoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by btn_get_verify_code; the layout must place a VCodeButton or a subclass there, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VCodeButton btnGetVerifyCode;

  /**
   * The two EditText fields are separate lookups, one for the new phone number and one for the
   * validation code.
   */
  @NonNull
  public final EditText etNewPhoneNumber;

  @NonNull
  public final EditText etPhoneValidateCode;

  @NonNull
  public final TextView notReceiveCode;

  @NonNull
  public final RoundRectTextView tvSubmit;

  @NonNull
  public final TextView vCodeTitle;

  public FragmentVerifyNewPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull VCodeButton btnGetVerifyCode, @NonNull EditText etNewPhoneNumber,
      @NonNull EditText etPhoneValidateCode, @NonNull TextView notReceiveCode,
      @NonNull RoundRectTextView tvSubmit, @NonNull TextView vCodeTitle) {
    this.rootView = rootView;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.etNewPhoneNumber = etNewPhoneNumber;
    this.etPhoneValidateCode = etPhoneValidateCode;
    this.notReceiveCode = notReceiveCode;
    this.tvSubmit = tvSubmit;
    this.vCodeTitle = vCodeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params, which the caller can add wherever
    // it likes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; the view joins it
    // through addView below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verify_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyNewPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Ids are assigned just before each lookup, so a break leaves id holding the view that failed.
    missingId: {
      id = R.id.btn_get_verify_code;
      VCodeButton btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_new_phone_number;
      EditText etNewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_validate_code;
      EditText etPhoneValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneValidateCode == null) {
        break missingId;
      }

      id = R.id.not_receive_code;
      TextView notReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (notReceiveCode == null) {
        break missingId;
      }

      // The tv_submit id is also looked up by another binding in this package as a plain TextView;
      // each binding searches only under its own root, and here the view must be a
      // RoundRectTextView.
      id = R.id.tv_submit;
      RoundRectTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_code_title;
      TextView vCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vCodeTitle == null) {
        break missingId;
      }

      // The FrameLayout cast requires that root type in the layout and runs only after all six
      // lookups have passed.
      return new FragmentVerifyNewPhoneBinding((FrameLayout) rootView, btnGetVerifyCode,
          etNewPhoneNumber, etPhoneValidateCode, notReceiveCode, tvSubmit, vCodeTitle);
    }
    // For example, if et_phone_validate_code is absent the message ends with that entry name, and
    // the later lookups for not_receive_code, tv_submit and v_code_title are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

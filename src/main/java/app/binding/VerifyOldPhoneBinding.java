/*
 * Binds the fragment_verify_old_phone layout under a FrameLayout root, exposing two layout groups
 * (a ConstraintLayout and a LinearLayout), a VCodeButton, five TextViews, an EditText, a plain
 * View and a RoundRectTextView. Both inflate overloads build the tree and pass it to bind, which
 * checks eleven ids one after another and constructs the binding only when all are present. The
 * first absent id stops the search, so later ids are never looked up and the exception names that
 * first one. Each field is final and set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.login.ui.widget.VCodeButton;

public final class VerifyOldPhoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clGetCodeGroup;

  @NonNull
  public final VCodeButton countViewGetVerifyCode;

  @NonNull
  public final LinearLayout llNumberShowGroup;

  @NonNull
  public final TextView notReceiveCode;

  @NonNull
  public final TextView oldPhoneNumber;

  @NonNull
  public final EditText oldPhoneValidateCode;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvOldPhoneNumberTitle;

  @NonNull
  public final RoundRectTextView tvSubmit;

  @NonNull
  public final TextView vCodeTitle;

  /**
   * The argument order follows the field order and the lookup order in bind. Several parameters
   * share the TextView type, so swapping two at a call site would still compile and would bind the
   * wrong views.
   */
  public VerifyOldPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clGetCodeGroup, @NonNull VCodeButton countViewGetVerifyCode,
      @NonNull LinearLayout llNumberShowGroup, @NonNull TextView notReceiveCode,
      @NonNull TextView oldPhoneNumber, @NonNull EditText oldPhoneValidateCode,
      @NonNull View splitLine, @NonNull TextView tip, @NonNull TextView tvOldPhoneNumberTitle,
      @NonNull RoundRectTextView tvSubmit, @NonNull TextView vCodeTitle) {
    this.rootView = rootView;
    this.clGetCodeGroup = clGetCodeGroup;
    this.countViewGetVerifyCode = countViewGetVerifyCode;
    this.llNumberShowGroup = llNumberShowGroup;
    this.notReceiveCode = notReceiveCode;
    this.oldPhoneNumber = oldPhoneNumber;
    this.oldPhoneValidateCode = oldPhoneValidateCode;
    this.splitLine = splitLine;
    this.tip = tip;
    this.tvOldPhoneNumberTitle = tvOldPhoneNumberTitle;
    this.tvSubmit = tvSubmit;
    this.vCodeTitle = vCodeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent true requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_verify_old_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyOldPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cl_get_code_group;
      ConstraintLayout clGetCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGetCodeGroup == null) {
        break missingId;
      }

      id = R.id.count_view_get_verify_code;
      VCodeButton countViewGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (countViewGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_number_show_group;
      LinearLayout llNumberShowGroup = ViewBindings.findChildViewById(rootView, id);
      if (llNumberShowGroup == null) {
        break missingId;
      }

      id = R.id.not_receive_code;
      TextView notReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (notReceiveCode == null) {
        break missingId;
      }

      id = R.id.old_phone_number;
      TextView oldPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (oldPhoneNumber == null) {
        break missingId;
      }

      // The code entry field must be an EditText or a subclass; any other type under this id fails
      // with ClassCastException at this assignment.
      id = R.id.old_phone_validate_code;
      EditText oldPhoneValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (oldPhoneValidateCode == null) {
        break missingId;
      }

      // splitLine is typed as a plain View, so any widget class under this id satisfies the
      // lookup.
      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_old_phone_number_title;
      TextView tvOldPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPhoneNumberTitle == null) {
        break missingId;
      }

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

      // The cast requires a FrameLayout root; this return is the only path out of the block that
      // does not reach the throw below.
      return new VerifyOldPhoneBinding((FrameLayout) rootView, clGetCodeGroup, countViewGetVerifyCode, llNumberShowGroup, notReceiveCode, oldPhoneNumber, oldPhoneValidateCode, splitLine, tip, tvOldPhoneNumberTitle, tvSubmit, vCodeTitle);
    }
    // After a failure id holds the last id assigned: if tip is missing, the message names tip even
    // though v_code_title was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

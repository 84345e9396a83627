/*
 * Gives typed, final references to the thirty child views of a form layout whose root is a
 * RelativeLayout. The children are a confirm button, seven RelativeLayout rows, seven arrow
 * ImageViews, a RemoteImageView, a Tip view and thirteen TextViews. Both inflate overloads pass
 * the new root to bind. bind looks up each child in a fixed order and constructs the binding only
 * once all are found. The first absent child stops the lookup and is reported as a
 * NullPointerException carrying its resource name, so a layout edit that drops or renames an ID
 * fails at bind time rather than on later use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.Tip;

/**
 * Every field is final and set only by the constructor, so one instance points at the views of one
 * tree; another inflate or bind call yields a new instance.
 */
public final class FillUserInfoBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundRectTextView confirmBtn;

  @NonNull
  public final ImageView icDepartmentArrow;

  @NonNull
  public final ImageView icGenderArrow;

  @NonNull
  public final ImageView icHospialArrow;

  @NonNull
  public final ImageView icJobTitleArrow;

  @NonNull
  public final ImageView icNameArrow;

  @NonNull
  public final ImageView icPositionTitleArrow;

  /**
   * The only field typed as RemoteImageView; the view under iv_head must be assignable to it or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RemoteImageView ivHead;

  @NonNull
  public final ImageView ivHeadArrow;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlDepartment;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlHospital;

  @NonNull
  public final RelativeLayout rlJobTitle;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPositionTitle;

  /**
   * Typed as the project's Tip widget; a view of another class under the tip ID makes bind fail
   * with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final Tip tip;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentValue;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvHospial;

  @NonNull
  public final TextView tvHospitalValue;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvJobTitleValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvPositionTitle;

  @NonNull
  public final TextView tvPositionTitleValue;

  /**
   * Stores the references exactly as given, with no checks; the NonNull annotations are only
   * hints, so direct callers must pass real views, whereas bind guarantees this by resolving all
   * thirty first.
   */
  public FillUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectTextView confirmBtn, @NonNull ImageView icDepartmentArrow,
      @NonNull ImageView icGenderArrow, @NonNull ImageView icHospialArrow,
      @NonNull ImageView icJobTitleArrow, @NonNull ImageView icNameArrow,
      @NonNull ImageView icPositionTitleArrow, @NonNull RemoteImageView ivHead,
      @NonNull ImageView ivHeadArrow, @NonNull RelativeLayout rlAvatar,
      @NonNull RelativeLayout rlDepartment, @NonNull RelativeLayout rlGender,
      @NonNull RelativeLayout rlHospital, @NonNull RelativeLayout rlJobTitle,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPositionTitle, @NonNull Tip tip,
      @NonNull TextView tvDepartment, @NonNull TextView tvDepartmentValue,
      @NonNull TextView tvGender, @NonNull TextView tvGenderValue, @NonNull TextView tvHead,
      @NonNull TextView tvHospial, @NonNull TextView tvHospitalValue,
      @NonNull TextView tvJobTitle, @NonNull TextView tvJobTitleValue, @NonNull TextView tvName,
      @NonNull TextView tvNameValue, @NonNull TextView tvPositionTitle,
      @NonNull TextView tvPositionTitleValue) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.icDepartmentArrow = icDepartmentArrow;
    this.icGenderArrow = icGenderArrow;
    this.icHospialArrow = icHospialArrow;
    this.icJobTitleArrow = icJobTitleArrow;
    this.icNameArrow = icNameArrow;
    this.icPositionTitleArrow = icPositionTitleArrow;
    this.ivHead = ivHead;
    this.ivHeadArrow = ivHeadArrow;
    this.rlAvatar = rlAvatar;
    this.rlDepartment = rlDepartment;
    this.rlGender = rlGender;
    this.rlHospital = rlHospital;
    this.rlJobTitle = rlJobTitle;
    this.rlName = rlName;
    this.rlPositionTitle = rlPositionTitle;
    this.tip = tip;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentValue = tvDepartmentValue;
    this.tvGender = tvGender;
    this.tvGenderValue = tvGenderValue;
    this.tvHead = tvHead;
    this.tvHospial = tvHospial;
    this.tvHospitalValue = tvHospitalValue;
    this.tvJobTitle = tvJobTitle;
    this.tvJobTitleValue = tvJobTitleValue;
    this.tvName = tvName;
    this.tvNameValue = tvNameValue;
    this.tvPositionTitle = tvPositionTitle;
    this.tvPositionTitleValue = tvPositionTitleValue;
  }

  /**
   * Returns the same RelativeLayout the constructor received, narrowing the View return type of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FillUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to build the root's layout params even though
   * attaching is left to the explicit addView below.
   */
  @NonNull
  public static FillUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root instead of the parent;
    // with true, bind would receive the parent, and its RelativeLayout cast and child lookups
    // would act on the wrong view.
    View root = inflater.inflate(R.layout.activity_fill_user_info, parent, false);
    // Attaching is done separately so the root reference stays in hand; parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, as long as its root is a RelativeLayout that contains all
   * thirty IDs.
   */
  @NonNull
  public static FillUserInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block sends every failed lookup to one shared error path, with id still holding
    // the failing ID; only a full pass reaches the return.
    missingId: {
      // Lookups run in field order, so if both confirm_btn and tip are missing, the error names
      // confirm_btn.
      id = R.id.confirm_btn;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the root is not a ViewGroup; the generic result is cast to the
      // declared type on assignment.
      RoundRectTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.ic_department_arrow;
      ImageView icDepartmentArrow = ViewBindings.findChildViewById(rootView, id);
      if (icDepartmentArrow == null) {
        break missingId;
      }

      id = R.id.ic_gender_arrow;
      ImageView icGenderArrow = ViewBindings.findChildViewById(rootView, id);
      if (icGenderArrow == null) {
        break missingId;
      }

      id = R.id.ic_hospial_arrow;
      ImageView icHospialArrow = ViewBindings.findChildViewById(rootView, id);
      if (icHospialArrow == null) {
        break missingId;
      }

      id = R.id.ic_job_title_arrow;
      ImageView icJobTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (icJobTitleArrow == null) {
        break missingId;
      }

      id = R.id.ic_name_arrow;
      ImageView icNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (icNameArrow == null) {
        break missingId;
      }

      id = R.id.ic_position_title_arrow;
      ImageView icPositionTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (icPositionTitleArrow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RemoteImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_arrow;
      ImageView ivHeadArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadArrow == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_department;
      RelativeLayout rlDepartment = ViewBindings.findChildViewById(rootView, id);
      if (rlDepartment == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout rlGender = ViewBindings.findChildViewById(rootView, id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_hospital;
      RelativeLayout rlHospital = ViewBindings.findChildViewById(rootView, id);
      if (rlHospital == null) {
        break missingId;
      }

      id = R.id.rl_job_title;
      RelativeLayout rlJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlJobTitle == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_position_title;
      RelativeLayout rlPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPositionTitle == null) {
        break missingId;
      }

      id = R.id.tip;
      Tip tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_value;
      TextView tvDepartmentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentValue == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_value;
      TextView tvGenderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderValue == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_hospial;
      TextView tvHospial = ViewBindings.findChildViewById(rootView, id);
      if (tvHospial == null) {
        break missingId;
      }

      id = R.id.tv_hospital_value;
      TextView tvHospitalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalValue == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_job_title_value;
      TextView tvJobTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitleValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_position_title;
      TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      id = R.id.tv_position_title_value;
      TextView tvPositionTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitleValue == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the arguments follow the constructor's
      // parameter order, so reordering either side would silently swap views of the same type,
      // such as the TextViews.
      return new FillUserInfoBinding((RelativeLayout) rootView, confirmBtn, icDepartmentArrow,
          icGenderArrow, icHospialArrow, icJobTitleArrow, icNameArrow, icPositionTitleArrow, ivHead,
          ivHeadArrow, rlAvatar, rlDepartment, rlGender, rlHospital, rlJobTitle, rlName,
          rlPositionTitle, tip, tvDepartment, tvDepartmentValue, tvGender, tvGenderValue, tvHead,
          tvHospial, tvHospitalValue, tvJobTitle, tvJobTitleValue, tvName, tvNameValue,
          tvPositionTitle, tvPositionTitleValue);
    }
    // getResourceName turns the int ID into a package:type/entry string for the message; if the ID
    // is not a known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with an unchecked NullPointerException, so callers need no try
    // block; the message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

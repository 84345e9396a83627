/*
 * Binds twelve child views of the item_vaccination_program_customization layout under a
 * LinearLayout root. They are a divider, a doctor-name block, doctor-name and sex images, a head
 * image, a program container, and text views for baby name, birth day, contraindications, doctor
 * name, publish time and state info. inflate creates the view tree detached, attaches it to the
 * parent only when asked, and always returns through bind. bind resolves every child by id in a
 * fixed order and builds a binding only once all twelve are found, so callers can use every field
 * without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class ItemVaccinationProgramCustomizationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a plain View, so the layout may use any view type for divider_line without breaking
   * the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final RelativeLayout doctorNameLayout;

  @NonNull
  public final ImageView ivDoctorName;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout programLayout;

  /**
   * Because the lookup result is assigned to this type, a riv_head of another view type fails in
   * bind with ClassCastException rather than coming back null.
   */
  @NonNull
  public final RemoteImageView rivHead;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvBirthDay;

  @NonNull
  public final TextView tvContraindications;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvStateInfo;

  /**
   * The constructor stores its arguments as given without checks; bind is the path that ensures
   * they are non-null.
   */
  public ItemVaccinationProgramCustomizationBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull RelativeLayout doctorNameLayout,
      @NonNull ImageView ivDoctorName, @NonNull ImageView ivSex,
      @NonNull LinearLayout programLayout, @NonNull RemoteImageView rivHead,
      @NonNull TextView tvBabyName, @NonNull TextView tvBirthDay,
      @NonNull TextView tvContraindications, @NonNull TextView tvDoctorName,
      @NonNull TextView tvPublishTime, @NonNull TextView tvStateInfo) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.doctorNameLayout = doctorNameLayout;
    this.ivDoctorName = ivDoctorName;
    this.ivSex = ivSex;
    this.programLayout = programLayout;
    this.rivHead = rivHead;
    this.tvBabyName = tvBabyName;
    this.tvBirthDay = tvBirthDay;
    this.tvContraindications = tvContraindications;
    this.tvDoctorName = tvDoctorName;
    this.tvPublishTime = tvPublishTime;
    this.tvStateInfo = tvStateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVaccinationProgramCustomizationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVaccinationProgramCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the inflate call still succeeds but the
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_vaccination_program_customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVaccinationProgramCustomizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ids are checked in the same order as the constructor's parameters, from divider_line to
    // tv_state_info, and a break skips every later lookup.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.doctor_name_layout;
      RelativeLayout doctorNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameLayout == null) {
        break missingId;
      }

      id = R.id.iv_doctor_name;
      ImageView ivDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorName == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.program_layout;
      // findChildViewById searches below the root, so programLayout is a separate LinearLayout
      // inside the root LinearLayout.
      LinearLayout programLayout = ViewBindings.findChildViewById(rootView, id);
      if (programLayout == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RemoteImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tv_birth_day;
      TextView tvBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDay == null) {
        break missingId;
      }

      id = R.id.tv_contraindications;
      TextView tvContraindications = ViewBindings.findChildViewById(rootView, id);
      if (tvContraindications == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_state_info;
      TextView tvStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStateInfo == null) {
        break missingId;
      }

      return new ItemVaccinationProgramCustomizationBinding((LinearLayout) rootView, dividerLine,
          doctorNameLayout, ivDoctorName, ivSex, programLayout, rivHead, tvBabyName, tvBirthDay,
          tvContraindications, tvDoctorName, tvPublishTime, tvStateInfo);
    }
    // For example, if the first eleven lookups succeed and tv_state_info is absent, id equals
    // R.id.tv_state_info here and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

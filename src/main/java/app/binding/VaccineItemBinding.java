/*
 * Binds vaccine_item_layout, a row whose root is a SwipeMenuLayout. The row holds a check box, a
 * content area, name and manufacturer labels, an exception icon, a personal-settings label, a
 * remove label and a tag container. bind looks up eight children in a fixed order and stops at the
 * first absent one, naming its id in a NullPointerException. The two inflate overloads build the
 * tree and defer to bind, so every instance, however created, has all nine fields non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.cynelin.ui.widget.SwipeMenuLayout;

public final class VaccineItemBinding implements ViewBinding {
  /**
   * getRoot is declared to return SwipeMenuLayout, so callers get the custom type without casting.
   */
  @NonNull
  public final SwipeMenuLayout rootView;

  /**
   * The CheckBox from com.rey.material, not android.widget.CheckBox, so its methods are that
   * library's.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView exceptionIv;

  @NonNull
  public final TextView manufacturerNameTv;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundRectTextView personalSettingsTv;

  @NonNull
  public final TextView removeTv;

  @NonNull
  public final LinearLayout tagContainer;

  public VaccineItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout contentView, @NonNull ImageView exceptionIv,
      @NonNull TextView manufacturerNameTv, @NonNull TextView name,
      @NonNull RoundRectTextView personalSettingsTv, @NonNull TextView removeTv,
      @NonNull LinearLayout tagContainer) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentView = contentView;
    this.exceptionIv = exceptionIv;
    this.manufacturerNameTv = manufacturerNameTv;
    this.name = name;
    this.personalSettingsTv = personalSettingsTv;
    this.removeTv = removeTv;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params for the root. Attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vaccine_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup is narrowed to the declared type on assignment. A view with this id that is
      // not the rey CheckBox throws ClassCastException here rather than giving the missing-id
      // message.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.exception_iv;
      ImageView exceptionIv = ViewBindings.findChildViewById(rootView, id);
      if (exceptionIv == null) {
        break missingId;
      }

      id = R.id.manufacturer_name_tv;
      TextView manufacturerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerNameTv == null) {
        break missingId;
      }

      // If name and remove_tv are both absent, the block is left here and only name appears in the
      // message, since later ids are never checked.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.personal_settings_tv;
      RoundRectTextView personalSettingsTv = ViewBindings.findChildViewById(rootView, id);
      if (personalSettingsTv == null) {
        break missingId;
      }

      id = R.id.remove_tv;
      TextView removeTv = ViewBindings.findChildViewById(rootView, id);
      if (removeTv == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a SwipeMenuLayout fails with
      // ClassCastException even though all eight children were found.
      return new VaccineItemBinding((SwipeMenuLayout) rootView, checkBox, contentView, exceptionIv,
          manufacturerNameTv, name, personalSettingsTv, removeTv, tagContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

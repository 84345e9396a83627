/*
 * Binds the vaccine ignore-list item layout. It has a ConstraintLayout root with a CheckBox, an
 * ImageView, TextViews for name and manufacturer, a RoundRectTextView and a LinearLayout tag
 * container. inflate builds the tree from R.layout.vaccine_item_ignore_layout and passes it to
 * bind. bind resolves the six children in field order and throws with the resource name of the
 * first missing id.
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

public final class VaccineItemIgnoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView exceptionIv;

  @NonNull
  public final TextView manufacturerNameTv;

  /**
   * Unlike the other fields it has no view-type suffix; it is the TextView found under R.id.name.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final RoundRectTextView personalSettingsTv;

  /**
   * Only the container itself is bound. Any views later added inside it are not fields of this
   * binding.
   */
  @NonNull
  public final LinearLayout tagContainer;

  public VaccineItemIgnoreBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView exceptionIv, @NonNull TextView manufacturerNameTv, @NonNull TextView name,
      @NonNull RoundRectTextView personalSettingsTv, @NonNull LinearLayout tagContainer) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.exceptionIv = exceptionIv;
    this.manufacturerNameTv = manufacturerNameTv;
    this.name = name;
    this.personalSettingsTv = personalSettingsTv;
    this.tagContainer = tagContainer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineItemIgnoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineItemIgnoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    // Passing the parent with false still lets it supply layout params.
    View root = inflater.inflate(R.layout.vaccine_item_ignore_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineItemIgnoreBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.check_box;
      // The declared type is the imported CheckBox. A different CheckBox class under this id
      // throws ClassCastException in the generic lookup instead of returning null.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      // Lookups run check_box, exception_iv, manufacturer_name_tv, name, personal_settings_tv,
      // tag_container. For example, with both name and tag_container absent, the error names name.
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

      id = R.id.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new VaccineItemIgnoreBinding((ConstraintLayout) rootView, checkBox, exceptionIv,
          manufacturerNameTv, name, personalSettingsTv, tagContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

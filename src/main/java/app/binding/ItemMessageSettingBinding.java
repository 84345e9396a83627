/*
 * Holds typed references to the item_message_setting layout: a LinearLayoutCompat root with a
 * SwitchButton and a TextView for the setting name. inflate builds the tree and hands it to bind,
 * which needs both ids, casts the root and builds the binding, whose fields are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.SwitchButton;
import com.evrodor.doctor.R;

public final class ItemMessageSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The type is SwitchButton from com.rey.material.widget, not a platform switch, so the lookup
   * below casts the found view to that class.
   */
  @NonNull
  public final SwitchButton msgSwitchButton;

  @NonNull
  public final TextView tvMsgSettingName;

  public ItemMessageSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchButton msgSwitchButton, @NonNull TextView tvMsgSettingName) {
    this.rootView = rootView;
    this.msgSwitchButton = msgSwitchButton;
    this.tvMsgSettingName = tvMsgSettingName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching, when asked, happens through the
    // addView call after inflation.
    View root = inflater.inflate(R.layout.item_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // msg_switch_button is checked before tv_msg_setting_name, so if both are missing the
      // message names the switch and the second lookup is skipped.
      id = R.id.msg_switch_button;
      SwitchButton msgSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (msgSwitchButton == null) {
        break missingId;
      }

      id = R.id.tv_msg_setting_name;
      TextView tvMsgSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSettingName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to pass; it runs only after both
      // children were found.
      return new ItemMessageSettingBinding((LinearLayoutCompat) rootView, msgSwitchButton,
          tvMsgSettingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

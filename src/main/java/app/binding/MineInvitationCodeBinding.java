/*
 * Binds the activity_mine_invitation_code layout: a LinearLayout root containing TextViews,
 * ImageViews, a FrameLayout, a LinearLayout and two RoundRectTextViews. bind checks ten child IDs,
 * from bottom_button_layout to warn_tip, in alphabetical order. When several are missing, the one
 * reported is the first in that order. inflate builds the tree unattached and then defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

/**
 * Instances come from inflate or bind; the fields are final, so a binding always refers to the
 * same views.
 */
public final class MineInvitationCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  /**
   * Typed as RoundRectTextView, so the view under copy_btn must be that class or a subclass.
   * Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundRectTextView copyBtn;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView invitationCodeText;

  @NonNull
  public final ImageView qrcodeImage;

  /**
   * qrcodeImage and this frame are each looked up from the root on their own, so bind does not
   * check that the image actually lies inside the frame.
   */
  @NonNull
  public final FrameLayout qrcodeImageLayout;

  @NonNull
  public final ImageView qrcodeStateIcon;

  @NonNull
  public final TextView qrcodeStateText;

  @NonNull
  public final RoundRectTextView regenerateBtn;

  @NonNull
  public final TextView warnTip;

  /**
   * The constructor stores the ten views and the root as given. Only bind verifies that they
   * exist.
   */
  public MineInvitationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull RoundRectTextView copyBtn,
      @NonNull TextView countDownText, @NonNull TextView invitationCodeText,
      @NonNull ImageView qrcodeImage, @NonNull FrameLayout qrcodeImageLayout,
      @NonNull ImageView qrcodeStateIcon, @NonNull TextView qrcodeStateText,
      @NonNull RoundRectTextView regenerateBtn, @NonNull TextView warnTip) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.copyBtn = copyBtn;
    this.countDownText = countDownText;
    this.invitationCodeText = invitationCodeText;
    this.qrcodeImage = qrcodeImage;
    this.qrcodeImageLayout = qrcodeImageLayout;
    this.qrcodeStateIcon = qrcodeStateIcon;
    this.qrcodeStateText = qrcodeStateText;
    this.regenerateBtn = regenerateBtn;
    this.warnTip = warnTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is supplied, the root gets its layout parameters but is not attached by the
    // inflater.
    View root = inflater.inflate(R.layout.activity_mine_invitation_code, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInvitationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed, and the
    // lookups below it are skipped.
    missingId: {
      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      RoundRectTextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.invitation_code_text;
      TextView invitationCodeText = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeText == null) {
        break missingId;
      }

      // qrcode_image is checked before qrcode_image_layout, so when both are missing the image ID
      // is the one reported.
      id = R.id.qrcode_image;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.qrcode_image_layout;
      FrameLayout qrcodeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImageLayout == null) {
        break missingId;
      }

      id = R.id.qrcode_state_icon;
      ImageView qrcodeStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeStateIcon == null) {
        break missingId;
      }

      id = R.id.qrcode_state_text;
      TextView qrcodeStateText = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeStateText == null) {
        break missingId;
      }

      id = R.id.regenerate_btn;
      RoundRectTextView regenerateBtn = ViewBindings.findChildViewById(rootView, id);
      if (regenerateBtn == null) {
        break missingId;
      }

      id = R.id.warn_tip;
      TextView warnTip = ViewBindings.findChildViewById(rootView, id);
      if (warnTip == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type is reported only after all ten
      // children are found.
      return new MineInvitationCodeBinding((LinearLayout) rootView, bottomButtonLayout, copyBtn,
          countDownText, invitationCodeText, qrcodeImage, qrcodeImageLayout, qrcodeStateIcon,
          qrcodeStateText, regenerateBtn, warnTip);
    }
    // For example, a layout lacking only warn_tip passes nine lookups, leaves id at R.id.warn_tip,
    // and throws with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the view_layout_home_header layout, whose root is a RelativeLayout, and exposes typed
 * references to the scan button, the avatar, the name and description texts, and the LinearLayout
 * around them. inflate hands the new root to bind, which looks up the five children by id. If any
 * is absent, bind throws a NullPointerException naming the first one missing. The root itself is
 * exposed twice, through getRoot and through headerUserView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrodor.doctor.R;
public final class ViewLayoutHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Not looked up by id: the constructor sets it to the same RelativeLayout as rootView.
   */
  @NonNull
  public final android.widget.RelativeLayout headerUserView;
  @NonNull
  public final android.widget.ImageView scanBtn;
  @NonNull
  public final com.evrodor.common.widget.RemoteImageView userAvatar;
  @NonNull
  public final android.widget.TextView userDesc;
  @NonNull
  public final android.widget.TextView userName;
  @NonNull
  public final android.widget.LinearLayout userNameDescView;
  private ViewLayoutHomeHeaderBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.ImageView scanBtn, @NonNull com.evrodor.common.widget.RemoteImageView userAvatar, @NonNull android.widget.TextView userDesc, @NonNull android.widget.TextView userName, @NonNull android.widget.LinearLayout userNameDescView) {
    this.rootView = rootView;
    this.headerUserView = rootView;
    this.scanBtn = scanBtn;
    this.userAvatar = userAvatar;
    this.userDesc = userDesc;
    this.userName = userName;
    this.userNameDescView = userNameDescView;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, which is what bind needs; the
    // parent only lends its layout params.
    View root = inflater.inflate(R.layout.view_layout_home_header, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutHomeHeaderBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches below the root and never matches the root itself,
    // which is why the root is cast instead of looked up. The lookups run in the order scan_btn,
    // user_avatar, user_desc, user_name, user_name_desc_view. With both user_desc and user_name
    // absent, the message names user_desc.
    int id;
    missingId: {
      id = R.id.scan_btn;
      android.widget.ImageView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      com.evrodor.common.widget.RemoteImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_desc;
      android.widget.TextView userDesc = ViewBindings.findChildViewById(rootView, id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.user_name;
      android.widget.TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_desc_view;
      android.widget.LinearLayout userNameDescView = ViewBindings.findChildViewById(rootView, id);
      if (userNameDescView == null) {
        break missingId;
      }

      // The cast runs only after all five children are found. A root that is not a RelativeLayout
      // then fails with a ClassCastException.
      return new ViewLayoutHomeHeaderBinding((android.widget.RelativeLayout) rootView, scanBtn, userAvatar, userDesc, userName, userNameDescView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates a layout whose root is a GroupChatUserInfoView and exposes that root twice, as rootView
 * and as userInfo. bind only casts the root, so there are no child lookups, and the two fields
 * always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.GroupChatUserInfoView;

public final class UserInfoAllBinding implements ViewBinding {
  @NonNull
  public final GroupChatUserInfoView rootView;

  @NonNull
  public final GroupChatUserInfoView userInfo;

  public UserInfoAllBinding(@NonNull GroupChatUserInfoView rootView,
      @NonNull GroupChatUserInfoView userInfo) {
    this.rootView = rootView;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public GroupChatUserInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added to it afterwards.
    View root = inflater.inflate(R.layout.view_type_user_info_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoAllBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException. A null root was already
    // rejected above.
    GroupChatUserInfoView userInfo = (GroupChatUserInfoView) rootView;

    return new UserInfoAllBinding((GroupChatUserInfoView) rootView, userInfo);
  }
}

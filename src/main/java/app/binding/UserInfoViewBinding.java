/*
 * Binds a view_type_user_info layout to typed fields: a LinearLayout root holding two
 * LinearLayouts, a GroupChatUserInfoView and two TextViews. The inflate overloads build the tree
 * and pass it to bind, which looks up the five children in a fixed order. A binding is returned
 * only when every child is present; otherwise bind throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.GroupChatUserInfoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class UserInfoViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatUserTotalView;

  @NonNull
  public final LinearLayout checkAllUserView;

  @NonNull
  public final GroupChatUserInfoView groupChatUserInfoView;

  @NonNull
  public final TextView tvCheckAllUserTotal;

  @NonNull
  public final TextView tvUserTotal;

  /**
   * The constructor stores whatever it receives without checking it. The NonNull annotations are
   * not enforced at runtime, so only bind guarantees that every field is present.
   */
  public UserInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatUserTotalView, @NonNull LinearLayout checkAllUserView,
      @NonNull GroupChatUserInfoView groupChatUserInfoView,
      @NonNull TextView tvCheckAllUserTotal, @NonNull TextView tvUserTotal) {
    this.rootView = rootView;
    this.chatUserTotalView = chatUserTotalView;
    this.checkAllUserView = checkAllUserView;
    this.groupChatUserInfoView = groupChatUserInfoView;
    this.tvCheckAllUserTotal = tvCheckAllUserTotal;
    this.tvUserTotal = tvUserTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches itself, so the binding wraps the new root and not the parent.
    // Attaching with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_type_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing child is reported, because the first break skips the later lookups.
    // For example, if both tv_check_all_user_total and tv_user_total are absent, id holds
    // tv_check_all_user_total and only that name appears in the message.
    missingId: {
      id = R.id.chat_user_total_view;
      LinearLayout chatUserTotalView = ViewBindings.findChildViewById(rootView, id);
      if (chatUserTotalView == null) {
        break missingId;
      }

      id = R.id.check_all_user_view;
      LinearLayout checkAllUserView = ViewBindings.findChildViewById(rootView, id);
      if (checkAllUserView == null) {
        break missingId;
      }

      id = R.id.group_chat_user_info_view;
      GroupChatUserInfoView groupChatUserInfoView = ViewBindings.findChildViewById(rootView, id);
      if (groupChatUserInfoView == null) {
        break missingId;
      }

      id = R.id.tv_check_all_user_total;
      TextView tvCheckAllUserTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAllUserTotal == null) {
        break missingId;
      }

      id = R.id.tv_user_total;
      TextView tvUserTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTotal == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException at this cast.
      return new UserInfoViewBinding((LinearLayout) rootView, chatUserTotalView, checkAllUserView,
          groupChatUserInfoView, tvCheckAllUserTotal, tvUserTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

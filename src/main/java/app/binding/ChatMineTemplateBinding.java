/*
 * Binds the item_chat_mine_template layout, whose LinearLayout root is exposed twice, as root and
 * as templateLayout. bind looks up nine descendants in a fixed order, among them a loading
 * ProgressView, an error ImageView and several message widgets. It returns them as final fields or
 * throws, naming the first id not found. inflate builds the tree and, if asked, adds it to a
 * parent before binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTemplateView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public final class ChatMineTemplateBinding implements ViewBinding {
  /**
   * The same object as templateLayout when built by bind; either reference can be used.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView errorView;

  @NonNull
  public final ProgressView loadingProgressbar;

  @NonNull
  public final RemoteImageView mineIcon;

  @NonNull
  public final LinearLayout mineMessageButtonLayout;

  @NonNull
  public final View mineMessageDivider;

  @NonNull
  public final TextView mineMessageTitle;

  @NonNull
  public final ReplyMessageTextView mineReplyMsg;

  @NonNull
  public final LinearLayout mineTemplateTypeLayout;

  @NonNull
  public final MessageTemplateView mineTemplateTypeView;

  /**
   * Holds rootView rather than a looked-up child, which is why bind performs no lookup for it.
   */
  @NonNull
  public final LinearLayout templateLayout;

  /**
   * Takes root and templateLayout separately, although bind passes the same view for both; a
   * direct caller could pass two different views.
   */
  public ChatMineTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorView,
      @NonNull ProgressView loadingProgressbar, @NonNull RemoteImageView mineIcon,
      @NonNull LinearLayout mineMessageButtonLayout, @NonNull View mineMessageDivider,
      @NonNull TextView mineMessageTitle, @NonNull ReplyMessageTextView mineReplyMsg,
      @NonNull LinearLayout mineTemplateTypeLayout, @NonNull MessageTemplateView mineTemplateTypeView,
      @NonNull LinearLayout templateLayout) {
    this.root = rootView;
    this.errorView = errorView;
    this.loadingProgressbar = loadingProgressbar;
    this.mineIcon = mineIcon;
    this.mineMessageButtonLayout = mineMessageButtonLayout;
    this.mineMessageDivider = mineMessageDivider;
    this.mineMessageTitle = mineMessageTitle;
    this.mineReplyMsg = mineReplyMsg;
    this.mineTemplateTypeLayout = mineTemplateTypeLayout;
    this.mineTemplateTypeView = mineTemplateTypeView;
    this.templateLayout = templateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatMineTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMineTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params at this point; the add, if any, happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_mine_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMineTemplateBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported when several are missing. For
      // example, a layout lacking both error_view and mine_icon reports error_view.
      id = R.id.error_view;
      ImageView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      // A view with this id but of another class throws ClassCastException at this assignment
      // instead of taking the missing path.
      ProgressView loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.mine_icon;
      RemoteImageView mineIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineIcon == null) {
        break missingId;
      }

      id = R.id.mine_message_button_layout;
      LinearLayout mineMessageButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineMessageButtonLayout == null) {
        break missingId;
      }

      id = R.id.mine_message_divider;
      // Typed as a plain View, so a view of any class with this id satisfies the lookup.
      View mineMessageDivider = ViewBindings.findChildViewById(rootView, id);
      if (mineMessageDivider == null) {
        break missingId;
      }

      id = R.id.mine_message_title;
      TextView mineMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineMessageTitle == null) {
        break missingId;
      }

      id = R.id.mine_reply_msg;
      ReplyMessageTextView mineReplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (mineReplyMsg == null) {
        break missingId;
      }

      id = R.id.mine_template_type_layout;
      LinearLayout mineTemplateTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTemplateTypeLayout == null) {
        break missingId;
      }

      id = R.id.mine_template_type_view;
      MessageTemplateView mineTemplateTypeView = ViewBindings.findChildViewById(rootView, id);
      if (mineTemplateTypeView == null) {
        break missingId;
      }

      // The template layout is the root view itself.
      LinearLayout templateLayout = (LinearLayout) rootView;

      // Both root arguments are the same LinearLayout cast; a root of another type fails here only
      // after all nine lookups have passed.
      return new ChatMineTemplateBinding((LinearLayout) rootView, errorView, loadingProgressbar,
          mineIcon, mineMessageButtonLayout, mineMessageDivider, mineMessageTitle, mineReplyMsg,
          mineTemplateTypeLayout, mineTemplateTypeView, templateLayout);
    }
    // Reached only through a break. id still holds the failed lookup's resource id, which
    // getResourceName turns into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

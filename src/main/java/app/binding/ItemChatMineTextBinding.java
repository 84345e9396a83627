/*
 * Binds the item_chat_mine_text layout: a LinearLayout root with an error ImageView, a
 * ProgressView, a RemoteImageView icon, a MessageTextView and a ReplyMessageTextView. inflate
 * creates the view tree and passes its root to bind, which finds the five children by ID in
 * declaration order and builds the binding only when every one exists. The fields are final and
 * set once in the constructor, so a new tree needs a new call to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTextView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public final class ItemChatMineTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView errorView;

  @NonNull
  public final ProgressView loadingProgressbar;

  @NonNull
  public final RemoteImageView mineIcon;

  @NonNull
  public final MessageTextView mineMessage;

  @NonNull
  public final ReplyMessageTextView mineReplyMsg;

  /**
   * Assigns the views without checks; only bind verifies that each one was found.
   */
  public ItemChatMineTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView errorView, @NonNull ProgressView loadingProgressbar,
      @NonNull RemoteImageView mineIcon, @NonNull MessageTextView mineMessage,
      @NonNull ReplyMessageTextView mineReplyMsg) {
    this.root = rootView;
    this.errorView = errorView;
    this.loadingProgressbar = loadingProgressbar;
    this.mineIcon = mineIcon;
    this.mineMessage = mineMessage;
    this.mineReplyMsg = mineReplyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatMineTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done by addView below and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_chat_mine_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMineTextBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // error_view is checked first, so if it is missing nothing else is looked up and the message
      // names error_view even when later children are also absent.
      id = R.id.error_view;
      ImageView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      // findChildViewById is generic, so the declared type is the only type check; a view with
      // this ID of another class throws ClassCastException at this assignment instead of breaking
      // out.
      ProgressView loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.mine_icon;
      RemoteImageView mineIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineIcon == null) {
        break missingId;
      }

      id = R.id.mine_message;
      MessageTextView mineMessage = ViewBindings.findChildViewById(rootView, id);
      if (mineMessage == null) {
        break missingId;
      }

      id = R.id.mine_reply_msg;
      ReplyMessageTextView mineReplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (mineReplyMsg == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type is reported only after all five
      // lookups succeed.
      return new ItemChatMineTextBinding((LinearLayout) rootView, errorView, loadingProgressbar,
          mineIcon, mineMessage, mineReplyMsg);
    }
    // A null lookup leaves id on the failed ID, for example R.id.mine_icon, which is resolved here
    // to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

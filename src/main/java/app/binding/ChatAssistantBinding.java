/*
 * Holds typed references to the views of the chat-assistant screen layout, whose root is a
 * KeyboardLayout. Either inflate overload builds the layout and hands its root to bind, and bind
 * can also be called on a view that is already inflated. bind finds six child views by id in a
 * fixed order and throws NullPointerException naming the first one it cannot find. The object
 * keeps no state beyond these final view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evrodor.common.keyborad.KeyboardLayout;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.ChatListView;

/**
 * View binding for the activity_chat_assistant layout.
 */
public final class ChatAssistantBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the passed view, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  public final KeyboardLayout rootView;

  @NonNull
  public final ChatListView kbContentView;

  /**
   * Same object as rootView under a second name; both come from casting the one root view in bind.
   */
  @NonNull
  public final KeyboardLayout keyBoardLayout;

  @NonNull
  public final RoundRectTextView newMessageTip;

  @NonNull
  public final ImageView replyMsgClose;

  @NonNull
  public final RelativeLayout replyMsgLayoutView;

  @NonNull
  public final TextView replyMsgText;

  @NonNull
  public final ShapeTextView tvAddWechat;

  public ChatAssistantBinding(@NonNull KeyboardLayout rootView,
      @NonNull ChatListView kbContentView, @NonNull KeyboardLayout keyBoardLayout,
      @NonNull RoundRectTextView newMessageTip, @NonNull ImageView replyMsgClose,
      @NonNull RelativeLayout replyMsgLayoutView, @NonNull TextView replyMsgText,
      @NonNull ShapeTextView tvAddWechat) {
    this.rootView = rootView;
    this.kbContentView = kbContentView;
    this.keyBoardLayout = keyBoardLayout;
    this.newMessageTip = newMessageTip;
    this.replyMsgClose = replyMsgClose;
    this.replyMsgLayoutView = replyMsgLayoutView;
    this.replyMsgText = replyMsgText;
    this.tvAddWechat = tvAddWechat;
  }

  @Override
  @NonNull
  public KeyboardLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ChatAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from parent
    // without adding the view. Attaching by hand below keeps the layout root, not the parent, as
    // the view given to bind. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAssistantBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves the first missing id in this order
    // for the message below. For example, if new_message_tip is absent, reply_msg_close and the
    // later ids are never checked.
    missingId: {
      id = R.id.kb_content_view;
      ChatListView kbContentView = ViewBindings.findChildViewById(rootView, id);
      if (kbContentView == null) {
        break missingId;
      }

      // The keyboard layout is the root view itself.
      KeyboardLayout keyBoardLayout = (KeyboardLayout) rootView;

      id = R.id.new_message_tip;
      RoundRectTextView newMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTip == null) {
        break missingId;
      }

      id = R.id.reply_msg_close;
      ImageView replyMsgClose = ViewBindings.findChildViewById(rootView, id);
      if (replyMsgClose == null) {
        break missingId;
      }

      id = R.id.reply_msg_layout_view;
      RelativeLayout replyMsgLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (replyMsgLayoutView == null) {
        break missingId;
      }

      id = R.id.reply_msg_text;
      TextView replyMsgText = ViewBindings.findChildViewById(rootView, id);
      if (replyMsgText == null) {
        break missingId;
      }

      id = R.id.tv_add_wechat;
      ShapeTextView tvAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWechat == null) {
        break missingId;
      }

      return new ChatAssistantBinding((KeyboardLayout) rootView, kbContentView, keyBoardLayout,
          newMessageTip, replyMsgClose, replyMsgLayoutView, replyMsgText, tvAddWechat);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

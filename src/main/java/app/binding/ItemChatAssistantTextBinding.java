/*
 * Wraps the item_chat_assistant_text layout, a LinearLayout containing a RemoteImageView, a
 * MessageTextView, a TextView and a ReplyMessageTextView, as a binding with typed fields. Both
 * inflate overloads end in bind, which can also take a root inflated elsewhere. bind resolves the
 * four children in order and throws if any is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTextView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

import androidx.viewbinding.ViewBindings;
public final class ItemChatAssistantTextBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final RemoteImageView assistantIcon;

  @androidx.annotation.NonNull
  public final MessageTextView assistantMessage;

  @androidx.annotation.NonNull
  public final TextView assistantName;

  @androidx.annotation.NonNull
  public final ReplyMessageTextView assistantReplyMsg;

  public ItemChatAssistantTextBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RemoteImageView assistantIcon, @androidx.annotation.NonNull MessageTextView assistantMessage,
      @androidx.annotation.NonNull TextView assistantName, @androidx.annotation.NonNull ReplyMessageTextView assistantReplyMsg) {
    this.rootView = rootView;
    this.assistantIcon = assistantIcon;
    this.assistantMessage = assistantMessage;
    this.assistantName = assistantName;
    this.assistantReplyMsg = assistantReplyMsg;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemChatAssistantTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so layout params declared on the root in XML
    // have no container to apply to, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemChatAssistantTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent, so the return value is the
    // inflated root and never the parent. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_chat_assistant_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemChatAssistantTextBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // A missing child breaks out with id still set to its ID. For example, if assistant_message is
    // absent, the search stops there, assistant_name and assistant_reply_msg are never looked up,
    // and the exception names assistant_message.
    missingId: {
      id = R.id.assistant_icon;
      RemoteImageView assistantIcon = ViewBindings.findChildViewById(rootView, id);
      if (assistantIcon == null) {
        break missingId;
      }

      id = R.id.assistant_message;
      MessageTextView assistantMessage = ViewBindings.findChildViewById(rootView, id);
      if (assistantMessage == null) {
        break missingId;
      }

      id = R.id.assistant_name;
      TextView assistantName = ViewBindings.findChildViewById(rootView, id);
      if (assistantName == null) {
        break missingId;
      }

      id = R.id.assistant_reply_msg;
      ReplyMessageTextView assistantReplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (assistantReplyMsg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must receive the layout's LinearLayout
      // root itself, not one of its children.
      return new ItemChatAssistantTextBinding((LinearLayout) rootView, assistantIcon,
          assistantMessage, assistantName, assistantReplyMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

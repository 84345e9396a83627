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
/**
 * Binds one assistant chat text item: icon, message, name and reply text under a LinearLayout
 * root. All four are required.
 */
public final class ItemChatAssistantTextBinding implements viewbinding.ViewBinding {
  @annotation.NonNull
  public final LinearLayout rootView;

  @annotation.NonNull
  public final RemoteImageView assistantIcon;

  @annotation.NonNull
  public final MessageTextView assistantMessage;

  @annotation.NonNull
  public final TextView assistantName;

  @annotation.NonNull
  public final ReplyMessageTextView assistantReplyMsg;

  public ItemChatAssistantTextBinding(@annotation.NonNull LinearLayout rootView,
      @annotation.NonNull RemoteImageView assistantIcon, @annotation.NonNull MessageTextView assistantMessage,
      @annotation.NonNull TextView assistantName, @annotation.NonNull ReplyMessageTextView assistantReplyMsg) {
    this.rootView = rootView;
    this.assistantIcon = assistantIcon;
    this.assistantMessage = assistantMessage;
    this.assistantName = assistantName;
    this.assistantReplyMsg = assistantReplyMsg;
  }

  @Override
  @annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @annotation.NonNull
  public static ItemChatAssistantTextBinding inflate(@annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotation.NonNull
  public static ItemChatAssistantTextBinding inflate(@annotation.NonNull LayoutInflater inflater,
      @annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching keeps its layout params on the root. Attaching, if
    // asked for, is done only by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_assistant_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @annotation.NonNull
  public static ItemChatAssistantTextBinding bind(@annotation.NonNull View rootView) {
    int id;
    // A view found with the right id but a different class fails at the implicit cast with
    // ClassCastException. Only an absent view reaches the missing-id message.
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

      // Throws ClassCastException if the item's root is not a LinearLayout.
      return new ItemChatAssistantTextBinding((LinearLayout) rootView, assistantIcon,
          assistantMessage, assistantName, assistantReplyMsg);
    }
    // id here is the first of the four ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

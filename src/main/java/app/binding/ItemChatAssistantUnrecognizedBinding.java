/*
 * Gives typed access to the views of the item layout for an unrecognized assistant chat message:
 * an icon, a message text, a name text and a reply-message text. The inflate overloads inflate the
 * layout, attach it only when asked, and then call bind. bind searches the root's descendants for
 * the four ids in order, and the constructor stores them in final fields. A missing view makes
 * bind throw, so a constructed binding never holds a null child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTextView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

/**
 * ViewBinding for {@code item_chat_assistant_unrecognized.xml}.
 */
public final class ItemChatAssistantUnrecognizedBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RemoteImageView assistantIcon;

  @NonNull
  public final MessageTextView assistantMessage;

  @NonNull
  public final TextView assistantName;

  @NonNull
  public final ReplyMessageTextView assistantReplyMsg;

  public ItemChatAssistantUnrecognizedBinding(@NonNull LinearLayout rootView,
      @NonNull RemoteImageView assistantIcon, @NonNull MessageTextView assistantMessage,
      @NonNull TextView assistantName, @NonNull ReplyMessageTextView assistantReplyMsg) {
    this.rootView = rootView;
    this.assistantIcon = assistantIcon;
    this.assistantMessage = assistantMessage;
    this.assistantName = assistantName;
    this.assistantReplyMsg = assistantReplyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAssistantUnrecognizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAssistantUnrecognizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the item's own root, which bind needs
    // to search. Explicit attachment follows only when attachToParent is true, and that path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_assistant_unrecognized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAssistantUnrecognizedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the id that failed.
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

      // Reached only after all four lookups returned non-null. The cast fails with
      // ClassCastException if the given view is not a LinearLayout.
      return new ItemChatAssistantUnrecognizedBinding((LinearLayout) rootView, assistantIcon,
          assistantMessage, assistantName, assistantReplyMsg);
    }
    // getResourceName resolves the integer id against the view's resources so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the assistant template list item, whose root is a
 * LinearLayout. inflate builds the item from its layout and passes the root to bind, which also
 * works on an item that is already inflated. bind finds nine child views by id in a fixed order
 * and throws NullPointerException naming the first one that is absent. The returned object only
 * stores the views it found and does not change them.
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
import com.evrodor.doctor.module.message.widget.MessageTemplateView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

/**
 * View binding for the item_chat_assistant_template layout.
 */
public final class ChatAssistantTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same instance is also stored as templateLayout, because both come
   * from the root view in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RemoteImageView assistantIcon;

  @NonNull
  public final LinearLayout assistantInfoLayout;

  @NonNull
  public final LinearLayout assistantMessageButtonLayout;

  @NonNull
  public final View assistantMessageDivider;

  @NonNull
  public final TextView assistantMessageTitle;

  @NonNull
  public final TextView assistantName;

  @NonNull
  public final ReplyMessageTextView assistantReplyMsg;

  @NonNull
  public final LinearLayout assistantTemplateTypeLayout;

  @NonNull
  public final MessageTemplateView assistantTemplateTypeView;

  @NonNull
  public final LinearLayout templateLayout;

  public ChatAssistantTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RemoteImageView assistantIcon, @NonNull LinearLayout assistantInfoLayout,
      @NonNull LinearLayout assistantMessageButtonLayout, @NonNull View assistantMessageDivider,
      @NonNull TextView assistantMessageTitle, @NonNull TextView assistantName,
      @NonNull ReplyMessageTextView assistantReplyMsg,
      @NonNull LinearLayout assistantTemplateTypeLayout,
      @NonNull MessageTemplateView assistantTemplateTypeView, @NonNull LinearLayout templateLayout) {
    this.rootView = rootView;
    this.assistantIcon = assistantIcon;
    this.assistantInfoLayout = assistantInfoLayout;
    this.assistantMessageButtonLayout = assistantMessageButtonLayout;
    this.assistantMessageDivider = assistantMessageDivider;
    this.assistantMessageTitle = assistantMessageTitle;
    this.assistantName = assistantName;
    this.assistantReplyMsg = assistantReplyMsg;
    this.assistantTemplateTypeLayout = assistantTemplateTypeLayout;
    this.assistantTemplateTypeView = assistantTemplateTypeView;
    this.templateLayout = templateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the item gets no
   * parent-derived layout params.
   */
  @NonNull
  public static ChatAssistantTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAssistantTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the item root rather than the parent,
    // while a non-null parent still supplies layout params. Adding it by hand afterwards needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_assistant_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAssistantTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit. Any null lookup breaks out with id still set
    // to the resource being searched for, and the success path returns from inside the block.
    missingId: {
      id = R.id.assistant_icon;
      RemoteImageView assistantIcon = ViewBindings.findChildViewById(rootView, id);
      if (assistantIcon == null) {
        break missingId;
      }

      id = R.id.assistant_info_layout;
      LinearLayout assistantInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (assistantInfoLayout == null) {
        break missingId;
      }

      id = R.id.assistant_message_button_layout;
      LinearLayout assistantMessageButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (assistantMessageButtonLayout == null) {
        break missingId;
      }

      id = R.id.assistant_message_divider;
      View assistantMessageDivider = ViewBindings.findChildViewById(rootView, id);
      if (assistantMessageDivider == null) {
        break missingId;
      }

      id = R.id.assistant_message_title;
      TextView assistantMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (assistantMessageTitle == null) {
        break missingId;
      }

      id = R.id.assistant_name;
      TextView assistantName = ViewBindings.findChildViewById(rootView, id);
      if (assistantName == null) {
        break missingId;
      }

      // A custom ReplyMessageTextView; findChildViewById returns it under this declared type, so a
      // view of another class at this id fails with ClassCastException.
      id = R.id.assistant_reply_msg;
      ReplyMessageTextView assistantReplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (assistantReplyMsg == null) {
        break missingId;
      }

      id = R.id.assistant_template_type_layout;
      LinearLayout assistantTemplateTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (assistantTemplateTypeLayout == null) {
        break missingId;
      }

      id = R.id.assistant_template_type_view;
      MessageTemplateView assistantTemplateTypeView = ViewBindings.findChildViewById(rootView, id);
      if (assistantTemplateTypeView == null) {
        break missingId;
      }

      // The template layout is the root view itself.
      LinearLayout templateLayout = (LinearLayout) rootView;

      // A root that is not a LinearLayout has already failed at the templateLayout cast above, so
      // this second cast cannot fail.
      return new ChatAssistantTemplateBinding((LinearLayout) rootView, assistantIcon,
          assistantInfoLayout, assistantMessageButtonLayout, assistantMessageDivider,
          assistantMessageTitle, assistantName, assistantReplyMsg, assistantTemplateTypeLayout,
          assistantTemplateTypeView, templateLayout);
    }
    // Runs only after a break. If assistant_name were missing, id would hold that resource, and
    // the message would end with its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

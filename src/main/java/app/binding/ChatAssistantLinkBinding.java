/*
 * Binds the item_chat_assistant_link layout to one object holding its root LinearLayout and eight
 * required descendants. inflate creates the tree without attaching it during inflation, optionally
 * adds it to the parent, and then calls bind. bind looks up each child by id in a fixed order. It
 * then either passes all eight views to the constructor or throws, naming the first id it did not
 * find. The fields are final, so binding a different tree means calling bind again to get a new
 * object.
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
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public final class ChatAssistantLinkBinding implements ViewBinding {
   // region 源码中的字段信息，对应XML中的节点
/**
 * 助手链接样式
 */
    @NonNull
   public final LinearLayout rootView;
            /** 
 * 助手封面
 */
         @NonNull
   public final RemoteImageView assistantCover;
            /** 
 * 助手图标
 */
         @NonNull
   public final RemoteImageView assistantIcon;
         /**
          * Found by R.id.assistant_link_layout. It is a LinearLayout inside the root and a
          * separate view from rootView.
          */
         @NonNull
   public final LinearLayout assistantLinkLayout;
            /** 
 * 助手名称
 */
         @NonNull
   public final TextView assistantName;
            /** 
 * 助手回复消息
 */
         @NonNull
   public final ReplyMessageTextView assistantReplyMsg;
            /** 
 * 助手标题
 */
         @NonNull
   public final TextView assistantTitle;
            /** 
 * 分割线
 */
         @NonNull
   public final View msgDivider;
            /** 
 * 访客按钮
 */
         @NonNull
   public final TextView visitorButton;
    // endregion 源码中的字段信息，对应XML中的节点

    public ChatAssistantLinkBinding(@NonNull LinearLayout rootView, @NonNull RemoteImageView assistantCover, @NonNull RemoteImageView assistantIcon, @NonNull LinearLayout assistantLinkLayout, @NonNull TextView assistantName, @NonNull ReplyMessageTextView assistantReplyMsg, @NonNull TextView assistantTitle, @NonNull View msgDivider, @NonNull TextView visitorButton) {
                      this.rootView = rootView;
                                        this.assistantCover = assistantCover;
                                        this.assistantIcon = assistantIcon;
                                        this.assistantLinkLayout = assistantLinkLayout;
                                        this.assistantName = assistantName;
                                        this.assistantReplyMsg = assistantReplyMsg;
                                        this.assistantTitle = assistantTitle;
                                        this.msgDivider = msgDivider;
                                        this.visitorButton = visitorButton;
                  }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows the ViewBinding return type to LinearLayout, so the caller gets the root with
        // its layout type and no cast.
        return this.rootView;
    }

    @NonNull
  public static ChatAssistantLinkBinding bind(@NonNull View rootView) {
     // region 源码中要绑定的ID信息
          int id;
          // If any lookup returns null, control leaves this block at once and skips the
          // constructor. As a result, no binding with a null field can be created.
          missingId: {
                      id = R.id.assistant_cover;
                      // The cast relies on the layout. If a view with this id exists but is not a
                      // RemoteImageView, a ClassCastException is thrown here instead of the
                      // missing-id exception.
                      RemoteImageView assistantCover = (RemoteImageView) ViewBindings.findChildViewById(rootView, id);
                        if (assistantCover == null) {
                                 break missingId;
                             }
                      id = R.id.assistant_icon;
                      RemoteImageView assistantIcon = (RemoteImageView) ViewBindings.findChildViewById(rootView, id);
                        if (assistantIcon == null) {
                                 break missingId;
                             }
                      id = R.id.assistant_link_layout;
                      LinearLayout assistantLinkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (assistantLinkLayout == null) {
                                 break missingId;
                             }
                      id = R.id.assistant_name;
                      TextView assistantName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (assistantName == null) {
                                 break missingId;
                             }
                      id = R.id.assistant_reply_msg;
                      ReplyMessageTextView assistantReplyMsg = (ReplyMessageTextView) ViewBindings.findChildViewById(rootView, id);
                        if (assistantReplyMsg == null) {
                                 break missingId;
                             }
                      id = R.id.assistant_title;
                      TextView assistantTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (assistantTitle == null) {
                                 break missingId;
                             }
                      id = R.id.msg_divider;
                      // msgDivider is kept as a plain View, so a view of any type with this id is
                      // accepted and no cast is applied.
                      View msgDivider = ViewBindings.findChildViewById(rootView, id);
                        if (msgDivider == null) {
                                 break missingId;
                             }
                      id = R.id.visitor_button;
                      TextView visitorButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (visitorButton == null) {
                                 break missingId;
                             }
                  // endregion 源码中要绑定的ID信息

          return new ChatAssistantLinkBinding((LinearLayout) rootView, assistantCover, assistantIcon, assistantLinkLayout, assistantName, assistantReplyMsg, assistantTitle, msgDivider, visitorButton);
                  }
          // Reached only through a break. For example, if the first three lookups succeed and
          // assistant_name is absent, id is R.id.assistant_name and the message ends with that
          // view's resource name.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
    @NonNull
  public static ChatAssistantLinkBinding inflate(@NonNull LayoutInflater inflater) {
              return inflate(inflater, null, false);
      }
  @NonNull
  public static ChatAssistantLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
              // The parent is passed to inflate with attachToParent false. The root then gets
              // layout params generated for that parent without being added to it; adding is left
              // to the next step.
              View root = inflater.inflate(R.layout.item_chat_assistant_link, parent, false);
              if (attachToParent) {
                      // When attachToParent is true, parent must be non-null, because addView is
                      // called on it directly.
                      parent.addView(root);
                  }
              return bind(root);
          }
}

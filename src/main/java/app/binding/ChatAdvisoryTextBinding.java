/*
 * Gives typed access to the views of one item_chat_advisory_text row: an icon, a name, a relation
 * tag, the message text, a reply-message view and the info container, all under a LinearLayout
 * root. inflate builds the row, optionally adds it to a parent, and hands it to bind. bind
 * resolves the six ids in declaration order and returns a binding only when every one is found.
 * Because each field is final and non-null, code that fills a row can use them without null checks
 * once construction has succeeded.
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
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageTextView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public final class ChatAdvisoryTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RemoteImageView advisoryIcon;

  @NonNull
  public final LinearLayout advisoryInfoLayout;

  @NonNull
  public final MessageTextView advisoryMessage;

  @NonNull
  public final TextView advisoryName;

  @NonNull
  public final RoundRectTextView advisoryRelation;

  @NonNull
  public final ReplyMessageTextView advisoryReplyMsg;

  public ChatAdvisoryTextBinding(@NonNull LinearLayout rootView,
      @NonNull RemoteImageView advisoryIcon, @NonNull LinearLayout advisoryInfoLayout,
      @NonNull MessageTextView advisoryMessage, @NonNull TextView advisoryName,
      @NonNull RoundRectTextView advisoryRelation, @NonNull ReplyMessageTextView advisoryReplyMsg) {
    this.rootView = rootView;
    this.advisoryIcon = advisoryIcon;
    this.advisoryInfoLayout = advisoryInfoLayout;
    this.advisoryMessage = advisoryMessage;
    this.advisoryName = advisoryName;
    this.advisoryRelation = advisoryRelation;
    this.advisoryReplyMsg = advisoryReplyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdvisoryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdvisoryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // while leaving the actual add to the attachToParent branch; that branch needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_advisory_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAdvisoryTextBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.advisory_icon;
      RemoteImageView advisoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (advisoryIcon == null) {
        break missingId;
      }

      id = R.id.advisory_info_layout;
      LinearLayout advisoryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisoryInfoLayout == null) {
        break missingId;
      }

      // The generic lookup returns the view typed as the declared local, so a view of another
      // class under this id fails with ClassCastException at this assignment rather than returning
      // null.
      id = R.id.advisory_message;
      MessageTextView advisoryMessage = ViewBindings.findChildViewById(rootView, id);
      if (advisoryMessage == null) {
        break missingId;
      }

      id = R.id.advisory_name;
      TextView advisoryName = ViewBindings.findChildViewById(rootView, id);
      if (advisoryName == null) {
        break missingId;
      }

      id = R.id.advisory_relation;
      RoundRectTextView advisoryRelation = ViewBindings.findChildViewById(rootView, id);
      if (advisoryRelation == null) {
        break missingId;
      }

      id = R.id.advisory_reply_msg;
      ReplyMessageTextView advisoryReplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (advisoryReplyMsg == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; the constructor then stores each found view as
      // it is.
      return new ChatAdvisoryTextBinding((LinearLayout) rootView, advisoryIcon, advisoryInfoLayout,
          advisoryMessage, advisoryName, advisoryRelation, advisoryReplyMsg);
    }
    // A missing view fails with NullPointerException naming its full resource name, e.g.
    // "com.evrodor.doctor:id/advisory_reply_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_chat_advisory_link layout, which has a LinearLayout root and ten required
 * children. Those children are two RemoteImageViews, two nested LinearLayouts, a
 * RoundRectTextView, a ReplyMessageTextView, three plain TextViews and a divider View. Both
 * inflate overloads inflate the layout detached and pass its root to bind. bind resolves the ten
 * ids one by one and either hands them all to the constructor or throws for the first one missing.
 * The fields are final and set only in the constructor, so each binding stays tied to the single
 * view tree it was built from.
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
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public final class ChatAdvisoryLinkItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RemoteImageView advisoryCover;

  @NonNull
  public final RemoteImageView advisoryIcon;

  @NonNull
  public final LinearLayout advisoryInfoLayout;

  @NonNull
  public final LinearLayout advisoryLinkLayout;

  @NonNull
  public final TextView advisoryName;

  @NonNull
  public final RoundRectTextView advisoryRelation;

  @NonNull
  public final ReplyMessageTextView advisoryReplyMsg;

  @NonNull
  public final TextView advisoryTitle;

  @NonNull
  public final View msgDivider;

  @NonNull
  public final TextView visitorButton;

  /**
   * Stores each argument as given, with no lookup or null check. bind is the path that verifies
   * every view exists before calling this constructor.
   */
  public ChatAdvisoryLinkItemBinding(@NonNull LinearLayout rootView,
      @NonNull RemoteImageView advisoryCover, @NonNull RemoteImageView advisoryIcon,
      @NonNull LinearLayout advisoryInfoLayout, @NonNull LinearLayout advisoryLinkLayout,
      @NonNull TextView advisoryName, @NonNull RoundRectTextView advisoryRelation,
      @NonNull ReplyMessageTextView advisoryReplyMsg, @NonNull TextView advisoryTitle,
      @NonNull View msgDivider, @NonNull TextView visitorButton) {
    this.rootView = rootView;
    this.advisoryCover = advisoryCover;
    this.advisoryIcon = advisoryIcon;
    this.advisoryInfoLayout = advisoryInfoLayout;
    this.advisoryLinkLayout = advisoryLinkLayout;
    this.advisoryName = advisoryName;
    this.advisoryRelation = advisoryRelation;
    this.advisoryReplyMsg = advisoryReplyMsg;
    this.advisoryTitle = advisoryTitle;
    this.msgDivider = msgDivider;
    this.visitorButton = visitorButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdvisoryLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdvisoryLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own LinearLayout rather than parent, so
    // bind always sees the layout root.
    View root = inflater.inflate(R.layout.item_chat_advisory_link, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAdvisoryLinkItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks here, skipping the remaining lookups and the return. For example, if
    // advisory_cover and advisory_icon resolve but advisory_info_layout does not, id is left at
    // advisory_info_layout, the later seven lookups never run, and that id is named in the
    // exception.
    missingId: {
      id = R.id.advisory_cover;
      RemoteImageView advisoryCover = ViewBindings.findChildViewById(rootView, id);
      if (advisoryCover == null) {
        break missingId;
      }

      id = R.id.advisory_icon;
      RemoteImageView advisoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (advisoryIcon == null) {
        break missingId;
      }

      id = R.id.advisory_info_layout;
      // findChildViewById is generic and the cast happens at this assignment. A view of another
      // class under this id would raise ClassCastException here instead of reaching the
      // missing-view exception.
      LinearLayout advisoryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisoryInfoLayout == null) {
        break missingId;
      }

      id = R.id.advisory_link_layout;
      LinearLayout advisoryLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisoryLinkLayout == null) {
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

      id = R.id.advisory_title;
      TextView advisoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (advisoryTitle == null) {
        break missingId;
      }

      id = R.id.msg_divider;
      View msgDivider = ViewBindings.findChildViewById(rootView, id);
      if (msgDivider == null) {
        break missingId;
      }

      id = R.id.visitor_button;
      TextView visitorButton = ViewBindings.findChildViewById(rootView, id);
      if (visitorButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type raises
      // ClassCastException at this point.
      return new ChatAdvisoryLinkItemBinding((LinearLayout) rootView, advisoryCover, advisoryIcon,
          advisoryInfoLayout, advisoryLinkLayout, advisoryName, advisoryRelation, advisoryReplyMsg,
          advisoryTitle, msgDivider, visitorButton);
    }
    // Only reached after a break, when id holds the first id whose view was not found.
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a chat item that shows an advisory template: an icon, name and relation tag,
 * a message title, a MessageTemplateView, a reply text view, a divider and several LinearLayout
 * containers. The inflate overloads build the LinearLayout-rooted tree and pass it to bind. bind
 * resolves ten children by id in a fixed order and then reuses the root itself as templateLayout.
 * If any lookup returns null, construction stops and a NullPointerException names that child's id,
 * so the holder's twelve fields are either all set or the holder is never created.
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
import com.evrodor.doctor.module.message.widget.MessageTemplateView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public final class ItemChatAdvisoryTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Must be a RemoteImageView or a subclass under advisory_icon; the icon is the first lookup bind
   * makes.
   */
  @NonNull
  public final RemoteImageView advisoryIcon;

  @NonNull
  public final LinearLayout advisoryInfoLayout;

  @NonNull
  public final LinearLayout advisoryMessageButtonLayout;

  /**
   * Typed only as View, so any view class placed under advisory_message_divider satisfies this
   * lookup.
   */
  @NonNull
  public final View advisoryMessageDivider;

  @NonNull
  public final MessageTemplateView advisoryMessageTemplateView;

  @NonNull
  public final TextView advisoryMessageTitle;

  @NonNull
  public final TextView advisoryName;

  /**
   * The relation tag is a RoundRectTextView, while the name and message title beside it are plain
   * TextViews.
   */
  @NonNull
  public final RoundRectTextView advisoryRelation;

  /**
   * Must be a ReplyMessageTextView or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ReplyMessageTextView advisoryReplyMsg;

  @NonNull
  public final LinearLayout advisoryTemplateTypeLayout;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout templateLayout;

  /**
   * Takes every view already resolved and performs no checks itself, so a direct caller must
   * supply non-null views from the same tree.
   */
  public ItemChatAdvisoryTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RemoteImageView advisoryIcon, @NonNull LinearLayout advisoryInfoLayout,
      @NonNull LinearLayout advisoryMessageButtonLayout, @NonNull View advisoryMessageDivider,
      @NonNull MessageTemplateView advisoryMessageTemplateView,
      @NonNull TextView advisoryMessageTitle, @NonNull TextView advisoryName,
      @NonNull RoundRectTextView advisoryRelation, @NonNull ReplyMessageTextView advisoryReplyMsg,
      @NonNull LinearLayout advisoryTemplateTypeLayout, @NonNull LinearLayout templateLayout) {
    this.rootView = rootView;
    this.advisoryIcon = advisoryIcon;
    this.advisoryInfoLayout = advisoryInfoLayout;
    this.advisoryMessageButtonLayout = advisoryMessageButtonLayout;
    this.advisoryMessageDivider = advisoryMessageDivider;
    this.advisoryMessageTemplateView = advisoryMessageTemplateView;
    this.advisoryMessageTitle = advisoryMessageTitle;
    this.advisoryName = advisoryName;
    this.advisoryRelation = advisoryRelation;
    this.advisoryReplyMsg = advisoryReplyMsg;
    this.advisoryTemplateTypeLayout = advisoryTemplateTypeLayout;
    this.templateLayout = templateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAdvisoryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAdvisoryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; it receives the view
    // through addView below and only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_advisory_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAdvisoryTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in declaration order, so when several ids are absent the error names the
    // earliest; for example, with both advisory_icon and advisory_name missing it reports
    // advisory_icon.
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

      id = R.id.advisory_message_button_layout;
      LinearLayout advisoryMessageButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisoryMessageButtonLayout == null) {
        break missingId;
      }

      id = R.id.advisory_message_divider;
      View advisoryMessageDivider = ViewBindings.findChildViewById(rootView, id);
      if (advisoryMessageDivider == null) {
        break missingId;
      }

      id = R.id.advisory_message_template_view;
      // The layout must place a MessageTemplateView or a subclass under this id; another type
      // fails the typed assignment with ClassCastException instead of reaching the null check.
      MessageTemplateView advisoryMessageTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (advisoryMessageTemplateView == null) {
        break missingId;
      }

      id = R.id.advisory_message_title;
      TextView advisoryMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (advisoryMessageTitle == null) {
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

      // advisory_template_type_layout is the last child lookup, so reaching the next step means
      // all ten children were found.
      id = R.id.advisory_template_type_layout;
      LinearLayout advisoryTemplateTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisoryTemplateTypeLayout == null) {
        break missingId;
      }

      // templateLayout needs no lookup because it is the root cast to LinearLayout, so it can
      // never be reported as missing.
      LinearLayout templateLayout = (LinearLayout) rootView;

      // The root is cast again for rootView, so both casts require a LinearLayout top element in
      // the layout.
      return new ItemChatAdvisoryTemplateBinding((LinearLayout) rootView, advisoryIcon,
          advisoryInfoLayout, advisoryMessageButtonLayout, advisoryMessageDivider,
          advisoryMessageTemplateView, advisoryMessageTitle, advisoryName, advisoryRelation,
          advisoryReplyMsg, advisoryTemplateTypeLayout, templateLayout);
    }
    // The id left over from the failed step is converted to its full resource name so the message
    // identifies the child directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to eight named views of an assistant chat item: icon, name, title,
 * content text, a reply message view, an info layout, and a rich-type layout along with its
 * rich-type view. bind looks up each one under the LinearLayout root in a fixed order and
 * constructs the binding only once all eight are found. The first missing id ends in an exception
 * that names it. Both inflate overloads create the view tree and delegate to bind, so both routes
 * enforce the same rule.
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
import com.evrodor.doctor.module.message.widget.MessageRichTypeView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

/**
 * Fields are public and final and are set only in the constructor, so a binding keeps referring to
 * the views it was created with; callers change what those views show, not the references.
 */
public final class ItemChatAssistantRichBinding implements ViewBinding {
    @NonNull
    public final TextView assistantContent;

    @NonNull
    public final RemoteImageView assistantIcon;

    @NonNull
    public final LinearLayout assistantInfoLayout;

    @NonNull
    public final TextView assistantName;

    @NonNull
    public final ReplyMessageTextView assistantReplyMsg;

    @NonNull
    public final LinearLayout assistantRichTypeLayout;

    @NonNull
    public final MessageRichTypeView assistantRichTypeView;

    @NonNull
    public final TextView assistantTitle;

    @NonNull
    public final LinearLayout rootView;

    public ItemChatAssistantRichBinding(@NonNull LinearLayout rootView,
            @NonNull TextView assistantContent, @NonNull RemoteImageView assistantIcon,
            @NonNull LinearLayout assistantInfoLayout, @NonNull TextView assistantName,
            @NonNull ReplyMessageTextView assistantReplyMsg,
            @NonNull LinearLayout assistantRichTypeLayout,
            @NonNull MessageRichTypeView assistantRichTypeView, @NonNull TextView assistantTitle) {
        this.rootView = rootView;
        this.assistantContent = assistantContent;
        this.assistantIcon = assistantIcon;
        this.assistantInfoLayout = assistantInfoLayout;
        this.assistantName = assistantName;
        this.assistantReplyMsg = assistantReplyMsg;
        this.assistantRichTypeLayout = assistantRichTypeLayout;
        this.assistantRichTypeView = assistantRichTypeView;
        this.assistantTitle = assistantTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatAssistantRichBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching, so at a break id holds exactly the id that
        // failed. For example, if assistant_icon is absent, content is found first, id becomes
        // R.id.assistant_icon, the break fires, and the message reports that name.
        missingId: {
            id = R.id.assistant_content;
            TextView assistantContent = ViewBindings.findChildViewById(rootView, id);
            if (assistantContent == null) {
                break missingId;
            }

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

            id = R.id.assistant_rich_type_layout;
            LinearLayout assistantRichTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (assistantRichTypeLayout == null) {
                break missingId;
            }

            id = R.id.assistant_rich_type_view;
            MessageRichTypeView assistantRichTypeView = ViewBindings.findChildViewById(rootView, id);
            if (assistantRichTypeView == null) {
                break missingId;
            }

            id = R.id.assistant_title;
            TextView assistantTitle = ViewBindings.findChildViewById(rootView, id);
            if (assistantTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order, with the root first.
            // Several share a type (three TextViews, two LinearLayouts), so swapping two of them
            // would still compile and silently mislabel the views.
            return new ItemChatAssistantRichBinding((LinearLayout) rootView, assistantContent,
                    assistantIcon, assistantInfoLayout, assistantName, assistantReplyMsg,
                    assistantRichTypeLayout, assistantRichTypeView, assistantTitle);
        }
        // Reached only through a break; builds the message from the resource name of the failing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChatAssistantRichBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatAssistantRichBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the item root, not parent, as bind
        // requires; parent only provides layout params unless attachToParent triggers addView.
        View root = inflater.inflate(R.layout.item_chat_assistant_rich, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

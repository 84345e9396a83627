/*
 * Caches the nine required child views of item_chat_advisory_rich, under a LinearLayout root, as
 * typed final fields. inflate builds the tree detached, adds it to the parent only on request, and
 * hands the root to bind. bind resolves every id in order before calling the constructor. Platform
 * widgets sit beside custom types such as RemoteImageView, RoundRectTextView, ReplyMessageTextView
 * and MessageRichTypeView, and a cast checks each one at lookup. bind throws NullPointerException
 * naming the first absent id rather than returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.MessageRichTypeView;
import com.evrodor.doctor.module.message.widget.ReplyMessageTextView;

public final class ItemChatAdvisoryRichBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView advisoryContent;
    @androidx.annotation.NonNull
    public final RemoteImageView advisoryIcon;
    /**
     * advisoryInfoLayout is found by id like any other child and is a separate view from rootView,
     * even though both are LinearLayout.
     */
    @androidx.annotation.NonNull
    public final LinearLayout advisoryInfoLayout;
    @androidx.annotation.NonNull
    public final TextView advisoryName;
    @androidx.annotation.NonNull
    public final RoundRectTextView advisoryRelation;
    @androidx.annotation.NonNull
    public final ReplyMessageTextView advisoryReplyMsg;
    /**
     * advisoryRichTypeLayout is another LinearLayout looked up by its own id. It is distinct from
     * both rootView and advisoryInfoLayout.
     */
    @androidx.annotation.NonNull
    public final LinearLayout advisoryRichTypeLayout;
    @androidx.annotation.NonNull
    public final MessageRichTypeView advisoryRichTypeView;
    @androidx.annotation.NonNull
    public final TextView advisoryTitle;

    /**
     * There are ten parameters, three of them LinearLayout and three TextView, and the constructor
     * cannot tell same-typed arguments apart. Callers must keep this order, as bind does.
     */
    public ItemChatAdvisoryRichBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView advisoryContent, @androidx.annotation.NonNull RemoteImageView advisoryIcon,
            @androidx.annotation.NonNull LinearLayout advisoryInfoLayout, @androidx.annotation.NonNull TextView advisoryName,
            @androidx.annotation.NonNull RoundRectTextView advisoryRelation,
            @androidx.annotation.NonNull ReplyMessageTextView advisoryReplyMsg,
            @androidx.annotation.NonNull LinearLayout advisoryRichTypeLayout,
            @androidx.annotation.NonNull MessageRichTypeView advisoryRichTypeView, @androidx.annotation.NonNull TextView advisoryTitle) {
        this.rootView = rootView;
        this.advisoryContent = advisoryContent;
        this.advisoryIcon = advisoryIcon;
        this.advisoryInfoLayout = advisoryInfoLayout;
        this.advisoryName = advisoryName;
        this.advisoryRelation = advisoryRelation;
        this.advisoryReplyMsg = advisoryReplyMsg;
        this.advisoryRichTypeLayout = advisoryRichTypeLayout;
        this.advisoryRichTypeView = advisoryRichTypeView;
        this.advisoryTitle = advisoryTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemChatAdvisoryRichBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses a null parent, so the returned item root is detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemChatAdvisoryRichBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards. When LayoutInflater attaches by itself it
        // returns the parent, so this order makes sure bind receives the item root.
        View root = inflater.inflate(R.layout.item_chat_advisory_rich, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemChatAdvisoryRichBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id follows each lookup, so after a break it names the view that was not found. Later ids
        // are never searched once one fails.
        missingId: {
            id = R.id.advisory_content;
            TextView advisoryContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (advisoryContent == null) {
                break missingId;
            }

            id = R.id.advisory_icon;
            // A view under advisory_icon of another class makes this cast throw ClassCastException
            // instead of the missing-view exception.
            RemoteImageView advisoryIcon = (RemoteImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (advisoryIcon == null) {
                break missingId;
            }

            id = R.id.advisory_info_layout;
            LinearLayout advisoryInfoLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (advisoryInfoLayout == null) {
                break missingId;
            }

            id = R.id.advisory_name;
            TextView advisoryName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (advisoryName == null) {
                break missingId;
            }

            id = R.id.advisory_relation;
            RoundRectTextView advisoryRelation = (RoundRectTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (advisoryRelation == null) {
                break missingId;
            }

            id = R.id.advisory_reply_msg;
            // The cast requires the ReplyMessageTextView class exactly or a subclass; a plain
            // TextView under this id fails here.
            ReplyMessageTextView advisoryReplyMsg = (ReplyMessageTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (advisoryReplyMsg == null) {
                break missingId;
            }

            id = R.id.advisory_rich_type_layout;
            LinearLayout advisoryRichTypeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (advisoryRichTypeLayout == null) {
                break missingId;
            }

            id = R.id.advisory_rich_type_view;
            // The rich type view is searched after its layout, so if both are absent
            // advisory_rich_type_layout is the one reported.
            MessageRichTypeView advisoryRichTypeView = (MessageRichTypeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (advisoryRichTypeView == null) {
                break missingId;
            }

            id = R.id.advisory_title;
            TextView advisoryTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (advisoryTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The root cast requires a LinearLayout.
            return new ItemChatAdvisoryRichBinding((LinearLayout) rootView, advisoryContent,
                    advisoryIcon, advisoryInfoLayout, advisoryName, advisoryRelation,
                    advisoryReplyMsg, advisoryRichTypeLayout, advisoryRichTypeView, advisoryTitle);
        }
        // getResourceName gives the readable resource name of the failing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

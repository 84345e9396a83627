/*
 * Wraps the chat advisory screen layout so callers get typed references to its sixteen required
 * child views plus the root. Callers start at one of the inflate methods, which inflate the layout
 * and hand the root to bind, or call bind directly on a root that is already inflated. The bind
 * method looks up each id in a fixed order and only builds the binding once every view is found.
 * If any view is missing, it throws at once and names the first missing id. The root is used
 * twice: as rootView and again as keyBoardLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.keyborad.KeyboardLayout;
import com.evrodor.common.widget.BubbleTextView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.ChatListView;

/**
 * All fields are final and set once by the constructor, so a binding always reflects the one view
 * tree it was bound to and never changes.
 */
public final class ChatAdvisoryBinding implements ViewBinding {
    @NonNull
    public final KeyboardLayout rootView;

    @NonNull
    public final RelativeLayout askTipLayout;

    @NonNull
    public final TextView babyAge;

    @NonNull
    public final TextView babyGender;

    @NonNull
    public final TextView babyName;

    @NonNull
    public final View bottomSplitLineView;

    @NonNull
    public final RelativeLayout endChatLayout;

    @NonNull
    public final BubbleTextView guideTipView;

    @NonNull
    public final ChatListView kbContentView;

    /**
     * Holds the same object as rootView, because bind casts the root view rather than searching
     * for a child with this id.
     */
    @NonNull
    public final KeyboardLayout keyBoardLayout;

    @NonNull
    public final RoundRectTextView newMessageTip;

    @NonNull
    public final ImageView replyMsgClose;

    @NonNull
    public final RelativeLayout replyMsgLayoutView;

    @NonNull
    public final TextView replyMsgText;

    @NonNull
    public final RelativeLayout tipLayout;

    @NonNull
    public final TextView tvSendLabel;

    @NonNull
    public final LinearLayout viewArrowRight;

    /**
     * Stores the references without checking them, so only bind guarantees that every view exists;
     * code that calls this constructor directly must pass real views itself.
     */
    public ChatAdvisoryBinding(@NonNull KeyboardLayout rootView, @NonNull RelativeLayout askTipLayout,
            @NonNull TextView babyAge, @NonNull TextView babyGender, @NonNull TextView babyName,
            @NonNull View bottomSplitLineView, @NonNull RelativeLayout endChatLayout,
            @NonNull BubbleTextView guideTipView, @NonNull ChatListView kbContentView,
            @NonNull KeyboardLayout keyBoardLayout, @NonNull RoundRectTextView newMessageTip,
            @NonNull ImageView replyMsgClose, @NonNull RelativeLayout replyMsgLayoutView,
            @NonNull TextView replyMsgText, @NonNull RelativeLayout tipLayout,
            @NonNull TextView tvSendLabel, @NonNull LinearLayout viewArrowRight) {
        this.rootView = rootView;
        this.askTipLayout = askTipLayout;
        this.babyAge = babyAge;
        this.babyGender = babyGender;
        this.babyName = babyName;
        this.bottomSplitLineView = bottomSplitLineView;
        this.endChatLayout = endChatLayout;
        this.guideTipView = guideTipView;
        this.kbContentView = kbContentView;
        this.keyBoardLayout = keyBoardLayout;
        this.newMessageTip = newMessageTip;
        this.replyMsgClose = replyMsgClose;
        this.replyMsgLayoutView = replyMsgLayoutView;
        this.replyMsgText = replyMsgText;
        this.tipLayout = tipLayout;
        this.tvSendLabel = tvSendLabel;
        this.viewArrowRight = viewArrowRight;
    }

    @Override
    @NonNull
    public KeyboardLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout_* attributes have no parent to build
        // LayoutParams against, so they are dropped until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's LayoutParams are built for it, but attachment is left
        // to the next step, so the inflater returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_chat_advisory, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, because addView is
            // called on it with no check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatAdvisoryBinding bind(@NonNull View rootView) {
        // The id is reassigned before every lookup, so after a break it still holds the id of the
        // view that was not found.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below; reaching the return means every lookup succeeded.
        missingId: {
            id = R.id.ask_tip_layout;
            // ViewBindings.findChildViewById searches the root's children and their subtrees, not
            // the root itself, and returns null when rootView is not a ViewGroup or the id is
            // absent.
            RelativeLayout askTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (askTipLayout == null) {
                break missingId;
            }

            id = R.id.baby_age;
            TextView babyAge = ViewBindings.findChildViewById(rootView, id);
            if (babyAge == null) {
                break missingId;
            }

            id = R.id.baby_gender;
            TextView babyGender = ViewBindings.findChildViewById(rootView, id);
            if (babyGender == null) {
                break missingId;
            }

            id = R.id.baby_name;
            TextView babyName = ViewBindings.findChildViewById(rootView, id);
            if (babyName == null) {
                break missingId;
            }

            id = R.id.bottom_split_line_view;
            View bottomSplitLineView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSplitLineView == null) {
                break missingId;
            }

            id = R.id.end_chat_layout;
            RelativeLayout endChatLayout = ViewBindings.findChildViewById(rootView, id);
            if (endChatLayout == null) {
                break missingId;
            }

            id = R.id.guide_tip_view;
            BubbleTextView guideTipView = ViewBindings.findChildViewById(rootView, id);
            if (guideTipView == null) {
                break missingId;
            }

            id = R.id.kb_content_view;
            ChatListView kbContentView = ViewBindings.findChildViewById(rootView, id);
            if (kbContentView == null) {
                break missingId;
            }

            // A root of any other type throws ClassCastException here, before newMessageTip and
            // the later ids are checked, so a wrong root type hides any later missing-id errors.
            KeyboardLayout keyBoardLayout = (KeyboardLayout) rootView;

            id = R.id.new_message_tip;
            RoundRectTextView newMessageTip = ViewBindings.findChildViewById(rootView, id);
            if (newMessageTip == null) {
                break missingId;
            }

            id = R.id.reply_msg_close;
            ImageView replyMsgClose = ViewBindings.findChildViewById(rootView, id);
            if (replyMsgClose == null) {
                break missingId;
            }

            id = R.id.reply_msg_layout_view;
            RelativeLayout replyMsgLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (replyMsgLayoutView == null) {
                break missingId;
            }

            id = R.id.reply_msg_text;
            TextView replyMsgText = ViewBindings.findChildViewById(rootView, id);
            if (replyMsgText == null) {
                break missingId;
            }

            id = R.id.tip_layout;
            RelativeLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.tv_send_label;
            TextView tvSendLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSendLabel == null) {
                break missingId;
            }

            id = R.id.view_arrow_right;
            LinearLayout viewArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (viewArrowRight == null) {
                break missingId;
            }

            // The root is cast a second time, so rootView and keyBoardLayout end up as the same
            // instance.
            return new ChatAdvisoryBinding((KeyboardLayout) rootView, askTipLayout, babyAge,
                    babyGender, babyName, bottomSplitLineView, endChatLayout, guideTipView,
                    kbContentView, keyBoardLayout, newMessageTip, replyMsgClose, replyMsgLayoutView,
                    replyMsgText, tipLayout, tvSendLabel, viewArrowRight);
        }
        // getResourceName gives the full package:type/entry form. For example, if baby_age is
        // absent, askTipLayout is found, then id is set to R.id.baby_age and the break fires, so
        // the message ends with the package name followed by ":id/baby_age".
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view is reported as a NullPointerException rather than as a null field, so a
        // binding never holds a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Alert dialog whose content is a single message TextView configured from MessageBuilder, plus
 * static helpers that build and immediately show a titled dialog with preset button styles.
 * applyBuilder runs from the superclass constructor and copies the builder's message settings into
 * fields. initView then builds the base title and buttons, inflates the message layout and applies
 * the optional top drawable, text appearance, scroll height and gravity. It hides the content area
 * when the message is empty.
 */
package com.evrodor.common.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrodor.common.util.ResUtils;
import com.evrodor.common.util.ImageUtils;
import com.evrodor.doctor.R;

import androidx.annotation.Px;
import androidx.annotation.StringRes;

import app.text2.ViewStyleApplier;

import tracking.ClickTracker;
import tracking.TrackClick;
/**
 * Title:显示一段文本消息
 */
public class MessageDialog extends SimpleAlertDialog {

    /**
     * These fields have no initializers because applyBuilder fills them during the superclass
     * constructor; an initializer would reset them after it returns.
     */
    public CharSequence message;
    public int messageMaxHeight;
    public SimpleTextDialogListener messageClickListener;
    public int messageTextAppearance;
    public int messageGravity;
    public int messageTopDrawable;

    public MessageDialog(Context context,
                         MessageBuilder builder) {
        super(context, builder);
    }


    /**
     * 创建一个提示对话框
     */
    public static MessageDialog showByTitleRes(Activity activity, int titleRes, DialogListener listener) {
        // OK-only dialog titled from a string resource; with a null okLabel the button keeps its
        // default R.string.ok2 text.
        String title = activity.getString(titleRes);
        return createAndShow(activity, title, null, null, SimpleAlertDialog.FLAG_OK, listener);
    }

    /**
     * 创建一个提示对话框
     */
    public static MessageDialog show(Activity activity, String title, DialogListener listener) {
        // Same as showWithOkLabel with a null label, so the default OK text is used.
        return showWithOkLabel(activity, title, null, listener);
    }

    /**
     * 提示对话框
     */
    public static MessageDialog showWithOkLabel(Activity activity, String title, String okLabel, DialogListener listener) {
        return createAndShow(activity, title, okLabel, null, SimpleAlertDialog.FLAG_OK, listener);
    }

    /**
     * 确认对话框
     */
    public static MessageDialog showWithLabels(Activity activity, String title, String okLabel, String cancelLabel, DialogListener listener) {
        // Both flags give two buttons, with cancel to the left of OK because the base adds them in
        // that order.
        return createAndShow(activity, title, okLabel, cancelLabel, SimpleAlertDialog.FLAG_OK | SimpleAlertDialog.FLAG_CANCEL, listener);
    }

    public static MessageDialog createAndShow(Activity activity, String title, String okLabel, String cancelLabel, int btnFlag, DialogListener listener) {
        // The chain after setTitle is typed as Builder<MessageDialog>, so build still returns a
        // MessageDialog. The message, gravity and other MessageBuilder settings stay at their
        // defaults, so the content area ends up hidden.
        MessageDialog dialog = new MessageDialog.MessageBuilder(activity).setTitle(title)
                .setOkLabel(okLabel).setOkButtonStyle(R.style.SimpleTextDialog_RoundRectTextView_Theme_Blue)
                .setCancelLabel(cancelLabel).setCancelButtonStyle(R.style.SimpleTextDialog_RoundRectTextView_Theme_Gray)
                .setListener(listener).setButtonFlags(btnFlag).build();
        dialog.show();
        return dialog;
    }


    @Override
    public void applyBuilder(Builder builder) {
        super.applyBuilder(builder);
        // The cast requires a MessageBuilder; MessageBuilder.build passes itself.
        MessageBuilder messageBuilder = (MessageBuilder) builder;
        this.messageTopDrawable = MessageBuilder.getTopDrawable(messageBuilder);

        this.message = MessageBuilder.getMessage(messageBuilder);
        this.messageGravity = MessageBuilder.getGravity(messageBuilder);
        this.messageTextAppearance = MessageBuilder.getTextAppearance(messageBuilder);
        this.messageMaxHeight = MessageBuilder.getMaxHeight(messageBuilder);
        this.messageClickListener = MessageBuilder.getListener(messageBuilder);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_text_message, null);
        TextView messageTextView = rootView.findViewById(R.id.message);
        // -1 is the builder's "not set" default; any other value is loaded as the drawable shown
        // above the text, with a dp_30 gap.
        if (this.messageTopDrawable != -1) {
            messageTextView.setCompoundDrawables(null, ImageUtils.getDrawable(getContext(), this.messageTopDrawable), null, null);
            messageTextView.setCompoundDrawablePadding(ResUtils.getDimenPixelSize(R.dimen.dp_30));
        }

        messageTextView.setText(message);
        // The click listener is attached even without messageClickListener, so the message view is
        // always clickable and every tap is tracked.
        messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackClick
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                if (messageClickListener != null) {
                    messageClickListener.onClick(v);
                }
            }
        });
        if (messageTextAppearance != -1) {
            ViewStyleApplier.applyStyle(messageTextView, messageTextAppearance);
        }

        // A positive maxHeight caps the view and lets longer text scroll inside it; 0, the
        // default, leaves the height unrestricted here.
        if (this.messageMaxHeight > 0) {
            messageTextView.setMaxHeight(this.messageMaxHeight);
            messageTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
            messageTextView.setVerticalScrollBarEnabled(true);
        }

        messageTextView.setGravity(messageGravity);

        setContent(rootView);
        // A null or empty message hides the whole content area, leaving only the title and
        // buttons.
        setContentVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }


    public static class MessageBuilder extends Builder<MessageDialog> {

        public CharSequence message;
        /**
         * -1 in messageTextAppearance and topDrawable means "not set", and initView checks for it.
         */
        public int messageTextAppearance = -1;
        public int topDrawable = -1;
        /**
         * In pixels; 0 means no cap.
         */
        public int maxHeight;
        public SimpleTextDialogListener messageClickListener;
        public int gravity = Gravity.CENTER;

        public MessageBuilder(Context context) {
            super(context);
        }

        public MessageBuilder setMessageRes(@StringRes int messageRes) {
            // Resolved at once through ResUtils rather than through the builder's context.
            this.message = ResUtils.getString(messageRes);
            return this;
        }

        public MessageBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public MessageBuilder setMessageAndGravity(CharSequence message, int gravity) {
            this.message = message;
            this.gravity = gravity;
            return this;
        }

        public static CharSequence getMessage(MessageBuilder builder) {
            return builder.message;
        }

        public static int getTopDrawable(MessageBuilder builder) {
            return builder.topDrawable;
        }


        public MessageBuilder setListener(SimpleTextDialogListener listener) {
            this.messageClickListener = listener;
            return this;
        }


        public MessageBuilder setMaxHeight(@Px int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }


        public MessageBuilder setTextAppearance(int appearance) {
            this.messageTextAppearance = appearance;
            return this;
        }

        public MessageBuilder setTopDrawable(int topDrawable) {
            this.topDrawable = topDrawable;
            return this;
        }

        public static int getGravity(MessageBuilder builder) {
            return builder.gravity;
        }

        public static int getTextAppearance(MessageBuilder builder) {
            return builder.messageTextAppearance;
        }

        public static int getMaxHeight(MessageBuilder builder) {
            return builder.maxHeight;
        }

        public static SimpleTextDialogListener getListener(MessageBuilder builder) {
            return builder.messageClickListener;
        }

        @Override
        public MessageDialog build() {
            return new MessageDialog(context, this);
        }
    }


    /**
     * Receives taps on the message text; initView calls it only when one is set.
     */
    public interface SimpleTextDialogListener {


        void onClick(View v);
    }
}

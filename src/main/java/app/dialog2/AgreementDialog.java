/*
 * Modal agreement dialog that is configured through its Builder. The Builder collects a title, a
 * message and its color, and texts and listeners for two buttons. create passes the Builder to the
 * constructor, which inflates dialog_agreements, disables closing by the back key and by outside
 * taps, and then fills the views. Each button click is recorded by ClickTracker and then forwarded
 * to its listener if one is set. The dialog never dismisses itself here, so listeners receive the
 * dialog and must close it.
 */
package app.dialog2;

import app.dialog6.LifecycleDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.widget.ContentTextView;

import tracking.ClickTracker;
import tracking.TrackClick;
public class AgreementDialog extends LifecycleDialog {

    public TextView titleView;
    public ContentTextView contentView;

    public TextView cancelView;

    public TextView submitView;


    /**
     * setContentView must run before initViews, because findViewById only finds views once content
     * exists. With cancelable and outside-touch closing both off, the button listeners are the
     * only way the shown code offers to end the dialog.
     */
    public AgreementDialog(Builder builder) {
        super(Builder.getContext(builder), R.style.SimpleAlertDialog);
        setContentView(R.layout.dialog_agreements);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews(builder);
    }

    public final void initViews(Builder builder) {
        titleView = findViewById(com.youth.banner.R.id.title);
        contentView = findViewById(R.id.content);
        cancelView = findViewById(R.id.cancel);
        submitView = findViewById(R.id.submit);
        // A null or empty title hides the title view entirely instead of showing an empty line.
        if (!TextUtils.isEmpty(Builder.getTitle(builder))) {
            titleView.setText(Builder.getTitle(builder));
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // Button texts are set on every call, so the Builder defaults apply unless setSubmitButton
        // or setCancelButton replaced them.
        submitView.setText(Builder.getSubmitText(builder));
        cancelView.setText(Builder.getCancelText(builder));
        // The message color is applied only when a message exists; with a null or empty message
        // the content view is hidden and the color is unused.
        if (!TextUtils.isEmpty(Builder.getMessage(builder))) {
            contentView.setMText(Builder.getMessage(builder));
            contentView.setVisibility(View.VISIBLE);
            contentView.setTextColor(Builder.getMessageColor(builder));
        } else {
            contentView.setVisibility(View.GONE);
        }
        submitView.setOnClickListener(v -> {
            onSubmitClicked(builder, v);
        });
        cancelView.setOnClickListener(v -> {
            onCancelClicked(builder, v);
        });
    }

    @TrackClick
    private void onSubmitClicked(Builder builder, View v) {
        ClickTracker.trackViewOnClick(v);
        if (Builder.getSubmitListener(builder) != null) {
            Builder.getSubmitListener(builder).onSubmit(this);
        }
    }

    @TrackClick
    private void onCancelClicked(Builder builder, View v) {
        ClickTracker.trackViewOnClick(v);
        if (Builder.getCancelListener(builder) != null) {
            Builder.getCancelListener(builder).onCancel(this);
        }
    }

    public interface OnCancelListener {
        void onCancel(AgreementDialog dialog);
    }

    public interface OnSubmitListener {
        void onSubmit(AgreementDialog dialog);
    }


    /**
     * Mutable settings holder whose fields are public and can also be set through the chained
     * setters. Each create call reads the values as they stand at that moment.
     */
    public static class Builder {

        public final Context context;

        public String title;

        public String message;

        public int messageColor;

        public String cancelText;

        public OnCancelListener cancelListener;

        public String submitText;

        public OnSubmitListener submitListener;

        public Builder(Context context) {
            // The default color is resolved from the application instance rather than the supplied
            // context. The two default button labels are fixed Chinese strings.
            this.messageColor = DoctorApp.getInstance3().getResources().getColor(R.color.theme_text_summary_color);
            this.submitText = "同意";
            this.cancelText = "拒绝并退出";
            this.context = context;
        }


        /**
         * These static accessors take the Builder explicitly and are the way the dialog reads each
         * setting.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }

        public static int getMessageColor(Builder builder) {
            return builder.messageColor;
        }

        public static String getCancelText(Builder builder) {
            return builder.cancelText;
        }

        public static String getSubmitText(Builder builder) {
            return builder.submitText;
        }

        public static OnCancelListener getCancelListener(Builder builder) {
            return builder.cancelListener;
        }

        public static OnSubmitListener getSubmitListener(Builder builder) {
            return builder.submitListener;
        }

        /**
         * Each call builds a new dialog. Reusing a Builder gives dialogs that share the same
         * listener objects.
         */
        public AgreementDialog create() {
            return new AgreementDialog(this);
        }


        public Builder setTitle(@StringRes int title) {
            // The string is resolved right away through the Builder's context. An unknown resource
            // id throws Resources.NotFoundException at this point, not when the dialog is shown.
            this.title = context.getString(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(@StringRes int messageId) {
            this.message = context.getString(messageId);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageColor(int color) {
            this.messageColor = color;
            return this;
        }

        /**
         * Text and listener are replaced together. Passing a null listener keeps the button
         * visible, but a click on it is then only tracked.
         */
        public Builder setCancelButton(String text, OnCancelListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }


        public Builder setSubmitButton(String text, OnSubmitListener listener) {
            this.submitText = text;
            this.submitListener = listener;
            return this;
        }

    }


}

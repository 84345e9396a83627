/*
 * Builds a confirmation dialog with an optional title, an optional message and an optional
 * agreement checkbox row, and the user cannot cancel it. Callers set text, colors and listeners on
 * AgreementDialogBuilder. Then create() passes the builder to the AppDialog constructor, which
 * inflates the layout and copies the builder's values into the views once, in initViews. The click
 * lambdas keep a reference to the builder, so listeners and the agreement flag are read from it at
 * click time. Neither button dismisses the dialog in this code, so a listener that wants it closed
 * must do that itself.
 */
package app.dialog7;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.widget.ContentTextView;

import androidx.annotation.StringRes;

import app.util3.ToastUtils;

public class AppDialog extends Dialog {

    /**
     * Called by the submit button after the agreement check passes. It receives this dialog so the
     * caller can dismiss or inspect it.
     */
    public interface PositiveListener {
        void onClick(AppDialog dialog);
    }

    /**
     * Called by the cancel button with no agreement check. It receives this dialog so the caller
     * can dismiss it.
     */
    public interface NegativeListener {
        void onClick(AppDialog dialog);
    }

    /**
     * Collects dialog settings. Each setter overwrites the earlier value and returns the same
     * builder for chaining. Nothing reaches the views until create() constructs a dialog.
     */
    public static class AgreementDialogBuilder {

        private String title;

        private String message;

        private String positiveText = "同意";

        private String agreementText;

        private PositiveListener positiveListener;

        private NegativeListener negativeListener;

        private String negativeText = "不同意";

        /**
         * Read through the application instance rather than the passed context, once when each
         * builder is constructed.
         */
        private int messageTextColor = DoctorApp.getInstance3().getResources().getColor(R.color.theme_text_summary_color);

        private Typeface messageTypeface;

        private Context context;

        /**
         * When true, initViews shows the agreement row and onSubmitClicked requires the checkbox
         * to be ticked. When false, which is the default, the row is hidden and the box is never
         * consulted.
         */
        private boolean agreementVisible;

        public AgreementDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * 设置标题
         *
         * @param title 标题
         * @return Builder
         */
        public AgreementDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置标题
         *
         * @param title 标题
         * @return Builder
         */
        public AgreementDialogBuilder setTitle(@StringRes int title) {
            // The resource id is resolved at once through the builder's context, so a bad id
            // throws here rather than at create().
            this.title = context.getString(title);
            return this;
        }

        /**
         * 设置消息内容
         *
         * @param message 消息内容
         * @return Builder
         */
        public AgreementDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置用户协议
         *
         * @param agreement 协议内容
         * @param visible   是否可见
         * @return Builder
         */
        public AgreementDialogBuilder setAgreement(String agreement, boolean visible) {
            // With visible set to false the text is stored but never shown, because initViews sets
            // agreement text only when the row is visible.
            this.agreementText = agreement;
            this.agreementVisible = visible;
            return this;
        }

        /**
         * 设置消息内容
         *
         * @param message 消息内容
         * @return Builder
         */
        public AgreementDialogBuilder setMessage(@StringRes int message) {
            this.message = context.getString(message);
            return this;
        }

        /**
         * 设置确认按钮及事件
         *
         * @param text     按钮内容
         * @param listener 监听
         * @return Builder
         */
        public AgreementDialogBuilder setPositiveButton(String text, PositiveListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * 设置确认事件
         *
         * @param listener 监听
         * @return Builder
         */
        public AgreementDialogBuilder setPositiveListener(PositiveListener listener) {
            // Leaves the button label as it was, either the default or a label set earlier.
            this.positiveListener = listener;
            return this;
        }

        /**
         * 设置取消按钮及事件
         *
         * @param text     按钮内容
         * @param listener 监听
         * @return Builder
         */
        public AgreementDialogBuilder setNegativeButton(String text, NegativeListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 设置取消事件
         *
         * @param listener 监听
         * @return Builder
         */
        public AgreementDialogBuilder setNegativeListener(NegativeListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * 设置内容颜色
         *
         * @param color 颜色value
         * @return Builder
         */
        public AgreementDialogBuilder setMessageTextColor(int color) {
            this.messageTextColor = color;
            return this;
        }

        /**
         * 设置内容字体
         *
         * @param typeface 字体
         * @return Builder
         */
        public AgreementDialogBuilder setMessageTypeface(Typeface typeface) {
            this.messageTypeface = typeface;
            return this;
        }

        /**
         * 创建dialog
         *
         * @return AppDialog
         */
        public AppDialog create() {
            // Each call builds a new dialog from the builder's current values. Text is copied at
            // this point. Later changes to listeners or to agreementVisible still affect the
            // dialog's clicks, because the click handlers read the builder.
            return new AppDialog(this);
        }
    }

    private TextView titleView;

    private TextView contentView;

    private TextView submitView;

    private TextView cancelView;

    private CheckBox agreementCheck;

    private LinearLayout agreementLayout;

    private ContentTextView agreementText;

    public AppDialog(AgreementDialogBuilder builder) {
        // setContentView must come before initViews, because the findViewById calls there need the
        // inflated layout.
        super(builder.context, R.style.SimpleAlertDialog);
        setContentView(R.layout.dialog_auth);
        // Outside taps and the back key are both blocked, so the two buttons are the only way the
        // user can act on the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews(builder);
    }

    @TrackClick
    private void onSubmitClicked(AgreementDialogBuilder builder, View v) {
        // The click is recorded before the agreement check, so taps that the unticked box blocks
        // are still tracked.
        ClickTracker.trackViewOnClick(v);
        // An unticked box blocks the listener only when the agreement row is visible. In that case
        // a short toast appears and the method returns without calling the listener.
        if (!agreementCheck.isChecked() && builder.agreementVisible) {
            ToastUtils.showShortToast("请勾选同意协议");
            return;
        }

        // With no listener set, the button only records the click.
        if (builder.positiveListener != null) {
            builder.positiveListener.onClick(this);
        }
    }

    @TrackClick
    private void onCancelClicked(AgreementDialogBuilder builder, View v) {
        ClickTracker.trackViewOnClick(v);

        if (builder.negativeListener != null) {
            builder.negativeListener.onClick(this);
        }
    }

    /**
     * Finds every view first and then applies the builder values. An empty or null title or
     * message hides its view with GONE, so the layout closes up around it.
     */
    private void initViews(AgreementDialogBuilder builder) {
        titleView = this.findViewById(com.youth.banner.R.id.title);
        contentView = this.findViewById(R.id.content);
        cancelView = this.findViewById(R.id.cancel);
        submitView = this.findViewById(R.id.submit);
        agreementCheck = this.findViewById(R.id.ck_agreement);
        agreementLayout = this.findViewById(R.id.rl_agreement);
        agreementText = this.findViewById(R.id.tv_agreement);
        if (!TextUtils.isEmpty(builder.title)) {
            titleView.setText(builder.title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        submitView.setText(builder.positiveText);
        cancelView.setText(builder.negativeText);
        if (!TextUtils.isEmpty(builder.message)) {
            contentView.setText(builder.message);
            contentView.setVisibility(View.VISIBLE);
            // Without a typeface the layout's font stays. The color is always applied, and it
            // falls back to the builder's default summary color.
            if (builder.messageTypeface != null) {
                contentView.setTypeface(builder.messageTypeface);
            }
            contentView.setTextColor(builder.messageTextColor);
        } else {
            contentView.setVisibility(View.GONE);
        }

        if (builder.agreementVisible) {
            agreementText.setMText(builder.agreementText);
            agreementLayout.setVisibility(View.VISIBLE);
        } else {
            agreementLayout.setVisibility(View.GONE);
        }

        // The lambdas capture the builder, so each tap reads the builder's listeners and agreement
        // flag at that moment.
        submitView.setOnClickListener(v -> onSubmitClicked(builder, v));
        cancelView.setOnClickListener(v -> onCancelClicked(builder, v));
    }

}

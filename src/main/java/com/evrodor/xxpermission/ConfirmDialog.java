/*
 * Modal two-button confirmation dialog built through a nested builder. The builder collects the
 * title, message, button labels and click listeners, and resolves string resources through its
 * context when each setter runs. create passes the builder to the constructor, which inflates the
 * tip layout, makes the dialog non-cancelable and binds the builder's values to the views. Each
 * button click is reported to ClickTracker, then runs the optional listener, then dismisses the
 * dialog.
 */
package com.evrodor.xxpermission;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import tracking.TrackClick;
import tracking.ClickTracker;
import androidx.annotation.StringRes;
public class ConfirmDialog extends BaseDialog {
    public TextView positiveButton;
    public TextView negativeButton;
    public TextView titleView;
    public TextView messageView;

    /**
     * Mutable holder of dialog content; unset fields stay null and reach TextView.setText
     * unchanged. Setters return the builder so calls chain, and a later setter for the same field
     * overwrites the earlier value.
     */
    public static class Builder {
        public String title;
        public String negativeText;
        public String positiveText;
        public String message;
        public Context context;
        public View.OnClickListener positiveListener;
        public View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * These static accessors are the only way the dialog reads the builder's values.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getNegativeText(Builder builder) {
            return builder.negativeText;
        }

        public static String getPositiveText(Builder builder) {
            return builder.positiveText;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }

        public static View.OnClickListener getPositiveListener(Builder builder) {
            return builder.positiveListener;
        }

        public static View.OnClickListener getNegativeListener(Builder builder) {
            return builder.negativeListener;
        }

        public Builder setTitle(@StringRes int res) {
            this.title = context.getString(res);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Resolves the label immediately, so the context must be able to load resources at this
         * point; a null listener means the click only dismisses.
         */
        public Builder setNegativeButton(@StringRes int res, View.OnClickListener listener) {
            this.negativeText = context.getString(res);
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int res, View.OnClickListener listener) {
            this.positiveText = context.getString(res);
            this.positiveListener = listener;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(@StringRes int res) {
            this.message = context.getString(res);
            return this;
        }

        public ConfirmDialog create() {
            return new ConfirmDialog(this);
        }
    }

    /**
     * Neither an outside touch nor back (which BaseDialog already swallows) can cancel it, so only
     * the two buttons close it.
     */
    public ConfirmDialog(Builder builder) {
        super(Builder.getContext(builder), R2.style.styleTipDialog);
        setContentView(R2.layout.layoutTipDialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews(builder);
    }

    /**
     * The listener runs before dismiss, and the builder captured by the click lambda supplies it
     * at click time.
     */
    @TrackClick
    private void onNegativeClick(Builder builder, View view) {
        ClickTracker.trackViewOnClick(view);
        if (Builder.getNegativeListener(builder) != null) {
            Builder.getNegativeListener(builder).onClick(view);
        }
        dismiss();
    }

    @TrackClick
    private void onPositiveClick(Builder builder, View view) {
        ClickTracker.trackViewOnClick(view);
        if (Builder.getPositiveListener(builder) != null) {
            Builder.getPositiveListener(builder).onClick(view);
        }
        dismiss();
    }

    /**
     * Must run after setContentView, because the four views are looked up in the inflated tip
     * layout; a missing id would make findViewById return null and the setText calls fail.
     */
    public final void initViews(Builder builder) {
        titleView = findViewById(R2.id.titleId);
        messageView = findViewById(R2.id.messageId);
        positiveButton = findViewById(R2.id.positiveButtonId);
        negativeButton = findViewById(R2.id.negativeButtonId);
        titleView.setText(Builder.getTitle(builder));
        negativeButton.setText(Builder.getNegativeText(builder));
        positiveButton.setText(Builder.getPositiveText(builder));
        messageView.setText(Builder.getMessage(builder));
        negativeButton.setOnClickListener(view -> onNegativeClick(builder, view));
        positiveButton.setOnClickListener(view -> onPositiveClick(builder, view));
    }
}

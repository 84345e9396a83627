/*
 * Base alert dialog with an optional title, a replaceable content area and up to two buttons,
 * configured through a Builder subclass. The constructor turns off window dimming, then calls
 * applyBuilder to copy builder settings into fields and initView to inflate the layout. Subclasses
 * override both and call super first, since initView reads those fields and sets the contentLayout
 * that setContent needs. Button clicks and the back key are reported to a DialogListener, whose
 * return value decides whether a click dismisses the dialog. setCloseDelay can schedule an
 * automatic dismissal, which is cancelled on dismiss.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;

import app.dialog6.LifecycleDialog;

import app.text2.ViewStyleApplier;

import tracking.ClickTracker;
import tracking.TrackClick;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Title：对话框提示，包括标题和按钮
 */
public class SimpleAlertDialog extends LifecycleDialog {
    /**
     * Bit flags for buttonFlags: OR them together for both buttons, or use 0 for none.
     */
    public static final int FLAG_OK = 1;
    public static final int FLAG_CANCEL = 1 << 1;

    public CharSequence title;
    public String okLabel;
    public String cancelLabel;
    public int okButtonStyle;
    public int cancelButtonStyle;
    public int buttonFlags;
    /**
     * Set by initView and null before that; setContent, setContentHeight and setContentVisibility
     * do nothing while it is null.
     */
    public LinearLayout contentLayout;
    public SimpleAlertDialog.DialogListener listener;
    /**
     * Pending auto-dismiss task posted by setCloseDelay; the dismiss listener removes and clears
     * it.
     */
    public Runnable closeRunnable;
    public boolean allowCloseByKeyCodeBack;
    /**
     * Pixel height applied to the content area; 0 or less keeps the layout's own height.
     */
    public int contentHeight;

    public SimpleAlertDialog(Context context,
                             Builder builder) {
        super(context, R.style.SimpleAlertDialog);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置背景透明度
        params.dimAmount = 0;
        getWindow().setAttributes(params);
        // applyBuilder must run before initView, because initView reads the title, flags, labels
        // and contentHeight from fields. Overriding versions run here too, before any subclass
        // field initializers.
        applyBuilder(builder);
        initView(context);
    }

    public void applyBuilder(Builder builder) {
        // Outside touches never close the dialog; back-key cancelling follows the builder's
        // backCancelable.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(Builder.isBackCancelable(builder));

        this.title = Builder.getTitle(builder);
        this.buttonFlags = Builder.getButtonFlags(builder);

        this.cancelLabel = Builder.getCancelLabel(builder);
        this.cancelButtonStyle = Builder.getCancelButtonStyle(builder);
        this.okLabel = Builder.getOkLabel(builder);
        this.okButtonStyle = Builder.getOkButtonStyle(builder);

        this.listener = Builder.getListener(builder);
        // Links the listener back to this dialog; a listener shared between dialogs ends up
        // pointing at the last one built.
        if (this.listener != null) {
            this.listener.dialog = this;
        }
        this.allowCloseByKeyCodeBack = Builder.isAllowCloseByKeyCodeBack(builder);
        this.contentHeight = Builder.getContentHeight(builder);
    }

    public void initView(Context context) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.base_dialog_default, null);
        setContentView(rootView);
        TextView title = rootView.findViewById(com.youth.banner.R.id.title);

        // A null or empty title hides the view; otherwise the title is shown centred.
        if (!TextUtils.isEmpty(this.title)) {
            title.setText(this.title);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        title.setGravity(Gravity.CENTER);
        this.contentLayout = rootView.findViewById(R.id.content_layout);

        if (contentHeight > 0) {
            setContentHeight(contentHeight);
        }

        LinearLayout butLayout = rootView.findViewById(R.id.but_layout);

        // With neither bit set the button bar is hidden. Cancel is added first, so flags 3 gives
        // cancel then OK, and flags 1 gives OK alone.
        if ((buttonFlags & FLAG_OK) != FLAG_OK && (buttonFlags & FLAG_CANCEL) != FLAG_CANCEL) {
            butLayout.setVisibility(View.GONE);
        } else {
            if ((buttonFlags & FLAG_CANCEL) == FLAG_CANCEL) {
                addCancelButton(butLayout);
            }
            if ((buttonFlags & FLAG_OK) == FLAG_OK) {
                addOkButton(butLayout);
            }
        }

        // Removes a pending auto-close so it cannot fire after dismissal; setting another dismiss
        // listener later replaces this one.
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (closeRunnable != null) {
                    DoctorApp.getInstance().removeCallbacks(closeRunnable);
                    closeRunnable = null;
                }
            }
        });
    }

    public final void addOkButton(LinearLayout butLayout) {
        // Starts with the R.string.ok2 label; a non-null okLabel, even an empty one, replaces it.
        TextView button = createButton(getContext(), R.string.ok2, okButtonStyle);
        if (okLabel != null) {
            button.setText(okLabel);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackClick
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                // The dialog closes unless the listener returns true from onOkClick; with no
                // listener every click closes it.
                if (listener == null || !listener.onOkClick()) {
                    dismissIfShowing();
                }
            }
        });
        addButton(getContext(), butLayout, button);
    }

    /**
     * Width 0 with weight 1 makes one or two buttons share the row equally, each dp_96 tall.
     */
    public TextView createButton(Context context, int labelRes, int buttonStyle) {
        RoundRectTextView button = new RoundRectTextView(context, null, 0, buttonStyle);
        button.setText(labelRes);
        button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ViewStyleApplier.applyStyle(button, buttonStyle);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ResUtils.getDimenPixelSize(R.dimen.dp_96), 1f));
        return button;
    }

    public void addButton(Context context, LinearLayout butLayout, TextView button) {
        // Builds butLayout as child 0, a full-width divider, and child 1, a horizontal row for the
        // buttons. On an empty bar the first call adds the divider, the row and the button. The
        // second call finds 2 children, reuses child 1, and adds a vertical divider and then the
        // button. Expects butLayout to start empty.
        if (butLayout.getChildCount() == 0) {
            {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        1);
                View view = new View(context);
                view.setBackgroundResource(R.color.gray_e9ebee);
                view.setLayoutParams(layoutParams);
                butLayout.addView(view);
            }
        }
        LinearLayout buttonLayout;
        if (butLayout.getChildCount() == 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonLayout = new LinearLayout(context);
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            buttonLayout.setLayoutParams(layoutParams);
            butLayout.addView(buttonLayout);
        } else {
            buttonLayout = (LinearLayout) butLayout.getChildAt(1);
        }

        if (buttonLayout.getChildCount() > 0) {
            View line = new View(context);
            line.setBackgroundResource(R.color.gray_e9ebee);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
            line.setLayoutParams(layoutParams);
            buttonLayout.addView(line);
        }

        buttonLayout.addView(button);
    }

    public final void addCancelButton(LinearLayout butLayout) {
        // Default label R.string.cancel, replaced by any non-null cancelLabel.
        TextView button = createButton(getContext(), R.string.cancel, cancelButtonStyle);
        if (cancelLabel != null) {
            button.setText(cancelLabel);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackClick
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                // As with OK, returning true from onCancelClick keeps the dialog open.
                if (listener == null || !listener.onCancelClick()) {
                    dismissIfShowing();
                }
            }
        });
        addButton(getContext(), butLayout, button);
    }

    public void setContent(View view) {
        if (contentLayout != null) {
            // Removes earlier content first, so each call replaces it rather than appending.
            contentLayout.removeAllViews();
            contentLayout.addView(view);
        }
    }

    public void setContentHeight(int contentHeight) {
        if (contentLayout != null) {
            // Casts the content area's layout params, so its parent in the layout must be a
            // LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            layoutParams.height = contentHeight;
            contentLayout.requestLayout();
        }
    }

    public void setContentVisibility(int visible) {
        if (contentLayout != null) {
            contentLayout.setVisibility(visible);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // When back-key closing is disallowed, every key returns false without calling super, so
        // the dialog's own back handling is skipped.
        if (this.allowCloseByKeyCodeBack) {
            // The listener hears only the first down event of a back press, not auto-repeats, and
            // its return value is not used. Super then handles the key and may cancel the dialog
            // if it is cancelable.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (this.listener != null) {
                    this.listener.onBackPressed();
                }
            }
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    public void setCloseDelay(long closeDelay) {
        // A positive delay creates the task once, or removes its pending post, and then posts it
        // again, so only the latest call's delay counts. A delay of 0 or less only removes a
        // pending post.
        if (closeDelay > 0) {
            if (closeRunnable == null) {
                closeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        dismissIfShowing();
                    }
                };
            } else {
                DoctorApp.getInstance().removeCallbacks(closeRunnable);
            }
            // The delay is narrowed to int, so it must not exceed Integer.MAX_VALUE.
            DoctorApp.getInstance().postDelayed(closeRunnable, (int) closeDelay);
        } else {
            if (closeRunnable != null) {
                DoctorApp.getInstance().removeCallbacks(closeRunnable);
            }
        }
    }

    /**
     * Collects settings for one dialog type; the dialog constructor reads them through the static
     * getters below. Defaults are both buttons, blue OK and gray cancel styles, back key allowed,
     * cancelable, and content height 0.
     */
    public static abstract class Builder<T extends SimpleAlertDialog> {
        public Context context;
        public CharSequence title;
        public String okLabel;
        public int okButtonStyle = R.style.SimpleTextDialog_RoundRectTextView_Theme_Blue;
        public String cancelLabel;
        public int cancelButtonStyle = R.style.SimpleTextDialog_RoundRectTextView_Theme_Gray;
        public int buttonFlags = FLAG_OK | FLAG_CANCEL;
        public SimpleAlertDialog.DialogListener listener;
        /**
         * Controls whether key events reach the dialog's own handling at all (see onKeyDown),
         * while backCancelable is passed to setCancelable.
         */
        public boolean allowCloseByKeyCodeBack = true;
        public boolean backCancelable = true;
        public int contentHeight;

        public Builder(Context context) {
            this.context = context;
        }

        public static boolean isBackCancelable(Builder builder) {
            return builder.backCancelable;
        }

        public static CharSequence getTitle(Builder builder) {
            return builder.title;
        }

        public static int getButtonFlags(Builder builder) {
            return builder.buttonFlags;
        }

        public static String getCancelLabel(Builder builder) {
            return builder.cancelLabel;
        }

        public static int getCancelButtonStyle(Builder builder) {
            return builder.cancelButtonStyle;
        }

        public static String getOkLabel(Builder builder) {
            return builder.okLabel;
        }

        public static int getOkButtonStyle(Builder builder) {
            return builder.okButtonStyle;
        }

        public static DialogListener getListener(Builder builder) {
            return builder.listener;
        }

        public static boolean isAllowCloseByKeyCodeBack(Builder builder) {
            return builder.allowCloseByKeyCodeBack;
        }

        public static int getContentHeight(Builder builder) {
            return builder.contentHeight;
        }

        public Builder<T> setAllowCloseByKeyCodeBack(boolean allowCloseByKeyCodeBack) {
            this.allowCloseByKeyCodeBack = allowCloseByKeyCodeBack;
            return this;
        }

        /**
         * 配置是否可以通过back键关闭对话框
         */
        public Builder<T> setBackCancelable(boolean backCancelable) {
            this.backCancelable = backCancelable;
            return this;
        }

        public Builder<T> setButtonFlags(int buttonFlags) {
            this.buttonFlags = buttonFlags;
            return this;
        }

        public Builder<T> setCancelButtonStyle(int cancelButtonStyle) {
            this.cancelButtonStyle = cancelButtonStyle;
            return this;
        }

        public Builder<T> setCancelLabelRes(int labelRes) {
            this.cancelLabel = ResUtils.getString(labelRes);
            return this;
        }

        public Builder<T> setCancelLabel(String cancelLabel) {
            this.cancelLabel = cancelLabel;
            return this;
        }

        public Builder<T> setContentHeight(int contentHeight) {
            this.contentHeight = contentHeight;
            return this;
        }

        public Builder<T> setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder<T> setOkButtonStyle(int okButtonStyle) {
            this.okButtonStyle = okButtonStyle;
            return this;
        }

        public Builder<T> setOkLabelRes(@StringRes int labelRes) {
            this.okLabel = ResUtils.getString(labelRes);
            return this;
        }

        public Builder<T> setOkLabel(String okLabel) {
            this.okLabel = okLabel;
            return this;
        }

        public Builder<T> setTitleRes(@StringRes int titleRes) {
            this.title = ResUtils.getString(titleRes);
            return this;
        }

        public Builder<T> setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Subclasses return a new dialog built from this builder and its context.
         */
        public abstract T build();
    }

    public static abstract class DialogListener {
        /**
         * Assigned by applyBuilder when the listener is given to a dialog, and null until then.
         */
        @NonNull
        public SimpleAlertDialog dialog;

        /**
         * 当点击取消按钮时，默认关闭对话框，有些场景不需要关闭对话框，则在需要处理的地方返回true即可
         */
        public boolean onCancelClick() {
            return false;
        }

        /**
         * Called from onKeyDown on a back press; the value returned is ignored there.
         */
        public boolean onBackPressed() {
            return false;
        }


        /**
         * Returning true keeps the dialog open after an OK click; false lets it dismiss.
         */
        public boolean onOkClick() {
            return false;
        }
    }
}

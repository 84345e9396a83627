/*
 * Loading dialog on LifecycleDialog that inflates a progress layout holding an optional message
 * TextView. The constructor and both setters show the message when one is given and hide it
 * otherwise.
 */
package com.evrodor.common.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrodor.doctor.R;

import app.dialog6.LifecycleDialog;

public class IphoneLoadingDialog extends LifecycleDialog {
    public static final String TAG = "IphoneDialog";

    public IphoneLoadingDialog(Activity context) {
        // The -1 message id leaves the message hidden.
        this(context, R.style.LoadingDialog, -1);
    }

    public IphoneLoadingDialog(Activity context, int theme, int messageId) {
        super(context, theme);
        // The layout is inflated with no parent view.
        setContentView(LayoutInflater.from(context).inflate(R.layout.base_progress_bar, null));
        setMessageRes(messageId);
    }

    public void setMessageRes(int messageId) {
        TextView msg = (TextView) findViewById(R.id.msg);
        // If the layout has no view with this id, the call does nothing.
        if (msg == null) {
            return;
        }
        // Any id of 0 or below hides the message.
        if (messageId > 0) {
            msg.setText(messageId);
            msg.setVisibility(View.VISIBLE);
        } else {
            msg.setVisibility(View.GONE);
        }
    }

    public void setMessage(String text) {
        TextView msg = (TextView) findViewById(R.id.msg);
        if (msg == null) {
            return;
        }
        // Only null hides the message; an empty string leaves it visible but blank.
        if (text != null) {
            msg.setText(text);
            msg.setVisibility(View.VISIBLE);
        } else {
            msg.setVisibility(View.GONE);
        }
    }
}

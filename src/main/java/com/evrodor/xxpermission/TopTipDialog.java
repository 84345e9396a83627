/*
 * Non-cancelable single-message dialog pinned to the top of the screen, shown by
 * PermissionRequestHandler while the system prompt is open.
 */
package com.evrodor.xxpermission;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class TopTipDialog extends BaseDialog {
    public TextView messageView;

    public TopTipDialog(Context context, String message) {
        super(context, R2.style.styleTopDialog);
        // The window may be null, and in that case the dialog keeps its default position instead
        // of top gravity.
        final Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
        }
        setContentView(R2.layout.layoutTopDialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        messageView = findViewById(R2.id.messageId);
        messageView.setText(message);
    }
}

/*
 * Base for dialogs that cannot be closed with the back key and close themselves when their host's
 * lifecycle ends. The constructor installs a back callback that swallows presses. If the context
 * is a LifecycleOwner, it also attaches an observer whose onDestroy calls dismiss. dismiss always
 * detaches that observer first, so the dialog drops its owner reference once closed.
 */
package com.evrodor.xxpermission;

import android.content.Context;

import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.StyleRes;
import androidx.annotation.NonNull;
public abstract class BaseDialog extends ComponentDialog {
    /**
     * Both stay null when the context is not a LifecycleOwner; detachLifecycle resets them, so it
     * can run repeatedly.
     */
    public LifecycleOwner lifecycleOwner;
    public DefaultLifecycleObserver lifecycleObserver;

    public BaseDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        registerBackCallback();
        attachLifecycle(context);
    }

    public final void attachLifecycle(Context context) {
        if (!(context instanceof LifecycleOwner)) {
            return;
        }
        lifecycleOwner = (LifecycleOwner) context;
        lifecycleObserver = new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                BaseDialog.this.dismiss();
            }

        };
        lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
    }

    public final void registerBackCallback() {
        // Consumes back presses so the dialog cannot be closed with the back key.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
    }

    public final void detachLifecycle() {
        if (lifecycleOwner != null && lifecycleObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleOwner = null;
        lifecycleObserver = null;
    }

    /**
     * Calling super only while showing lets the lifecycle observer or a click handler dismiss a
     * dialog that was never shown or is already closed.
     */
    @Override
    public void dismiss() {
        detachLifecycle();
        if (isShowing()) {
            super.dismiss();
        }
    }
}

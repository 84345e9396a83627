/*
 * A Dialog that also acts as a LifecycleOwner: onCreate sets CREATED, attaching to the window sets
 * RESUMED, and detaching sets DESTROYED. Every constructor sets the window gravity, which defaults
 * to center with the DialogTheme style. show and dismissIfShowing catch exceptions and print them
 * instead of throwing.
 */
package app.dialog6;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.evrodor.doctor.R;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
public abstract class LifecycleDialog extends Dialog implements LifecycleOwner {

    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public LifecycleDialog(Context context) {
        this(context, R.style.DialogTheme, Gravity.CENTER);
    }

    public LifecycleDialog(Context context, int themeResId) {
        this(context, themeResId, Gravity.CENTER);
    }

    public LifecycleDialog(Context context, int themeResId, int gravity) {
        super(context, themeResId);
        Window window = getWindow();
        // The gravity is written into the window's layout params right after the window exists,
        // before any content is set.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    /**
     * Dismisses only when showing. Any exception raised while dismissing is printed and swallowed.
     */
    public void dismissIfShowing() {
        try {
            if (this.isShowing()) {
                this.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @CallSuper
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Jumping from CREATED straight to RESUMED lets LifecycleRegistry dispatch the STARTED
        // step in between to observers.
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @CallSuper
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The lifecycle ends on detach, so observers are released even though the Dialog object
        // can still be shown again.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Override
    public void show() {
        try {
            // Exceptions from showing the window are printed, not rethrown; callers get no signal
            // that show failed.
            super.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

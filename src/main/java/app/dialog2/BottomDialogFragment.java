/*
 * DialogFragment base that can restyle its window as a full-width sheet anchored to the bottom. It
 * forwards dismissal to an optional listener and reports lifecycle callbacks to
 * LifecycleDispatcher. Every lifecycle override calls super first and only then notifies the
 * dispatcher, so registered listeners see the fragment after the framework has updated its state.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evrodor.doctor.R;

import app.lifecycle.LifecycleDispatcher;
import tracking.TrackClick;
public class BottomDialogFragment extends DialogFragment {

    public DialogInterface.OnDismissListener dismissListener;

    /**
     * getDialog() must already be non-null, or this throws NullPointerException. Android also
     * requires requestWindowFeature to run before the dialog's content is added. Width
     * MATCH_PARENT with height WRAP_CONTENT and BOTTOM gravity gives a sheet whose height follows
     * its content.
     */
    public void setBottomWindowStyle() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.AnimBottom;
        window.setAttributes(layoutParams);
        // Color 0 is fully transparent, so only the layout's own background is drawn and the
        // default window frame disappears.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The framework's dismissal runs first; the optional listener is then told using the same
        // DialogInterface.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    @TrackClick
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LifecycleDispatcher.dispatchUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @TrackClick
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LifecycleDispatcher.dispatchViewCreated(this, view, savedInstanceState);
    }

    @Override
    @TrackClick
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LifecycleDispatcher.dispatchHiddenChanged(this, hidden);
    }

    @Override
    @TrackClick
    public void onPause() {
        super.onPause();
        LifecycleDispatcher.dispatchPause(this);
    }

    @Override
    @TrackClick
    public void onResume() {
        super.onResume();
        LifecycleDispatcher.dispatchResume(this);
    }

    @Override
    @TrackClick
    public void onDestroyView() {
        super.onDestroyView();
        LifecycleDispatcher.dispatchDestroyView(this);
    }
}

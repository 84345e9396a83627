/*
 * Fills a dialog from a NewVersionInfo when onCreate runs, and sets up its two buttons from
 * isForce. The confirm listener is read at tap time, so it may be set before or after show. With
 * isForce set, the dialog can't be left by back, by an outside touch or by a cancel button, and it
 * stays open after confirm.
 */
package app.tip;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.evrodor.doctor.module.base.model.NewVersionInfo;

import app.binding.CheckVersionDialogBinding;

/**
 * New-version prompt: shows the version name and its introduction. Confirm hands on to the
 * confirm listener; a forced update has no cancel button and can't be dismissed by the user.
 */
public class CheckVersionDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final NewVersionInfo versionInfo;

    private OnConfirmListener onConfirmListener;

    public CheckVersionDialog(@NonNull Context context, @NonNull NewVersionInfo versionInfo) {
        super(context);
        this.versionInfo = versionInfo;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating against the content view with attachToRoot false gives the root the layout
        // params from its XML, which setContentView then reuses.
        CheckVersionDialogBinding binding = CheckVersionDialogBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(android.R.id.content), false);
        setContentView(binding.getRoot(), binding.getRoot().getLayoutParams());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show without the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.version.setText(versionInfo.versionName);
        binding.contentText.setText(versionInfo.introduce);

        setCancelable(!versionInfo.isForce);
        // Outside touches never close it, even when it is cancelable, so for a normal update only
        // back or the cancel button do.
        setCanceledOnTouchOutside(false);
        binding.cancelBtn.setVisibility(versionInfo.isForce ? View.GONE : View.VISIBLE);
        binding.cancelBtn.setOnClickListener(v -> dismiss());
        binding.confirmBtn.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
            if (!versionInfo.isForce) {
                dismiss();
            }
        });
    }
}

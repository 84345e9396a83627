/*
 * Wraps an inflated loading layout with typed references to its progress view and message text, so
 * callers avoid repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind, which finds both children and then constructs the instance. A missing child stops
 * construction with an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.evrodor.doctor.R;

public final class BaseProgressBarBinding implements ViewBinding {
    @NonNull
    public final ProgressView loadingProgressbar;

    @NonNull
    public final TextView msg;

    @NonNull
    public final LinearLayout rootView;

    public BaseProgressBarBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressView loadingProgressbar, @NonNull TextView msg) {
        this.rootView = rootView;
        this.loadingProgressbar = loadingProgressbar;
        this.msg = msg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseProgressBarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path below; id
        // holds the last id tried, so the message names the first missing child in lookup order.
        missingId: {
            id = R.id.loading_progressbar;
            ProgressView loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressbar == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new BaseProgressBarBinding((LinearLayout) rootView, loadingProgressbar, msg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BaseProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate still uses parent for layout params but returns the
        // inflated root rather than parent, which is what bind needs; attaching is done by hand
        // below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.base_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

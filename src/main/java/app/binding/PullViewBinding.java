/*
 * Provides typed access to a pull indicator layout holding a ProgressView and a status text inside
 * a LinearLayout. inflate creates the layout and passes it to bind, which finds both children in
 * order and throws naming the first one absent.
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

public final class PullViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ProgressView pullProgressbar;
    @NonNull
    public final TextView pullText;

    public PullViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressView pullProgressbar, @NonNull TextView pullText) {
        this.rootView = rootView;
        this.pullProgressbar = pullProgressbar;
        this.pullText = pullText;
    }

    @NonNull
    public static PullViewBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.pull_progressbar;
        // The text lookup runs only if the progress view was found; id moves to pull_text just
        // before it.
        ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(view, R.id.pull_progressbar);
        if (progressView != null) {
            id = R.id.pull_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.pull_text);
            if (textView != null) {
                // The root is cast only on success, so a root that is not a LinearLayout, with
                // both children present, throws ClassCastException here.
                return new PullViewBinding((LinearLayout) view, progressView, textView);
            }
        }
        // For example, a layout without pull_text reaches here with id equal to R.id.pull_text,
        // and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PullViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PullViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true needs a non-null viewGroup, since addView is called on it directly.
        View root = layoutInflater.inflate(R.layout.pull_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

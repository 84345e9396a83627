/*
 * Holds a layout under a LinearLayout root with a FrameLayout container, a RelativeLayout bar, an
 * ImageView and two TextViews. Both inflate overloads create the tree and pass it to bind. bind
 * resolves the five children by id and throws a NullPointerException naming the first one absent.
 * Because construction happens only after every lookup succeeds, a holder returned by bind has all
 * fields non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ActivityWebCaptureBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final ImageView tpLeftIcon;
    @NonNull
    public final TextView tpRightButton;
    @NonNull
    public final TextView tpTitle;

    public ActivityWebCaptureBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container, @NonNull RelativeLayout topBar,
            @NonNull ImageView tpLeftIcon, @NonNull TextView tpRightButton,
            @NonNull TextView tpTitle) {
        this.rootView = rootView;
        this.container = container;
        this.topBar = topBar;
        this.tpLeftIcon = tpLeftIcon;
        this.tpRightButton = tpRightButton;
        this.tpTitle = tpTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params. Attaching is done
        // explicitly below, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.activity_web_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebCaptureBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the missing id,
        // skipping the return. Order matters: if container and tp_title are both missing,
        // container is checked first and is the one reported.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.top_bar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tp_left_icon;
            ImageView tpLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (tpLeftIcon == null) {
                break missingId;
            }

            id = R.id.tp_right_button;
            TextView tpRightButton = ViewBindings.findChildViewById(rootView, id);
            if (tpRightButton == null) {
                break missingId;
            }

            id = R.id.tp_title;
            TextView tpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tpTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a different root type throws a
            // ClassCastException.
            return new ActivityWebCaptureBinding((LinearLayout) rootView, container, topBar,
                    tpLeftIcon, tpRightButton, tpTitle);
        }
        // Turns the int id into its package:type/entry name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

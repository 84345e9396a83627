/*
 * Connects the views of the view_advisory_message_button layout to typed fields. inflate builds
 * the view tree and passes its root to bind. bind looks up the icon and text children by ID and
 * stores them along with the RelativeLayout root. The constructor does no lookup of its own, so
 * instances are normally made through inflate or bind, which guarantee that every field holds a
 * view from the same tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class AdvisoryMessageButtonBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RemoteImageView rivButtonIcon;

    @NonNull
    public final TextView tvButtonText;

    public AdvisoryMessageButtonBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RemoteImageView rivButtonIcon,
            @NonNull TextView tvButtonText
    ) {
        this.rootView = rootView;
        this.rivButtonIcon = rivButtonIcon;
        this.tvButtonText = tvButtonText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvisoryMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is none to derive layout params from, and the new root is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvisoryMessageButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the root's layout attributes can become layout params for
        // that parent. Attaching is done by hand below, which is why false is passed here.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_advisory_message_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvisoryMessageButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return and reaching
        // the throw. id still holds the ID being searched, so the message names the first missing
        // view: the icon is checked before the text.
        missingId:
        {
            id = R.id.riv_button_icon;
            RemoteImageView rivButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (rivButtonIcon == null) {
                break missingId;
            }

            id = R.id.tv_button_text;
            TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view handed to bind is not a
            // RelativeLayout.
            return new AdvisoryMessageButtonBinding((RelativeLayout) rootView, rivButtonIcon,
                    tvButtonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

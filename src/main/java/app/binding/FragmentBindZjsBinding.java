/*
 * Binds the fragment_bind_zjs layout, whose root LinearLayout is exposed both as rootView and as
 * llUnbindZjs. inflate builds the tree and hands it to bind. bind checks for an ImageView and two
 * RoundRectTextView children in order and throws, naming the first one absent, or else returns the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class FragmentBindZjsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Refers to the root view itself, not a child. bind reuses the cast root for this field, so no
     * id lookup backs it.
     */
    @NonNull
    public final LinearLayout llUnbindZjs;

    @NonNull
    public final RoundRectTextView tvBindExpert;

    @NonNull
    public final RoundRectTextView tvOpenApplet;

    public FragmentBindZjsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
            @NonNull LinearLayout llUnbindZjs, @NonNull RoundRectTextView tvBindExpert,
            @NonNull RoundRectTextView tvOpenApplet) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llUnbindZjs = llUnbindZjs;
        this.tvBindExpert = tvBindExpert;
        this.tvOpenApplet = tvOpenApplet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBindZjsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBindZjsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach set to false, so the returned view is the
        // layout root. When attachToParent is true the root is added to parent afterwards, which
        // then must not be null.
        View root = inflater.inflate(R.layout.fragment_bind_zjs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBindZjsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // No lookup happens here, because the root fills this slot. A root that is not a
            // LinearLayout throws ClassCastException only after ivLogo has been found.
            LinearLayout llUnbindZjs = (LinearLayout) rootView;

            id = R.id.tv_bind_expert;
            RoundRectTextView tvBindExpert = ViewBindings.findChildViewById(rootView, id);
            if (tvBindExpert == null) {
                break missingId;
            }

            id = R.id.tv_open_applet;
            RoundRectTextView tvOpenApplet = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenApplet == null) {
                break missingId;
            }

            return new FragmentBindZjsBinding((LinearLayout) rootView, ivLogo, llUnbindZjs,
                    tvBindExpert, tvOpenApplet);
        }
        // Reached only through a break, so id names the last lookup that returned null. For
        // example, a missing tv_open_applet is reported by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

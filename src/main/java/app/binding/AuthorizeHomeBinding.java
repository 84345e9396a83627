/*
 * Holds typed references to the views of the authorize home screen: a FrameLayout root with agree
 * and reject buttons, an empty-state view, and an icon, name and tip for both a platform and a
 * user. Callers get an instance from inflate, which builds the layout and hands it to bind, or
 * they call bind on a root they inflated themselves. bind looks up each child by id in a fixed
 * order and builds the binding only when all nine are found. Otherwise it throws, naming the first
 * missing id. Every field is final and set once in the constructor, so one instance stays tied to
 * one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 首页授权页面
 */
public final class AuthorizeHomeBinding implements ViewBinding {
    /**
     * The layout's top-level view, also returned by getRoot. bind casts the given root to
     * FrameLayout, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RoundRectTextView agree;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RemoteImageView platformIcon;
    @NonNull
    public final TextView platformName;
    @NonNull
    public final TextView platformTip;
    @NonNull
    public final RoundRectTextView reject;
    @NonNull
    public final RemoteImageView userIcon;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userTip;

    /**
     * Stores the views as given and checks none of them. Going through bind is what guarantees
     * that each one was actually found under rootView.
     */
    public AuthorizeHomeBinding(
        @NonNull FrameLayout rootView,
        @NonNull RoundRectTextView agree,
        @NonNull EmptyView emptyView,
        @NonNull RemoteImageView platformIcon,
        @NonNull TextView platformName,
        @NonNull TextView platformTip,
        @NonNull RoundRectTextView reject,
        @NonNull RemoteImageView userIcon,
        @NonNull TextView userName,
        @NonNull TextView userTip
    ) {
        this.root = rootView;
        this.agree = agree;
        this.emptyView = emptyView;
        this.platformIcon = platformIcon;
        this.platformName = platformName;
        this.platformTip = platformTip;
        this.reject = reject;
        this.userIcon = userIcon;
        this.userName = userName;
        this.userTip = userTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AuthorizeHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthorizeHomeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Always inflates with attach set to false, so a given parent only supplies LayoutParams
        // for the root. Attaching is done by hand below, so bind always gets the layout's own root
        // and not the parent that inflating with attach set to true would return.
        View root = inflater.inflate(R.layout.activity_authorize_home, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthorizeHomeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step stores the id before the lookup, so a break leaves id holding exactly the view
        // that was absent. For example, if agree and empty_view are found but platform_icon is
        // not, the block exits with id equal to R.id.platform_icon.
        missingId: {
            id = R.id.agree;
            RoundRectTextView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.platform_icon;
            RemoteImageView platformIcon = ViewBindings.findChildViewById(rootView, id);
            if (platformIcon == null) {
                break missingId;
            }

            id = R.id.platform_name;
            TextView platformName = ViewBindings.findChildViewById(rootView, id);
            if (platformName == null) {
                break missingId;
            }

            id = R.id.platform_tip;
            TextView platformTip = ViewBindings.findChildViewById(rootView, id);
            if (platformTip == null) {
                break missingId;
            }

            id = R.id.reject;
            RoundRectTextView reject = ViewBindings.findChildViewById(rootView, id);
            if (reject == null) {
                break missingId;
            }

            id = R.id.user_icon;
            RemoteImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_tip;
            TextView userTip = ViewBindings.findChildViewById(rootView, id);
            if (userTip == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded, so every @NonNull field gets a real
            // view.
            return new AuthorizeHomeBinding((FrameLayout) rootView, agree, emptyView, platformIcon,
                platformName, platformTip, reject, userIcon, userName, userTip);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows which layout entry is absent rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

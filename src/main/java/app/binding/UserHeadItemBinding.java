/*
 * Binds a user head item whose root is a rey material RelativeLayout that also serves as the head
 * container, with an avatar image and a key text inside. bind looks up the avatar, then the text,
 * and throws a separate message for each. inflate supplies a fresh layout and attaches it only on
 * request.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class UserHeadItemBinding implements ViewBinding {
    @NonNull
    public final RemoteImageView head;
    /**
     * Through the import this is the same class as rootView, and bind fills it with the root
     * itself.
     */
    @NonNull
    public final RelativeLayout headContainer;
    @NonNull
    public final TextView key;
    @NonNull
    public final com.rey.material.widget.RelativeLayout rootView;

    public UserHeadItemBinding(@NonNull com.rey.material.widget.RelativeLayout rootView,@NonNull RemoteImageView head,@NonNull RelativeLayout headContainer,@NonNull TextView key) {
        this.rootView = rootView;
        this.head = head;
        this.headContainer = headContainer;
        this.key = key;
    }

    @NonNull
    public static UserHeadItemBinding bind(@NonNull View view) {
        // The avatar is checked first, so when both children are absent only head is reported.
        RemoteImageView remoteImageView = (RemoteImageView) ViewBindings.findChildViewById(view, R.id.head);
        if (remoteImageView != null) {
            // The root is cast before the text lookup, so a wrong root type with the avatar
            // present throws ClassCastException before key is searched.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.key);
            if (textView != null) {
                return new UserHeadItemBinding(relativeLayout,remoteImageView,relativeLayout,textView);
            }
            // Each absent child has its own throw naming its id directly.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.key)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.head)));
    }

    @NonNull
    public static UserHeadItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater,null,false);
    }

    @NonNull
    public static UserHeadItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup fails at addView.
        View root = layoutInflater.inflate(R.layout.item_layout_user_head_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public com.rey.material.widget.RelativeLayout getRoot() {
        return this.rootView;
    }
}

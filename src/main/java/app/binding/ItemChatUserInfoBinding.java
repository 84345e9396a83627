/*
 * Binds the item_chat_user_info layout: a LinearLayout root holding a MaskableFrameLayout, a
 * RemoteImageView and two TextViews. inflate produces the view tree, and bind resolves the four
 * children in a fixed order, returning a binding only when all exist. The first missing id ends
 * binding with a NullPointerException that names it.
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

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.widget.MaskableFrameLayout;

public final class ItemChatUserInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaskableFrameLayout imageViewMask;

    @NonNull
    public final RemoteImageView userAvatar;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userTag;

    public ItemChatUserInfoBinding(@NonNull LinearLayout rootView,
                                   @NonNull MaskableFrameLayout imageViewMask,
                                   @NonNull RemoteImageView userAvatar, @NonNull TextView userName,
                                   @NonNull TextView userTag) {
        this.root = rootView;
        this.imageViewMask = imageViewMask;
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.userTag = userTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemChatUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here. Attachment is done by addView, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_chat_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatUserInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup and breaks on null, so the error path always
        // reports the child that failed. For example, it reports user_name when the mask and
        // avatar exist but the name view does not.
        missingId:
        {
            id = R.id.image_view_mask;
            // The generic lookup needs no explicit cast. A view with this id of the wrong type
            // throws ClassCastException here.
            MaskableFrameLayout imageViewMask = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMask == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            RemoteImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_tag;
            TextView userTag = ViewBindings.findChildViewById(rootView, id);
            if (userTag == null) {
                break missingId;
            }

            // The root cast assumes the layout root is a LinearLayout.
            return new ItemChatUserInfoBinding((LinearLayout) rootView, imageViewMask, userAvatar,
                    userName, userTag);
        }
        // Only failed lookups reach this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

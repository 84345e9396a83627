/*
 * Binds the home header layout: avatar, name and description texts, their container, and a scan
 * button, all under a RelativeLayout root. inflate builds and optionally attaches the layout, then
 * bind resolves five children in turn and throws on the first absent one. The root fills both root
 * and headerUserView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class HomeHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout headerUserView;
    @NonNull
    public final ImageView scanBtn;
    @NonNull
    public final RemoteImageView userAvatar;
    @NonNull
    public final TextView userDesc;
    @NonNull
    public final TextView userName;
    @NonNull
    public final LinearLayout userNameDescView;
    @NonNull
    public final RelativeLayout root;

    /**
     * rootView and headerUserView may be the same object; bind passes the root for both.
     */
    public HomeHeaderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headerUserView, @NonNull ImageView scanBtn, @NonNull RemoteImageView userAvatar, @NonNull TextView userDesc, @NonNull TextView userName, @NonNull LinearLayout userNameDescView) {
        this.root=rootView;
        this.headerUserView=headerUserView;
        this.scanBtn=scanBtn;
        this.userAvatar=userAvatar;
        this.userDesc=userDesc;
        this.userName=userName;
        this.userNameDescView=userNameDescView;
    }

    @NonNull
    public static HomeHeaderBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException even when all children exist.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // id of the view currently looked up, reported if it is missing
        int id = R.id.scan_btn;
        // Lookups chain in the order scan button, avatar, description, name, container; a later
        // one runs only if every earlier one succeeded.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.scan_btn);
        if (imageView != null) {
            id = R.id.user_avatar;
            RemoteImageView remoteImageView = (RemoteImageView) ViewBindings.findChildViewById(view, R.id.user_avatar);
            if (remoteImageView != null) {
                id = R.id.user_desc;
                TextView userDesc = (TextView) ViewBindings.findChildViewById(view, R.id.user_desc);
                if (userDesc != null) {
                    id = R.id.user_name;
                    TextView userName = (TextView) ViewBindings.findChildViewById(view, R.id.user_name);
                    if (userName != null) {
                        id = R.id.user_name_desc_view;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.user_name_desc_view);
                        if (linearLayout != null) {
                            // relativeLayout is passed twice, making headerUserView and root the
                            // same view.
                            return new HomeHeaderBinding(relativeLayout,relativeLayout,imageView,remoteImageView,userDesc,userName,linearLayout);
                        }
                    }
                }
            }
        }
        // The message uses the id set just before the failed lookup; for example, with the scan
        // button and avatar present but user_desc absent, id is R.id.user_desc and that name is
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HomeHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater,null,false);
    }

    @NonNull
    public static HomeHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup fails at addView; the inflater itself never
        // attaches.
        View root = layoutInflater.inflate(R.layout.view_layout_home_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}

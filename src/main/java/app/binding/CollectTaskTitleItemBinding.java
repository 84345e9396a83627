/*
 * Holds typed references to the item_collect_task_title layout: a RemoteImageView icon and a title
 * TextView under a LinearLayout root. Views come either from inflate, which builds the tree and
 * then calls bind, or from bind called on an existing tree. bind checks icon_iv and then tv_title,
 * and builds the holder only when both are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class CollectTaskTitleItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final RemoteImageView iconIv;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    public CollectTaskTitleItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull RemoteImageView iconIv, @androidx.annotation.NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CollectTaskTitleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CollectTaskTitleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns the item root itself, and attaching
        // happens below only on request.
        View root = inflater.inflate(R.layout.item_collect_task_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CollectTaskTitleItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view id being looked up, so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, skipping the
        // lookups after it.
        missingId: {
            id = R.id.icon_iv;
            RemoteImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Both children were found; the cast assumes the tree's root is a LinearLayout.
            return new CollectTaskTitleItemBinding((LinearLayout) rootView, iconIv, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message. For
        // example, a tree without the icon yields the name of R.id.icon_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

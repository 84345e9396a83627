/*
 * Binds the activity list item layout, whose root is a FrameLayout, to typed references for a
 * name, a time, a banner image and a tag view. The inflate methods inflate the layout and delegate
 * to bind. The bind method checks the four ids in declaration order and builds the binding only
 * when all are present. Otherwise it throws, naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class MineActivityItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView activityNameTv;

    @NonNull
    public final TextView activityTimeTv;

    @NonNull
    public final RemoteImageView bannerIv;

    @NonNull
    public final RoundRectTextView tagTv;

    public MineActivityItemBinding(@NonNull FrameLayout rootView, @NonNull TextView activityNameTv,
            @NonNull TextView activityTimeTv, @NonNull RemoteImageView bannerIv,
            @NonNull RoundRectTextView tagTv) {
        this.rootView = rootView;
        this.activityNameTv = activityNameTv;
        this.activityTimeTv = activityTimeTv;
        this.bannerIv = bannerIv;
        this.tagTv = tagTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_* attributes are ignored until the view is placed
        // in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActivityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root LayoutParams for that
        // parent type, while the next step decides whether to add it.
        View root = inflater.inflate(R.layout.item_mine_activies_item, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, because addView is called
            // on it with no null check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActivityItemBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so the throw below names the first id whose view was not
        // found.
        int id;
        missingId: {
            id = R.id.activity_name_tv;
            // The search covers the root's descendants but never the root itself; a null result
            // sends control to the throw.
            TextView activityNameTv = ViewBindings.findChildViewById(rootView, id);
            if (activityNameTv == null) {
                break missingId;
            }

            id = R.id.activity_time_tv;
            TextView activityTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (activityTimeTv == null) {
                break missingId;
            }

            id = R.id.banner_iv;
            RemoteImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
            if (bannerIv == null) {
                break missingId;
            }

            id = R.id.tag_tv;
            RoundRectTextView tagTv = ViewBindings.findChildViewById(rootView, id);
            if (tagTv == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a wrong root type gives
            // ClassCastException rather than a missing-id message.
            return new MineActivityItemBinding((FrameLayout) rootView, activityNameTv,
                    activityTimeTv, bannerIv, tagTv);
        }
        // For example, if banner_iv is absent, name and time resolve, id becomes R.id.banner_iv,
        // and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

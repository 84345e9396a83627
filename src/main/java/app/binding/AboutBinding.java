/*
 * Maps the activity_about layout to typed references for its ConstraintLayout root and eight child
 * views. inflate or inflateWithParent build the view tree and hand it to bind. bind looks up each
 * child by ID and either returns an instance or throws, naming the first ID it could not find.
 * Because bind builds an instance only after every lookup returned a view, a binding obtained
 * through it has all fields set. Callers then read the public final fields directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class AboutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, also returned by getRoot. bind casts the view it is given to
     * ConstraintLayout, so a layout with any other root type fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView appIconView;
    @NonNull
    public final TextView appIcpRecordInfo;
    @NonNull
    public final LinearLayout headGroup;
    @NonNull
    public final ImageView icArrow;
    @NonNull
    public final LinearLayout llAgreements;
    @NonNull
    public final RoundRectTextView redTag;
    @NonNull
    public final TextView version;
    /**
     * Typed as the RelativeLayout from the imported material widget library, not
     * android.widget.RelativeLayout, so the layout must declare that class for the cast in bind to
     * hold.
     */
    @NonNull
    public final RelativeLayout versionUpdate;

    /**
     * Stores the arguments without checking them; only bind ensures that each one was really found
     * in the tree.
     */
    public AboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIconView, @NonNull TextView appIcpRecordInfo, @NonNull LinearLayout headGroup, @NonNull ImageView icArrow, @NonNull LinearLayout llAgreements, @NonNull RoundRectTextView redTag, @NonNull TextView version, @NonNull RelativeLayout versionUpdate) {
        this.rootView = rootView;
        this.appIconView = appIconView;
        this.appIcpRecordInfo = appIcpRecordInfo;
        this.headGroup = headGroup;
        this.icArrow = icArrow;
        this.llAgreements = llAgreements;
        this.redTag = redTag;
        this.version = version;
        this.versionUpdate = versionUpdate;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so when control leaves the labelled block the
        // message names exactly the view that failed.
        int id;
        // A failed lookup breaks to the throw below the block, and the block always ends in a
        // return, so the throw is reached only on a miss. Lookups run in this fixed order: if both
        // head_group and version were absent, only head_group would be reported.
        missingId: {
            id = R.id.app_icon_view;
            ImageView appIconView = ViewBindings.findChildViewById(rootView, id);
            if (appIconView == null) {
                break missingId;
            }

            id = R.id.app_icp_record_info;
            TextView appIcpRecordInfo = ViewBindings.findChildViewById(rootView, id);
            if (appIcpRecordInfo == null) {
                break missingId;
            }

            id = R.id.head_group;
            LinearLayout headGroup = ViewBindings.findChildViewById(rootView, id);
            if (headGroup == null) {
                break missingId;
            }

            id = R.id.ic_arrow;
            ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
            if (icArrow == null) {
                break missingId;
            }

            id = R.id.ll_agreements;
            LinearLayout llAgreements = ViewBindings.findChildViewById(rootView, id);
            if (llAgreements == null) {
                break missingId;
            }

            id = R.id.red_tag;
            RoundRectTextView redTag = ViewBindings.findChildViewById(rootView, id);
            if (redTag == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            id = R.id.version_update;
            RelativeLayout versionUpdate = ViewBindings.findChildViewById(rootView, id);
            if (versionUpdate == null) {
                break missingId;
            }

            return new AboutBinding((ConstraintLayout) rootView, appIconView, appIcpRecordInfo, headGroup,
                    icArrow, llAgreements, redTag, version, versionUpdate);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // ends in a readable form such as id/version_update.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container and
        // nothing is attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static AboutBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent is passed only so the inflater can build layout parameters suited to it.
        // Attaching is done separately below, so the same bind step runs whether or not the view
        // ends up in the parent.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

}

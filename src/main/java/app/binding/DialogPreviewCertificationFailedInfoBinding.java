/*
 * Holds a dialog layout under a NestedScrollView root: a content LinearLayout, gender and name
 * LinearLayouts, and three TextViews for gender, name and reason. Both inflate overloads inflate
 * the layout resource and pass the root to bind. bind looks up the six children by id and builds
 * the holder only if all six are present, otherwise it throws a NullPointerException that names
 * the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class DialogPreviewCertificationFailedInfoBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout genderLayout;
    @NonNull
    public final TextView genderTv;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView reasonTv;

    public DialogPreviewCertificationFailedInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout genderLayout,
            @NonNull TextView genderTv, @NonNull LinearLayout nameLayout,
            @NonNull TextView nameTv, @NonNull TextView reasonTv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.genderLayout = genderLayout;
        this.genderTv = genderTv;
        this.nameLayout = nameLayout;
        this.nameTv = nameTv;
        this.reasonTv = reasonTv;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPreviewCertificationFailedInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the root gets no layout params from a parent and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPreviewCertificationFailedInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching while parent still supplies layout
        // params. The explicit addView below attaches it, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_preview_certification_failed_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPreviewCertificationFailedInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so when a lookup returns null and breaks out, id
        // is that view's id. For example, if gender_tv is absent, content_layout and gender_layout
        // are found, the third lookup breaks, and the message names gender_tv.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.gender_layout;
            LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
            if (genderLayout == null) {
                break missingId;
            }

            id = R.id.gender_tv;
            TextView genderTv = ViewBindings.findChildViewById(rootView, id);
            if (genderTv == null) {
                break missingId;
            }

            id = R.id.name_layout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.reason_tv;
            TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
            if (reasonTv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NestedScrollView; any other type throws a
            // ClassCastException.
            return new DialogPreviewCertificationFailedInfoBinding((NestedScrollView) rootView,
                    contentLayout, genderLayout, genderTv, nameLayout, nameTv, reasonTv);
        }
        // Reached only by a break. The resource name gives the exception a readable id instead of
        // the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

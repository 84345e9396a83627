/*
 * Binds a notice job row: a LinearLayout with a title and a go-done text view. inflate builds the
 * row and passes it to bind. bind finds both text views by id and either builds the binding or
 * throws with the resource name of the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoticeJobItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvGoDone;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views without checks; bind is where their presence is verified.
     */
    public NoticeJobItemBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView tvGoDone,
        @NonNull TextView tvTitle
    ) {
        this.root = rootView;
        this.tvGoDone = tvGoDone;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NoticeJobItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row root stays without LayoutParams until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeJobItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates unattached so bind always receives the row's own root; a given parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.item_notice_job_item, parent, false);
        // Needs a non-null parent whenever attachToParent is true, since addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeJobItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // tv_go_done is checked before tv_title. If both are absent, the break reports tv_go_done,
        // because the block exits at the first missing view.
        missingId: {
            id = R.id.tv_go_done;
            TextView tvGoDone = ViewBindings.findChildViewById(rootView, id);
            if (tvGoDone == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new NoticeJobItemBinding((LinearLayout) rootView, tvGoDone, tvTitle);
        }
        // Resolves the id left by the break into its resource name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the dialog_post_vacc_investigate_attention layout in typed fields under a ConstraintLayout
 * root: a RecyclerView with its heading text, a title, a close ImageView and two RoundRectTextView
 * buttons. inflate builds the tree and hands the root to bind. bind finds the six children by id
 * in a fixed order and creates the instance only if every one is present; the first missing id
 * becomes the message of a NullPointerException. Callers reach the views through the final fields,
 * and getRoot gives the view to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class PostVaccInvestigateDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView attentionRv;

    @NonNull
    public final TextView attentionTitle;

    @NonNull
    public final RoundRectTextView cancelBtn;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final RoundRectTextView submitBtn;

    @NonNull
    public final TextView title;

    public PostVaccInvestigateDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView attentionRv, @NonNull TextView attentionTitle,
            @NonNull RoundRectTextView cancelBtn, @NonNull ImageView closeBtn,
            @NonNull RoundRectTextView submitBtn, @NonNull TextView title) {
        this.rootView = rootView;
        this.attentionRv = attentionRv;
        this.attentionTitle = attentionTitle;
        this.cancelBtn = cancelBtn;
        this.closeBtn = closeBtn;
        this.submitBtn = submitBtn;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostVaccInvestigateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the result is unattached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostVaccInvestigateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind always receives the layout's own root. When
        // attachToParent is true, the root is added to parent afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_post_vacc_investigate_attention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostVaccInvestigateDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // All six ids are required; a null result from any lookup skips the remaining ones and
        // goes straight to the exception below.
        missingId: {
            id = R.id.attention_rv;
            RecyclerView attentionRv = ViewBindings.findChildViewById(rootView, id);
            if (attentionRv == null) {
                break missingId;
            }

            id = R.id.attention_title;
            TextView attentionTitle = ViewBindings.findChildViewById(rootView, id);
            if (attentionTitle == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            RoundRectTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            RoundRectTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            // The title id comes from com.youth.banner.R, while the other ids in this method come
            // from com.evrodor.doctor.R. The lookup therefore matches only a view whose id equals
            // that library's title value.
            id = com.youth.banner.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after every lookup succeeds, so a missing
            // child is reported by its id before the root type is checked.
            return new PostVaccInvestigateDialogBinding((ConstraintLayout) rootView, attentionRv,
                    attentionTitle, cancelBtn, closeBtn, submitBtn, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

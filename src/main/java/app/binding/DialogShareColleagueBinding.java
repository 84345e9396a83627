/*
 * Resolves the seven required children of the dialog_share_colleague layout under a LinearLayout
 * root into final fields. Inflation always goes through bind. bind searches the ids one after
 * another and either returns a fully populated binding or throws NullPointerException naming the
 * first absent id. The binding holds nothing beyond these references, so each instance belongs to
 * one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class DialogShareColleagueBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final LinearLayout bottomLayout;
    /**
     * cancelBtn and confirmBtn share the RoundRectTextView type, so only their ids tell them
     * apart.
     */
    @androidx.annotation.NonNull
    public final RoundRectTextView cancelBtn;
    @androidx.annotation.NonNull
    public final ImageView closeBtn;
    @androidx.annotation.NonNull
    public final RoundRectTextView confirmBtn;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final TextView remindTv;
    @androidx.annotation.NonNull
    public final TextView title;

    /**
     * Several parameters share a type, so the argument order matters: passing cancelBtn and
     * confirmBtn in swapped order still compiles. bind passes them in the declared order.
     */
    public DialogShareColleagueBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull LinearLayout bottomLayout, @androidx.annotation.NonNull RoundRectTextView cancelBtn,
            @androidx.annotation.NonNull ImageView closeBtn, @androidx.annotation.NonNull RoundRectTextView confirmBtn,
            @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView remindTv,
            @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.cancelBtn = cancelBtn;
        this.closeBtn = closeBtn;
        this.confirmBtn = confirmBtn;
        this.recyclerView = recyclerView;
        this.remindTv = remindTv;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogShareColleagueBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and attachToParent false, so the returned root has no
        // parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogShareColleagueBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached and attached by hand afterwards. With attachToRoot true,
        // LayoutInflater would return the parent, but this way bind always gets the inflated root.
        View root = inflater.inflate(R.layout.dialog_share_colleague, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogShareColleagueBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The seven lookups follow field order. A break leaves the labeled block with id still set
        // to the id just searched.
        missingId: {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            RoundRectTextView cancelBtn = (RoundRectTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.close_btn;
            ImageView closeBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            RoundRectTextView confirmBtn = (RoundRectTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.remind_tv;
            TextView remindTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (remindTv == null) {
                break missingId;
            }

            // The title id comes from com.youth.banner.R, not the app's R. The search returns
            // whatever view in this tree has that id value.
            id = com.youth.banner.R.id.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null. The root must be a
            // LinearLayout, or the cast throws ClassCastException.
            return new DialogShareColleagueBinding((LinearLayout) rootView, bottomLayout, cancelBtn,
                    closeBtn, confirmBtn, recyclerView, remindTv, title);
        }
        // The message names the resource. For example, an absent close button yields the name for
        // close_btn rather than its raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

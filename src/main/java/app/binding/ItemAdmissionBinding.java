/*
 * Binds the item_admission layout, resolving a RelativeLayout root and five children: two
 * RoundRectTextViews, an ImageView and two TextViews. Both inflate overloads end in bind, which
 * looks the children up by id one after another and constructs the binding only when every lookup
 * succeeds. A missing child raises a NullPointerException carrying the resource name of the first
 * id that could not be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ItemAdmissionBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RoundRectTextView button;

    @NonNull
    public final RoundRectTextView certOkTag;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    public ItemAdmissionBinding(@NonNull RelativeLayout rootView, @NonNull RoundRectTextView button, @NonNull RoundRectTextView certOkTag, @NonNull ImageView ivIcon, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.button = button;
        this.certOkTag = certOkTag;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAdmissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root pick up the parent's layout
        // parameters. The root is then added explicitly, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_admission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdmissionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go button, cert_ok_tag, iv_icon, tv_desc, tv_title, and id is set before each.
        // If, for example, iv_icon is missing, id still equals iv_icon when the block is left, and
        // the message reports it.
        missingId: {
            id = R.id.button;
            RoundRectTextView button = (RoundRectTextView) ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.cert_ok_tag;
                RoundRectTextView certOkTag = (RoundRectTextView) ViewBindings.findChildViewById(rootView, id);
                if (certOkTag != null) {
                    id = R.id.iv_icon;
                    ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivIcon != null) {
                        id = R.id.tv_desc;
                        TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvDesc != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // Reached only with all five children non-null, so each @NonNull
                                // field is satisfied. The root cast requires a RelativeLayout.
                                return new ItemAdmissionBinding((RelativeLayout) rootView, button, certOkTag, ivIcon, tvDesc, tvTitle);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName turns the int id into a name so the failure message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

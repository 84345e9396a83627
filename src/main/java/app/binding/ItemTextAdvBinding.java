/*
 * Binds the item_text_adv layout, a LinearLayout holding an icon image and a text view, to final
 * fields. inflate names the layout through the fully qualified com.evrodor.doctor.R. bind looks up
 * the child ids through the imported com.youth.banner.R, so the icon and text ids must resolve in
 * that class for the lookups to find the views.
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
import com.youth.banner.R;

public final class ItemTextAdvBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RemoteImageView icon;

    @NonNull
    public final TextView text;

    public ItemTextAdvBinding(@NonNull LinearLayout rootView, @NonNull RemoteImageView icon,
            @NonNull TextView text) {
        this.root = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTextAdvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextAdvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is attached below when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(com.evrodor.doctor.R.layout.item_text_adv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextAdvBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // R here is com.youth.banner.R. The icon is looked up first and the text second, and
            // the first one not found is the one the exception reports.
            id = R.id.icon;
            RemoteImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException after both
            // children were found.
            return new ItemTextAdvBinding((LinearLayout) rootView, icon, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

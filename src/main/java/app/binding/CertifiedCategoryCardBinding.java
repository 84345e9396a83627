/*
 * Binds a category card item whose LinearLayout root holds a single RemoteImageView icon. inflate
 * builds the item layout and passes it to bind, which finds the icon by id. If the icon is absent,
 * bind throws with the id's resource name instead of returning a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrodor.common.widget.RemoteImageView;
import com.youth.banner.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CertifiedCategoryCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RemoteImageView icon;

    /**
     * Stores the views as given; bind is the path that checks the icon exists under rootView.
     */
    public CertifiedCategoryCardBinding(@NonNull LinearLayout rootView, @NonNull RemoteImageView icon) {
        this.root = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CertifiedCategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CertifiedCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through the fully qualified doctor R class, while the imported R in
        // this file, used below for the icon id, belongs to a different package.
        View root = inflater.inflate(com.evrodor.doctor.R.layout.item_certified_category_card, parent, false);
        // Needs a non-null parent when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CertifiedCategoryCardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // On a break, id still holds the icon id, which the code after the block turns into a
        // readable name.
        missingId: {
            id = R.id.icon;
            RemoteImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout, or it throws
            // ClassCastException.
            return new CertifiedCategoryCardBinding((LinearLayout) rootView, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

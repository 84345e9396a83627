/*
 * Binds the item_layout_tag layout: a LinearLayout root, an ImageView and a CheckedTextView. bind
 * looks up iv_arrow and then tv_tag_name, reuses the root as the tagView field, and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ItemLayoutTagBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout tagView;

    @NonNull
    public final CheckedTextView tvTagName;

    public ItemLayoutTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow, @NonNull LinearLayout tagView, @NonNull CheckedTextView tvTagName) {
        this.root = rootView;
        this.ivArrow = ivArrow;
        this.tagView = tagView;
        this.tvTagName = tvTagName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout parameters during inflation. Attaching is done by addView,
        // which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_layout_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutTagBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup fails, the nested ifs simply fall out of the block with id still holding
        // the id that failed. For example, id is tv_tag_name when the arrow exists but the name
        // view does not.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow != null) {
                // The root layout itself serves as the tag view.
                LinearLayout tagView = (LinearLayout) rootView;
                id = R.id.tv_tag_name;
                CheckedTextView tvTagName = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTagName != null) {
                    // root and tagView reference the same LinearLayout, so changes made through
                    // either field affect one view.
                    return new ItemLayoutTagBinding((LinearLayout) rootView, ivArrow, tagView, tvTagName);
                }
            }
        }
        // Reached only when one of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

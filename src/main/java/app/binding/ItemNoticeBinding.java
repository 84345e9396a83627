/*
 * Binds the item_notice layout, which consists of a single ShapeTextView, so the root and the
 * tvNotice field are the same view. bind does no id lookup; it only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.evrodor.doctor.R;

public final class ItemNoticeBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView root;

    @NonNull
    public final ShapeTextView tvNotice;

    /**
     * Both parameters are expected to be the same view; bind passes the root twice.
     */
    public ItemNoticeBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView tvNotice) {
        this.root = rootView;
        this.tvNotice = tvNotice;
    }

    @Override
    @NonNull
    public ShapeTextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeBinding bind(@NonNull View rootView) {
        // Fails fast with the message rootView when a null gets past the annotation; there are no
        // children to look up, so no missing-id case exists.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        ShapeTextView tvNotice = (ShapeTextView) rootView;
        return new ItemNoticeBinding(tvNotice, tvNotice);
    }
}

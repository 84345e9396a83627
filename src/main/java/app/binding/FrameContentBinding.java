/*
 * Gives typed access to a layout whose root is itself the content FrameLayout. bind does no child
 * lookups: it checks the view for null, casts it, and stores the same object in both fields, so
 * contentFrame and getRoot return one instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;

import java.util.Objects;

public final class FrameContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final FrameLayout rootView;

    public FrameContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
        this.rootView=rootView;
        this.contentFrame=contentFrame;
    }

    @NonNull
    public static FrameContentBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException whose message is "rootView", before
        // the cast is reached.
        Objects.requireNonNull(view,"rootView");
        FrameLayout frameLayout = (FrameLayout) view;
        return new FrameContentBinding(frameLayout,frameLayout);
    }

    @NonNull
    public static FrameContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater,null,false);
    }

    @NonNull
    public static FrameContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed to the inflater without attaching; attaching happens below and only
        // when attachToParent is true, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_frame_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

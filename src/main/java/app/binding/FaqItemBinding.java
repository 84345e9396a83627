/*
 * Connects the item_faq layout to a binding that exposes its LinearLayout root and the single
 * FaqView inside it. inflate creates the tree and calls bind. bind fails with a named exception
 * when the FaqView is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.FaqView;

public final class FaqItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FaqView faqView;

    public FaqItemBinding(@NonNull LinearLayout rootView, @NonNull FaqView faqView) {
        this.rootView = rootView;
        this.faqView = faqView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaqItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only shapes the layout params. The root is attached by the explicit addView
        // when asked, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqItemBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break here always means faq_view was not found below the root.
        missingId:
        {
            id = R.id.faq_view;
            FaqView faqView = ViewBindings.findChildViewById(rootView, id);
            if (faqView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new FaqItemBinding((LinearLayout) rootView, faqView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

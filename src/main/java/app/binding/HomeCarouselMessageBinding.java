/*
 * Binds a carousel message item: a ConstraintLayout root holding two shaped frame groups, each
 * paired with a ContentTextView. The fields come in first and second pairs, so the item can show
 * two messages at once. inflate builds the item layout and passes it to bind. bind finds all four
 * views, both groups first and then both text views, and throws naming the first missing id if any
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.ContentTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeCarouselMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * The group and content views come in matching pairs: flFirstGroup with tvFirstContent, and
     * flSecondGroup with tvSecondContent.
     */
    @NonNull
    public final ShapeFrameLayout flFirstGroup;
    @NonNull
    public final ShapeFrameLayout flSecondGroup;
    @NonNull
    public final ContentTextView tvFirstContent;
    @NonNull
    public final ContentTextView tvSecondContent;

    /**
     * Assigns the views without checks; bind is the path that verifies each one exists.
     */
    public HomeCarouselMessageBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ShapeFrameLayout flFirstGroup,
        @NonNull ShapeFrameLayout flSecondGroup,
        @NonNull ContentTextView tvFirstContent,
        @NonNull ContentTextView tvSecondContent
    ) {
        this.root = rootView;
        this.flFirstGroup = flFirstGroup;
        this.flSecondGroup = flSecondGroup;
        this.tvFirstContent = tvFirstContent;
        this.tvSecondContent = tvSecondContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeCarouselMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied until it is added
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCarouselMessageBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates unattached so that bind always gets the item's own root. A given parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.item_home_carousel_message, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCarouselMessageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The order is fl_first_group, fl_second_group, tv_first_content, tv_second_content. If
        // both groups are found but tv_first_content is missing, the break leaves id equal to
        // R.id.tv_first_content.
        missingId: {
            id = R.id.fl_first_group;
            ShapeFrameLayout flFirstGroup = ViewBindings.findChildViewById(rootView, id);
            if (flFirstGroup == null) {
                break missingId;
            }

            id = R.id.fl_second_group;
            ShapeFrameLayout flSecondGroup = ViewBindings.findChildViewById(rootView, id);
            if (flSecondGroup == null) {
                break missingId;
            }

            id = R.id.tv_first_content;
            ContentTextView tvFirstContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstContent == null) {
                break missingId;
            }

            id = R.id.tv_second_content;
            ContentTextView tvSecondContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondContent == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a layout with any other root type
            // fails with ClassCastException even when all four children were found.
            return new HomeCarouselMessageBinding((ConstraintLayout) rootView, flFirstGroup,
                flSecondGroup, tvFirstContent, tvSecondContent);
        }
        // Turns the id left by the break into its resource name, so the exception identifies the
        // missing entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

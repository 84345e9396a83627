/*
 * Wraps the inflated activity_vaccination_add_plan layout, whose root is a LinearLayout, in an
 * object that holds typed references to eight of its child views. Both inflate methods end in
 * bind, and callers that already have the root view can call bind directly. bind resolves every
 * child by id once, in a fixed order, and fails at once with a NullPointerException naming the
 * first id it cannot find. Code that receives an instance can therefore read the public fields
 * without null checks. The object holds no other state, and each field points into the root's own
 * view hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class AddPlanBinding implements ViewBinding {
    /**
     * The same object getRoot returns; bind casts the given root to LinearLayout, so a layout with
     * another root type fails there with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundRectTextView addBtn;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ParallaxScrollView parallaxScrollView;

    @NonNull
    public final TextView planDesc;

    /**
     * The full name is needed because the android TextView import already takes the simple name;
     * this field is the com.rey.material widget type.
     */
    @NonNull
    public final com.rey.material.widget.TextView planDescButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleLayout;

    public AddPlanBinding(@NonNull LinearLayout rootView, @NonNull RoundRectTextView addBtn,
            @NonNull EmptyView emptyView, @NonNull ParallaxScrollView parallaxScrollView,
            @NonNull TextView planDesc, @NonNull com.rey.material.widget.TextView planDescButton,
            @NonNull RecyclerView recyclerView, @NonNull TextView title,
            @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.emptyView = emptyView;
        this.parallaxScrollView = parallaxScrollView;
        this.planDesc = planDesc;
        this.planDescButton = planDescButton;
        this.recyclerView = recyclerView;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false, so a non-null parent only supplies
     * layout parameters for the root's layout attributes; attaching is then done by hand. Passing
     * true with a null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static AddPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vaccination_add_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step writes its id into id before the lookup, so when a lookup returns null and breaks
     * out of the labeled block, id still holds the missing view's id. For example, if add_btn is
     * found but empty_view is not, the block exits with id equal to R.id.empty_view and the
     * message carries that resource's name.
     */
    @NonNull
    public static AddPlanBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add_btn;
            RoundRectTextView addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.parallax_scroll_view;
            ParallaxScrollView parallaxScrollView = ViewBindings.findChildViewById(rootView, id);
            if (parallaxScrollView == null) {
                break missingId;
            }

            id = R.id.plan_desc;
            TextView planDesc = ViewBindings.findChildViewById(rootView, id);
            if (planDesc == null) {
                break missingId;
            }

            id = R.id.plan_desc_button;
            com.rey.material.widget.TextView planDescButton = ViewBindings.findChildViewById(rootView, id);
            if (planDescButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This id comes from the com.youth.banner R class rather than the app's own R, unlike
            // the other lookups here.
            id = com.youth.banner.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            return new AddPlanBinding((LinearLayout) rootView, addBtn, emptyView, parallaxScrollView, planDesc,
                    planDescButton, recyclerView, title, titleLayout);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds item_mine_head and nests a second binding. The child found at mine_fixed_tools is passed
 * to MineFixedToolsBinding.bind, and the result is stored alongside two FrameLayouts and the
 * EquityOpenedView and EquityUnopenedView widgets. Lookups run in a fixed order under a
 * RelativeLayout root, and the first absent id ends in a NullPointerException that names it.
 * inflate creates the layout, attaches it if asked, and then runs bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.user.widget.EquityOpenedView;
import com.evrodor.doctor.module.user.widget.EquityUnopenedView;

public final class MineHeadBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Holds a binding object, not a view; the included views are reached through its own fields.
     */
    @NonNull
    public final MineFixedToolsBinding mineFixedTools;
    @NonNull
    public final FrameLayout rlBindZjs;
    @NonNull
    public final FrameLayout rlUnbindZjs;
    @NonNull
    public final EquityOpenedView vsMineOpenedRights;
    @NonNull
    public final EquityUnopenedView vsMineRightsUnOpen;

    public MineHeadBinding(@NonNull RelativeLayout relativeLayout, @NonNull MineFixedToolsBinding mineFixedToolsBinding, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull EquityOpenedView equityOpenedView, @NonNull EquityUnopenedView equityUnopenedView) {
        this.rootView = relativeLayout;
        this.mineFixedTools = mineFixedToolsBinding;
        this.rlBindZjs = frameLayout;
        this.rlUnbindZjs = frameLayout2;
        this.vsMineOpenedRights = equityOpenedView;
        this.vsMineRightsUnOpen = equityUnopenedView;
    }

    @NonNull
    public static MineHeadBinding bind(@NonNull View view) {
        int i = R.id.mine_fixed_tools;
        // Kept as a plain View because it serves only as the root handed to the nested binding.
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.mine_fixed_tools);
        if (findChildViewById != null) {
            // The nested bind is called before rl_bind_zjs and the later ids are looked up, so
            // anything it raises comes before this method's own remaining checks.
            MineFixedToolsBinding bind = MineFixedToolsBinding.bind(findChildViewById);
            // i changes only after the nested bind, so it still holds mine_fixed_tools while that
            // call runs.
            i = R.id.rl_bind_zjs;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.rl_bind_zjs);
            if (frameLayout != null) {
                i = R.id.rl_unbind_zjs;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.rl_unbind_zjs);
                if (frameLayout2 != null) {
                    i = R.id.vs_mine_opened_rights;
                    EquityOpenedView equityOpenedView = (EquityOpenedView) ViewBindings.findChildViewById(view, R.id.vs_mine_opened_rights);
                    if (equityOpenedView != null) {
                        i = R.id.vs_mine_rights_un_open;
                        EquityUnopenedView equityUnopenedView = (EquityUnopenedView) ViewBindings.findChildViewById(view, R.id.vs_mine_rights_un_open);
                        if (equityUnopenedView != null) {
                            // The root is cast to RelativeLayout last, after every child has been
                            // found.
                            return new MineHeadBinding((RelativeLayout) view, bind, frameLayout, frameLayout2, equityOpenedView, equityUnopenedView);
                        }
                    }
                }
            }
        }
        // i names the single lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MineHeadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MineHeadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so that bind receives this layout's own root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.item_mine_head, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true throws NullPointerException here, before
            // bind runs.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

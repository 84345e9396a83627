/*
 * Binds the activity_collection layout. bind walks nine required children under a RelativeLayout
 * root, among them the app widgets PeasView, ScanCircleView, EmptyView and ParallaxScrollView, and
 * wraps them with the root in one holder whose fields are final. Lookups run in a fixed order and
 * stop at the first miss, which raises a NullPointerException naming that id. The inflate
 * overloads feed a freshly created root into bind, so callers get either a fully populated binding
 * or an exception, never a partly filled one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.cynelin.ui.widget.PeasView;
import com.evrodor.doctor.module.cynelin.ui.widget.ScanCircleView;

public final class CollectionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView collectOverTipsTv;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ParallaxScrollView parallaxScrollView;
    @NonNull
    public final PeasView peasView;
    @NonNull
    public final RecyclerView ryPeasList;
    @NonNull
    public final ScanCircleView scvCollect;
    /**
     * A RelativeLayout found under its own id, separate from the ScanCircleView held in
     * scvCollect.
     */
    @NonNull
    public final RelativeLayout scvCollectLayout;
    @NonNull
    public final TextView tvTipCollecting;

    public CollectionBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull EmptyView emptyView, @NonNull ImageView imageView, @NonNull ParallaxScrollView parallaxScrollView, @NonNull PeasView peasView, @NonNull RecyclerView recyclerView, @NonNull ScanCircleView scanCircleView, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.collectOverTipsTv = textView;
        this.emptyView = emptyView;
        this.ivBack = imageView;
        this.parallaxScrollView = parallaxScrollView;
        this.peasView = peasView;
        this.ryPeasList = recyclerView;
        this.scvCollect = scanCircleView;
        this.scvCollectLayout = relativeLayout2;
        this.tvTipCollecting = textView2;
    }

    @NonNull
    public static CollectionBinding bind(@NonNull View view) {
        // The id is stored before each lookup so the failure path can report which view was
        // absent; a layout missing both empty_view and peas_view reports empty_view, because
        // lookups stop at the first null.
        int i = R.id.collect_over_tips_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.collect_over_tips_tv);
        if (textView != null) {
            i = R.id.empty_view;
            // Each result is cast to the declared widget type; if the layout declares an unrelated
            // class under this id, the cast throws ClassCastException instead of producing the
            // missing-view message.
            EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(view, R.id.empty_view);
            if (emptyView != null) {
                i = R.id.iv_back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                if (imageView != null) {
                    i = R.id.parallax_scroll_view;
                    ParallaxScrollView parallaxScrollView = (ParallaxScrollView) ViewBindings.findChildViewById(view, R.id.parallax_scroll_view);
                    if (parallaxScrollView != null) {
                        i = R.id.peas_view;
                        PeasView peasView = (PeasView) ViewBindings.findChildViewById(view, R.id.peas_view);
                        if (peasView != null) {
                            i = R.id.ry_peas_list;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.ry_peas_list);
                            if (recyclerView != null) {
                                i = R.id.scv_collect;
                                ScanCircleView scanCircleView = (ScanCircleView) ViewBindings.findChildViewById(view, R.id.scv_collect);
                                if (scanCircleView != null) {
                                    i = R.id.scv_collect_layout;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.scv_collect_layout);
                                    if (relativeLayout != null) {
                                        i = R.id.tv_tip_collecting;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip_collecting);
                                        if (textView2 != null) {
                                            // The root is cast only here, after all nine children
                                            // are found, so a root that is not a RelativeLayout is
                                            // detected last.
                                            return new CollectionBinding((RelativeLayout) view, textView, emptyView, imageView, parallaxScrollView, peasView, recyclerView, scanCircleView, relativeLayout, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null from the chain above lands here, with i holding the id of the lookup that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CollectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Short form with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CollectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes resolve against it; attaching
        // is done separately so inflate returns the layout root that bind expects.
        View inflate = layoutInflater.inflate(R.layout.activity_collection, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so a missing child throws with the root already added to the
        // parent.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

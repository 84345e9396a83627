/*
 * Binds the item_growth_equity_banner layout, whose FrameLayout root contains one required
 * RoundRectTextView. With a single child, bind needs no labelled block or ID variable. It checks
 * that one lookup directly and throws, naming get_growth_value_tv, if the lookup comes back null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class DalraNixBannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RoundRectTextView getGrowthValueTv;

    public DalraNixBannerBinding(@NonNull FrameLayout rootView, @NonNull RoundRectTextView getGrowthValueTv) {
        this.rootView = rootView;
        this.getGrowthValueTv = getGrowthValueTv;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DalraNixBannerBinding bind(@NonNull View rootView) {
        // The lookup searches below the root, so the root itself cannot satisfy this ID.
        RoundRectTextView getGrowthValueTv = ViewBindings.findChildViewById(rootView, R.id.get_growth_value_tv);
        if (getGrowthValueTv == null) {
            String missingId = rootView.getResources().getResourceName(R.id.get_growth_value_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast makes a root of any class other than FrameLayout fail here with
        // ClassCastException.
        return new DalraNixBannerBinding((FrameLayout) rootView, getGrowthValueTv);
    }

    @NonNull
    public static DalraNixBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DalraNixBannerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflated against the parent for layout parameters only; attaching is decided by the flag
        // below.
        View root = inflater.inflate(R.layout.item_growth_equity_banner, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

}

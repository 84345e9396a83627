/*
 * Holds typed references to the activity_web_layout layout: an EmptyView, a ProgressBar and an
 * MWebView inside a RelativeLayout root. inflate builds the tree and passes it to bind, which
 * looks up empty_view, progress_bar and web_view in that order. The holder is created only when
 * all three are found; otherwise a NullPointerException reports the first missing id by resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.MWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class WebLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final EmptyView emptyView;

    @androidx.annotation.NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as the base widget package's MWebView, so the view with the web_view id must be that
     * class for the lookup's implicit cast to pass.
     */
    @androidx.annotation.NonNull
    public final MWebView webView;

    public WebLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull EmptyView emptyView,
            @androidx.annotation.NonNull ProgressBar progressBar, @androidx.annotation.NonNull MWebView webView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WebLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WebLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater returns this layout's root; parent is only used for
        // layout params unless attachToParent triggers addView, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_web_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static WebLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view id being looked up, so a missing view can be reported by name.
        int id;
        // Any lookup that returns null breaks out here with id left on that view's id, skipping
        // the rest.
        missingId: {
            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.web_view;
            MWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // All three children were found; the cast requires the tree's root to be a
            // RelativeLayout.
            return new WebLayoutBinding((RelativeLayout) rootView, emptyView, progressBar, webView);
        }
        // getResourceName turns the saved numeric id into a readable name. For example, a tree
        // without the web view yields the name of R.id.web_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_cancel_account_noice_view layout, exposing a LinearLayout root with a link
 * TextView, an EmptyView, a RoundRectTextView button, a ProgressBar and an MWebView. inflate
 * builds the tree, optionally attaches it, then hands the root to bind, which finds each child by
 * id in a fixed nested order. The first missing child aborts binding with a NullPointerException
 * naming that id, so a binding is never built with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.MWebView;

public final class FragmentCancelAccountNoiceViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView agreenLinkBtn;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RoundRectTextView nextBtn;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MWebView webView;

    public FragmentCancelAccountNoiceViewBinding(@NonNull LinearLayout rootView, @NonNull TextView agreenLinkBtn, @NonNull EmptyView emptyView, @NonNull RoundRectTextView nextBtn, @NonNull ProgressBar progressBar, @NonNull MWebView webView) {
        this.root = rootView;
        this.agreenLinkBtn = agreenLinkBtn;
        this.emptyView = emptyView;
        this.nextBtn = nextBtn;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCancelAccountNoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCancelAccountNoiceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. parent only supplies layout parameters,
        // and attaching happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_cancel_account_noice_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCancelAccountNoiceViewBinding bind(@NonNull View rootView) {
        int id;
        // Each nested if checks one child in the order agreen_link_btn, empty_view, next_btn,
        // progress_bar, web_view. id is reassigned before each lookup so that, on exit, it holds
        // the first id that was not found.
        missingId: {
            id = R.id.agreen_link_btn;
            TextView agreenLinkBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (agreenLinkBtn != null) {
                id = R.id.empty_view;
                EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
                if (emptyView != null) {
                    id = R.id.next_btn;
                    RoundRectTextView nextBtn = (RoundRectTextView) ViewBindings.findChildViewById(rootView, id);
                    if (nextBtn != null) {
                        id = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.web_view;
                            MWebView webView = (MWebView) ViewBindings.findChildViewById(rootView, id);
                            if (webView != null) {
                                // All five children were found. The root cast throws
                                // ClassCastException if the layout root is not a LinearLayout.
                                return new FragmentCancelAccountNoiceViewBinding((LinearLayout) rootView, agreenLinkBtn, emptyView, nextBtn, progressBar, webView);
                            }
                            // Here id is still web_view, so a layout lacking only the web view
                            // reports that name.
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

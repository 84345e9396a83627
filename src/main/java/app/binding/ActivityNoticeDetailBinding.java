/*
 * Binds the activity_notice_detail layout: a FrameLayout root holding an EmptyView, a
 * ShapeTextView, a TextView and an MWebView. The inflate overloads create the tree and delegate to
 * bind. bind fetches the four children by ID in a fixed order and throws, naming the first absent
 * one, instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.MWebView;

/** ViewBinding class for `activity_notice_detail`. */
public final class ActivityNoticeDetailBinding implements ViewBinding {
    /**
     * bind casts the view it receives to FrameLayout, so the layout's top element must be a
     * FrameLayout or subclass.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ShapeTextView tvTag;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final MWebView wvContent;

    /**
     * Trusts its arguments; only bind checks that every view exists before calling this.
     */
    public ActivityNoticeDetailBinding(
            @NonNull FrameLayout rootView,
            @NonNull EmptyView emptyView,
            @NonNull ShapeTextView tvTag,
            @NonNull TextView tvTitle,
            @NonNull MWebView wvContent) {
        this.root = rootView;
        this.emptyView = emptyView;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.wvContent = wvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoticeDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout root itself rather than
        // the parent. Attachment is then done manually, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
        // Tracks the ID under test so that, after a break, the code past the block knows which
        // view was missing.
        int id;
        missingId: {
            // Checked first, so a tree lacking both empty_view and wv_content reports empty_view.
            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wv_content;
            MWebView wvContent = ViewBindings.findChildViewById(rootView, id);
            if (wvContent == null) {
                break missingId;
            }

            // Reached only when all four views were found; a root that is not a FrameLayout fails
            // here with ClassCastException.
            return new ActivityNoticeDetailBinding((FrameLayout) rootView, emptyView, tvTag, tvTitle,
                    wvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to a small player view: a RelativeLayout root with close, cover and play
 * ImageViews and a title TextView. inflate creates the view and passes its root to bind. bind
 * resolves the four children by id in a fixed order and throws on the first one it cannot find.
 * The resulting holder keeps final references to one inflated view tree, so the caller works
 * through it rather than calling findViewById again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ViewAudioPlayerWidgetBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Like the other child fields, this is found by id under the root and is never null once
     * construction completes.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final TextView tvTitle;

    public ViewAudioPlayerWidgetBinding(@NonNull RelativeLayout root,
                                        @NonNull ImageView ivClose,
                                        @NonNull ImageView ivCover, @NonNull ImageView ivPlay,
                                        @NonNull TextView tvTitle) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewAudioPlayerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the player view unattached, with no parent layout params. The caller decides
        // where and how to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAudioPlayerWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot stays false so that bind receives the player root instead of the parent.
        // The parent is used only for layout params unless attachToParent is true, in which case
        // it must be non-null for addView.
        View root = inflater.inflate(R.layout.view_audio_player_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAudioPlayerWidgetBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // The order of lookups fixes which id is reported. With iv_close and iv_cover present
            // but iv_play absent, id is R.id.iv_play at the break, and tv_title is never looked
            // up.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // A view with this id that is not a TextView throws ClassCastException at this
            // assignment, not the missing-view exception.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ViewAudioPlayerWidgetBinding((RelativeLayout) rootView, ivClose, ivCover,
                    ivPlay, tvTitle);
        }
        // Reached only through a break. getResourceName turns the id that was not found into
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Ties the view_audio_player layout to typed fields. bind looks up each required child of an
 * inflated RelativeLayout root by id. It either returns a binding holding them all or throws,
 * naming the first id it could not find. Both inflate overloads create the layout without
 * attaching it during inflation, optionally add it to the parent afterwards, and then go through
 * bind, so every route ends in the same checks. The binding keeps no other state, and getRoot
 * hands back the root it was built with.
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

public final class AudioPlayerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivPlayingAnim;
    /**
     * bind sets this to the root view itself, so llContainer and rootView are the same object; no
     * separate lookup is made for it.
     */
    @NonNull
    public final RelativeLayout llContainer;
    @NonNull
    public final RelativeLayout rlRetractLayout;
    @NonNull
    public final RelativeLayout rlSpreadLayout;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    public AudioPlayerBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.ivClose = imageView;
        this.ivCover = imageView2;
        this.ivPlay = imageView3;
        this.ivPlayingAnim = imageView4;
        this.llContainer = relativeLayout2;
        this.rlRetractLayout = relativeLayout3;
        this.rlSpreadLayout = relativeLayout4;
        this.tvTime = textView;
        this.tvTitle = textView2;
    }

    @NonNull
    public static AudioPlayerBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so when a lookup returns null the exception below
        // can name exactly that view; for example, if iv_play is absent, i equals R.id.iv_play
        // when the chain falls through.
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
        if (imageView != null) {
            i = R.id.iv_cover;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cover);
            if (imageView2 != null) {
                i = R.id.iv_play;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_play);
                if (imageView3 != null) {
                    i = R.id.iv_playing_anim;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_playing_anim);
                    if (imageView4 != null) {
                        // The root is cast only after the four image views are found; a root that
                        // is not a RelativeLayout fails here with ClassCastException rather than
                        // with the missing-view error.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        i = R.id.rl_retract_layout;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_retract_layout);
                        if (relativeLayout2 != null) {
                            i = R.id.rl_spread_layout;
                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_spread_layout);
                            if (relativeLayout3 != null) {
                                i = R.id.tv_time;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                                if (textView != null) {
                                    i = R.id.tv_title;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (textView2 != null) {
                                        // relativeLayout is passed twice, once as rootView and
                                        // once as llContainer.
                                        return new AudioPlayerBinding(relativeLayout, imageView, imageView2, imageView3, imageView4, relativeLayout, relativeLayout2, relativeLayout3, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; getResourceName turns the numeric id in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AudioPlayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root view is created unattached and with no parent to build
        // its layout params against.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AudioPlayerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the parent only supplies
        // layout params and the view is added by hand below. With true, inflate would return the
        // parent instead of this layout's root, and bind would search and cast the wrong view.
        View inflate = layoutInflater.inflate(R.layout.view_audio_player, viewGroup, false);
        if (attachToParent) {
            // attachToParent true needs a non-null viewGroup; with null this call throws
            // NullPointerException.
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

/*
 * Binds the item_ppt_player_detail layout: a RelativeLayout root with a ViewPager, two ImageViews,
 * a SeekBar, a LinearLayout and three TextViews below it. inflate creates the tree and passes the
 * root to bind, and bind can also wrap a tree inflated elsewhere. bind looks up the eight
 * descendants in the order their fields are declared and returns only when every one is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemPptPlayerDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar pbAudio;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final TextView tvPptSumPage;

  @NonNull
  public final TextView tvSumDuration;

  @NonNull
  public final ViewPager vpPpt;

  public ItemPptPlayerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlay, @NonNull SeekBar pbAudio,
      @NonNull LinearLayout progressLayout, @NonNull TextView tvCurrentDuration,
      @NonNull TextView tvPptSumPage, @NonNull TextView tvSumDuration, @NonNull ViewPager vpPpt) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivPlay = ivPlay;
    this.pbAudio = pbAudio;
    this.progressLayout = progressLayout;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvPptSumPage = tvPptSumPage;
    this.tvSumDuration = tvSumDuration;
    this.vpPpt = vpPpt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while attachToRoot false
    // returns that root itself. Attaching is done by the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ppt_player_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptPlayerDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pb_audio;
      // pbAudio is typed SeekBar, so the view carrying pb_audio must be a SeekBar or a subclass.
      // The generic result of findChildViewById is cast on assignment, so a type mismatch fails
      // here with a ClassCastException rather than a missing-view error.
      SeekBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_duration;
      TextView tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tv_ppt_sum_page;
      TextView tvPptSumPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPptSumPage == null) {
        break missingId;
      }

      id = R.id.tv_sum_duration;
      TextView tvSumDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSumDuration == null) {
        break missingId;
      }

      id = R.id.vp_ppt;
      // vp_ppt is the last check. If all seven earlier ids resolve but this one is absent, id is
      // still R.id.vp_ppt when the block is left.
      ViewPager vpPpt = ViewBindings.findChildViewById(rootView, id);
      if (vpPpt == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after all eight lookups succeed.
      return new ItemPptPlayerDetailBinding((RelativeLayout) rootView, ivFullScreen, ivPlay,
          pbAudio, progressLayout, tvCurrentDuration, tvPptSumPage, tvSumDuration, vpPpt);
    }
    // Builds the message from the failed id's resource name; for example, a missing
    // progress_layout yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_ppt_player_list. Its RelativeLayout root holds eight children: two ImageViews, a
 * SeekBar, a nested RelativeLayout, three TextViews and a ViewPager. inflate creates the tree from
 * the layout resource and hands it to bind. bind looks up the eight ids one after another and
 * keeps the id of the current lookup in a local. The first lookup that comes back null breaks out
 * of the labelled block, and that id becomes the resource name in the NullPointerException. The
 * constructor runs only when all eight lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evrodor.doctor.R;

public final class ItemPptPlayerListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Declared as SeekBar, so the view with id pb_audio must be a SeekBar or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final SeekBar pbAudio;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final TextView tvPptSumPage;

  @NonNull
  public final TextView tvSumDuration;

  @NonNull
  public final ViewPager vpPpt;

  /**
   * Takes the views in field order and does no validation; bind is what guarantees that none of
   * them is null.
   */
  public ItemPptPlayerListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlay, @NonNull SeekBar pbAudio,
      @NonNull RelativeLayout progressLayout, @NonNull TextView tvCurrentDuration,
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
  public static ItemPptPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated layout, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.item_ppt_player_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptPlayerListBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // The order of checks decides which id is reported. If iv_play and vp_ppt are both absent,
    // iv_play is named because it is checked second and vp_ppt last.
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
      SeekBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      // This is a RelativeLayout found under the root, separate from the root RelativeLayout; the
      // lookup searches only the root's descendants.
      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Last lookup in the chain, so reaching the return below means all eight children were
      // found.
      id = R.id.vp_ppt;
      ViewPager vpPpt = ViewBindings.findChildViewById(rootView, id);
      if (vpPpt == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups have succeeded, so a wrong root
      // type still throws ClassCastException here.
      return new ItemPptPlayerListBinding((RelativeLayout) rootView, ivFullScreen, ivPlay, pbAudio,
          progressLayout, tvCurrentDuration, tvPptSumPage, tvSumDuration, vpPpt);
    }
    // id holds the last id assigned before the break; for example, R.id.tv_sum_duration if that is
    // the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

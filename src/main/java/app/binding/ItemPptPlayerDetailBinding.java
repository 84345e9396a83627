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

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for item_ppt_player_detail with a RelativeLayout root and eight required children.
 */
public final class ItemPptPlayerDetailBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ImageView ivFullScreen;

  @o0_2
  public final ImageView ivPlay;

  @o0_2
  public final SeekBar pbAudio;

  @o0_2
  public final LinearLayout progressLayout;

  @o0_2
  public final TextView tvCurrentDuration;

  @o0_2
  public final TextView tvPptSumPage;

  @o0_2
  public final TextView tvSumDuration;

  @o0_2
  public final ViewPager vpPpt;

  public ItemPptPlayerDetailBinding(@o0_2 RelativeLayout rootView,
      @o0_2 ImageView ivFullScreen, @o0_2 ImageView ivPlay, @o0_2 SeekBar pbAudio,
      @o0_2 LinearLayout progressLayout, @o0_2 TextView tvCurrentDuration,
      @o0_2 TextView tvPptSumPage, @o0_2 TextView tvSumDuration, @o0_2 ViewPager vpPpt) {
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
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemPptPlayerDetailBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemPptPlayerDetailBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the returned view the inflated root.
    View root = inflater.inflate(R.layout.item_ppt_player_detail, parent, false);
    // With attachToParent true, parent must be non-null; the view is added after inflation, so it
    // becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemPptPlayerDetailBinding bind(@o0_2 View rootView) {
    // A missing view leaves the block with its id in id.
    int id;
    // Ids are checked in field order, iv_full_screen first, vp_ppt last; the exception names the
    // first one missing.
    missingId: {
      id = R.id.iv_full_screen;
      ImageView ivFullScreen = c_2.a(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = c_2.a(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pb_audio;
      SeekBar pbAudio = c_2.a(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = c_2.a(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_duration;
      TextView tvCurrentDuration = c_2.a(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tv_ppt_sum_page;
      TextView tvPptSumPage = c_2.a(rootView, id);
      if (tvPptSumPage == null) {
        break missingId;
      }

      id = R.id.tv_sum_duration;
      TextView tvSumDuration = c_2.a(rootView, id);
      if (tvSumDuration == null) {
        break missingId;
      }

      id = R.id.vp_ppt;
      ViewPager vpPpt = c_2.a(rootView, id);
      if (vpPpt == null) {
        break missingId;
      }

      // Every child is non-null here; the root cast throws ClassCastException for a
      // non-RelativeLayout root.
      return new ItemPptPlayerDetailBinding((RelativeLayout) rootView, ivFullScreen, ivPlay,
          pbAudio, progressLayout, tvCurrentDuration, tvPptSumPage, tvSumDuration, vpPpt);
    }
    // For a missing pb_audio, the message reads "Missing required view with ID:
    // <package>:id/pb_audio".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

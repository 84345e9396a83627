package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.CircleImageView;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for the share sheet layout. Its root is a ConstraintLayout and is exposed twice, as root
 * and as shareRootView. Every other field is a required child, so a successful bind leaves none of
 * them null.
 */
public final class ShareLayoutBinding implements b_2 {
  @o0_2
  public final ConstraintLayout root;

  @o0_2
  public final TextView cancelBtn;

  @o0_2
  public final CircleImageView ivPosterSave;

  @o0_2
  public final CircleImageView ivPosterShare;

  @o0_2
  public final View line;

  @o0_2
  public final LinearLayout llPosterSaveGroup;

  @o0_2
  public final LinearLayout llPosterShareGroup;

  @o0_2
  public final CircleImageView saveBtn;

  @o0_2
  public final LinearLayout saveLl;

  @o0_2
  public final View shareBackgroundView;

  @o0_2
  public final FlexboxLayout shareButtonsLayout;

  @o0_2
  public final CircleImageView shareCopyBtn;

  @o0_2
  public final LinearLayout shareCopyLl;

  @o0_2
  public final RelativeLayout shareDialogLayout;

  @o0_2
  public final CircleImageView shareFriendBtn;

  @o0_2
  public final LinearLayout shareFriendLl;

  @o0_2
  public final LinearLayout shareOpenSystemBrowser;

  @o0_2
  public final CircleImageView shareOpenSystemBrowserBtn;

  @o0_2
  public final ConstraintLayout shareRootView;

  @o0_2
  public final CircleImageView shareWechatBtn;

  @o0_2
  public final LinearLayout shareWechatLl;

  @o0_2
  public final TextView title;

  /**
   * The parameter shareButtonsLayout2 fills the field shareButtonsLayout. The name matches the
   * layout id share_buttons_layout2, not the field.
   */
  public ShareLayoutBinding(@o0_2 ConstraintLayout rootView, @o0_2 TextView cancelBtn,
      @o0_2 CircleImageView ivPosterSave, @o0_2 CircleImageView ivPosterShare,
      @o0_2 View line, @o0_2 LinearLayout llPosterSaveGroup,
      @o0_2 LinearLayout llPosterShareGroup, @o0_2 CircleImageView saveBtn,
      @o0_2 LinearLayout saveLl, @o0_2 View shareBackgroundView,
      @o0_2 FlexboxLayout shareButtonsLayout2, @o0_2 CircleImageView shareCopyBtn,
      @o0_2 LinearLayout shareCopyLl, @o0_2 RelativeLayout shareDialogLayout,
      @o0_2 CircleImageView shareFriendBtn, @o0_2 LinearLayout shareFriendLl,
      @o0_2 LinearLayout shareOpenSystemBrowser,
      @o0_2 CircleImageView shareOpenSystemBrowserBtn,
      @o0_2 ConstraintLayout shareRootView, @o0_2 CircleImageView shareWechatBtn,
      @o0_2 LinearLayout shareWechatLl, @o0_2 TextView title) {
    this.root = rootView;
    this.cancelBtn = cancelBtn;
    this.ivPosterSave = ivPosterSave;
    this.ivPosterShare = ivPosterShare;
    this.line = line;
    this.llPosterSaveGroup = llPosterSaveGroup;
    this.llPosterShareGroup = llPosterShareGroup;
    this.saveBtn = saveBtn;
    this.saveLl = saveLl;
    this.shareBackgroundView = shareBackgroundView;
    this.shareButtonsLayout = shareButtonsLayout2;
    this.shareCopyBtn = shareCopyBtn;
    this.shareCopyLl = shareCopyLl;
    this.shareDialogLayout = shareDialogLayout;
    this.shareFriendBtn = shareFriendBtn;
    this.shareFriendLl = shareFriendLl;
    this.shareOpenSystemBrowser = shareOpenSystemBrowser;
    this.shareOpenSystemBrowserBtn = shareOpenSystemBrowserBtn;
    this.shareRootView = shareRootView;
    this.shareWechatBtn = shareWechatBtn;
    this.shareWechatLl = shareWechatLl;
    this.title = title;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @o0_2
  public static ShareLayoutBinding inflate(@o0_2 LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until the view is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ShareLayoutBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ShareLayoutBinding bind(@o0_2 View rootView) {
    // On an early break, id holds the first required view that is missing.
    int id;
    // Lookups stop at the first null, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = c_2.a(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_poster_save;
      CircleImageView ivPosterSave = c_2.a(rootView, id);
      if (ivPosterSave == null) {
        break missingId;
      }

      id = R.id.iv_poster_share;
      CircleImageView ivPosterShare = c_2.a(rootView, id);
      if (ivPosterShare == null) {
        break missingId;
      }

      id = R.id.line;
      View line = c_2.a(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_poster_save_group;
      LinearLayout llPosterSaveGroup = c_2.a(rootView, id);
      if (llPosterSaveGroup == null) {
        break missingId;
      }

      id = R.id.ll_poster_share_group;
      LinearLayout llPosterShareGroup = c_2.a(rootView, id);
      if (llPosterShareGroup == null) {
        break missingId;
      }

      id = R.id.save_btn;
      CircleImageView saveBtn = c_2.a(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_ll;
      LinearLayout saveLl = c_2.a(rootView, id);
      if (saveLl == null) {
        break missingId;
      }

      id = R.id.share_background_view;
      View shareBackgroundView = c_2.a(rootView, id);
      if (shareBackgroundView == null) {
        break missingId;
      }

      // The id keeps its 2 suffix while the local and field drop it. Renaming the id in the layout
      // without updating this line makes bind throw.
      id = R.id.share_buttons_layout2;
      FlexboxLayout shareButtonsLayout = c_2.a(rootView, id);
      if (shareButtonsLayout == null) {
        break missingId;
      }

      id = R.id.share_copy_btn;
      CircleImageView shareCopyBtn = c_2.a(rootView, id);
      if (shareCopyBtn == null) {
        break missingId;
      }

      id = R.id.share_copy_ll;
      LinearLayout shareCopyLl = c_2.a(rootView, id);
      if (shareCopyLl == null) {
        break missingId;
      }

      id = R.id.share_dialog_layout;
      RelativeLayout shareDialogLayout = c_2.a(rootView, id);
      if (shareDialogLayout == null) {
        break missingId;
      }

      id = R.id.share_friend_btn;
      CircleImageView shareFriendBtn = c_2.a(rootView, id);
      if (shareFriendBtn == null) {
        break missingId;
      }

      id = R.id.share_friend_ll;
      LinearLayout shareFriendLl = c_2.a(rootView, id);
      if (shareFriendLl == null) {
        break missingId;
      }

      id = R.id.share_open_system_browser;
      LinearLayout shareOpenSystemBrowser = c_2.a(rootView, id);
      if (shareOpenSystemBrowser == null) {
        break missingId;
      }

      id = R.id.share_open_system_browser_btn;
      CircleImageView shareOpenSystemBrowserBtn = c_2.a(rootView, id);
      if (shareOpenSystemBrowserBtn == null) {
        break missingId;
      }

      // shareRootView is the root itself, not a child found by id, so it can never be reported
      // missing. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout shareRootView = (ConstraintLayout) rootView;

      id = R.id.share_wechat_btn;
      CircleImageView shareWechatBtn = c_2.a(rootView, id);
      if (shareWechatBtn == null) {
        break missingId;
      }

      id = R.id.share_wechat_ll;
      LinearLayout shareWechatLl = c_2.a(rootView, id);
      if (shareWechatLl == null) {
        break missingId;
      }

      // This id comes from the banner library's R class. The layout's title view must resolve to
      // this same id, or bind throws.
      id = com.youth.banner.R.id.title;
      TextView title = c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // root and shareRootView receive the same object, so a change made through one is seen
      // through the other.
      return new ShareLayoutBinding((ConstraintLayout) rootView, cancelBtn, ivPosterSave,
          ivPosterShare, line, llPosterSaveGroup, llPosterShareGroup, saveBtn, saveLl,
          shareBackgroundView, shareButtonsLayout, shareCopyBtn, shareCopyLl, shareDialogLayout,
          shareFriendBtn, shareFriendLl, shareOpenSystemBrowser, shareOpenSystemBrowserBtn,
          shareRootView, shareWechatBtn, shareWechatLl, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

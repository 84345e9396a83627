/*
 * Binds the fragment_share_layout layout, a ConstraintLayout root with twenty required children.
 * The children are linear layouts, circular image views, plain views, a flexbox, a relative layout
 * and text views. bind checks each child in a fixed order and builds the binding only once every
 * one is present. The first missing id becomes a NullPointerException naming that resource. The
 * root is also exposed a second time as shareRootView, taken directly from rootView.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final CircleImageView ivPosterSave;

  @NonNull
  public final CircleImageView ivPosterShare;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPosterSaveGroup;

  @NonNull
  public final LinearLayout llPosterShareGroup;

  @NonNull
  public final CircleImageView saveBtn;

  @NonNull
  public final LinearLayout saveLl;

  @NonNull
  public final View shareBackgroundView;

  /**
   * The field drops the "2" suffix that both the id share_buttons_layout2 and the constructor
   * parameter carry; callers must use shareButtonsLayout.
   */
  @NonNull
  public final FlexboxLayout shareButtonsLayout;

  @NonNull
  public final CircleImageView shareCopyBtn;

  @NonNull
  public final LinearLayout shareCopyLl;

  @NonNull
  public final RelativeLayout shareDialogLayout;

  @NonNull
  public final CircleImageView shareFriendBtn;

  @NonNull
  public final LinearLayout shareFriendLl;

  @NonNull
  public final LinearLayout shareOpenSystemBrowser;

  @NonNull
  public final CircleImageView shareOpenSystemBrowserBtn;

  /**
   * Same instance as root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout shareRootView;

  @NonNull
  public final CircleImageView shareWechatBtn;

  @NonNull
  public final LinearLayout shareWechatLl;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow bind's lookup order, with shareRootView placed right after
   * shareOpenSystemBrowserBtn. Many neighbours share the CircleImageView or LinearLayout type, so
   * a swapped argument would compile and bind the wrong view.
   */
  public ShareLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
      @NonNull CircleImageView ivPosterSave, @NonNull CircleImageView ivPosterShare,
      @NonNull View line, @NonNull LinearLayout llPosterSaveGroup,
      @NonNull LinearLayout llPosterShareGroup, @NonNull CircleImageView saveBtn,
      @NonNull LinearLayout saveLl, @NonNull View shareBackgroundView,
      @NonNull FlexboxLayout shareButtonsLayout2, @NonNull CircleImageView shareCopyBtn,
      @NonNull LinearLayout shareCopyLl, @NonNull RelativeLayout shareDialogLayout,
      @NonNull CircleImageView shareFriendBtn, @NonNull LinearLayout shareFriendLl,
      @NonNull LinearLayout shareOpenSystemBrowser,
      @NonNull CircleImageView shareOpenSystemBrowserBtn,
      @NonNull ConstraintLayout shareRootView, @NonNull CircleImageView shareWechatBtn,
      @NonNull LinearLayout shareWechatLl, @NonNull TextView title) {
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
    // This is the only field whose constructor parameter has a different name.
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
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params while
    // returning this layout's root. With attach true the call would return the parent, and bind's
    // ConstraintLayout cast would then target the wrong view.
    View root = inflater.inflate(R.layout.fragment_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this written order, so with several views absent the exception names the
      // earliest; for example, if both iv_poster_share and title are missing, it reports
      // iv_poster_share.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_poster_save;
      // The result is cast to CircleImageView at this assignment, so a view of another class under
      // this id throws ClassCastException instead of the missing-id message.
      CircleImageView ivPosterSave = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterSave == null) {
        break missingId;
      }

      id = R.id.iv_poster_share;
      CircleImageView ivPosterShare = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterShare == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_poster_save_group;
      LinearLayout llPosterSaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPosterSaveGroup == null) {
        break missingId;
      }

      id = R.id.ll_poster_share_group;
      LinearLayout llPosterShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPosterShareGroup == null) {
        break missingId;
      }

      id = R.id.save_btn;
      CircleImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_ll;
      LinearLayout saveLl = ViewBindings.findChildViewById(rootView, id);
      if (saveLl == null) {
        break missingId;
      }

      id = R.id.share_background_view;
      View shareBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (shareBackgroundView == null) {
        break missingId;
      }

      id = R.id.share_buttons_layout2;
      // Only the id keeps the "2" suffix; the local variable and the field do not, so renaming the
      // id in the layout means changing this constant too.
      FlexboxLayout shareButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonsLayout == null) {
        break missingId;
      }

      id = R.id.share_copy_btn;
      CircleImageView shareCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareCopyBtn == null) {
        break missingId;
      }

      id = R.id.share_copy_ll;
      LinearLayout shareCopyLl = ViewBindings.findChildViewById(rootView, id);
      if (shareCopyLl == null) {
        break missingId;
      }

      id = R.id.share_dialog_layout;
      RelativeLayout shareDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareDialogLayout == null) {
        break missingId;
      }

      id = R.id.share_friend_btn;
      CircleImageView shareFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareFriendBtn == null) {
        break missingId;
      }

      id = R.id.share_friend_ll;
      LinearLayout shareFriendLl = ViewBindings.findChildViewById(rootView, id);
      if (shareFriendLl == null) {
        break missingId;
      }

      id = R.id.share_open_system_browser;
      LinearLayout shareOpenSystemBrowser = ViewBindings.findChildViewById(rootView, id);
      if (shareOpenSystemBrowser == null) {
        break missingId;
      }

      id = R.id.share_open_system_browser_btn;
      CircleImageView shareOpenSystemBrowserBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareOpenSystemBrowserBtn == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, since the child lookup searches only below
      // rootView. Placing this cast between lookups does not change which missing id is reported.
      // A root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout shareRootView = (ConstraintLayout) rootView;

      id = R.id.share_wechat_btn;
      CircleImageView shareWechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatBtn == null) {
        break missingId;
      }

      id = R.id.share_wechat_ll;
      LinearLayout shareWechatLl = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatLl == null) {
        break missingId;
      }

      // This id constant is read from another package's R class, not the app's own. Any child of
      // this layout with that integer id is matched, and a failure is reported under that
      // resource's name.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the same root object is passed both as root
      // and as shareRootView.
      return new ShareLayoutBinding((ConstraintLayout) rootView, cancelBtn, ivPosterSave,
          ivPosterShare, line, llPosterSaveGroup, llPosterShareGroup, saveBtn, saveLl,
          shareBackgroundView, shareButtonsLayout, shareCopyBtn, shareCopyLl, shareDialogLayout,
          shareFriendBtn, shareFriendLl, shareOpenSystemBrowser, shareOpenSystemBrowserBtn,
          shareRootView, shareWechatBtn, shareWechatLl, title);
    }
    // The name is resolved only when a lookup fails; a missing save_ll, for example, yields
    // "Missing required view with ID: <package>:id/save_ll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the share-poster layout and keeps typed references to its root and twenty-two
 * other views. Both inflate overloads end in bind, which resolves twenty-one child ids in a fixed
 * order and reuses the root itself as shareRootView. bind then either constructs the binding or
 * throws, naming the first id that had no view. Every field is final and set only by the
 * constructor, so a binding reflects one inflated hierarchy for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.view.ShapeImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.CircleImageView;

public final class FragmentSharePosterBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns; shareRootView refers to this
   * same object, because bind casts the one root view for both fields.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final TextView cancelBtn;
  @NonNull
  public final CircleImageView ivPosterSave;
  @NonNull
  public final CircleImageView ivPosterShare;
  @NonNull
  public final ShapeImageView ivSharePosterImg;
  /**
   * Typed only as View, so bind accepts a view of any class carrying this id; shareBackgroundView
   * is typed the same way.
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
  @NonNull
  public final FlexboxLayout shareButtonsLayout2;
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
   * Not found by a child lookup: bind sets it to the root view itself, so it always equals
   * rootView and can never send bind down the missing-id path.
   */
  @NonNull
  public final ConstraintLayout shareRootView;
  @NonNull
  public final CircleImageView shareWechatBtn;
  @NonNull
  public final LinearLayout shareWechatLl;
  /**
   * Its id comes from a library's R class rather than the app's, and bind searches this hierarchy
   * for whichever view carries that integer.
   */
  @NonNull
  public final TextView title;
  /**
   * Assigns each argument to its field with no checks; bind is the path that guarantees every view
   * is non-null and taken from the same hierarchy.
   */
  public FragmentSharePosterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
      @NonNull CircleImageView ivPosterSave, @NonNull CircleImageView ivPosterShare,
      @NonNull ShapeImageView ivSharePosterImg, @NonNull View line,
      @NonNull LinearLayout llPosterSaveGroup, @NonNull LinearLayout llPosterShareGroup,
      @NonNull CircleImageView saveBtn, @NonNull LinearLayout saveLl,
      @NonNull View shareBackgroundView, @NonNull FlexboxLayout shareButtonsLayout2,
      @NonNull CircleImageView shareCopyBtn, @NonNull LinearLayout shareCopyLl,
      @NonNull RelativeLayout shareDialogLayout, @NonNull CircleImageView shareFriendBtn,
      @NonNull LinearLayout shareFriendLl, @NonNull LinearLayout shareOpenSystemBrowser,
      @NonNull CircleImageView shareOpenSystemBrowserBtn,
      @NonNull ConstraintLayout shareRootView, @NonNull CircleImageView shareWechatBtn,
      @NonNull LinearLayout shareWechatLl, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.ivPosterSave = ivPosterSave;
    this.ivPosterShare = ivPosterShare;
    this.ivSharePosterImg = ivSharePosterImg;
    this.line = line;
    this.llPosterSaveGroup = llPosterSaveGroup;
    this.llPosterShareGroup = llPosterShareGroup;
    this.saveBtn = saveBtn;
    this.saveLl = saveLl;
    this.shareBackgroundView = shareBackgroundView;
    this.shareButtonsLayout2 = shareButtonsLayout2;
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
    return rootView;
  }

  /**
   * Passes a null parent without attaching, so the root's layout_ attributes get no layout params
   * until a parent later adds the view.
   */
  @NonNull
  public static FragmentSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to build layout params, with attachToRoot false;
   * attachment, when asked for, is a separate addView call, which needs a non-null parent.
   */
  @NonNull
  public static FragmentSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_poster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharePosterBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id holding the lookup that failed. For example, if every
    // view through share_copy_btn is found but share_copy_ll is not, id is R.id.share_copy_ll and
    // the message names that entry.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_poster_save;
      CircleImageView ivPosterSave = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterSave == null) {
        break missingId;
      }

      id = R.id.iv_poster_share;
      CircleImageView ivPosterShare = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterShare == null) {
        break missingId;
      }

      id = R.id.iv_share_poster_img;
      ShapeImageView ivSharePosterImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePosterImg == null) {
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
      FlexboxLayout shareButtonsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonsLayout2 == null) {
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

      // Taken from the root by a cast, not looked up, and placed where its field falls in the
      // sequence. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups run.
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

      // Follows the same break rule as the other lookups: if no title view exists, id holds the
      // library's title id and the message reports that resource's name.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field; the earlier cast for shareRootView has
      // already shown this cast succeeds.
      return new FragmentSharePosterBinding((ConstraintLayout) rootView, cancelBtn, ivPosterSave,
          ivPosterShare, ivSharePosterImg, line, llPosterSaveGroup, llPosterShareGroup, saveBtn,
          saveLl, shareBackgroundView, shareButtonsLayout2, shareCopyBtn, shareCopyLl,
          shareDialogLayout, shareFriendBtn, shareFriendLl, shareOpenSystemBrowser,
          shareOpenSystemBrowserBtn, shareRootView, shareWechatBtn, shareWechatLl, title);
    }
    // Reached only through a break, so id is always a lookup that returned null, and
    // getResourceName renders it as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

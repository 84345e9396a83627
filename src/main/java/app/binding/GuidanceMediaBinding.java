/*
 * Binds the guidance media screen layout, whose root is a LinearLayout, to typed references for
 * eight child views. These include an EmptyView, a DVideoPlayer, a Banner and a RoundRectTextView,
 * alongside the views of a top bar. inflate builds the tree and passes its root to bind. bind
 * looks up each id in a fixed order and throws NullPointerException naming the first id with no
 * matching view. Callers read the public final fields; the class keeps no other state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.player.DVideoPlayer;
import com.youth.banner.Banner;

/**
 * View binding for the fragment_guidance_media layout.
 */
public final class GuidanceMediaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final DVideoPlayer gsyPlayer;

  @NonNull
  public final Banner guidanceBanner;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final AppCompatImageView tpLeftIcon;

  @NonNull
  public final TextView tpTitle;

  @NonNull
  public final RoundRectTextView tvGuidanceStart;

  /**
   * Declared as plain View, so any view class at view_status satisfies the lookup; only its
   * presence is required.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Keeps each argument as given with no runtime null check; bind is the path that passes only
   * views it has found.
   */
  public GuidanceMediaBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull DVideoPlayer gsyPlayer, @NonNull Banner guidanceBanner,
      @NonNull RelativeLayout topBar, @NonNull AppCompatImageView tpLeftIcon,
      @NonNull TextView tpTitle, @NonNull RoundRectTextView tvGuidanceStart,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.gsyPlayer = gsyPlayer;
    this.guidanceBanner = guidanceBanner;
    this.topBar = topBar;
    this.tpLeftIcon = tpLeftIcon;
    this.tpTitle = tpTitle;
    this.tvGuidanceStart = tvGuidanceStart;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root carries no parent-derived layout
   * params.
   */
  @NonNull
  public static GuidanceMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidanceMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the layout root instead of the parent.
    // Adding it by hand below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guidance_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidanceMediaBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first view not found. For instance, a missing guidance_banner means
    // top_bar and everything after it are never searched.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The lookup returns the view under the declared DVideoPlayer type, so a different class at
      // gsy_player fails with ClassCastException rather than a null result.
      id = R.id.gsy_player;
      DVideoPlayer gsyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyPlayer == null) {
        break missingId;
      }

      id = R.id.guidance_banner;
      Banner guidanceBanner = ViewBindings.findChildViewById(rootView, id);
      if (guidanceBanner == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tp_left_icon;
      AppCompatImageView tpLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (tpLeftIcon == null) {
        break missingId;
      }

      id = R.id.tp_title;
      TextView tpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpTitle == null) {
        break missingId;
      }

      id = R.id.tv_guidance_start;
      RoundRectTextView tvGuidanceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidanceStart == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new GuidanceMediaBinding((LinearLayout) rootView, emptyView, gsyPlayer, guidanceBanner,
          topBar, tpLeftIcon, tpTitle, tvGuidanceStart, viewStatus);
    }
    // Reached only through a break; the failing id's package:id/name form becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

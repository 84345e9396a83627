/*
 * Binds the activity_message_video layout, a FrameLayout root with a DVideoPlayer under id
 * gsy_player and an ImageView under id iv_back. The root also serves as the contentFrame field.
 * bind casts the root once for contentFrame and again for rootView, so both fields refer to the
 * same object. Children are looked up in the order player then back button, and the first missing
 * one is named in the exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.player.DVideoPlayer;

public final class MessageVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DVideoPlayer gsyPlayer;

  @NonNull
  public final ImageView ivBack;

  public MessageVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull DVideoPlayer gsyPlayer, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.gsyPlayer = gsyPlayer;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageVideoBinding bind(@NonNull View rootView) {
    // The root layout doubles as the content frame
    FrameLayout contentFrame = (FrameLayout) rootView;
    // contentFrame needs no lookup, so only the two children can leave this id set when the block
    // breaks.
    int id;
    missingId: {
      id = R.id.gsy_player;
      DVideoPlayer gsyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; a root that is not a FrameLayout
      // would already have failed at the first cast.
      return new MessageVideoBinding((FrameLayout) rootView, contentFrame, gsyPlayer, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

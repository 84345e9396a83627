/*
 * Holds typed references to an item with a FrameLayout root and fifteen descendant views. These
 * are TextViews, ImageViews, a RemoteImageView, a plain View, a nested FrameLayout and four
 * RoundRectTextViews. inflate produces the item and passes its root to bind. bind looks up the
 * fifteen ids in alphabetical order and either builds the holder or throws on the first id it
 * cannot find. Every field is final and non-null once construction succeeds, so code holding the
 * binding can use any of the fifteen without checking.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ItemMyCreationLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView chooseNumTv;

  @NonNull
  public final TextView contentBlocked;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final RemoteImageView img;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * A nested container. Its children, such as playIv, are still exposed as separate fields found
   * from the item root.
   */
  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final RoundRectTextView publishBtn;

  @NonNull
  public final TextView publishRejectReasonTv;

  @NonNull
  public final RoundRectTextView publishStatusTv;

  @NonNull
  public final RoundRectTextView shareBtn;

  @NonNull
  public final RoundRectTextView shareStatusTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Arguments are positional, and many share a type: five TextViews, four RoundRectTextViews and
   * three ImageViews. Swapping two of the same type still compiles, so the order in bind has to
   * match this parameter list exactly.
   */
  public ItemMyCreationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chooseNumTv, @NonNull TextView contentBlocked,
      @NonNull TextView createTimeTv, @NonNull ImageView deleteBtn, @NonNull ImageView editBtn,
      @NonNull RemoteImageView img, @NonNull View line, @NonNull FrameLayout mediaLayout,
      @NonNull ImageView playIv, @NonNull RoundRectTextView publishBtn,
      @NonNull TextView publishRejectReasonTv, @NonNull RoundRectTextView publishStatusTv,
      @NonNull RoundRectTextView shareBtn, @NonNull RoundRectTextView shareStatusTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.chooseNumTv = chooseNumTv;
    this.contentBlocked = contentBlocked;
    this.createTimeTv = createTimeTv;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.img = img;
    this.line = line;
    this.mediaLayout = mediaLayout;
    this.playIv = playIv;
    this.publishBtn = publishBtn;
    this.publishRejectReasonTv = publishRejectReasonTv;
    this.publishStatusTv = publishStatusTv;
    this.shareBtn = shareBtn;
    this.shareStatusTv = shareStatusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCreationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCreationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the item root and not the parent. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_creation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCreationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // Only the first absent id is ever reported. If delete_btn and title_tv are both missing,
      // the exception names delete_btn, because no lookups run after the first break.
      id = R.id.choose_num_tv;
      TextView chooseNumTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseNumTv == null) {
        break missingId;
      }

      id = R.id.content_blocked;
      TextView contentBlocked = ViewBindings.findChildViewById(rootView, id);
      if (contentBlocked == null) {
        break missingId;
      }

      id = R.id.create_time_tv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.img;
      // The assignment casts the found view to RemoteImageView. A view with this id of another
      // type throws ClassCastException here, not the missing-view exception.
      RemoteImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, any view carrying this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.media_layout;
      // Each lookup starts from the item root, so a view such as play_iv is found whether or not
      // it sits inside media_layout.
      FrameLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.publish_btn;
      RoundRectTextView publishBtn = ViewBindings.findChildViewById(rootView, id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.publish_reject_reason_tv;
      TextView publishRejectReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (publishRejectReasonTv == null) {
        break missingId;
      }

      id = R.id.publish_status_tv;
      RoundRectTextView publishStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (publishStatusTv == null) {
        break missingId;
      }

      id = R.id.share_btn;
      RoundRectTextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_status_tv;
      RoundRectTextView shareStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (shareStatusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemMyCreationLayoutBinding((FrameLayout) rootView, chooseNumTv, contentBlocked,
          createTimeTv, deleteBtn, editBtn, img, line, mediaLayout, playIv, publishBtn,
          publishRejectReasonTv, publishStatusTv, shareBtn, shareStatusTv, titleTv);
    }
    // id still holds the id whose lookup returned null, and getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_message_title_video layout, which has a RemoteImageView cover and a TextView
 * title under a LinearLayout root. The fields are named cover and title although the layout ids
 * are iv_cover and tv_title and the constructor takes ivCover and tvTitle. inflate creates the
 * tree, optionally attaches it, and passes it to bind for the id lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class ItemMessageTitleVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RemoteImageView cover;

  @NonNull
  public final TextView title;

  public ItemMessageTitleVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RemoteImageView ivCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cover = ivCover;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTitleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTitleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_title_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTitleVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // There are two lookups and the cover comes first, so if both views are missing only iv_cover
    // is reported.
    missingId: {
      id = R.id.iv_cover;
      RemoteImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMessageTitleVideoBinding((LinearLayout) rootView, cover, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable. It throws Resources.NotFoundException itself if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

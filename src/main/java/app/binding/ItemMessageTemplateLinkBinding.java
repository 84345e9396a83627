/*
 * Binds the item_message_template_link layout: a LinearLayout root containing a separate link
 * LinearLayout, a remote cover image and a title. Both inflate overloads pass the tree to bind.
 * bind finds the three children by id in order and stops at the first one that is absent.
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

public final class ItemMessageTemplateLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final RemoteImageView rivLinkCover;

  @NonNull
  public final TextView tvLinkTitle;

  public ItemMessageTemplateLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linkLayout, @NonNull RemoteImageView rivLinkCover,
      @NonNull TextView tvLinkTitle) {
    this.rootView = rootView;
    this.linkLayout = linkLayout;
    this.rivLinkCover = rivLinkCover;
    this.tvLinkTitle = tvLinkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTemplateLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTemplateLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; attaching happens below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_template_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTemplateLinkBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // On any break, control leaves this block with id still set to the failing lookup. For
    // example, if link_layout and riv_link_cover resolve but tv_link_title does not, id is
    // R.id.tv_link_title.
    missingId: {
      id = R.id.link_layout;
      // linkLayout is a child found by id, not the root, so the two LinearLayout fields are
      // distinct views.
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.riv_link_cover;
      RemoteImageView rivLinkCover = ViewBindings.findChildViewById(rootView, id);
      if (rivLinkCover == null) {
        break missingId;
      }

      id = R.id.tv_link_title;
      TextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      return new ItemMessageTemplateLinkBinding((LinearLayout) rootView, linkLayout, rivLinkCover,
          tvLinkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

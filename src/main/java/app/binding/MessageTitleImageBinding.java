/*
 * Binds an item_message_title_image layout, a LinearLayout root with a RemoteImageView and a title
 * TextView, to typed fields. Whether the tree comes from an inflate overload or is passed in
 * directly, bind checks both children and throws naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class MessageTitleImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RemoteImageView image;

  @NonNull
  public final TextView tvTitle;

  public MessageTitleImageBinding(@NonNull LinearLayout rootView, @NonNull RemoteImageView image,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTitleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTitleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, because attaching there would return the parent in place
    // of the new root. With attachToParent true, a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_message_title_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTitleImageBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each search. For example, if image is found and tv_title is not,
    // id ends as tv_title and the message gives that resource name.
    missingId: {
      id = R.id.image;
      RemoteImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws a ClassCastException at this cast.
      return new MessageTitleImageBinding((LinearLayout) rootView, image, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

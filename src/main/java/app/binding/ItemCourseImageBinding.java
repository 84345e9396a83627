/*
 * Binds item_course_image, holding its LinearLayout root, two RemoteImageView children and two
 * TextView children. bind resolves the four children in the order header_view, image, title,
 * user_name and stops at the first one it cannot find. It then turns that id into a resource name
 * for the exception. The inflate overloads only build the view tree and pass it to bind.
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

public final class ItemCourseImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RemoteImageView headerView;

  @NonNull
  public final RemoteImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  public ItemCourseImageBinding(@NonNull LinearLayout rootView, @NonNull RemoteImageView headerView,
      @NonNull RemoteImageView image, @NonNull TextView title, @NonNull TextView userName) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.image = image;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from any container and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_image, parent, false);
    // parent may be null only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseImageBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.header_view;
      RemoteImageView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.image;
      RemoteImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Unlike the other three lookups, this id is read from com.youth.banner.R rather than the
      // app's own R class.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, so no field of the new binding
      // is null.
      return new ItemCourseImageBinding((LinearLayout) rootView, headerView, image, title,
          userName);
    }
    // If header_view is missing, id is still R.id.header_view here, so the message names
    // header_view and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

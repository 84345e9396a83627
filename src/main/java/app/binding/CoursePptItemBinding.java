/*
 * Binds one item_course_ppt entry: a header image, a player widget, a title and a user name under
 * a LinearLayout root. Either inflate overload produces the view tree and routes it through bind,
 * which fetches the four children in order and aborts with a NullPointerException naming the first
 * missing id. A returned binding therefore always holds all four views.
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
import com.evrodor.doctor.module.creation.ui.widget.PPTItemPlayerWidget;

public final class CoursePptItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RemoteImageView headerView;

  @NonNull
  public final PPTItemPlayerWidget pptItemPlayer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userName;

  public CoursePptItemBinding(@NonNull LinearLayout rootView,
      @NonNull RemoteImageView headerView, @NonNull PPTItemPlayerWidget pptItemPlayer,
      @NonNull TextView titleText, @NonNull TextView userName) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.pptItemPlayer = pptItemPlayer;
    this.titleText = titleText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the add below calls it directly.
    View root = inflater.inflate(R.layout.item_course_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePptItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.header_view;
      RemoteImageView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ppt_item_player;
      PPTItemPlayerWidget pptItemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pptItemPlayer == null) {
        break missingId;
      }

      // The title is found under the id from another library's R class, not this app's R, and is
      // stored in the titleText field.
      id = com.youth.banner.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new CoursePptItemBinding((LinearLayout) rootView, headerView, pptItemPlayer,
          titleText, userName);
    }
    // id still holds the failed lookup: if header_view and ppt_item_player are found but the title
    // is not, the message carries the title id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

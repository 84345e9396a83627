/*
 * Binds the item_combo layout: a RelativeLayout root holding an add ImageView, count, status and
 * title TextViews, a RemoteImageView cover and two plain cover Views. Both inflate overloads
 * inflate the layout detached and pass its root to bind. bind requires all seven children and
 * fails on the first absent one, naming its id in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class ComboItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final TextView count;

  @NonNull
  public final RemoteImageView cover;

  /**
   * cover1 and cover2 are bound as plain View, so only general View operations are available on
   * them without a further cast.
   */
  @NonNull
  public final View cover1;

  @NonNull
  public final View cover2;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  public ComboItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addBtn,
      @NonNull TextView count, @NonNull RemoteImageView cover, @NonNull View cover1,
      @NonNull View cover2, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.count = count;
    this.cover = cover;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComboItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root rather than parent. Attaching is
    // done separately with addView when requested.
    View root = inflater.inflate(R.layout.item_combo, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run add_btn, count, cover, cover1, cover2, status, title. For example, if cover2 is
    // absent, the five lookups before it succeed, id stays at cover2, status and title are never
    // searched, and the exception names cover2.
    missingId: {
      id = R.id.add_btn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.cover;
      RemoteImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover1;
      View cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
        break missingId;
      }

      id = R.id.cover2;
      View cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Title is resolved with the id from the com.youth.banner R class, not the app's own R class
      // used for the other six views.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new ComboItemBinding((RelativeLayout) rootView, addBtn, count, cover, cover1, cover2,
          status, title);
    }
    // getResourceName expands the failing id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

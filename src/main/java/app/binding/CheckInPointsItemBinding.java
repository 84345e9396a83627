/*
 * Binds an item layout whose root is a ShapeLinearLayout with a required image child and a
 * required text child. bind finds the two children by id, then reuses the root itself as
 * normalItem, so root and normalItem always refer to the same object. A missing child makes bind
 * throw a NullPointerException naming its id, before any binding is constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class CheckInPointsItemBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout root;

  @NonNull
  public final ImageView checkInIv;

  @NonNull
  public final TextView checkInTv;

  /**
   * Same instance as root, so a change made through either field affects the one root view.
   */
  @NonNull
  public final ShapeLinearLayout normalItem;

  public CheckInPointsItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView checkInIv, @NonNull TextView checkInTv,
      @NonNull ShapeLinearLayout normalItem) {
    this.root = rootView;
    this.checkInIv = checkInIv;
    this.checkInTv = checkInTv;
    this.normalItem = normalItem;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckInPointsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInPointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params while
    // returning this item's root for bind to cast.
    View root = inflater.inflate(R.layout.item_check_in_points_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInPointsItemBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check_in_iv;
      ImageView checkInIv = ViewBindings.findChildViewById(rootView, id);
      if (checkInIv == null) {
        break missingId;
      }

      id = R.id.check_in_tv;
      TextView checkInTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child lookup searches only below
      // rootView and would never return the root. A root that is not a ShapeLinearLayout fails
      // here with ClassCastException.
      ShapeLinearLayout normalItem = (ShapeLinearLayout) rootView;

      return new CheckInPointsItemBinding((ShapeLinearLayout) rootView, checkInIv, checkInTv,
          normalItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

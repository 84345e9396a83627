package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for the normal check-in points item. root and normalItem hold the same
 * ShapeLinearLayout, so a change through either field affects the whole item.
 */
public final class CheckInPointsItemBinding implements b_2 {
  @o0_2
  public final ShapeLinearLayout root;

  @o0_2
  public final ImageView checkInIv;

  @o0_2
  public final TextView checkInTv;

  @o0_2
  public final ShapeLinearLayout normalItem;

  public CheckInPointsItemBinding(@o0_2 ShapeLinearLayout rootView,
      @o0_2 ImageView checkInIv, @o0_2 TextView checkInTv,
      @o0_2 ShapeLinearLayout normalItem) {
    this.root = rootView;
    this.checkInIv = checkInIv;
    this.checkInTv = checkInTv;
    this.normalItem = normalItem;
  }

  @Override
  @o0_2
  public ShapeLinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static CheckInPointsItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CheckInPointsItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root for bind. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_check_in_points_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CheckInPointsItemBinding bind(@o0_2 View rootView) {
    // On an early break, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check_in_iv;
      ImageView checkInIv = c_2.a(rootView, id);
      if (checkInIv == null) {
        break missingId;
      }

      id = R.id.check_in_tv;
      TextView checkInTv = c_2.a(rootView, id);
      if (checkInTv == null) {
        break missingId;
      }

      // normalItem is the root cast, not a child looked up by id, so it cannot be missing. Only
      // checkInIv and checkInTv can make bind throw the missing-view error.
      ShapeLinearLayout normalItem = (ShapeLinearLayout) rootView;

      return new CheckInPointsItemBinding((ShapeLinearLayout) rootView, checkInIv, checkInTv,
          normalItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

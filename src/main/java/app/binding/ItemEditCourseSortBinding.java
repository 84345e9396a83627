/*
 * Turns the course sort item layout into a typed holder: both inflate overloads inflate without
 * attaching, optionally add the root to the parent, then hand it to bind, which finds the one
 * TextView and casts the root or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;

import androidx.viewbinding.ViewBindings;
/**
 * Binds the course sort edit item: a single required TextView under a RelativeLayout root.
 */
public final class ItemEditCourseSortBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView tvChangeSort;

  public ItemEditCourseSortBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView tvChangeSort) {
    this.rootView = rootView;
    this.tvChangeSort = tvChangeSort;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemEditCourseSortBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemEditCourseSortBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout file is item_edit_course_sort_view, which differs from the class name.
    View root = inflater.inflate(R.layout.item_edit_course_sort_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemEditCourseSortBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // With only one lookup, a failure always reports tv_change_sort.
    missingId: {
      id = R.id.tv_change_sort;
      // A view with this id that is not a TextView fails with ClassCastException, not the
      // missing-id message.
      TextView tvChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSort == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemEditCourseSortBinding((RelativeLayout) rootView, tvChangeSort);
    }
    // Reached only through the break, so id is always R.id.tv_change_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binds course_item_head_layout, which has one required child, category_name, under a FrameLayout
 * root.
 */
public final class CourseItemHeadBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final TextView categoryName;

  public CourseItemHeadBinding(@o0_2 FrameLayout rootView, @o0_2 TextView categoryName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static CourseItemHeadBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CourseItemHeadBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind gets the inflated root, not parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.course_item_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CourseItemHeadBinding bind(@o0_2 View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = (TextView) c_2.a(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException even though
      // category_name was found.
      return new CourseItemHeadBinding((FrameLayout) rootView, categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_choose_course layout: the root, a bottom frame,
 * the confirm button, an empty-state view and a recycler view. Both inflate overloads end in bind,
 * which finds each child under the root and hands all of them to the constructor. If any of the
 * four children is absent, bind throws instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

/**
 * ViewBinding for {@code activity_choose_course.xml}.
 */
public final class ActivityChooseCourseBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to ConstraintLayout in bind; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final RoundRectTextView confirmBtn;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityChooseCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull RoundRectTextView confirmBtn,
      @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.confirmBtn = confirmBtn;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from parent
    // while still returning the new root rather than parent. addView then attaches it only on
    // request, and parent is used for that only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCourseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view in the
    // order written here.
    missingId: {
      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      RoundRectTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityChooseCourseBinding((ConstraintLayout) rootView, bottomLayout, confirmBtn,
          emptyView, recyclerView);
    }
    // getResourceName turns the integer id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

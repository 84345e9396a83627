/*
 * Binds the fragment_create_edit_course_step_two layout, whose FrameLayout root contains an
 * add-question FrameLayout, an empty-state FrameLayout and a LazyListView. Both inflate overloads
 * inflate the layout detached and pass its root to bind. bind looks up the three children by id.
 * The root itself fills both the rootView and stepTwoContent fields, so those two fields always
 * refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

public final class CreateEditCourseStepTwoFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout addQuestionLayout;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final LazyListView recyclerView;

  /**
   * Holds the same FrameLayout instance as rootView, because bind passes the root for both
   * arguments.
   */
  @NonNull
  public final FrameLayout stepTwoContent;

  public CreateEditCourseStepTwoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addQuestionLayout, @NonNull FrameLayout emptyLayout,
      @NonNull LazyListView recyclerView, @NonNull FrameLayout stepTwoContentRoot) {
    this.rootView = rootView;
    this.addQuestionLayout = addQuestionLayout;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.stepTwoContent = stepTwoContentRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateEditCourseStepTwoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateEditCourseStepTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the fragment layout's root rather than parent,
    // which bind relies on.
    View root = inflater.inflate(R.layout.fragment_create_edit_course_step_two, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateEditCourseStepTwoFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    // Only the three child lookups can break out of this block, in the order add_question_layout,
    // empty_layout, recycler_view. If empty_layout is missing, recycler_view is never searched.
    missingId: {
      id = R.id.add_question_layout;
      FrameLayout addQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LazyListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root needs no id lookup, so it cannot trigger the missing-view exception. The only way
      // it can fail is a ClassCastException if the root is not a FrameLayout.
      FrameLayout stepTwoContent = (FrameLayout) rootView;

      return new CreateEditCourseStepTwoFragmentBinding((FrameLayout) rootView, addQuestionLayout,
          emptyLayout, recyclerView, stepTwoContent);
    }
    // id holds whichever of the three child ids was not found, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

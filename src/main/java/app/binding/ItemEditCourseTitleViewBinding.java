/*
 * Gives typed access to the views of the course title editing item, a text field and a line view,
 * under a LinearLayout root. The inflate overloads inflate the layout and call bind, which finds
 * both children in order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

/**
 * ViewBinding for {@code item_edit_course_title_view.xml}.
 */
public final class ItemEditCourseTitleViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editCourseTitle;

  /**
   * Declared as a plain View because only its presence and View methods are needed through this
   * field.
   */
  @NonNull
  public final View titleLine;

  public ItemEditCourseTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editCourseTitle, @NonNull View titleLine) {
    this.rootView = rootView;
    this.editCourseTitle = editCourseTitle;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCourseTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCourseTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's root, not parent, since attachment is done separately and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_course_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCourseTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out reports the view that was not found.
    missingId: {
      id = R.id.edit_course_title;
      EditText editCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (editCourseTitle == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      return new ItemEditCourseTitleViewBinding((LinearLayout) rootView, editCourseTitle,
          titleLine);
    }
    // Builds the message from the resource name of the missing id and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

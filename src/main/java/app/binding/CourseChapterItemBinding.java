/*
 * Binds an item_dialog_parent_course_chapter layout, a LinearLayout root with one required
 * TextView, to typed fields. Inflation and binding of an existing view both end in bind, which
 * throws naming chapter_name if that view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class CourseChapterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chapterName;

  public CourseChapterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chapterName) {
    this.rootView = rootView;
    this.chapterName = chapterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added afterwards, so the returned binding wraps the
    // new view rather than the parent. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dialog_parent_course_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the ID being searched for, so a failed lookup leaves chapter_name in id for the
      // error message.
      id = R.id.chapter_name;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new CourseChapterItemBinding((LinearLayout) rootView, chapterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

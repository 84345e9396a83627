/*
 * Holds typed references to the views of one layout: a LinearLayout root with an add button, a
 * LazyListView and a LinearLayout row. Both inflate overloads create the layout and pass its root
 * to bind. bind resolves each child by id and builds a holder whose final fields stay tied to that
 * one view tree. bind can also be called directly on a view that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

public final class ActivityComboCourseListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundRectTextView addBtn;

  @NonNull
  public final LazyListView listView;

  @NonNull
  public final LinearLayout llAllChoose;

  public ActivityComboCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectTextView addBtn, @NonNull LazyListView listView,
      @NonNull LinearLayout llAllChoose) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.listView = listView;
    this.llAllChoose = llAllChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComboCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params, and the view stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComboCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it, yet
    // still returns the layout's own root, which is what bind needs. When attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_combo_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComboCourseListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was absent. For
      // example, if add_btn is found but list_view is not, id holds R.id.list_view when control
      // leaves the block.
      id = R.id.add_btn;
      RoundRectTextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.list_view;
      LazyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_all_choose;
      LinearLayout llAllChoose = ViewBindings.findChildViewById(rootView, id);
      if (llAllChoose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityComboCourseListBinding((LinearLayout) rootView, addBtn, listView,
          llAllChoose);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

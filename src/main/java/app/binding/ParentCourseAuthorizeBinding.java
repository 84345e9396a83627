/*
 * Binds the fragment_parent_course_authorize layout, keeping its RelativeLayout root, a
 * RelativeLayout with id bottom_button_layout and a RoundRectTextView with id tv_bottom_button.
 * inflate builds the tree and hands it to bind, which returns the three views as final fields or
 * throws, naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ParentCourseAuthorizeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout bottomButtonLayout;

  @NonNull
  public final RoundRectTextView tvBottomButton;

  public ParentCourseAuthorizeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomButtonLayout, @NonNull RoundRectTextView tvBottomButton) {
    this.root = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.tvBottomButton = tvBottomButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ParentCourseAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes yield no layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentCourseAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_parent_course_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentCourseAuthorizeBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.bottom_button_layout;
      RelativeLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_button;
      // Searched from rootView, not from bottomButtonLayout, so the button is found wherever it
      // sits below the root.
      RoundRectTextView tvBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new ParentCourseAuthorizeBinding((RelativeLayout) rootView, bottomButtonLayout,
          tvBottomButton);
    }
    // id is R.id.bottom_button_layout or R.id.tv_bottom_button, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

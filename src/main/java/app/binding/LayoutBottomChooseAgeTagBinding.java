/*
 * Binds the layout_bottom_choose_age_tag layout: a RelativeLayout root holding a FlexboxLayout for
 * tags and a TextView button. inflate creates the tree and passes its root to bind, which finds
 * flex_course_tag then s_btn and either returns a binding with both or throws naming the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.evrodor.doctor.R;

public final class LayoutBottomChooseAgeTagBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout flexCourseTag;

  @NonNull
  public final TextView sBtn;

  /**
   * Stores the views without any checks; only bind confirms each was found.
   */
  public LayoutBottomChooseAgeTagBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout flexCourseTag, @NonNull TextView sBtn) {
    this.rootView = rootView;
    this.flexCourseTag = flexCourseTag;
    this.sBtn = sBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomChooseAgeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomChooseAgeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_choose_age_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomChooseAgeTagBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // flex_course_tag is checked first; if both children are missing, only flex_course_tag is
      // reported.
      id = R.id.flex_course_tag;
      FlexboxLayout flexCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (flexCourseTag == null) {
        break missingId;
      }

      id = R.id.s_btn;
      TextView sBtn = ViewBindings.findChildViewById(rootView, id);
      if (sBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after both lookups, so a wrong root type surfaces only when
      // the children exist.
      return new LayoutBottomChooseAgeTagBinding((RelativeLayout) rootView, flexCourseTag, sBtn);
    }
    // id still holds the failed ID, for example R.id.s_btn, which becomes <package>:id/s_btn in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

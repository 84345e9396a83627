/*
 * Exposes the typed views of a screen built from a tab strip and its container, a view pager, and
 * a bottom frame holding a creation button. Either inflate overload builds the
 * RelativeLayout-rooted tree and hands it to bind. bind looks up the five children in order and
 * returns the holder only when all are found; otherwise it throws a NullPointerException naming
 * the first missing id. The fields are final, so a holder reflects one bind call and a newly
 * inflated tree needs a new holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.widget.MViewPager;

public final class FragmentCreationMyScienceMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final RoundRectTextView btnCreationCourse;

  @NonNull
  public final TabLayout tpi;

  @NonNull
  public final LinearLayout tpiView;

  @NonNull
  public final MViewPager viewPager;

  public FragmentCreationMyScienceMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomView, @NonNull RoundRectTextView btnCreationCourse,
      @NonNull TabLayout tpi, @NonNull LinearLayout tpiView, @NonNull MViewPager viewPager) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnCreationCourse = btnCreationCourse;
    this.tpi = tpi;
    this.tpiView = tpiView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreationMyScienceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container, leaving it to the caller to
    // place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationMyScienceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means the returned root is always
    // the layout's own top view, never the parent.
    View root = inflater.inflate(R.layout.fragment_creation_my_science_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreationMyScienceMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_view;
      FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_creation_course;
      RoundRectTextView btnCreationCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnCreationCourse == null) {
        break missingId;
      }

      // tpi is the TabLayout, and tpiView is a separate LinearLayout found by its own id; both
      // must be present for bind to succeed.
      id = R.id.tpi;
      TabLayout tpi = ViewBindings.findChildViewById(rootView, id);
      if (tpi == null) {
        break missingId;
      }

      id = R.id.tpi_view;
      LinearLayout tpiView = ViewBindings.findChildViewById(rootView, id);
      if (tpiView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view under view_pager must be an MViewPager or a subclass, otherwise the typed
      // assignment throws ClassCastException before the null check runs.
      MViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout top element, and it is only reached after all five
      // lookups have succeeded.
      return new FragmentCreationMyScienceMainBinding((RelativeLayout) rootView, bottomView,
          btnCreationCourse, tpi, tpiView, viewPager);
    }
    // The message names the first absent child in lookup order; for example, with tpi and
    // view_pager both missing it reports tpi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrodor.common.skeleton.MTabIndicatorView;
import com.evrodor.doctor.R;
import com.evrodor.widget.MViewPager;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binds activity_my_works: a LinearLayoutCompat root holding vp_content and works_indicator, both
 * required.
 */
public final class ActivityMyWorksBinding implements b_2 {
  @o0_2
  public final LinearLayoutCompat rootView;

  @o0_2
  public final MViewPager vpContent;

  @o0_2
  public final MTabIndicatorView worksIndicator;

  public ActivityMyWorksBinding(@o0_2 LinearLayoutCompat rootView,
      @o0_2 MViewPager vpContent, @o0_2 MTabIndicatorView worksIndicator) {
    this.rootView = rootView;
    this.vpContent = vpContent;
    this.worksIndicator = worksIndicator;
  }

  @Override
  @o0_2
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityMyWorksBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityMyWorksBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_my_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityMyWorksBinding bind(@o0_2 View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    // vp_content is checked first, so if both children are missing, the exception names
    // vp_content.
    missingId: {
      id = R.id.vp_content;
      MViewPager vpContent = c_2.a(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.works_indicator;
      MTabIndicatorView worksIndicator = c_2.a(rootView, id);
      if (worksIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityMyWorksBinding((LinearLayoutCompat) rootView, vpContent, worksIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

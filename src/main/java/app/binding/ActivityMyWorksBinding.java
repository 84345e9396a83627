/*
 * Wraps the activity_my_works layout, a LinearLayoutCompat root that holds a view pager and a tab
 * indicator. inflate builds the view tree and passes its root to bind. bind looks up both children
 * by id and then either returns the holder or throws, naming the first child that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrodor.doctor.common.widget.skeleton.MTabIndicatorView;
import com.evrodor.doctor.R;
import com.evrodor.widget.MViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityMyWorksBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MViewPager vpContent;

  @NonNull
  public final MTabIndicatorView worksIndicator;

  public ActivityMyWorksBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MViewPager vpContent, @NonNull MTabIndicatorView worksIndicator) {
    this.rootView = rootView;
    this.vpContent = vpContent;
    this.worksIndicator = worksIndicator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by addView
    // below, so bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_my_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorksBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    // Order matters for the error message: vp_content is checked before works_indicator, so if
    // both are absent the message names vp_content.
    missingId: {
      id = R.id.vp_content;
      MViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.works_indicator;
      MTabIndicatorView worksIndicator = ViewBindings.findChildViewById(rootView, id);
      if (worksIndicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type makes
      // bind throw ClassCastException instead of returning.
      return new ActivityMyWorksBinding((LinearLayoutCompat) rootView, vpContent, worksIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds a tab indicator and a ViewPager found inside a LinearLayout root, for a records screen.
 * inflate creates the layout and calls bind, and bind can also wrap a view that already exists.
 * Both children must be present or bind throws NullPointerException naming the missing one.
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
import androidx.viewpager.widget.ViewPager;

import com.evrodor.doctor.common.widget.skeleton.MTabIndicatorView;
import com.evrodor.doctor.R;

public final class NextPlanNoticeRecordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MTabIndicatorView tivTab;

  @NonNull
  public final ViewPager vpContent;

  public NextPlanNoticeRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull MTabIndicatorView tivTab, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.tivTab = tivTab;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes a null parent and false, so no attaching happens and the root's XML layout
   * attributes are not applied.
   */
  @NonNull
  public static NextPlanNoticeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextPlanNoticeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_next_plan_notice_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextPlanNoticeRecordsBinding bind(@NonNull View rootView) {
    int id;
    // tiv_tab is searched for first, then vp_content. If both are absent, only tiv_tab appears in
    // the error because the break leaves id at its value.
    missingId: {
      id = R.id.tiv_tab;
      MTabIndicatorView tivTab = ViewBindings.findChildViewById(rootView, id);
      if (tivTab == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type in the layout throws
      // ClassCastException here.
      return new NextPlanNoticeRecordsBinding((LinearLayout) rootView, tivTab, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for activity_post_vaccination_care_service; its root is a NestedScrollView and all five
 * child fields are required.
 */
public final class ActivityPostVaccinationCareServiceBinding implements b_2 {
  @o0_2
  public final NestedScrollView rootView;

  @o0_2
  public final TextView contactUs;

  @o0_2
  public final EmptyView emptyView;

  @o0_2
  public final ImageView headBg;

  @o0_2
  public final RecyclerView rvCynelinCareList;

  @o0_2
  public final View topBarBelow;

  public ActivityPostVaccinationCareServiceBinding(@o0_2 NestedScrollView rootView,
      @o0_2 TextView contactUs, @o0_2 EmptyView emptyView, @o0_2 ImageView headBg,
      @o0_2 RecyclerView rvCynelinCareList, @o0_2 View topBarBelow) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.emptyView = emptyView;
    this.headBg = headBg;
    this.rvCynelinCareList = rvCynelinCareList;
    this.topBarBelow = topBarBelow;
  }

  @Override
  @o0_2
  public NestedScrollView getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityPostVaccinationCareServiceBinding inflate(
      @o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityPostVaccinationCareServiceBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Not attached here so the returned view is the inflated root, which bind() casts to
    // NestedScrollView.
    View root = inflater.inflate(R.layout.activity_post_vaccination_care_service, parent, false);
    // With attachToParent true the root is added as the parent's last child; parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityPostVaccinationCareServiceBinding bind(@o0_2 View rootView) {
    // A missing view leaves the block with its id in id.
    int id;
    // The order contact_us, empty_view, head_bg, rv_cynelin_care_list, top_bar_below decides
    // which id the exception names when several are missing.
    missingId: {
      id = R.id.contact_us;
      TextView contactUs = c_2.a(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = c_2.a(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.head_bg;
      ImageView headBg = c_2.a(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.rv_cynelin_care_list;
      RecyclerView rvCynelinCareList = c_2.a(rootView, id);
      if (rvCynelinCareList == null) {
        break missingId;
      }

      id = R.id.top_bar_below;
      View topBarBelow = c_2.a(rootView, id);
      if (topBarBelow == null) {
        break missingId;
      }

      // All five children are non-null here; a root that is not a NestedScrollView throws
      // ClassCastException.
      return new ActivityPostVaccinationCareServiceBinding((NestedScrollView) rootView, contactUs,
          emptyView, headBg, rvCynelinCareList, topBarBelow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_post_vaccination_care_service, whose root is a NestedScrollView, exposing five
 * descendants: a TextView, an EmptyView, an ImageView, a RecyclerView and a plain View. Inflation
 * goes through inflate, which calls bind on the fresh root, while bind can also take a root
 * inflated elsewhere. bind checks the five ids one after another and stops at the first lookup
 * that returns null.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityPostVaccinationCareServiceBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView headBg;

  @NonNull
  public final RecyclerView rvCynelinCareList;

  @NonNull
  public final View topBarBelow;

  public ActivityPostVaccinationCareServiceBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView contactUs, @NonNull EmptyView emptyView, @NonNull ImageView headBg,
      @NonNull RecyclerView rvCynelinCareList, @NonNull View topBarBelow) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.emptyView = emptyView;
    this.headBg = headBg;
    this.rvCynelinCareList = rvCynelinCareList;
    this.topBarBelow = topBarBelow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostVaccinationCareServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: parent is null and attachToParent is false, so addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostVaccinationCareServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_vaccination_care_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostVaccinationCareServiceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in id.
    int id;
    // The order contact_us, empty_view, head_bg, rv_cynelin_care_list, top_bar_below decides
    // which id the exception names when several are missing.
    missingId: {
      id = R.id.contact_us;
      // findChildViewById searches the views below rootView, so an id placed on the root itself
      // would not be found here.
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.head_bg;
      ImageView headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.rv_cynelin_care_list;
      RecyclerView rvCynelinCareList = ViewBindings.findChildViewById(rootView, id);
      if (rvCynelinCareList == null) {
        break missingId;
      }

      id = R.id.top_bar_below;
      // topBarBelow is kept as a bare View, so any view type carrying top_bar_below satisfies the
      // lookup.
      View topBarBelow = ViewBindings.findChildViewById(rootView, id);
      if (topBarBelow == null) {
        break missingId;
      }

      // Every local passed here is non-null, matching the @NonNull fields.
      return new ActivityPostVaccinationCareServiceBinding((NestedScrollView) rootView, contactUs,
          emptyView, headBg, rvCynelinCareList, topBarBelow);
    }
    // Reached only through a break, so id holds the resource id of the lookup that failed. For
    // example, if contact_us and empty_view resolve but head_bg is absent, id is R.id.head_bg and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

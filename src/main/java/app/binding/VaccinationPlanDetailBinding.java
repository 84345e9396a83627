/*
 * Holds the views of a plan detail screen under a LinearLayout root: a parallax scroll container,
 * plan and vaccine description texts with their layouts, an expandable plan description button and
 * title, a list, and a title. inflate creates the layout and passes it to bind. bind searches for
 * nine children in a fixed order and constructs the holder only when every one is present.
 * Otherwise it throws NullPointerException with the first missing ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.doctor.R;

public final class VaccinationPlanDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ParallaxScrollView parallaxScrollView;

  @NonNull
  public final TextView planDesc;

  /**
   * This field and the next use fully qualified library types because the names LinearLayout and
   * TextView are already imported from android.widget.
   */
  @NonNull
  public final com.rey.material.widget.LinearLayout planDescButton;

  @NonNull
  public final com.rey.material.widget.TextView planDescTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * RelativeLayout here is the imported library class, not android.widget.RelativeLayout. A view
   * with this ID must be that library class for the assignment in bind to succeed.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView vaccineDesc;

  @NonNull
  public final RelativeLayout vaccineDescLayout;

  public VaccinationPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ParallaxScrollView parallaxScrollView, @NonNull TextView planDesc,
      @NonNull com.rey.material.widget.LinearLayout planDescButton,
      @NonNull com.rey.material.widget.TextView planDescTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout, @NonNull TextView vaccineDesc,
      @NonNull RelativeLayout vaccineDescLayout) {
    this.rootView = rootView;
    this.parallaxScrollView = parallaxScrollView;
    this.planDesc = planDesc;
    this.planDescButton = planDescButton;
    this.planDescTitle = planDescTitle;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.vaccineDesc = vaccineDesc;
    this.vaccineDescLayout = vaccineDescLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinationPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinationPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false. A true attachToParent then calls addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vaccination_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinationPlanDetailBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, from parallax_scroll_view to vaccine_desc_layout. For
    // example, a tree lacking plan_desc_button passes two checks and breaks at the third, so the
    // message names plan_desc_button and the remaining six are never searched for.
    missingId: {
      id = R.id.parallax_scroll_view;
      ParallaxScrollView parallaxScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxScrollView == null) {
        break missingId;
      }

      id = R.id.plan_desc;
      TextView planDesc = ViewBindings.findChildViewById(rootView, id);
      if (planDesc == null) {
        break missingId;
      }

      id = R.id.plan_desc_button;
      com.rey.material.widget.LinearLayout planDescButton = ViewBindings.findChildViewById(rootView, id);
      if (planDescButton == null) {
        break missingId;
      }

      id = R.id.plan_desc_title;
      com.rey.material.widget.TextView planDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (planDescTitle == null) {
        break missingId;
      }

      // The recycler_view ID is searched for below this root only, so the same ID name can appear
      // in other layouts without clashing here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The title ID is read from a separate library's R class. A failure here therefore reports
      // that library's resource name rather than one from the app's own package.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vaccine_desc;
      TextView vaccineDesc = ViewBindings.findChildViewById(rootView, id);
      if (vaccineDesc == null) {
        break missingId;
      }

      id = R.id.vaccine_desc_layout;
      RelativeLayout vaccineDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (vaccineDescLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all nine views are found. Any other root type
      // throws ClassCastException at this point.
      return new VaccinationPlanDetailBinding((LinearLayout) rootView, parallaxScrollView, planDesc,
          planDescButton, planDescTitle, recyclerView, title, titleLayout, vaccineDesc,
          vaccineDescLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

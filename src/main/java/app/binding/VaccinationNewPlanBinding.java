/*
 * View binding for the new vaccination plan screen that holds its LinearLayout root and five
 * children: a search container, an input with a delete control, a tab indicator, a search label
 * and a ViewPager. inflate builds R.layout.activity_vaccination_new_plan and calls bind. bind
 * resolves the ids in alphabetical order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evrodor.doctor.common.widget.skeleton.MTabIndicatorView;
import com.evrodor.common.widget.EditTextWithDel;
import com.evrodor.doctor.R;

public final class VaccinationNewPlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final EditTextWithDel searchInput;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final MTabIndicatorView tabIndicator;

  /**
   * The parameters arrive in id order, while the fields are assigned under new names:
   * rlSearchLayout becomes searchLayout, tivTab becomes tabIndicator, tvSearch becomes searchText
   * and vpContent becomes contentPager. Only searchInput keeps its name.
   */
  public VaccinationNewPlanBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSearchLayout, @NonNull EditTextWithDel searchInput,
      @NonNull MTabIndicatorView tivTab, @NonNull TextView tvSearch,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.contentPager = vpContent;
    this.searchInput = searchInput;
    this.searchLayout = rlSearchLayout;
    this.searchText = tvSearch;
    this.tabIndicator = tivTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinationNewPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinationNewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then uses addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vaccination_new_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinationNewPlanBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is rl_search_layout, search_input, tiv_tab, tv_search, vp_content. For
    // example, if tiv_tab is missing, the failure happens before tv_search or vp_content are
    // checked.
    missingId: {
      id = R.id.rl_search_layout;
      RelativeLayout rlSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchLayout == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditTextWithDel searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tiv_tab;
      MTabIndicatorView tivTab = ViewBindings.findChildViewById(rootView, id);
      if (tivTab == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new VaccinationNewPlanBinding((LinearLayout) rootView, rlSearchLayout, searchInput,
          tivTab, tvSearch, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

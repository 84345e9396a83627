/*
 * Gives typed references to six children of a ConstraintLayout-rooted layout: a
 * ContentViewSwitcher, a NoHandMoveViewPager, an EmptyView, a ToBeNotifiedTabIndicatorView, a
 * plain View and a FilterTabView. Both inflate overloads pass the root to bind. bind resolves the
 * IDs in field order and builds the binding only when all six are found; otherwise it throws a
 * NullPointerException with the missing ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.ContentViewSwitcher;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.creation.ui.widget.NoHandMoveViewPager;
import com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.filter.FilterTabView;
import com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.viewpager.indicator.ToBeNotifiedTabIndicatorView;

public final class VaccinationReminderSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ContentViewSwitcher contentSwitcher;

  @NonNull
  public final NoHandMoveViewPager contentVp;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ToBeNotifiedTabIndicatorView tabLayout;

  /**
   * Declared as a plain View, so a view of any class under top_bg satisfies bind, but callers get
   * no type-specific methods.
   */
  @NonNull
  public final View topBg;

  @NonNull
  public final FilterTabView topFilterTabView;

  public VaccinationReminderSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentViewSwitcher contentSwitcher, @NonNull NoHandMoveViewPager contentVp,
      @NonNull EmptyView emptyView, @NonNull ToBeNotifiedTabIndicatorView tabLayout,
      @NonNull View topBg, @NonNull FilterTabView topFilterTabView) {
    this.rootView = rootView;
    this.contentSwitcher = contentSwitcher;
    this.contentVp = contentVp;
    this.emptyView = emptyView;
    this.tabLayout = tabLayout;
    this.topBg = topBg;
    this.topFilterTabView = topFilterTabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: there is no parent to supply layout params, and nothing is attached.
   */
  @NonNull
  public static VaccinationReminderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinationReminderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent while still returning the root itself, which is what bind and its ConstraintLayout
    // cast expect.
    View root = inflater.inflate(R.layout.activity_vaccination_reminder_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinationReminderSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block is the only route to the throw: each null lookup breaks out with id set to
    // the ID just tried.
    missingId: {
      id = R.id.content_switcher;
      ContentViewSwitcher contentSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (contentSwitcher == null) {
        break missingId;
      }

      id = R.id.content_vp;
      NoHandMoveViewPager contentVp = ViewBindings.findChildViewById(rootView, id);
      if (contentVp == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // A view of another class under tab_layout causes a ClassCastException in this assignment,
      // not the NullPointerException below.
      id = R.id.tab_layout;
      ToBeNotifiedTabIndicatorView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_filter_tab_view;
      FilterTabView topFilterTabView = ViewBindings.findChildViewById(rootView, id);
      if (topFilterTabView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast fails with ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new VaccinationReminderSettingBinding((ConstraintLayout) rootView, contentSwitcher,
          contentVp, emptyView, tabLayout, topBg, topFilterTabView);
    }
    // If getResourceName cannot resolve id, it throws Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

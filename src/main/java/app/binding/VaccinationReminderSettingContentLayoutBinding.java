/*
 * Binds a vaccination_reminder_setting_content_layout layout to typed fields: a
 * ContentViewSwitcher root holding a bottom FrameLayout, a LazyListView and an EmptyView. Trees
 * created by either inflate overload, or passed in directly, go through bind. bind looks up the
 * three children in order and throws naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrodor.common.widget.ContentViewSwitcher;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class VaccinationReminderSettingContentLayoutBinding implements ViewBinding {
  /**
   * Typed as ContentViewSwitcher, and getRoot returns the same type, so callers can use its own
   * methods without casting.
   */
  @NonNull
  public final ContentViewSwitcher rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final LazyListView childToBeVaccinatedRv;

  @NonNull
  public final EmptyView emptyView;

  public VaccinationReminderSettingContentLayoutBinding(@NonNull ContentViewSwitcher rootView,
      @NonNull FrameLayout bottomContainer, @NonNull LazyListView childToBeVaccinatedRv,
      @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.childToBeVaccinatedRv = childToBeVaccinatedRv;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ContentViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccinationReminderSettingContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccinationReminderSettingContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards when requested, so bind always gets the
    // new tree. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.vaccination_reminder_setting_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccinationReminderSettingContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so it names the view that failed. If bottom_container and
    // child_to_be_vaccinated_rv are found but empty_view is missing, the message ends with
    // empty_view's resource name.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.child_to_be_vaccinated_rv;
      LazyListView childToBeVaccinatedRv = ViewBindings.findChildViewById(rootView, id);
      if (childToBeVaccinatedRv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // If the root is not a ContentViewSwitcher, this cast throws a ClassCastException.
      return new VaccinationReminderSettingContentLayoutBinding((ContentViewSwitcher) rootView, bottomContainer,
          childToBeVaccinatedRv, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

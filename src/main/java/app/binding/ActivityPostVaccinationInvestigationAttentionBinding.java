/*
 * Binds activity_post_vaccination_investigation_attention, whose FrameLayout root holds an
 * EmptyView and a LazyListView. inflate builds the view tree and delegates to bind. bind resolves
 * both children by id in order and wraps them together with the root. A missing child stops
 * binding with an exception that carries that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

public final class ActivityPostVaccinationInvestigationAttentionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * emptyView and rvRuleSetting are separate lookups under the same root; the binding only holds
   * them and changes nothing about them.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LazyListView rvRuleSetting;

  public ActivityPostVaccinationInvestigationAttentionBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LazyListView rvRuleSetting) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvRuleSetting = rvRuleSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostVaccinationInvestigationAttentionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostVaccinationInvestigationAttentionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. That way the call returns the inflated layout
    // rather than the parent, and bind receives the right root.
    View root = inflater.inflate(R.layout.activity_post_vaccination_investigation_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostVaccinationInvestigationAttentionBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only after empty_view was found. id now holds rv_rule_setting, so a failure below
      // is reported under that name.
      id = R.id.rv_rule_setting;
      LazyListView rvRuleSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvRuleSetting == null) {
        break missingId;
      }

      return new ActivityPostVaccinationInvestigationAttentionBinding((FrameLayout) rootView,
          emptyView, rvRuleSetting);
    }
    // id still holds the value set just before the failed lookup; for example, it is
    // R.id.empty_view when the first lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

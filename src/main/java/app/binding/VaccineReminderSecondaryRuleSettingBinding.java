/*
 * Gives typed access to the activity_vaccine_reminder_secondary_rule_setting layout, a FrameLayout
 * root holding an EmptyView, the rule_list LazyListView and the switch_btn SwitchButton. inflate
 * builds the tree and hands the root to bind, which resolves the three children in order and
 * returns a holder with final fields set once. Missing ids make bind throw a NullPointerException
 * naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rey.material.widget.SwitchButton;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class VaccineReminderSecondaryRuleSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LazyListView ruleList;

  @NonNull
  public final SwitchButton switchBtn;

  public VaccineReminderSecondaryRuleSettingBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LazyListView ruleList,
      @NonNull SwitchButton switchBtn) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ruleList = ruleList;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineReminderSecondaryRuleSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineReminderSecondaryRuleSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vaccine_reminder_secondary_rule_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineReminderSecondaryRuleSettingBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rule_list;
      // The lookup searches beneath rootView, so rule_list may sit at any depth as long as it is
      // not the root itself.
      LazyListView ruleList = (LazyListView) ViewBindings.findChildViewById(rootView, id);
      if (ruleList == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the FrameLayout cast is the last check that
      // can fail.
      return new VaccineReminderSecondaryRuleSettingBinding((FrameLayout) rootView, emptyView,
          ruleList, switchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rey.material.widget.SwitchButton;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binds activity_vaccine_reminder_secondary_rule_setting. Its FrameLayout root holds an empty
 * view, the rule list and a switch, all required.
 */
public final class VaccineReminderSecondaryRuleSettingBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final EmptyView emptyView;

  @o0_2
  public final LazyListView ruleList;

  @o0_2
  public final SwitchButton switchBtn;

  public VaccineReminderSecondaryRuleSettingBinding(@o0_2 FrameLayout rootView,
      @o0_2 EmptyView emptyView, @o0_2 LazyListView ruleList,
      @o0_2 SwitchButton switchBtn) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ruleList = ruleList;
    this.switchBtn = switchBtn;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static VaccineReminderSecondaryRuleSettingBinding inflate(
      @o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static VaccineReminderSecondaryRuleSettingBinding inflate(
      @o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root. The later addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vaccine_reminder_secondary_rule_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static VaccineReminderSecondaryRuleSettingBinding bind(@o0_2 View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // The order empty_view, rule_list, switch_btn decides which id is named when more than one
      // is absent.
      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) c_2.a(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rule_list;
      LazyListView ruleList = (LazyListView) c_2.a(rootView, id);
      if (ruleList == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      // A switch_btn view that is not this SwitchButton type throws ClassCastException rather than
      // the missing-view error.
      SwitchButton switchBtn = (SwitchButton) c_2.a(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three lookups
      // succeeded.
      return new VaccineReminderSecondaryRuleSettingBinding((FrameLayout) rootView, emptyView,
          ruleList, switchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

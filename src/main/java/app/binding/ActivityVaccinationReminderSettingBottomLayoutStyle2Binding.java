/*
 * Binds the activity_vaccination_reminder_setting_bottom_layout_style2 layout, exposing two
 * TextViews and a RoundRectTextView under a ConstraintLayout root. The static inflate overloads
 * produce the view tree and delegate to bind. bind resolves the children in declaration order and
 * builds the final-field holder only when all three are present. getRoot returns that same root,
 * so callers can set it as content or add it themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityVaccinationReminderSettingBottomLayoutStyle2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView recommendData;

  @NonNull
  public final TextView recommendDataTitle;

  @NonNull
  public final RoundRectTextView sendRemindersBtn;

  public ActivityVaccinationReminderSettingBottomLayoutStyle2Binding(
      @NonNull ConstraintLayout rootView, @NonNull TextView recommendData,
      @NonNull TextView recommendDataTitle, @NonNull RoundRectTextView sendRemindersBtn) {
    this.rootView = rootView;
    this.recommendData = recommendData;
    this.recommendDataTitle = recommendDataTitle;
    this.sendRemindersBtn = sendRemindersBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaccinationReminderSettingBottomLayoutStyle2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaccinationReminderSettingBottomLayoutStyle2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, which is
    // what bind and getRoot must receive. parent, if given, still determines the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_vaccination_reminder_setting_bottom_layout_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVaccinationReminderSettingBottomLayoutStyle2Binding bind(
      @NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recommend_data;
      TextView recommendData = ViewBindings.findChildViewById(rootView, id);
      if (recommendData == null) {
        break missingId;
      }

      id = R.id.recommend_data_title;
      TextView recommendDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendDataTitle == null) {
        break missingId;
      }

      id = R.id.send_reminders_btn;
      RoundRectTextView sendRemindersBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendRemindersBtn == null) {
        break missingId;
      }

      // The ConstraintLayout cast succeeds only if the view passed to bind has that type. Any
      // other root throws ClassCastException here, after all three lookups have succeeded.
      return new ActivityVaccinationReminderSettingBottomLayoutStyle2Binding(
          (ConstraintLayout) rootView, recommendData, recommendDataTitle, sendRemindersBtn);
    }
    // id here is the first ID whose lookup returned null, since the break skips every later
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_send_overdue_reminder_success layout, a RelativeLayout root with a
 * RoundRectTextView, three TextViews and an AppCompatTextView. inflate builds the tree and passes
 * its root to bind, which resolves the five children in a fixed order and hands them to the
 * constructor. The fields are final and public, so callers read the views directly and cannot swap
 * them. A layout missing any id makes bind throw a NullPointerException naming the first absent
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class SendOverdueReminderSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundRectTextView gotoDetailsTv;

  @NonNull
  public final TextView gotoIgnoreTv;

  @NonNull
  public final TextView gotoRecordsTv;

  @NonNull
  public final TextView reminderTipsTv;

  @NonNull
  public final AppCompatTextView tvAccuracyHint;

  public SendOverdueReminderSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectTextView gotoDetailsTv, @NonNull TextView gotoIgnoreTv,
      @NonNull TextView gotoRecordsTv, @NonNull TextView reminderTipsTv,
      @NonNull AppCompatTextView tvAccuracyHint) {
    this.rootView = rootView;
    this.gotoDetailsTv = gotoDetailsTv;
    this.gotoIgnoreTv = gotoIgnoreTv;
    this.gotoRecordsTv = gotoRecordsTv;
    this.reminderTipsTv = reminderTipsTv;
    this.tvAccuracyHint = tvAccuracyHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendOverdueReminderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendOverdueReminderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the root by hand lets parent shape the
    // root's layout parameters while this method keeps control of attachment.
    View root = inflater.inflate(R.layout.activity_send_overdue_reminder_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendOverdueReminderSuccessBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.goto_details_tv;
      // gotoDetailsTv is cast to RoundRectTextView while gotoIgnoreTv and gotoRecordsTv are plain
      // TextViews; a class mismatch throws ClassCastException rather than the missing-view error.
      RoundRectTextView gotoDetailsTv = (RoundRectTextView) ViewBindings.findChildViewById(rootView, id);
      if (gotoDetailsTv == null) {
        break missingId;
      }

      id = R.id.goto_ignore_tv;
      TextView gotoIgnoreTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gotoIgnoreTv == null) {
        break missingId;
      }

      id = R.id.goto_records_tv;
      TextView gotoRecordsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gotoRecordsTv == null) {
        break missingId;
      }

      id = R.id.reminder_tips_tv;
      TextView reminderTipsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reminderTipsTv == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_hint;
      // The element at tv_accuracy_hint must be an AppCompatTextView or extend it, otherwise this
      // cast throws.
      AppCompatTextView tvAccuracyHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyHint == null) {
        break missingId;
      }

      return new SendOverdueReminderSuccessBinding((RelativeLayout) rootView, gotoDetailsTv,
          gotoIgnoreTv, gotoRecordsTv, reminderTipsTv, tvAccuracyHint);
    }
    // If goto_records_tv and tv_accuracy_hint are both missing, the checks stop at
    // goto_records_tv, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

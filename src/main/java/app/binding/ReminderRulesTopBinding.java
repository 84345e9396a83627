/*
 * Binds the top section of the reminder-rules setting layout: a LinearLayout root with an edit
 * icon, a send-time title and value, and a nested tips section. bind checks the three direct views
 * first. It then finds tips_layout as a plain View and wraps it with
 * ReminderRulesTopTipsBinding.bind, so the outer binding exposes the nested binding as a field
 * rather than the raw view. Any exception from the nested bind passes through unchanged, since
 * nothing here catches it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ReminderRulesTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final TextView sendTimeTitle;

  @NonNull
  public final TextView sendTimeTv;

  /**
   * Holds the nested binding built from the tips_layout view, not the view itself.
   */
  @NonNull
  public final ReminderRulesTopTipsBinding tipsLayout;

  public ReminderRulesTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView editIv,
      @NonNull TextView sendTimeTitle, @NonNull TextView sendTimeTv,
      @NonNull ReminderRulesTopTipsBinding tipsLayout) {
    this.rootView = rootView;
    this.editIv = editIv;
    this.sendTimeTitle = sendTimeTitle;
    this.sendTimeTv = sendTimeTv;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderRulesTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderRulesTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reminder_rules_setting_for_before_vaccination_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderRulesTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edit_iv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.send_time_title;
      TextView sendTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendTimeTitle == null) {
        break missingId;
      }

      id = R.id.send_time_tv;
      TextView sendTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTimeTv == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      // Looked up as a plain View because only its presence is checked here. Its own children are
      // resolved by the nested bind on the next step.
      View tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }
      // Runs only after tips_layout was found, so a missing tips section is reported by this
      // method's message naming tips_layout. Problems inside that section surface from the nested
      // bind instead.
      ReminderRulesTopTipsBinding binding_tipsLayout = ReminderRulesTopTipsBinding.bind(tipsLayout);

      return new ReminderRulesTopBinding((LinearLayout) rootView, editIv, sendTimeTitle, sendTimeTv,
          binding_tipsLayout);
    }
    // Reached only for the four ids checked directly in this method, never for ids inside the tips
    // section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

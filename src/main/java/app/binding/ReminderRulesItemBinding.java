/*
 * Binds the reminder_rules_setting_normal_item_layout tree to typed fields for its
 * ConstraintLayout root and six children. inflate creates the tree, optionally adds it to a
 * parent, then calls bind. bind finds each child by id in declaration order and throws, naming the
 * first absent id, rather than return a partial binding. Each field then refers to the view found
 * at bind time for the life of the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.SwitchButton;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ReminderRulesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnContainer;

  @NonNull
  public final RoundRectTextView contentTv;

  @NonNull
  public final RemoteImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RoundRectTextView rulesTv;

  @NonNull
  public final SwitchButton switchBtn;

  /**
   * Performs no lookups or checks; only bind verifies that every view exists before constructing.
   */
  public ReminderRulesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBtnContainer, @NonNull RoundRectTextView contentTv,
      @NonNull RemoteImageView iconIv, @NonNull TextView nameTv,
      @NonNull RoundRectTextView rulesTv, @NonNull SwitchButton switchBtn) {
    this.rootView = rootView;
    this.bottomBtnContainer = bottomBtnContainer;
    this.contentTv = contentTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.rulesTv = rulesTv;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderRulesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderRulesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents automatic attachment, so root is the ConstraintLayout itself; a non-null
    // parent still provides layout parameters.
    View root = inflater.inflate(R.layout.reminder_rules_setting_normal_item_layout, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws; bind then runs on the
    // already attached view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderRulesItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // A null result from any lookup breaks out of this block to the error path, skipping the
    // constructor, with id left on that lookup's identifier.
    missingId: {
      id = R.id.bottom_btn_container;
      LinearLayout bottomBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnContainer == null) {
        break missingId;
      }

      id = R.id.content_tv;
      RoundRectTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      RemoteImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rules_tv;
      RoundRectTextView rulesTv = ViewBindings.findChildViewById(rootView, id);
      if (rulesTv == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // all six children were found.
      return new ReminderRulesItemBinding((ConstraintLayout) rootView, bottomBtnContainer,
          contentTv, iconIv, nameTv, rulesTv, switchBtn);
    }
    // For example, if bottom_btn_container, content_tv and icon_iv are found but name_tv is not,
    // id holds R.id.name_tv and the message ends with its package:id/name_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

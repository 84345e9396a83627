/*
 * Binds the fragment_before_reminder_foundation_setting layout. inflate builds the tree, and bind
 * locates six children under the RelativeLayout root and returns them as final fields, or throws
 * naming the first missing id. The action_bar child is wrapped in its own LayoutActionBarBinding
 * rather than stored as a raw view, so its inner views are reached through that nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

public final class BeforeReminderFoundationSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * A nested binding, not a View, built by LayoutActionBarBinding.bind from the view with id
   * action_bar.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LazyListView recyclerView;

  @NonNull
  public final ShapeTextView saveBtn;

  @NonNull
  public final AppCompatTextView tvSettingDes;

  @NonNull
  public final AppCompatTextView tvSettingHint;

  /**
   * Typed as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View viewStatus;

  public BeforeReminderFoundationSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutActionBarBinding actionBar, @NonNull EmptyView emptyView,
      @NonNull LazyListView recyclerView, @NonNull ShapeTextView saveBtn,
      @NonNull AppCompatTextView tvSettingDes, @NonNull AppCompatTextView tvSettingHint,
      @NonNull View viewStatus) {
    this.root = rootView;
    this.actionBar = actionBar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.saveBtn = saveBtn;
    this.tvSettingDes = tvSettingDes;
    this.tvSettingHint = tvSettingHint;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BeforeReminderFoundationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeforeReminderFoundationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params here; it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_before_reminder_foundation_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeforeReminderFoundationSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Fetched as a plain View because it is only handed on to the nested bind.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining checks; if a later id is missing, it is
      // simply discarded. Anything LayoutActionBarBinding.bind throws passes straight out of this
      // method rather than through the missingId path.
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LazyListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ShapeTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tv_setting_des;
      AppCompatTextView tvSettingDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDes == null) {
        break missingId;
      }

      id = R.id.tv_setting_hint;
      AppCompatTextView tvSettingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingHint == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; a root of a different type fails
      // with ClassCastException after all lookups have passed.
      return new BeforeReminderFoundationSettingBinding((RelativeLayout) rootView, binding_actionBar,
          emptyView, recyclerView, saveBtn, tvSettingDes, tvSettingHint, viewStatus);
    }
    // id holds whichever lookup broke out. For example, it is R.id.save_btn when only that view is
    // absent, after action_bar, empty_view and recycler_view were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to every view in the item_next_plan_overdue_notice_record layout, so callers
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by id. Only when all fourteen are found does it call the
 * constructor, which stores them in final fields. getRoot returns the FrameLayout root, which is
 * the view to attach to a container or hand to an adapter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.cynelin.widget.RecordStateView;

public final class ItemNextPlanOverdueNoticeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView exportBtn;

  @NonNull
  public final TextView recordCount;

  @NonNull
  public final TextView recordCountTitle;

  @NonNull
  public final TextView recordDatetime;

  @NonNull
  public final TextView recordDatetimeTitle;

  @NonNull
  public final TextView recordObmetixDate;

  @NonNull
  public final TextView recordObmetixDateTitle;

  @NonNull
  public final TextView recordNoticeUser;

  @NonNull
  public final TextView recordNoticeUserTitle;

  @NonNull
  public final TextView revokeBtn;

  @NonNull
  public final RecordStateView stateInfo;

  @NonNull
  public final RoundRectTextView topStateText;

  /**
   * Stores the given views without checking them. bind is the path that guarantees each argument
   * was actually found, so code calling this constructor directly must supply non-null views
   * itself.
   */
  public ItemNextPlanOverdueNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull View divider, @NonNull TextView exportBtn,
      @NonNull TextView recordCount, @NonNull TextView recordCountTitle,
      @NonNull TextView recordDatetime, @NonNull TextView recordDatetimeTitle,
      @NonNull TextView recordObmetixDate, @NonNull TextView recordObmetixDateTitle,
      @NonNull TextView recordNoticeUser, @NonNull TextView recordNoticeUserTitle,
      @NonNull TextView revokeBtn, @NonNull RecordStateView stateInfo,
      @NonNull RoundRectTextView topStateText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.exportBtn = exportBtn;
    this.recordCount = recordCount;
    this.recordCountTitle = recordCountTitle;
    this.recordDatetime = recordDatetime;
    this.recordDatetimeTitle = recordDatetimeTitle;
    this.recordObmetixDate = recordObmetixDate;
    this.recordObmetixDateTitle = recordObmetixDateTitle;
    this.recordNoticeUser = recordNoticeUser;
    this.recordNoticeUserTitle = recordNoticeUserTitle;
    this.revokeBtn = revokeBtn;
    this.stateInfo = stateInfo;
    this.topStateText = topStateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNextPlanOverdueNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNextPlanOverdueNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from the parent without adding it yet. The explicit addView below then attaches it when
    // asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_next_plan_overdue_notice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNextPlanOverdueNoticeBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null and break leaves the block,
    // id still holds the resource id of the view that was missing.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If several views are absent,
      // only the first is named, for example content_layout rather than divider.
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.export_btn;
      TextView exportBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.record_count;
      TextView recordCount = ViewBindings.findChildViewById(rootView, id);
      if (recordCount == null) {
        break missingId;
      }

      id = R.id.record_count_title;
      TextView recordCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordCountTitle == null) {
        break missingId;
      }

      id = R.id.record_datetime;
      TextView recordDatetime = ViewBindings.findChildViewById(rootView, id);
      if (recordDatetime == null) {
        break missingId;
      }

      id = R.id.record_datetime_title;
      TextView recordDatetimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordDatetimeTitle == null) {
        break missingId;
      }

      id = R.id.record_obmetix_date;
      TextView recordObmetixDate = ViewBindings.findChildViewById(rootView, id);
      if (recordObmetixDate == null) {
        break missingId;
      }

      id = R.id.record_obmetix_date_title;
      TextView recordObmetixDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordObmetixDateTitle == null) {
        break missingId;
      }

      id = R.id.record_notice_user;
      TextView recordNoticeUser = ViewBindings.findChildViewById(rootView, id);
      if (recordNoticeUser == null) {
        break missingId;
      }

      id = R.id.record_notice_user_title;
      TextView recordNoticeUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordNoticeUserTitle == null) {
        break missingId;
      }

      id = R.id.revoke_btn;
      TextView revokeBtn = ViewBindings.findChildViewById(rootView, id);
      if (revokeBtn == null) {
        break missingId;
      }

      id = R.id.state_info;
      RecordStateView stateInfo = ViewBindings.findChildViewById(rootView, id);
      if (stateInfo == null) {
        break missingId;
      }

      id = R.id.top_state_text;
      RoundRectTextView topStateText = ViewBindings.findChildViewById(rootView, id);
      if (topStateText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is cast to FrameLayout here, so
      // a layout whose root is another type throws ClassCastException instead of the missing-view
      // error.
      return new ItemNextPlanOverdueNoticeBinding((FrameLayout) rootView, contentLayout, divider,
          exportBtn, recordCount, recordCountTitle, recordDatetime, recordDatetimeTitle,
          recordObmetixDate, recordObmetixDateTitle, recordNoticeUser, recordNoticeUserTitle,
          revokeBtn, stateInfo, topStateText);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/export_btn when export_btn was the first view not found, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

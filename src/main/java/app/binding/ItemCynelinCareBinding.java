package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for item_cynelin_care. The root view is exposed twice, as rootView and as
 * reminderModeGroup.
 */
public final class ItemCynelinCareBinding implements b_2 {
  @o0_2
  public final ShapeRelativeLayout rootView;

  @o0_2
  public final View bottomSplitLineView;

  @o0_2
  public final TextView descTv;

  @o0_2
  public final RemoteImageView icon;

  @o0_2
  public final TextView itemNameTv;

  @o0_2
  public final LinearLayoutCompat llStatistics;

  @o0_2
  public final FlexboxLayout reminderChannelsLl;

  @o0_2
  public final View reminderCloseMark;

  @o0_2
  public final ConstraintLayout reminderHeaderGroup;

  @o0_2
  public final ShapeRelativeLayout reminderModeGroup;

  @o0_2
  public final TextView rulesTv;

  public ItemCynelinCareBinding(@o0_2 ShapeRelativeLayout rootView,
      @o0_2 View bottomSplitLineView, @o0_2 TextView descTv, @o0_2 RemoteImageView icon,
      @o0_2 TextView itemNameTv, @o0_2 LinearLayoutCompat llStatistics,
      @o0_2 FlexboxLayout reminderChannelsLl, @o0_2 View reminderCloseMark,
      @o0_2 ConstraintLayout reminderHeaderGroup,
      @o0_2 ShapeRelativeLayout reminderModeGroup, @o0_2 TextView rulesTv) {
    this.rootView = rootView;
    this.bottomSplitLineView = bottomSplitLineView;
    this.descTv = descTv;
    this.icon = icon;
    this.itemNameTv = itemNameTv;
    this.llStatistics = llStatistics;
    this.reminderChannelsLl = reminderChannelsLl;
    this.reminderCloseMark = reminderCloseMark;
    this.reminderHeaderGroup = reminderHeaderGroup;
    this.reminderModeGroup = reminderModeGroup;
    this.rulesTv = rulesTv;
  }

  @Override
  @o0_2
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemCynelinCareBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemCynelinCareBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind() always gets the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.item_cynelin_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemCynelinCareBinding bind(@o0_2 View rootView) {
    // A missing view leaves the block with its id in id.
    int id;
    // Lookups run in field order; when several views are missing, only the first missing id is
    // reported.
    missingId: {
      id = R.id.bottom_split_line_view;
      View bottomSplitLineView = c_2.a(rootView, id);
      if (bottomSplitLineView == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = c_2.a(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // This id constant comes from com.youth.banner.R, not the app's R, so the icon view in the
      // layout must carry that id.
      id = com.youth.banner.R.id.icon;
      RemoteImageView icon = c_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = c_2.a(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      LinearLayoutCompat llStatistics = c_2.a(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.reminder_channels_ll;
      FlexboxLayout reminderChannelsLl = c_2.a(rootView, id);
      if (reminderChannelsLl == null) {
        break missingId;
      }

      id = R.id.reminder_close_mark;
      View reminderCloseMark = c_2.a(rootView, id);
      if (reminderCloseMark == null) {
        break missingId;
      }

      id = R.id.reminder_header_group;
      ConstraintLayout reminderHeaderGroup = c_2.a(rootView, id);
      if (reminderHeaderGroup == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so nothing can break out here and id still holds
      // reminder_header_group's id.
      ShapeRelativeLayout reminderModeGroup = (ShapeRelativeLayout) rootView;

      id = R.id.rules_tv;
      TextView rulesTv = c_2.a(rootView, id);
      if (rulesTv == null) {
        break missingId;
      }

      return new ItemCynelinCareBinding((ShapeRelativeLayout) rootView, bottomSplitLineView,
          descTv, icon, itemNameTv, llStatistics, reminderChannelsLl, reminderCloseMark,
          reminderHeaderGroup, reminderModeGroup, rulesTv);
    }
    // getResourceName yields a package:id/name string, e.g. ending in id/rules_tv when rules_tv is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException rather than returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

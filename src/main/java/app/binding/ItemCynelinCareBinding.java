/*
 * Binds the item_cynelin_care layout, rooted in a ShapeRelativeLayout, to eleven fields: the root
 * twice, plus nine descendants including TextViews, a RemoteImageView, a FlexboxLayout and a
 * ConstraintLayout. inflate produces a detached or attached root and always defers to bind. bind
 * resolves the descendants in field order and aborts with a NullPointerException on the first
 * absent one. Only final view references are held, so one binding corresponds to one inflated view
 * tree.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Binding for item_cynelin_care. The root view is exposed twice, as rootView and as
 * reminderModeGroup.
 */
public final class ItemCynelinCareBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final View bottomSplitLineView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final RemoteImageView icon;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final LinearLayoutCompat llStatistics;

  @NonNull
  public final FlexboxLayout reminderChannelsLl;

  @NonNull
  public final View reminderCloseMark;

  @NonNull
  public final ConstraintLayout reminderHeaderGroup;

  @NonNull
  public final ShapeRelativeLayout reminderModeGroup;

  @NonNull
  public final TextView rulesTv;

  public ItemCynelinCareBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull View bottomSplitLineView, @NonNull TextView descTv, @NonNull RemoteImageView icon,
      @NonNull TextView itemNameTv, @NonNull LinearLayoutCompat llStatistics,
      @NonNull FlexboxLayout reminderChannelsLl, @NonNull View reminderCloseMark,
      @NonNull ConstraintLayout reminderHeaderGroup,
      @NonNull ShapeRelativeLayout reminderModeGroup, @NonNull TextView rulesTv) {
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
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCynelinCareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCynelinCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root. Attaching, if requested,
    // happens only through parent.addView.
    View root = inflater.inflate(R.layout.item_cynelin_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCynelinCareBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.bottom_split_line_view;
      View bottomSplitLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSplitLineView == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // This id constant comes from com.youth.banner.R, not the app's R. The lookup matches
      // whichever view in the inflated tree carries that integer, and on failure the exception
      // names it through getResourceName.
      id = com.youth.banner.R.id.icon;
      RemoteImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      LinearLayoutCompat llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.reminder_channels_ll;
      FlexboxLayout reminderChannelsLl = ViewBindings.findChildViewById(rootView, id);
      if (reminderChannelsLl == null) {
        break missingId;
      }

      id = R.id.reminder_close_mark;
      View reminderCloseMark = ViewBindings.findChildViewById(rootView, id);
      if (reminderCloseMark == null) {
        break missingId;
      }

      id = R.id.reminder_header_group;
      ConstraintLayout reminderHeaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (reminderHeaderGroup == null) {
        break missingId;
      }

      // No lookup is made here because the root doubles as reminderModeGroup. This step cannot
      // fail, and id keeps R.id.reminder_header_group until rules_tv replaces it.
      ShapeRelativeLayout reminderModeGroup = (ShapeRelativeLayout) rootView;

      // Checked last, after the root cast, so a layout missing both rules_tv and an earlier id
      // reports the earlier one.
      id = R.id.rules_tv;
      TextView rulesTv = ViewBindings.findChildViewById(rootView, id);
      if (rulesTv == null) {
        break missingId;
      }

      // This cast and the one for reminderModeGroup require the layout root to be a
      // ShapeRelativeLayout. Otherwise a ClassCastException is thrown at the earlier cast.
      return new ItemCynelinCareBinding((ShapeRelativeLayout) rootView, bottomSplitLineView,
          descTv, icon, itemNameTv, llStatistics, reminderChannelsLl, reminderCloseMark,
          reminderHeaderGroup, reminderModeGroup, rulesTv);
    }
    // getResourceName turns the integer id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.GradientTextView;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Holds the root and the two required child views of layout_mine_rights_un_open. Every field is
 * set once in the constructor and never reassigned.
 */
public final class MineRightsUnOpenBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final RoundRectTextView tvBindZjs;

  @o0_2
  public final GradientTextView tvTitle;

  public MineRightsUnOpenBinding(@o0_2 LinearLayout rootView,
      @o0_2 RoundRectTextView tvBindZjs, @o0_2 GradientTextView tvTitle) {
    this.rootView = rootView;
    this.tvBindZjs = tvBindZjs;
    this.tvTitle = tvTitle;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static MineRightsUnOpenBinding inflate(@o0_2 LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against, and the
    // returned root is not attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static MineRightsUnOpenBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_mine_rights_un_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static MineRightsUnOpenBinding bind(@o0_2 View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_bind_zjs;
      RoundRectTextView tvBindZjs = (RoundRectTextView) c_2.a(rootView, id);
      if (tvBindZjs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = (GradientTextView) c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after both
      // ids were found.
      return new MineRightsUnOpenBinding((LinearLayout) rootView, tvBindZjs, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for clinic_base_info_layout. The root must be a NestedScrollView, and all five children
 * must exist.
 */
public final class ClinicBaseInfoLayoutBinding implements b_2 {
  @o0_2
  public final NestedScrollView rootView;

  /**
   * This is held as a plain View, so any view type with id line satisfies it.
   */
  @o0_2
  public final View line;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final Group titleGroup;

  @o0_2
  public final ImageView titleTipsIv;

  @o0_2
  public final TextView titleTv;

  public ClinicBaseInfoLayoutBinding(@o0_2 NestedScrollView rootView, @o0_2 View line,
      @o0_2 RecyclerView recyclerView, @o0_2 Group titleGroup,
      @o0_2 ImageView titleTipsIv, @o0_2 TextView titleTv) {
    this.rootView = rootView;
    this.line = line;
    this.recyclerView = recyclerView;
    this.titleGroup = titleGroup;
    this.titleTipsIv = titleTipsIv;
    this.titleTv = titleTv;
  }

  @Override
  @o0_2
  public NestedScrollView getRoot() {
    return rootView;
  }

  @o0_2
  public static ClinicBaseInfoLayoutBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ClinicBaseInfoLayoutBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.clinic_base_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ClinicBaseInfoLayoutBinding bind(@o0_2 View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.line;
      View line = c_2.a(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // title_group is a ConstraintLayout Group. It is looked up like any other child and must be
      // present.
      id = R.id.title_group;
      Group titleGroup = c_2.a(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.title_tips_iv;
      ImageView titleTipsIv = c_2.a(rootView, id);
      if (titleTipsIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = c_2.a(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded, in the order line, recycler_view,
      // title_group, title_tips_iv, title_tv.
      return new ClinicBaseInfoLayoutBinding((NestedScrollView) rootView, line, recyclerView,
          titleGroup, titleTipsIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

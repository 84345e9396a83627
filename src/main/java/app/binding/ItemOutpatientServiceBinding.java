package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Holds the item root and its five required children. Every field is set once in the constructor
 * and never reassigned.
 */
public final class ItemOutpatientServiceBinding implements b_2 {
  @o0_2
  public final ShapeConstraintLayout rootView;

  @o0_2
  public final RemoteImageView ivServiceIcon;

  @o0_2
  public final TextView tvServiceContent;

  @o0_2
  public final TextView tvServiceName;

  @o0_2
  public final RoundRectTextView tvServiceSetting;

  @o0_2
  public final View viewDashLine;

  public ItemOutpatientServiceBinding(@o0_2 ShapeConstraintLayout rootView,
      @o0_2 RemoteImageView ivServiceIcon, @o0_2 TextView tvServiceContent,
      @o0_2 TextView tvServiceName, @o0_2 RoundRectTextView tvServiceSetting,
      @o0_2 View viewDashLine) {
    this.rootView = rootView;
    this.ivServiceIcon = ivServiceIcon;
    this.tvServiceContent = tvServiceContent;
    this.tvServiceName = tvServiceName;
    this.tvServiceSetting = tvServiceSetting;
    this.viewDashLine = viewDashLine;
  }

  @Override
  @o0_2
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemOutpatientServiceBinding inflate(@o0_2 LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemOutpatientServiceBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching is done
    // below. A null parent works only with attachToParent false; otherwise addView throws.
    View root = inflater.inflate(R.layout.item_layout_outpatient_servcice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemOutpatientServiceBinding bind(@o0_2 View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_service_icon;
      RemoteImageView ivServiceIcon = c_2.a(rootView, id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.tv_service_content;
      TextView tvServiceContent = c_2.a(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = c_2.a(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_service_setting;
      RoundRectTextView tvServiceSetting = c_2.a(rootView, id);
      if (tvServiceSetting == null) {
        break missingId;
      }

      id = R.id.view_dash_line;
      View viewDashLine = c_2.a(rootView, id);
      if (viewDashLine == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a ShapeConstraintLayout.
      return new ItemOutpatientServiceBinding((ShapeConstraintLayout) rootView, ivServiceIcon,
          tvServiceContent, tvServiceName, tvServiceSetting, viewDashLine);
    }
    // Turns the failing id into its resource name so the exception says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

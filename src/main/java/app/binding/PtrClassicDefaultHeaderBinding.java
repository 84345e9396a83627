package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rey.material.widget.ProgressView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binds ptr_classic_default_header: a LinearLayout root with two TextViews, a LinearLayout and a
 * ProgressView, all required.
 */
public final class PtrClassicDefaultHeaderBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final TextView ptrClassicHeaderRotateViewHeaderLastUpdate;

  @o0_2
  public final LinearLayout ptrClassicHeaderRotateViewHeaderText;

  @o0_2
  public final TextView ptrClassicHeaderRotateViewHeaderTitle;

  @o0_2
  public final ProgressView ptrClassicHeaderRotateViewProgressbar;

  public PtrClassicDefaultHeaderBinding(@o0_2 LinearLayout rootView,
      @o0_2 TextView ptrClassicHeaderRotateViewHeaderLastUpdate,
      @o0_2 LinearLayout ptrClassicHeaderRotateViewHeaderText,
      @o0_2 TextView ptrClassicHeaderRotateViewHeaderTitle,
      @o0_2 ProgressView ptrClassicHeaderRotateViewProgressbar) {
    this.rootView = rootView;
    this.ptrClassicHeaderRotateViewHeaderLastUpdate = ptrClassicHeaderRotateViewHeaderLastUpdate;
    this.ptrClassicHeaderRotateViewHeaderText = ptrClassicHeaderRotateViewHeaderText;
    this.ptrClassicHeaderRotateViewHeaderTitle = ptrClassicHeaderRotateViewHeaderTitle;
    this.ptrClassicHeaderRotateViewProgressbar = ptrClassicHeaderRotateViewProgressbar;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static PtrClassicDefaultHeaderBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static PtrClassicDefaultHeaderBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params. Passing attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.ptr_classic_default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static PtrClassicDefaultHeaderBinding bind(@o0_2 View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    // Lookups run in a fixed order, and the first null ends the block. If several children are
    // missing, only the first one is reported, starting with the last-update text.
    missingId: {
      id = R.id.ptr_classic_header_rotate_view_header_last_update;
      TextView ptrClassicHeaderRotateViewHeaderLastUpdate = c_2.a(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderLastUpdate == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_text;
      LinearLayout ptrClassicHeaderRotateViewHeaderText = c_2.a(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderText == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_title;
      TextView ptrClassicHeaderRotateViewHeaderTitle = c_2.a(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_progressbar;
      ProgressView ptrClassicHeaderRotateViewProgressbar = c_2.a(rootView, id);
      if (ptrClassicHeaderRotateViewProgressbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PtrClassicDefaultHeaderBinding((LinearLayout) rootView,
          ptrClassicHeaderRotateViewHeaderLastUpdate, ptrClassicHeaderRotateViewHeaderText,
          ptrClassicHeaderRotateViewHeaderTitle, ptrClassicHeaderRotateViewProgressbar);
    }
    // Uses the resource name of the id that failed, so the message identifies the exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

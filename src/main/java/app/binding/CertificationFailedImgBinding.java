package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binds dialog_preview_certification_failed_img, which has a required image list and profession
 * name under a LinearLayout root.
 */
public final class CertificationFailedImgBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final RecyclerView imgRv;

  @o0_2
  public final TextView professionName;

  public CertificationFailedImgBinding(@o0_2 LinearLayout rootView,
      @o0_2 RecyclerView imgRv, @o0_2 TextView professionName) {
    this.rootView = rootView;
    this.imgRv = imgRv;
    this.professionName = professionName;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static CertificationFailedImgBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CertificationFailedImgBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_preview_certification_failed_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CertificationFailedImgBinding bind(@o0_2 View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // img_rv is checked before profession_name, so when both are absent the error names img_rv.
      id = R.id.img_rv;
      RecyclerView imgRv = (RecyclerView) c_2.a(rootView, id);
      if (imgRv == null) {
        break missingId;
      }

      id = R.id.profession_name;
      TextView professionName = (TextView) c_2.a(rootView, id);
      if (professionName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both ids were
      // found.
      return new CertificationFailedImgBinding((LinearLayout) rootView, imgRv, professionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

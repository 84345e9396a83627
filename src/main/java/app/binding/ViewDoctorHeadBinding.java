package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binds view_doctor_head, whose single required child is riv_head.
 */
public final class ViewDoctorHeadBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final RemoteImageView rivHead;

  public ViewDoctorHeadBinding(@o0_2 RelativeLayout rootView,
      @o0_2 RemoteImageView rivHead) {
    this.rootView = rootView;
    this.rivHead = rivHead;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ViewDoctorHeadBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ViewDoctorHeadBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView is called on it when attachToParent is true,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.view_doctor_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ViewDoctorHeadBinding bind(@o0_2 View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.riv_head;
      RemoteImageView rivHead = c_2.a(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ViewDoctorHeadBinding((RelativeLayout) rootView, rivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.widget.MaskableFrameLayout;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for the sample image item. Its root is a MaskableFrameLayout, and image is its only
 * required child.
 */
public final class CertSampleImageBinding implements b_2 {
  @o0_2
  public final MaskableFrameLayout root;

  @o0_2
  public final RemoteImageView image;

  public CertSampleImageBinding(@o0_2 MaskableFrameLayout rootView,
      @o0_2 RemoteImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @o0_2
  public MaskableFrameLayout getRoot() {
    return root;
  }

  @o0_2
  public static CertSampleImageBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CertSampleImageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cert_sample_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CertSampleImageBinding bind(@o0_2 View rootView) {
    // If the lookup breaks out, id still holds the image id for the exception message.
    int id;
    missingId: {
      id = R.id.image;
      RemoteImageView image = c_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a MaskableFrameLayout.
      return new CertSampleImageBinding((MaskableFrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for item_task_certifcate. Its root layout is also its content view.
 */
public final class ItemTaskCertificateBinding implements b_2 {
  @o0_2
  public final com.hjq.shape.layout.ShapeLinearLayout rootView;

  @o0_2
  public final com.hjq.shape.layout.ShapeLinearLayout content;

  @o0_2
  public final RoundRectTextView tvCertificate;

  public ItemTaskCertificateBinding(
      @o0_2 com.hjq.shape.layout.ShapeLinearLayout rootView,
      @o0_2 com.hjq.shape.layout.ShapeLinearLayout content,
      @o0_2 RoundRectTextView tvCertificate) {
    this.rootView = rootView;
    this.content = content;
    this.tvCertificate = tvCertificate;
  }

  @Override
  @o0_2
  public com.hjq.shape.layout.ShapeLinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemTaskCertificateBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemTaskCertificateBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only supplies layout params. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_task_certifcate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemTaskCertificateBinding bind(@o0_2 View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // content and rootView are the same object. If the layout's root is not a ShapeLinearLayout,
      // this cast throws ClassCastException.
      com.hjq.shape.layout.ShapeLinearLayout content = (com.hjq.shape.layout.ShapeLinearLayout) rootView;

      id = R.id.tv_certificate;
      RoundRectTextView tvCertificate = c_2.a(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      return new ItemTaskCertificateBinding((com.hjq.shape.layout.ShapeLinearLayout) rootView,
          content, tvCertificate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

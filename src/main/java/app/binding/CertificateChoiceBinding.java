/*
 * Binds the certificate choice layout, whose root is itself the only exposed view. bind casts the
 * inflated root to FrameLayout and passes it as both rootView and contentFrame. The two fields
 * therefore always refer to one object, and no child lookup can fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;

public final class CertificateChoiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  public CertificateChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certificate_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateChoiceBinding bind(@NonNull View rootView) {
    // Rejects a null root even though the parameter is annotated non-null. A root that is not a
    // FrameLayout fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout contentFrame = (FrameLayout) rootView;
    return new CertificateChoiceBinding(contentFrame, contentFrame);
  }
}

/*
 * Gives typed access to the certificate_img_grid_layout layout, whose root is an MRecycleView, so
 * rootView and recyclerView are one object. inflate creates the view tree and then hands it to
 * bind, which only casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.certificate.person.widget.MRecycleView;

public final class CertificateImgGridBinding implements ViewBinding {
  @NonNull
  public final MRecycleView rootView;

  @NonNull
  public final MRecycleView recyclerView;

  public CertificateImgGridBinding(@NonNull MRecycleView rootView,
      @NonNull MRecycleView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MRecycleView getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateImgGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateImgGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters without
    // adding it yet.
    View root = inflater.inflate(R.layout.certificate_img_grid_layout, parent, false);
    // Attaching comes after inflation, and a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateImgGridBinding bind(@NonNull View rootView) {
    // This explicit check means a null argument fails with the message "rootView" before any cast
    // is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MRecycleView recyclerView = (MRecycleView) rootView;

    return new CertificateImgGridBinding((MRecycleView) rootView, recyclerView);
  }
}

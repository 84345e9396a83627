/*
 * Wraps the fragment_doctor_certificate_guide layout, exposing its RelativeLayout root and the
 * single certTitle text view. The inflate overloads create the view tree and pass it to bind,
 * which checks for the one required child and throws NullPointerException with that id's full
 * resource name when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class CertificateGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView certTitle;

  public CertificateGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView certTitle) {
    this.rootView = rootView;
    this.certTitle = certTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_doctor_certificate_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cert_title;
      TextView certTitle = ViewBindings.findChildViewById(rootView, id);
      if (certTitle == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout, or the cast throws ClassCastException.
      return new CertificateGuideBinding((RelativeLayout) rootView, certTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

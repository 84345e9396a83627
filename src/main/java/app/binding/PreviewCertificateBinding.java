/*
 * Binds the certificate preview screen. bind resolves six required children under a
 * NestedScrollView root: gender and name rows with their text views, a picture container and a
 * profession text. inflate builds the tree and passes it to bind, which returns a binding only
 * when every lookup succeeds. Otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class PreviewCertificateBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout pictureContainer;

  @NonNull
  public final TextView professionName;

  /**
   * Takes the root plus six children in field order. Three parameters are LinearLayout and three
   * are TextView, so swapping same-typed arguments, for example genderTv and nameTv, compiles but
   * wires the wrong views.
   */
  public PreviewCertificateBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout genderLayout, @NonNull TextView genderTv,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameTv,
      @NonNull LinearLayout pictureContainer, @NonNull TextView professionName) {
    this.rootView = rootView;
    this.genderLayout = genderLayout;
    this.genderTv = genderTv;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.pictureContainer = pictureContainer;
    this.professionName = professionName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so parent only supplies layout params. attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_preview_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewCertificateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the listed order, from gender_layout to profession_name, and id holds the one
    // being searched. For example, with name_tv and profession_name both missing, the message
    // names name_tv, since the break happens there.
    missingId: {
      id = R.id.gender_layout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.gender_tv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picture_container;
      LinearLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      id = R.id.profession_name;
      TextView professionName = ViewBindings.findChildViewById(rootView, id);
      if (professionName == null) {
        break missingId;
      }

      // The cast to NestedScrollView is reached only after all six lookups succeed. A root of
      // another type then throws a ClassCastException instead of the missing-view error.
      return new PreviewCertificateBinding((NestedScrollView) rootView, genderLayout, genderTv,
          nameLayout, nameTv, pictureContainer, professionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

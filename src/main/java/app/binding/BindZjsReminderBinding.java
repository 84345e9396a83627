/*
 * Binds the dialog_bind_zjs_reminder layout: a ConstraintLayout root holding close and icon
 * images, a desc container, a goToBind button and a title text. inflate creates the view tree and,
 * if asked, adds it to a parent before handing it to bind. bind looks up five child ids in a fixed
 * order, and the resulting fields give direct access to those views to whatever code shows the
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class BindZjsReminderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout desc;

  @NonNull
  public final RoundRectTextView goToBind;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView title;

  public BindZjsReminderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout desc, @NonNull RoundRectTextView goToBind, @NonNull ImageView icon,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.desc = desc;
    this.goToBind = goToBind;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindZjsReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindZjsReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation; attaching is
    // done separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bind_zjs_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindZjsReminderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      LinearLayout desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.go_to_bind;
      RoundRectTextView goToBind = ViewBindings.findChildViewById(rootView, id);
      if (goToBind == null) {
        break missingId;
      }

      // The icon and title ids are taken from another library's R class instead of this app's R,
      // so the layout must give these two views those ids for the lookups to find them.
      id = com.youth.banner.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a ConstraintLayout.
      return new BindZjsReminderBinding((ConstraintLayout) rootView, close, desc, goToBind, icon,
          title);
    }
    // No partial binding is ever returned. The message carries the full resource name of the first
    // missing id, e.g. "com.evrodor.doctor:id/go_to_bind".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

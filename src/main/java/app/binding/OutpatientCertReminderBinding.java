/*
 * Binds the dialog_outpatient_cert_reminder layout: a FrameLayout root with a close image, an
 * EmptyView, an item container and a title text. Both inflate overloads defer to bind. bind
 * resolves the four children in order and builds the binding only if all of them are present.
 * Otherwise it throws a NullPointerException naming the first id it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class OutpatientCertReminderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EmptyView emptyView;

  /**
   * A FrameLayout nested below the root and distinct from it, since the child lookup never returns
   * the root itself.
   */
  @NonNull
  public final FrameLayout outpatientCertItemContainer;

  @NonNull
  public final TextView title;

  public OutpatientCertReminderBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull EmptyView emptyView, @NonNull FrameLayout outpatientCertItemContainer,
      @NonNull TextView title) {
    this.root = rootView;
    this.close = close;
    this.emptyView = emptyView;
    this.outpatientCertItemContainer = outpatientCertItemContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OutpatientCertReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored and nothing is attached; the
    // caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientCertReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_outpatient_cert_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientCertReminderBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.outpatient_cert_item_container;
      FrameLayout outpatientCertItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (outpatientCertItemContainer == null) {
        break missingId;
      }

      // This id constant comes from another package's R class rather than the app's own. The
      // lookup matches whichever child of this layout carries that integer id, and a failure is
      // reported under that resource's name.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OutpatientCertReminderBinding((FrameLayout) rootView, close, emptyView,
          outpatientCertItemContainer, title);
    }
    // The resource name is looked up only on the failure path, so a successful bind does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

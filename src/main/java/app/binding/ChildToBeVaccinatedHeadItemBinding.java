/*
 * Holds typed references to the FrameLayout root of a header item layout and to its single
 * RoundRectTextView child, so callers reach that child without repeated lookups. Both inflate
 * overloads pass the new root to bind. bind resolves the child and throws a NullPointerException
 * naming the ID if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ChildToBeVaccinatedHeadItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundRectTextView pendingNotifyTipsTv;

  public ChildToBeVaccinatedHeadItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundRectTextView pendingNotifyTipsTv) {
    this.rootView = rootView;
    this.pendingNotifyTipsTv = pendingNotifyTipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildToBeVaccinatedHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildToBeVaccinatedHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; bind therefore always receives a view it can
    // cast to FrameLayout.
    View root = inflater.inflate(R.layout.child_to_be_vaccinated_head_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildToBeVaccinatedHeadItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      // The ID is stored in id before the lookup so that, on a break, the error path below reports
      // exactly this view.
      id = R.id.pending_notify_tips_tv;
      RoundRectTextView pendingNotifyTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingNotifyTipsTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new ChildToBeVaccinatedHeadItemBinding((FrameLayout) rootView, pendingNotifyTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

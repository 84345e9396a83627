/*
 * Binds the downloads-management screen. bind finds a PtrLazyListView and a reminder text beneath
 * a ConstraintLayout root and returns them as final fields. inflate builds the tree from the
 * layout and hands it to bind, so both entry points end in the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.list.PtrLazyListView;
import com.evrodor.doctor.R;

public final class ManageDownloadsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PtrLazyListView ptrLayout;

  @NonNull
  public final TextView remindTips;

  public ManageDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PtrLazyListView ptrLayout, @NonNull TextView remindTips) {
    this.rootView = rootView;
    this.ptrLayout = ptrLayout;
    this.remindTips = remindTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so parent only lends layout params. If attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_manage_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageDownloadsBinding bind(@NonNull View rootView) {
    int id;
    // ptr_layout is checked before remind_tips. If both are missing, the exception names
    // ptr_layout, because the break happens before id is updated.
    missingId: {
      id = R.id.ptr_layout;
      PtrLazyListView ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.remind_tips;
      TextView remindTips = ViewBindings.findChildViewById(rootView, id);
      if (remindTips == null) {
        break missingId;
      }

      // The root is cast only once both children are found. A root that is not a ConstraintLayout
      // ends in a ClassCastException rather than the missing-view error.
      return new ManageDownloadsBinding((ConstraintLayout) rootView, ptrLayout, remindTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_personal_info_manager layout, a FrameLayout root holding an
 * EmptyView, an export_hint TextView, an export_userinfo RoundRectTextView and a LazyListView.
 * inflate builds the tree and passes its root to bind, which resolves the four children in order
 * and returns a holder whose final fields are set once. A layout missing any of those ids produces
 * a NullPointerException naming the first absent id, never a binding with null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class PersonalInfoManagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView exportHint;

  @NonNull
  public final RoundRectTextView exportUserinfo;

  @NonNull
  public final LazyListView listView;

  public PersonalInfoManagerBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView,
      @NonNull TextView exportHint, @NonNull RoundRectTextView exportUserinfo,
      @NonNull LazyListView listView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.exportHint = exportHint;
    this.exportUserinfo = exportUserinfo;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInfoManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalInfoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_info_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalInfoManagerBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.export_hint;
      TextView exportHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exportHint == null) {
        break missingId;
      }

      id = R.id.export_userinfo;
      // The RoundRectTextView cast fails with ClassCastException if the view at export_userinfo is
      // a plain TextView, before the null check runs.
      RoundRectTextView exportUserinfo = (RoundRectTextView) ViewBindings.findChildViewById(rootView, id);
      if (exportUserinfo == null) {
        break missingId;
      }

      id = R.id.list_view;
      LazyListView listView = (LazyListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The first argument is the same view passed in, cast to FrameLayout; a root of another type
      // throws here even after all four lookups have succeeded.
      return new PersonalInfoManagerBinding((FrameLayout) rootView, emptyView, exportHint,
          exportUserinfo, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

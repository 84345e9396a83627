/*
 * Holds the views of a hospital search screen: a cancel text, an empty-state widget, a lazily
 * loading list and a text input with a delete control, under a LinearLayout root. inflate creates
 * the layout and delegates to bind, or a caller runs bind directly on an existing tree. bind
 * resolves the four children by ID and builds the holder once they are all found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EditTextWithDel;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

public final class SearchHospitalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LazyListView listView;

  @NonNull
  public final EditTextWithDel searchInput;

  public SearchHospitalBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull EmptyView emptyView, @NonNull LazyListView listView,
      @NonNull EditTextWithDel searchInput) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.emptyView = emptyView;
    this.listView = listView;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root is built without parent LayoutParams and stays detached until a
   * caller adds it somewhere.
   */
  @NonNull
  public static SearchHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHospitalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break reports the ID being searched for. For
    // example, if cancel_btn and empty_view are found but list_view is not, the message names
    // list_view and search_input is never searched for.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_view;
      LazyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditTextWithDel searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The holder is built only after all four lookups succeed. Casting the root to LinearLayout
      // throws ClassCastException if the layout's root is another type.
      return new SearchHospitalBinding((LinearLayout) rootView, cancelBtn, emptyView, listView,
          searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binds activity_personal_info_manager, which has four required children under a FrameLayout root.
 */
public final class PersonalInfoManagerBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final EmptyView emptyView;

  @o0_2
  public final TextView exportHint;

  @o0_2
  public final RoundRectTextView exportUserinfo;

  @o0_2
  public final LazyListView listView;

  public PersonalInfoManagerBinding(@o0_2 FrameLayout rootView, @o0_2 EmptyView emptyView,
      @o0_2 TextView exportHint, @o0_2 RoundRectTextView exportUserinfo,
      @o0_2 LazyListView listView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.exportHint = exportHint;
    this.exportUserinfo = exportUserinfo;
    this.listView = listView;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static PersonalInfoManagerBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static PersonalInfoManagerBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout_* attributes resolve against it. Attachment
    // happens separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_info_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static PersonalInfoManagerBinding bind(@o0_2 View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // The check order is empty_view, export_hint, export_userinfo, then list_view. The first
      // absent id is the one reported.
      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) c_2.a(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.export_hint;
      TextView exportHint = (TextView) c_2.a(rootView, id);
      if (exportHint == null) {
        break missingId;
      }

      id = R.id.export_userinfo;
      // An export_userinfo view that is not a RoundRectTextView throws ClassCastException, not the
      // missing-view error.
      RoundRectTextView exportUserinfo = (RoundRectTextView) c_2.a(rootView, id);
      if (exportUserinfo == null) {
        break missingId;
      }

      id = R.id.list_view;
      LazyListView listView = (LazyListView) c_2.a(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new PersonalInfoManagerBinding((FrameLayout) rootView, emptyView, exportHint,
          exportUserinfo, listView);
    }
    // getResourceName yields "package:type/entry", for example "<package>:id/list_view" when only
    // list_view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

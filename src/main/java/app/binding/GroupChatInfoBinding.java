package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binds activity_group_chat_info. Its LinearLayout root has two required children, emptyView and
 * ryGroupInfo.
 */
public final class GroupChatInfoBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final EmptyView emptyView;

  @o0_2
  public final RecyclerView ryGroupInfo;

  public GroupChatInfoBinding(@o0_2 LinearLayout rootView, @o0_2 EmptyView emptyView,
      @o0_2 RecyclerView ryGroupInfo) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ryGroupInfo = ryGroupInfo;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static GroupChatInfoBinding inflate(@o0_2 LayoutInflater inflater) {
    // The returned root is detached. The caller has to add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static GroupChatInfoBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.activity_group_chat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static GroupChatInfoBinding bind(@o0_2 View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // empty_view is checked first, so if both ids are absent the error names empty_view.
      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) c_2.a(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ry_group_info;
      RecyclerView ryGroupInfo = (RecyclerView) c_2.a(rootView, id);
      if (ryGroupInfo == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new GroupChatInfoBinding((LinearLayout) rootView, emptyView, ryGroupInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

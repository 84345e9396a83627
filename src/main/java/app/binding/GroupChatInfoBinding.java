/*
 * Gives typed access to the activity_group_chat_info layout: a LinearLayout root holding an
 * EmptyView and the ry_group_info RecyclerView. inflate builds the tree and hands the root to
 * bind. bind finds both children in order and returns them in final fields set once by the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class GroupChatInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView ryGroupInfo;

  public GroupChatInfoBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView ryGroupInfo) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ryGroupInfo = ryGroupInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_chat_info, parent, false);
    // With attachToParent true the root is added as the last child of parent; parent must then be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // carried by the root would not be found here.
      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ry_group_info;
      RecyclerView ryGroupInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ryGroupInfo == null) {
        break missingId;
      }

      return new GroupChatInfoBinding((LinearLayout) rootView, emptyView, ryGroupInfo);
    }
    // If empty_view is present but ry_group_info is absent, id still holds ry_group_info when the
    // block exits, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_chat_closed layout, whose root is a FrameLayout, as an object holding typed
 * references to a LazyListView and an EmptyView. Both inflate overloads build the view tree and
 * end in bind, and bind can also take a root inflated elsewhere. bind looks up each required child
 * once, and the fields then stay fixed for the object's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

import androidx.viewbinding.ViewBindings;
public final class ActivityChatClosedBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final LazyListView chatListView;

  @androidx.annotation.NonNull
  public final EmptyView emptyView;

  public ActivityChatClosedBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull LazyListView chatListView, @androidx.annotation.NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.chatListView = chatListView;
    this.emptyView = emptyView;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityChatClosedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityChatClosedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The addView below does the attaching, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_chat_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityChatClosedBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so after a break it names the first child that was not
    // found. For example, if chat_list_view exists but empty_view does not, the message names
    // empty_view.
    missingId: {
      id = R.id.chat_list_view;
      LazyListView chatListView = ViewBindings.findChildViewById(rootView, id);
      if (chatListView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new ActivityChatClosedBinding((FrameLayout) rootView, chatListView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

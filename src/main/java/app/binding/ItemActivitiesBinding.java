/*
 * Binds the item_activities layout: a FrameLayout root holding a content area, a list container,
 * an empty-state view and two RoundRectTextView buttons, more_btn and empty_more_btn. inflate
 * creates the tree and passes its root to bind, which looks up the five children in a fixed order
 * and either returns a binding holding all of them or throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ItemActivitiesBinding implements ViewBinding {
  /**
   * Named root, unlike the rootView field of the other bindings; getRoot returns it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout activitiesContent;

  @NonNull
  public final LinearLayout activitiesList;

  @NonNull
  public final RoundRectTextView emptyMoreBtn;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RoundRectTextView moreBtn;

  /**
   * The rootView parameter is stored in the field root; no argument is checked here.
   */
  public ItemActivitiesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activitiesContent, @NonNull LinearLayout activitiesList,
      @NonNull RoundRectTextView emptyMoreBtn, @NonNull LinearLayout emptyView,
      @NonNull RoundRectTextView moreBtn) {
    this.root = rootView;
    this.activitiesContent = activitiesContent;
    this.activitiesList = activitiesList;
    this.emptyMoreBtn = emptyMoreBtn;
    this.emptyView = emptyView;
    this.moreBtn = moreBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned view the item
    // root rather than parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitiesBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The first break ends the whole block, so with both activities_content and more_btn missing
      // only activities_content is reported.
      id = R.id.activities_content;
      LinearLayout activitiesContent = ViewBindings.findChildViewById(rootView, id);
      if (activitiesContent == null) {
        break missingId;
      }

      id = R.id.activities_list;
      LinearLayout activitiesList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesList == null) {
        break missingId;
      }

      id = R.id.empty_more_btn;
      RoundRectTextView emptyMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyMoreBtn == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.more_btn;
      RoundRectTextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all five children are found, so a root of another
      // type shows up as ClassCastException only when every child ID is present.
      return new ItemActivitiesBinding((FrameLayout) rootView, activitiesContent, activitiesList,
          emptyMoreBtn, emptyView, moreBtn);
    }
    // For a missing empty_view the first three lookups succeed, id holds R.id.empty_view, and the
    // message ends in <package>:id/empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the FrameLayout root of the fragment_child layout and to twelve views
 * beneath it, among them header parts, a LazyListView, a ParallaxScrollView and a
 * PtrClassicFrameLayout. The inflate overloads create the tree and pass it to bind, which needs
 * every one of the twelve ids, casts the root and builds the binding through the constructor.
 * Nothing is looked up lazily: all fields are final and filled at construction, so bind only
 * returns a binding when the whole set was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.common.widget.ptr.PtrClassicFrameLayout;
import com.evrodor.doctor.R;

public final class FragmentChildBinding implements ViewBinding {
  /**
   * getRoot returns this field with the narrower FrameLayout type, so callers need no cast to use
   * FrameLayout members.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView childSummary;

  @NonNull
  public final RoundRectTextView childTitle;

  /**
   * This field and the next two are typed as plain View, so their lookups accept a view of any
   * class under those ids.
   */
  @NonNull
  public final View contentStateBarSpace;

  @NonNull
  public final View headerHolderSpaceView;

  @NonNull
  public final View headerStateBarSpace;

  @NonNull
  public final LinearLayout headerTitleView;

  @NonNull
  public final RelativeLayout headerUserView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final LazyListView listView;

  @NonNull
  public final ParallaxScrollView parallaxScrollView;

  @NonNull
  public final LinearLayout rightButtons;

  @NonNull
  public final PtrClassicFrameLayout rotateHeaderListViewFrame;

  public FragmentChildBinding(@NonNull FrameLayout rootView, @NonNull TextView childSummary,
      @NonNull RoundRectTextView childTitle, @NonNull View contentStateBarSpace,
      @NonNull View headerHolderSpaceView, @NonNull View headerStateBarSpace,
      @NonNull LinearLayout headerTitleView, @NonNull RelativeLayout headerUserView,
      @NonNull RelativeLayout headerView, @NonNull LazyListView listView,
      @NonNull ParallaxScrollView parallaxScrollView, @NonNull LinearLayout rightButtons,
      @NonNull PtrClassicFrameLayout rotateHeaderListViewFrame) {
    this.rootView = rootView;
    this.childSummary = childSummary;
    this.childTitle = childTitle;
    this.contentStateBarSpace = contentStateBarSpace;
    this.headerHolderSpaceView = headerHolderSpaceView;
    this.headerStateBarSpace = headerStateBarSpace;
    this.headerTitleView = headerTitleView;
    this.headerUserView = headerUserView;
    this.headerView = headerView;
    this.listView = listView;
    this.parallaxScrollView = parallaxScrollView;
    this.rightButtons = rightButtons;
    this.rotateHeaderListViewFrame = rotateHeaderListViewFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several ids are absent
      // only the earliest is reported. For example, if list_view and right_buttons are both
      // missing, the message names list_view.
      id = R.id.child_summary;
      // findChildViewById is generic and its result is cast to the local's type. A view that has
      // this id but is not a TextView therefore fails here with ClassCastException instead of
      // being treated as missing.
      TextView childSummary = ViewBindings.findChildViewById(rootView, id);
      if (childSummary == null) {
        break missingId;
      }

      id = R.id.child_title;
      RoundRectTextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.content_state_bar_space;
      View contentStateBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentStateBarSpace == null) {
        break missingId;
      }

      id = R.id.header_holder_space_view;
      View headerHolderSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (headerHolderSpaceView == null) {
        break missingId;
      }

      id = R.id.header_state_bar_space;
      View headerStateBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerStateBarSpace == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      LinearLayout headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.header_user_view;
      RelativeLayout headerUserView = ViewBindings.findChildViewById(rootView, id);
      if (headerUserView == null) {
        break missingId;
      }

      id = R.id.header_view;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.list_view;
      LazyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.parallax_scroll_view;
      ParallaxScrollView parallaxScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxScrollView == null) {
        break missingId;
      }

      id = R.id.right_buttons;
      LinearLayout rightButtons = ViewBindings.findChildViewById(rootView, id);
      if (rightButtons == null) {
        break missingId;
      }

      id = R.id.rotate_header_list_view_frame;
      PtrClassicFrameLayout rotateHeaderListViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rotateHeaderListViewFrame == null) {
        break missingId;
      }

      // The root itself is cast here, so a tree whose top view is not a FrameLayout fails at this
      // point even after all twelve children were found.
      return new FragmentChildBinding((FrameLayout) rootView, childSummary, childTitle,
          contentStateBarSpace, headerHolderSpaceView, headerStateBarSpace, headerTitleView,
          headerUserView, headerView, listView, parallaxScrollView, rightButtons,
          rotateHeaderListViewFrame);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // An id these resources do not know would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

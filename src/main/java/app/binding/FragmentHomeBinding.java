/*
 * Wraps the fragment_home layout, a FrameLayout root, as one binding with eight typed child
 * fields. The children are a PtrClassicFrameLayout, a LazyListView, a ParallaxScrollView, a
 * RelativeLayout, a HomeHeaderView and three plain Views. Inflation goes through inflate, which
 * hands the new root to bind, and bind can also be called on a root inflated some other way. bind
 * looks the children up in a fixed order and returns only when every one is found, so a binding it
 * returns has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.common.widget.ptr.PtrClassicFrameLayout;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.main.module.home.widget.HomeHeaderView;

import androidx.viewbinding.ViewBindings;
public final class FragmentHomeBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  /**
   * This field and the next two are declared as plain View, so any view class under their IDs
   * satisfies bind; no narrower type is checked.
   */
  @androidx.annotation.NonNull
  public final View contentStateBarSpace;

  @androidx.annotation.NonNull
  public final View headerHolderSpaceView;

  @androidx.annotation.NonNull
  public final View headerStateBarSpace;

  @androidx.annotation.NonNull
  public final RelativeLayout headerView;

  @androidx.annotation.NonNull
  public final HomeHeaderView hvHeader;

  @androidx.annotation.NonNull
  public final LazyListView listView;

  @androidx.annotation.NonNull
  public final ParallaxScrollView parallaxScrollView;

  @androidx.annotation.NonNull
  public final PtrClassicFrameLayout rotateHeaderListViewFrame;

  public FragmentHomeBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull View contentStateBarSpace, @androidx.annotation.NonNull View headerHolderSpaceView,
      @androidx.annotation.NonNull View headerStateBarSpace, @androidx.annotation.NonNull RelativeLayout headerView,
      @androidx.annotation.NonNull HomeHeaderView hvHeader, @androidx.annotation.NonNull LazyListView listView,
      @androidx.annotation.NonNull ParallaxScrollView parallaxScrollView,
      @androidx.annotation.NonNull PtrClassicFrameLayout rotateHeaderListViewFrame) {
    this.rootView = rootView;
    this.contentStateBarSpace = contentStateBarSpace;
    this.headerHolderSpaceView = headerHolderSpaceView;
    this.headerStateBarSpace = headerStateBarSpace;
    this.headerView = headerView;
    this.hvHeader = hvHeader;
    this.listView = listView;
    this.parallaxScrollView = parallaxScrollView;
    this.rotateHeaderListViewFrame = rotateHeaderListViewFrame;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params sized for that
    // parent. addView then attaches it only on request, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentHomeBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id at the first
    // missing child. For example, if header_view were absent, the three plain Views would already
    // have been found, and the exception would name header_view.
    missingId: {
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

      id = R.id.header_view;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.hv_header;
      HomeHeaderView hvHeader = ViewBindings.findChildViewById(rootView, id);
      if (hvHeader == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches below the root rather than the root itself. A view
      // found under this ID but of a different class fails with ClassCastException on assignment
      // instead of causing a break.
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

      id = R.id.rotate_header_list_view_frame;
      PtrClassicFrameLayout rotateHeaderListViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rotateHeaderListViewFrame == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The cast of the root to
      // FrameLayout throws ClassCastException for any other root type.
      return new FragmentHomeBinding((FrameLayout) rootView, contentStateBarSpace,
          headerHolderSpaceView, headerStateBarSpace, headerView, hvHeader, listView,
          parallaxScrollView, rotateHeaderListViewFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

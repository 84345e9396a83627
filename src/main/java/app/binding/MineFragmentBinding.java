/*
 * Binds the fragment_mine layout: a FrameLayout root containing a ParallaxScrollView, two
 * RelativeLayouts, three views typed only as View, a RecyclerView, a RemoteImageView, a
 * RoundRectTextView, two TextViews and a LinearLayout. inflate builds the tree detached from the
 * parent, optionally adds it afterwards, and hands it to bind. bind then resolves twelve child
 * views by ID in a fixed order. A binding is created only when every lookup finds its view, so
 * each field is non-null for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * This is the outermost view, cast from the argument to bind. getRoot returns this same
   * instance.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * It is typed as plain View, so a view of any class with this ID satisfies bind, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View contentStateBarSpace;

  @NonNull
  public final View headerHolderSpaceView;

  @NonNull
  public final View headerStateBarSpace;

  @NonNull
  public final RelativeLayout headerUserView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ParallaxScrollView parallaxScrollView;

  @NonNull
  public final RemoteImageView userAvatar;

  @NonNull
  public final RoundRectTextView userCert;

  @NonNull
  public final TextView userDesc;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userNameDescView;

  /**
   * The constructor stores the given views without checking them or how they relate to rootView.
   * bind is the path that checks that each one exists.
   */
  public MineFragmentBinding(@NonNull FrameLayout rootView, @NonNull View contentStateBarSpace,
      @NonNull View headerHolderSpaceView, @NonNull View headerStateBarSpace,
      @NonNull RelativeLayout headerUserView, @NonNull RelativeLayout headerView,
      @NonNull RecyclerView listView, @NonNull ParallaxScrollView parallaxScrollView,
      @NonNull RemoteImageView userAvatar, @NonNull RoundRectTextView userCert,
      @NonNull TextView userDesc, @NonNull TextView userName,
      @NonNull LinearLayout userNameDescView) {
    this.rootView = rootView;
    this.contentStateBarSpace = contentStateBarSpace;
    this.headerHolderSpaceView = headerHolderSpaceView;
    this.headerStateBarSpace = headerStateBarSpace;
    this.headerUserView = headerUserView;
    this.headerView = headerView;
    this.listView = listView;
    this.parallaxScrollView = parallaxScrollView;
    this.userAvatar = userAvatar;
    this.userCert = userCert;
    this.userDesc = userDesc;
    this.userName = userName;
    this.userNameDescView = userNameDescView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters to the root without adding it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // The root is added only after inflation. A true flag with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the error path after the block can read the
    // last ID tried.
    int id;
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

      id = R.id.header_user_view;
      // Assigning the looked-up view to a typed local inserts a cast. A view with this ID but
      // another class throws ClassCastException here, not the missing-view error.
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
      // Lookup is by ID, not by position, so where the view sits under the root does not matter as
      // long as the ID is present.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.parallax_scroll_view;
      ParallaxScrollView parallaxScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxScrollView == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RemoteImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_cert;
      RoundRectTextView userCert = ViewBindings.findChildViewById(rootView, id);
      if (userCert == null) {
        break missingId;
      }

      id = R.id.user_desc;
      TextView userDesc = ViewBindings.findChildViewById(rootView, id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_desc_view;
      LinearLayout userNameDescView = ViewBindings.findChildViewById(rootView, id);
      if (userNameDescView == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // FrameLayout fails with ClassCastException at this point.
      return new MineFragmentBinding((FrameLayout) rootView, contentStateBarSpace,
          headerHolderSpaceView, headerStateBarSpace, headerUserView, headerView, listView,
          parallaxScrollView, userAvatar, userCert, userDesc, userName, userNameDescView);
    }
    // For example, if user_cert is absent, the checks stop at that step with id equal to
    // R.id.user_cert, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

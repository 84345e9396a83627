/*
 * Wraps the layout_animate_parallax_title layout, a RelativeLayout root with a header
 * LinearLayout, a description TextView and a RoundRectTextView title. The root itself also serves
 * as headerUserView, so only three children are looked up. Callers either inflate through the
 * overloads or call bind on a tree they already have. Both paths end in the same checks and the
 * same exception for a missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class LayoutAnimateParallaxTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerTitleView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout headerUserView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RoundRectTextView tvTitle;

  public LayoutAnimateParallaxTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerTitleView, @NonNull RelativeLayout headerUserView,
      @NonNull TextView tvDesc, @NonNull RoundRectTextView tvTitle) {
    this.rootView = rootView;
    this.headerTitleView = headerTitleView;
    this.headerUserView = headerUserView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimateParallaxTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimateParallaxTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns this layout's root, not the parent, before it
    // is handed to bind.
    View root = inflater.inflate(R.layout.layout_animate_parallax_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimateParallaxTitleBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.header_title_view;
      LinearLayout headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      // No id is checked for headerUserView, so it can never be the one reported as missing; the
      // cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout headerUserView = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundRectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAnimateParallaxTitleBinding((RelativeLayout) rootView, headerTitleView,
          headerUserView, tvDesc, tvTitle);
    }
    // At this point id holds header_title_view, tv_desc or tv_title, whichever lookup failed
    // first, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds lazy_list_footer, exposing its LinearLayout root together with a ProgressView from
 * com.rey.material and a TextView. inflate turns the layout resource into views and calls bind.
 * bind finds lazy_list_foot_progressbar and then lazy_list_foot_title. If either is absent, it
 * throws a NullPointerException with that id's resource name instead of returning a partial
 * binding.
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

import com.rey.material.widget.ProgressView;
import com.evrodor.doctor.R;

public final class LazyListFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as ProgressView, so the view with this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ProgressView lazyListFootProgressbar;

  @NonNull
  public final TextView lazyListFootTitle;

  public LazyListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressView lazyListFootProgressbar, @NonNull TextView lazyListFootTitle) {
    this.rootView = rootView;
    this.lazyListFootProgressbar = lazyListFootProgressbar;
    this.lazyListFootTitle = lazyListFootTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LazyListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LazyListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lazy_list_footer, parent, false);
    // Attaching here rather than inside inflate keeps the returned root as the footer layout
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LazyListFooterBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.lazy_list_foot_progressbar;
      ProgressView lazyListFootProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (lazyListFootProgressbar == null) {
        // Leaving the block here skips the title lookup, so id still names the progress bar in the
        // error.
        break missingId;
      }

      id = R.id.lazy_list_foot_title;
      TextView lazyListFootTitle = ViewBindings.findChildViewById(rootView, id);
      if (lazyListFootTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LazyListFooterBinding((LinearLayout) rootView, lazyListFootProgressbar,
          lazyListFootTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

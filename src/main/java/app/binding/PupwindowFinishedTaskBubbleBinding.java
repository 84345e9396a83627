/*
 * Binds the pupwindow_finished_task_bubble_view layout: a LinearLayout root containing a
 * BubbleTextView and a ShimmerLayout. inflate builds the tree and calls bind, which fetches the
 * two children in order and stores them with the root in final fields, so callers can reach them
 * without searching. If either child is absent, bind throws instead of returning.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrodor.common.widget.BubbleTextView;
import com.evrodor.doctor.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class PupwindowFinishedTaskBubbleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BubbleTextView bubbleTextView;

  @NonNull
  public final ShimmerLayout shimmerText;

  public PupwindowFinishedTaskBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleTextView bubbleTextView, @NonNull ShimmerLayout shimmerText) {
    this.rootView = rootView;
    this.bubbleTextView = bubbleTextView;
    this.shimmerText = shimmerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PupwindowFinishedTaskBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupwindowFinishedTaskBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; when attachToParent is true it is added to parent afterward,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.pupwindow_finished_task_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupwindowFinishedTaskBubbleBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // This lookup uses the camel-case resource id bubbleTextView, unlike shimmer_text below;
      // each name must match the id in the layout exactly or the lookup returns null.
      id = R.id.bubbleTextView;
      BubbleTextView bubbleTextView = (BubbleTextView) ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextView == null) {
        break missingId;
      }

      id = R.id.shimmer_text;
      ShimmerLayout shimmerText = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so neither stored child is null.
      return new PupwindowFinishedTaskBubbleBinding((LinearLayout) rootView, bubbleTextView,
          shimmerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrodor.common.widget.BubbleTextView;
import com.evrodor.doctor.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Holds the LinearLayout root, the bubble text view and the shimmer layout of
 * pupwindow_finished_task_bubble_view.
 */
public final class PupwindowFinishedTaskBubbleBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final BubbleTextView bubbleTextView;

  @o0_2
  public final ShimmerLayout shimmerText;

  public PupwindowFinishedTaskBubbleBinding(@o0_2 LinearLayout rootView,
      @o0_2 BubbleTextView bubbleTextView, @o0_2 ShimmerLayout shimmerText) {
    this.rootView = rootView;
    this.bubbleTextView = bubbleTextView;
    this.shimmerText = shimmerText;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static PupwindowFinishedTaskBubbleBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static PupwindowFinishedTaskBubbleBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root, which bind needs. The
    // optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.pupwindow_finished_task_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static PupwindowFinishedTaskBubbleBinding bind(@o0_2 View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bubbleTextView;
      // A view found under this id but of another type throws ClassCastException instead of the
      // missing-view message.
      BubbleTextView bubbleTextView = (BubbleTextView) c_2.a(rootView, id);
      if (bubbleTextView == null) {
        break missingId;
      }

      id = R.id.shimmer_text;
      ShimmerLayout shimmerText = (ShimmerLayout) c_2.a(rootView, id);
      if (shimmerText == null) {
        break missingId;
      }

      return new PupwindowFinishedTaskBubbleBinding((LinearLayout) rootView, bubbleTextView,
          shimmerText);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // <package>:id/shimmer_text" when only shimmer_text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

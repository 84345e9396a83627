package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrodor.common.widget.BubbleTextView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for pupwindow_custom_view: a LinearLayout root holding one BubbleTextView.
 */
public final class PupwindowCustomViewBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final BubbleTextView bubbleTextView;

  public PupwindowCustomViewBinding(@o0_2 LinearLayout rootView,
      @o0_2 BubbleTextView bubbleTextView) {
    this.rootView = rootView;
    this.bubbleTextView = bubbleTextView;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static PupwindowCustomViewBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static PupwindowCustomViewBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params here. Attaching is left to attachToParent,
    // which must not be true when parent is null.
    View root = inflater.inflate(R.layout.pupwindow_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static PupwindowCustomViewBinding bind(@o0_2 View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bubbleTextView;
      BubbleTextView bubbleTextView = c_2.a(rootView, id);
      if (bubbleTextView == null) {
        break missingId;
      }

      return new PupwindowCustomViewBinding((LinearLayout) rootView, bubbleTextView);
    }
    // This line is reached only through break, so id is bubbleTextView's. getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

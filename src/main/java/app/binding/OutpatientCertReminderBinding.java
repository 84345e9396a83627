package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for the reminder dialog layout. A successful bind leaves every view field non-null; if
 * any required view is absent, bind throws instead of returning.
 */
public final class OutpatientCertReminderBinding implements b_2 {
  @o0_2
  public final FrameLayout root;

  @o0_2
  public final ImageView close;

  @o0_2
  public final EmptyView emptyView;

  @o0_2
  public final FrameLayout outpatientCertItemContainer;

  @o0_2
  public final TextView title;

  public OutpatientCertReminderBinding(@o0_2 FrameLayout rootView, @o0_2 ImageView close,
      @o0_2 EmptyView emptyView, @o0_2 FrameLayout outpatientCertItemContainer,
      @o0_2 TextView title) {
    this.root = rootView;
    this.close = close;
    this.emptyView = emptyView;
    this.outpatientCertItemContainer = outpatientCertItemContainer;
    this.title = title;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return root;
  }

  @o0_2
  public static OutpatientCertReminderBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static OutpatientCertReminderBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs. The parent only supplies layout params, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_outpatient_cert_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static OutpatientCertReminderBinding bind(@o0_2 View rootView) {
    // On an early break, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = c_2.a(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = c_2.a(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.outpatient_cert_item_container;
      FrameLayout outpatientCertItemContainer = c_2.a(rootView, id);
      if (outpatientCertItemContainer == null) {
        break missingId;
      }

      // This id comes from the banner library's R class, so the layout's title view must carry
      // that same id or bind throws.
      id = com.youth.banner.R.id.title;
      TextView title = c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OutpatientCertReminderBinding((FrameLayout) rootView, close, emptyView,
          outpatientCertItemContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

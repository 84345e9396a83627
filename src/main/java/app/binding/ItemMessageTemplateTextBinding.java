package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for item_message_template_text: a LinearLayout root with one required child,
 * tv_expandable_content.
 */
public final class ItemMessageTemplateTextBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final TextView tvExpandableContent;

  public ItemMessageTemplateTextBinding(@o0_2 LinearLayout rootView,
      @o0_2 TextView tvExpandableContent) {
    this.rootView = rootView;
    this.tvExpandableContent = tvExpandableContent;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemMessageTemplateTextBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemMessageTemplateTextBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind() casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_message_template_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemMessageTemplateTextBinding bind(@o0_2 View rootView) {
    // A missing view leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.tv_expandable_content;
      TextView tvExpandableContent = c_2.a(rootView, id);
      if (tvExpandableContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemMessageTemplateTextBinding((LinearLayout) rootView, tvExpandableContent);
    }
    // Only reached when tv_expandable_content is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

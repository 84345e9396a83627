/*
 * Binds the item_message_template_text layout, a LinearLayout root with one TextView,
 * tv_expandable_content, below it. Both inflation and externally supplied roots pass through bind,
 * which performs a single lookup and throws a NullPointerException naming that id when it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemMessageTemplateTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvExpandableContent;

  public ItemMessageTemplateTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExpandableContent) {
    this.rootView = rootView;
    this.tvExpandableContent = tvExpandableContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTemplateTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTemplateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_message_template_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTemplateTextBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.tv_expandable_content;
      // With a single child to find, the labeled block holds one check, and the error path can
      // only name tv_expandable_content.
      TextView tvExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandableContent == null) {
        break missingId;
      }

      return new ItemMessageTemplateTextBinding((LinearLayout) rootView, tvExpandableContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

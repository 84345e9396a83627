/*
 * Wraps an inflated item_chat_assistant_image layout, whose root is a LinearLayout, in an object
 * with typed references to four of its child views. Callers either inflate the layout through an
 * inflate overload or pass an existing view to bind. Both routes end in bind, which looks up each
 * required child and throws naming the first one it cannot find. The fields are final and set
 * once, so a binding always refers to the views of a single inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class AssistantImageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RemoteImageView assistantIcon;

  @NonNull
  public final RemoteImageView assistantImage;

  @NonNull
  public final FrameLayout assistantImageLayout;

  @NonNull
  public final TextView assistantName;

  public AssistantImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull RemoteImageView assistantIcon, @NonNull RemoteImageView assistantImage,
      @NonNull FrameLayout assistantImageLayout, @NonNull TextView assistantName) {
    this.rootView = rootView;
    this.assistantIcon = assistantIcon;
    this.assistantImage = assistantImage;
    this.assistantImageLayout = assistantImageLayout;
    this.assistantName = assistantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflating with attach set to true would return the
    // parent rather than the new root; the parent only supplies layout parameters. When
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_assistant_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the missing
    // view. For example, if the icon and image are found but assistant_image_layout is not, the
    // message ends with that entry's full resource name.
    missingId: {
      id = R.id.assistant_icon;
      RemoteImageView assistantIcon = ViewBindings.findChildViewById(rootView, id);
      if (assistantIcon == null) {
        break missingId;
      }

      id = R.id.assistant_image;
      RemoteImageView assistantImage = ViewBindings.findChildViewById(rootView, id);
      if (assistantImage == null) {
        break missingId;
      }

      id = R.id.assistant_image_layout;
      FrameLayout assistantImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (assistantImageLayout == null) {
        break missingId;
      }

      id = R.id.assistant_name;
      TextView assistantName = ViewBindings.findChildViewById(rootView, id);
      if (assistantName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new AssistantImageItemBinding((LinearLayout) rootView, assistantIcon, assistantImage,
          assistantImageLayout, assistantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

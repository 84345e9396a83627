/*
 * Holds typed references to the LinearLayout root of the item_certified_desc layout and to its two
 * TextViews, auditing_desc and auditing_desc_title. inflate creates the tree and passes it to
 * bind, which needs both ids, casts the root and builds the binding, so a returned binding always
 * has both text views set.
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

import com.evrodor.doctor.R;

public final class ItemCertifiedDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView auditingDesc;

  @NonNull
  public final TextView auditingDescTitle;

  public ItemCertifiedDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView auditingDesc, @NonNull TextView auditingDescTitle) {
    this.rootView = rootView;
    this.auditingDesc = auditingDesc;
    this.auditingDescTitle = auditingDescTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertifiedDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertifiedDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params for it, while attaching happens separately
    // through addView and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_certified_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertifiedDescBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // auditing_desc is checked first, so if both TextViews are missing the message names
      // auditing_desc and the title lookup never runs.
      id = R.id.auditing_desc;
      TextView auditingDesc = ViewBindings.findChildViewById(rootView, id);
      if (auditingDesc == null) {
        break missingId;
      }

      id = R.id.auditing_desc_title;
      TextView auditingDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (auditingDescTitle == null) {
        break missingId;
      }

      // Because of the root cast, this binding only fits a tree whose top view is a LinearLayout;
      // any other root type raises ClassCastException after both lookups succeed.
      return new ItemCertifiedDescBinding((LinearLayout) rootView, auditingDesc, auditingDescTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

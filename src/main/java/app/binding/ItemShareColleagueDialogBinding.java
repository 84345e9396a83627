/*
 * Binds the item_share_colleague_dialog layout: an android.widget.RelativeLayout root holding a
 * CheckBox from com.rey.material.widget, a name TextView and a tag TextView. inflate creates the
 * tree and passes its root to bind, which looks up checkbox, name and tag_tv in that order and
 * either builds the binding or throws naming the first child absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

public final class ItemShareColleagueDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tagTv;

  /**
   * Takes the views as given; bind is what ensures they were all found under one root.
   */
  public ItemShareColleagueDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView name, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.name = name;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareColleagueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareColleagueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_share_colleague_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareColleagueDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A view with this ID that is not the imported CheckBox throws ClassCastException here
      // rather than being reported as missing.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Missing checkbox stops the search before name is tried, so only one ID is ever reported.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found.
      return new ItemShareColleagueDialogBinding((RelativeLayout) rootView, checkbox, name, tagTv);
    }
    // For a missing tag_tv, id holds R.id.tag_tv and the message ends in <package>:id/tag_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

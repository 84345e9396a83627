/*
 * Binds the item_layout_post_vacc_investigate_attention layout: a ConstraintLayout root with a
 * ShapeTextView for the content and two TextViews for modify and name. inflate produces the tree
 * and passes its root to bind, which looks up the three children in a fixed order and returns the
 * binding or throws for the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evrodor.doctor.R;

public final class ItemLayoutPostVaccInvestigateAttentionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvAttentionContent;

  @NonNull
  public final TextView tvAttentionModify;

  @NonNull
  public final TextView tvAttentionName;

  /**
   * Stores the root and the three children as given; no null or type checks happen here.
   */
  public ItemLayoutPostVaccInvestigateAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvAttentionContent, @NonNull TextView tvAttentionModify,
      @NonNull TextView tvAttentionName) {
    this.rootView = rootView;
    this.tvAttentionContent = tvAttentionContent;
    this.tvAttentionModify = tvAttentionModify;
    this.tvAttentionName = tvAttentionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPostVaccInvestigateAttentionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPostVaccInvestigateAttentionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_layout_post_vacc_investigate_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPostVaccInvestigateAttentionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order is content, modify, name; if both modify and name are missing, only
      // tv_attention_modify is reported.
      id = R.id.tv_attention_content;
      // The ShapeTextView declared type acts as the type check: a view with this ID of another
      // class throws ClassCastException here.
      ShapeTextView tvAttentionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionContent == null) {
        break missingId;
      }

      id = R.id.tv_attention_modify;
      TextView tvAttentionModify = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionModify == null) {
        break missingId;
      }

      id = R.id.tv_attention_name;
      TextView tvAttentionName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children are found.
      return new ItemLayoutPostVaccInvestigateAttentionBinding((ConstraintLayout) rootView,
          tvAttentionContent, tvAttentionModify, tvAttentionName);
    }
    // id still holds the ID whose lookup returned null, which becomes its package:id/name resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the faq_view layout: a RelativeLayout root holding a CheckBox, a TextView and a
 * LinearLayout. bind looks up each child by ID in a fixed order and builds the binding only when
 * all three are found. Otherwise it throws for the first ID that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

public final class FaqViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView faqText;

  @NonNull
  public final LinearLayout tagList;

  public FaqViewBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull TextView faqText, @NonNull LinearLayout tagList) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.faqText = faqText;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, while id
    // still holds the ID being searched for.
    missingId: {
      id = R.id.cb_agree;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view carries the ID, which triggers the break.
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.faq_text;
      TextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.tag_list;
      LinearLayout tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new FaqViewBinding((RelativeLayout) rootView, cbAgree, faqText, tagList);
    }
    // getResourceName turns the integer into its package:type/entry form. If faq_text is absent,
    // the message names faq_text instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

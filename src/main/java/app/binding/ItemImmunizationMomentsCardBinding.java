/*
 * Binds the item_immunization_moments_card layout: a LinearLayout root that also serves as
 * contentView, plus a LazyListView and a search row. The search row is made of a
 * ShapeLinearLayout, a hint TextView and a ShapeTextView label. inflate builds the tree and defers
 * to bind. bind reuses the root for contentView, looks up the other four ids, and throws with the
 * first missing id's name.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

public final class ItemImmunizationMomentsCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the root, so a change made through
   * either field shows in both.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LazyListView listView;

  @NonNull
  public final ShapeLinearLayout slSearch;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final ShapeTextView tvSearchLabel;

  public ItemImmunizationMomentsCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LazyListView listView,
      @NonNull ShapeLinearLayout slSearch, @NonNull TextView tvSearchHint,
      @NonNull ShapeTextView tvSearchLabel) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.listView = listView;
    this.slSearch = slSearch;
    this.tvSearchHint = tvSearchHint;
    this.tvSearchLabel = tvSearchLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImmunizationMomentsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImmunizationMomentsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_immunization_moments_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImmunizationMomentsCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the error can name the missing view.
    int id;
    missingId: {
      // The root itself carries this view. ViewBindings.findChildViewById searches only below
      // rootView, so the root is taken by cast instead, and it can never be reported missing.
      LinearLayout contentView = (LinearLayout) rootView;
      // Order of lookups is list_view, sl_search, tv_search_hint, then tv_search_label; the first
      // absent one stops the block and is named in the error.
      id = R.id.list_view;
      LazyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sl_search;
      ShapeLinearLayout slSearch = ViewBindings.findChildViewById(rootView, id);
      if (slSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tv_search_label;
      ShapeTextView tvSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLabel == null) {
        break missingId;
      }

      // rootView and contentView are passed the same instance.
      return new ItemImmunizationMomentsCardBinding((LinearLayout) rootView, contentView,
          listView, slSearch, tvSearchHint, tvSearchLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of one cell in the mine list: a divider, a guide layout, an
 * arrow image, a remote icon, a key text and a red tag text. The inflate overloads inflate the
 * layout and call bind, which finds the six children in order and builds the binding. A child that
 * cannot be found makes bind throw with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

/**
 * ViewBinding for {@code item_mine_cell.xml}.
 */
public final class ItemMineCellBinding implements ViewBinding {
  /**
   * Typed as the imported RelativeLayout class, which is a different class from the platform
   * RelativeLayout used for guideLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View dividerLine;

  /**
   * Written with the full package name because the simple name RelativeLayout already refers to
   * the imported class.
   */
  @NonNull
  public final android.widget.RelativeLayout guideLayout;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final RemoteImageView icon;

  @NonNull
  public final TextView key;

  @NonNull
  public final RoundRectTextView redTag;

  public ItemMineCellBinding(@NonNull RelativeLayout rootView, @NonNull View dividerLine,
      @NonNull android.widget.RelativeLayout guideLayout, @NonNull ImageView icArrow,
      @NonNull RemoteImageView icon, @NonNull TextView key, @NonNull RoundRectTextView redTag) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.guideLayout = guideLayout;
    this.icArrow = icArrow;
    this.icon = icon;
    this.key = key;
    this.redTag = redTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the cell itself, because the inflater is told not to attach it.
    // The explicit addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      android.widget.RelativeLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app's. findChildViewById
      // compares only the integer, so the match succeeds for whichever descendant carries that
      // numeric id.
      id = com.youth.banner.R.id.icon;
      RemoteImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.red_tag;
      RoundRectTextView redTag = ViewBindings.findChildViewById(rootView, id);
      if (redTag == null) {
        break missingId;
      }

      return new ItemMineCellBinding((RelativeLayout) rootView, dividerLine, guideLayout, icArrow,
          icon, key, redTag);
    }
    // id names the first lookup that returned null, since every break happens right after the id
    // was set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

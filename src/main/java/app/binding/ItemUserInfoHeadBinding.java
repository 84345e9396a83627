/*
 * Binds the item_user_info_head layout: a RelativeLayout root holding a remote head image, an
 * arrow icon, a split line and a key label. RelativeLayout here is the imported material widget
 * class, not android.widget's. bind looks up four children by id and treats the root itself as
 * headContainer.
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
import com.evrodor.doctor.R;

public final class ItemUserInfoHeadBinding implements ViewBinding {
  /**
   * Because this is the imported library RelativeLayout type, the layout root must be that class
   * for bind's casts to succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RemoteImageView head;

  @NonNull
  public final RelativeLayout headContainer;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final View itemSplitLine;

  @NonNull
  public final TextView key;

  public ItemUserInfoHeadBinding(@NonNull RelativeLayout rootView, @NonNull RemoteImageView head,
      @NonNull RelativeLayout headContainer, @NonNull ImageView icArrow,
      @NonNull View itemSplitLine, @NonNull TextView key) {
    this.rootView = rootView;
    this.head = head;
    this.headContainer = headContainer;
    this.icArrow = icArrow;
    this.itemSplitLine = itemSplitLine;
    this.key = key;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_user_info_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoHeadBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id tracks the lookup under way, so a break reports it; if head and ic_arrow are found but
    // item_split_line is not, the message names item_split_line.
    missingId: {
      id = R.id.head;
      RemoteImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // headContainer is the root, not a child, so it is cast without a lookup or id update; if
      // this cast fails it throws ClassCastException after head was already found.
      RelativeLayout headContainer = (RelativeLayout) rootView;

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.item_split_line;
      // Declared as a plain View, so any view class with this id is accepted.
      View itemSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (itemSplitLine == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      return new ItemUserInfoHeadBinding((RelativeLayout) rootView, head, headContainer, icArrow,
          itemSplitLine, key);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_zjs_auth_tips, a CardView with a description, a status text and a detail icon. bind
 * checks desc_tv, detail_iv and status_tv in that order and fills item from the root itself, so
 * item and rootView are the same CardView. A missing child ends in a NullPointerException naming
 * the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ZjsAuthTipsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView detailIv;

  /**
   * Same object as rootView. bind sets it from the root and never looks it up by id.
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final TextView statusTv;

  public ZjsAuthTipsBinding(@NonNull CardView rootView, @NonNull TextView descTv,
      @NonNull ImageView detailIv, @NonNull CardView item, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.detailIv = detailIv;
    this.item = item;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjsAuthTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjsAuthTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_zjs_auth_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjsAuthTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.detail_iv;
      ImageView detailIv = ViewBindings.findChildViewById(rootView, id);
      if (detailIv == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a CardView fails here only when desc_tv
      // and detail_iv were found, and before status_tv is checked.
      CardView item = (CardView) rootView;

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      return new ZjsAuthTipsBinding((CardView) rootView, descTv, detailIv, item, statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_mine_rights_un_open layout, a LinearLayout root with a RoundRectTextView
 * tv_bind_zjs and a GradientTextView tv_title. Both inflate overloads end in bind, which checks
 * that each child exists, casts it to its class and stores it with the root in final fields. A
 * layout without either view causes a NullPointerException naming the missing id instead of a
 * binding with null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.GradientTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class MineRightsUnOpenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundRectTextView tvBindZjs;

  @NonNull
  public final GradientTextView tvTitle;

  public MineRightsUnOpenBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectTextView tvBindZjs, @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.tvBindZjs = tvBindZjs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineRightsUnOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineRightsUnOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fixed here, so inflate cannot build any other layout; bind alone accepts a
    // view created elsewhere, as long as it has the same ids and root type.
    View root = inflater.inflate(R.layout.layout_mine_rights_un_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineRightsUnOpenBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_bind_zjs;
      RoundRectTextView tvBindZjs = (RoundRectTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBindZjs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The cast requires the view at tv_title to be a GradientTextView or a subclass; a plain
      // TextView with that id throws ClassCastException.
      GradientTextView tvTitle = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MineRightsUnOpenBinding((LinearLayout) rootView, tvBindZjs, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

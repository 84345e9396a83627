/*
 * Holds the views of the item_layout_outpatient_servcice layout: a ShapeConstraintLayout root with
 * a RemoteImageView, two TextViews, a RoundRectTextView and a plain View. Both inflate overloads
 * lead into bind. bind resolves five children in a fixed order and stops at the first one that is
 * missing. The resulting object only stores these references and adds no behaviour beyond getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemOutpatientServiceBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final RemoteImageView ivServiceIcon;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final RoundRectTextView tvServiceSetting;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries the view_dash_line id.
   */
  @NonNull
  public final View viewDashLine;

  public ItemOutpatientServiceBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RemoteImageView ivServiceIcon, @NonNull TextView tvServiceContent,
      @NonNull TextView tvServiceName, @NonNull RoundRectTextView tvServiceSetting,
      @NonNull View viewDashLine) {
    this.rootView = rootView;
    this.ivServiceIcon = ivServiceIcon;
    this.tvServiceContent = tvServiceContent;
    this.tvServiceName = tvServiceName;
    this.tvServiceSetting = tvServiceSetting;
    this.viewDashLine = viewDashLine;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutpatientServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutpatientServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself; with true it would return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_layout_outpatient_servcice, parent, false);
    // If parent is null while attachToParent is true, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutpatientServiceBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    // Lookups run icon, content, name, setting, then dash line; if, for example, tv_service_name
    // and view_dash_line are both absent, the break happens at tv_service_name and the message
    // names only that id.
    missingId: {
      id = R.id.iv_service_icon;
      RemoteImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.tv_service_content;
      TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_service_setting;
      RoundRectTextView tvServiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceSetting == null) {
        break missingId;
      }

      id = R.id.view_dash_line;
      View viewDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the layout root is not a ShapeConstraintLayout.
      return new ItemOutpatientServiceBinding((ShapeConstraintLayout) rootView, ivServiceIcon,
          tvServiceContent, tvServiceName, tvServiceSetting, viewDashLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

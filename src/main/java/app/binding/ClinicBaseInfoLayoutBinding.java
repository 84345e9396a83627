/*
 * Gives typed access to the clinic_base_info_layout views inside a NestedScrollView root: a
 * divider View, a RecyclerView, a ConstraintLayout Group, and a title ImageView and TextView.
 * Inflation and binding are split so bind can be used on a view inflated elsewhere, while inflate
 * covers the usual case and always finishes in bind. The five lookups run in a fixed order, and
 * the first failure stops the rest.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ClinicBaseInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Group titleGroup;

  @NonNull
  public final ImageView titleTipsIv;

  @NonNull
  public final TextView titleTv;

  public ClinicBaseInfoLayoutBinding(@NonNull NestedScrollView rootView, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull Group titleGroup,
      @NonNull ImageView titleTipsIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.line = line;
    this.recyclerView = recyclerView;
    this.titleGroup = titleGroup;
    this.titleTipsIv = titleTipsIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout's NestedScrollView root. It is added to
    // parent below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.clinic_base_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicBaseInfoLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_group;
      // Group is itself a View subclass, so the same ID lookup finds it like the other children.
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.title_tips_iv;
      ImageView titleTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (titleTipsIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null. The root cast requires
      // the layout's root to be a NestedScrollView.
      return new ClinicBaseInfoLayoutBinding((NestedScrollView) rootView, line, recyclerView,
          titleGroup, titleTipsIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the views of the home service tools layout. These are a description
 * group, the first service's background, name and description texts, a recycler view, an arrow
 * image, an edit-tips text and a title text. Callers use either inflate overload or call bind on a
 * view they already have. bind looks up the eight children in a fixed order and passes them, with
 * the root, to the constructor. The first child that is not found aborts the whole bind with an
 * exception naming its id, so no binding ever holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.evrodor.doctor.R;

/**
 * ViewBinding for {@code home_service_tools_layout.xml}.
 */
public final class HomeServiceToolsBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout descGroup;

  @NonNull
  public final FrameLayout firstServiceBg;

  @NonNull
  public final TextView firstServiceDescTv;

  @NonNull
  public final TextView firstServiceNameTv;

  @NonNull
  public final RecyclerView homeServiceRv;

  @NonNull
  public final ShapeImageView serviceArrow;

  @NonNull
  public final TextView tvEditTips;

  @NonNull
  public final TextView tvServiceTitle;

  /**
   * Stores the references exactly as given with no null checks; the non-null guarantee comes from
   * bind, which only calls this after every lookup succeeded.
   */
  public HomeServiceToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout descGroup, @NonNull FrameLayout firstServiceBg,
      @NonNull TextView firstServiceDescTv, @NonNull TextView firstServiceNameTv,
      @NonNull RecyclerView homeServiceRv, @NonNull ShapeImageView serviceArrow,
      @NonNull TextView tvEditTips, @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.descGroup = descGroup;
    this.firstServiceBg = firstServiceBg;
    this.firstServiceDescTv = firstServiceDescTv;
    this.firstServiceNameTv = firstServiceNameTv;
    this.homeServiceRv = homeServiceRv;
    this.serviceArrow = serviceArrow;
    this.tvEditTips = tvEditTips;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeServiceToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeServiceToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned whether or not it is attached, because the inflater is never
    // asked to attach it and so does not return parent instead.
    View root = inflater.inflate(R.layout.home_service_tools_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeServiceToolsBinding bind(@NonNull View rootView) {
    int id;
    // Each branch records the id it is about to find, so breaking out of the labelled block leaves
    // id pointing at the child that was not found. For example, if desc_group and first_service_bg
    // exist but first_service_desc_tv does not, the message names first_service_desc_tv.
    missingId: {
      id = R.id.desc_group;
      ConstraintLayout descGroup = ViewBindings.findChildViewById(rootView, id);
      if (descGroup == null) {
        break missingId;
      }

      id = R.id.first_service_bg;
      FrameLayout firstServiceBg = ViewBindings.findChildViewById(rootView, id);
      if (firstServiceBg == null) {
        break missingId;
      }

      id = R.id.first_service_desc_tv;
      TextView firstServiceDescTv = ViewBindings.findChildViewById(rootView, id);
      if (firstServiceDescTv == null) {
        break missingId;
      }

      id = R.id.first_service_name_tv;
      TextView firstServiceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstServiceNameTv == null) {
        break missingId;
      }

      id = R.id.home_service_rv;
      RecyclerView homeServiceRv = ViewBindings.findChildViewById(rootView, id);
      if (homeServiceRv == null) {
        break missingId;
      }

      id = R.id.service_arrow;
      ShapeImageView serviceArrow = ViewBindings.findChildViewById(rootView, id);
      if (serviceArrow == null) {
        break missingId;
      }

      id = R.id.tv_edit_tips;
      TextView tvEditTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTips == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      return new HomeServiceToolsBinding((ConstraintLayout) rootView, descGroup, firstServiceBg,
          firstServiceDescTv, firstServiceNameTv, homeServiceRv, serviceArrow, tvEditTips,
          tvServiceTitle);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_share_xls layout, whose RelativeLayout root holds twelve required children.
 * They are a confirm RoundRectTextView, two ImageViews, six TextViews, two nested RelativeLayouts
 * for file info and progress, and a ProgressView from the com.rey.material library. Both inflate
 * overloads inflate the layout detached and pass its root to bind. bind resolves the twelve ids in
 * a fixed order and constructs the binding only when all of them are present. Otherwise it throws
 * a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ShareXlsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundRectTextView confirmBtn;

  @NonNull
  public final ImageView downFinish;

  @NonNull
  public final TextView fileDate;

  @NonNull
  public final RelativeLayout fileInfoLayout;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvSafeTip;

  @NonNull
  public final ImageView typeImage;

  /**
   * Assigns each argument as given, with no checks of its own. bind performs the existence checks
   * before calling this constructor.
   */
  public ShareXlsBinding(@NonNull RelativeLayout rootView, @NonNull RoundRectTextView confirmBtn,
      @NonNull ImageView downFinish, @NonNull TextView fileDate,
      @NonNull RelativeLayout fileInfoLayout, @NonNull TextView fileName,
      @NonNull ProgressView progressBar, @NonNull RelativeLayout progressLayout,
      @NonNull TextView progressText, @NonNull TextView progressTitle, @NonNull TextView tip,
      @NonNull TextView tvSafeTip, @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.downFinish = downFinish;
    this.fileDate = fileDate;
    this.fileInfoLayout = fileInfoLayout;
    this.fileName = fileName;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.progressTitle = progressTitle;
    this.tip = tip;
    this.tvSafeTip = tvSafeTip;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareXlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareXlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the activity layout's root, not parent, so bind
    // receives the RelativeLayout it casts below.
    View root = inflater.inflate(R.layout.activity_share_xls, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareXlsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run confirm_btn, down_finish, file_date, file_info_layout, file_name, progress_bar,
    // progress_layout, progress_text, progress_title, tip, tv_safe_tip, type_image. For example,
    // if progress_bar is absent, the five before it succeed, the six after it are never searched,
    // and the exception names progress_bar.
    missingId: {
      id = R.id.confirm_btn;
      RoundRectTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.down_finish;
      ImageView downFinish = ViewBindings.findChildViewById(rootView, id);
      if (downFinish == null) {
        break missingId;
      }

      id = R.id.file_date;
      TextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.file_info_layout;
      // The result of findChildViewById is cast at this assignment. A view under this id that is
      // not a RelativeLayout raises ClassCastException here rather than the missing-view
      // exception.
      RelativeLayout fileInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoLayout == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // A missing progress_bar breaks out like any other view, even though its type comes from an
      // external widget library.
      ProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_safe_tip;
      TextView tvSafeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeTip == null) {
        break missingId;
      }

      id = R.id.type_image;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different root type fails with
      // ClassCastException.
      return new ShareXlsBinding((RelativeLayout) rootView, confirmBtn, downFinish, fileDate,
          fileInfoLayout, fileName, progressBar, progressLayout, progressText, progressTitle, tip,
          tvSafeTip, typeImage);
    }
    // getResourceName turns the id left by the failing lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

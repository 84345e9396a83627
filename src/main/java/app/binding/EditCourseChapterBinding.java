/*
 * Binds the chapter-editing list item layout, whose root is a LinearLayout, to typed references
 * for its seventeen child views. These are one EditText, six ImageViews, two RemoteImageViews,
 * four TextViews, three RelativeLayouts and one nested LinearLayout. inflate creates the view tree
 * and passes its root to bind. bind searches for each child id in a fixed order and stops at the
 * first that is missing, throwing NullPointerException with that id's resource name. The root is
 * held only in rootView, never under a second field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

/**
 * View binding for the item_edit_course_chapter_view layout.
 */
public final class EditCourseChapterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed view, so a root that is not a
   * LinearLayout fails with ClassCastException when the object is built.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addResourceLayout;

  @NonNull
  public final EditText editChapterTitle;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIconClosePpt;

  @NonNull
  public final ImageView ivIconCloseVideo;

  @NonNull
  public final ImageView ivIconPpt;

  @NonNull
  public final ImageView ivIconVideo;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RelativeLayout pptLayout;

  @NonNull
  public final RemoteImageView rivPpt;

  @NonNull
  public final RemoteImageView rivVideo;

  @NonNull
  public final TextView tvGoRecord;

  @NonNull
  public final TextView tvPptProgress;

  @NonNull
  public final TextView tvVideoProgress;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * The parameter order must match the argument list in bind, where the views are passed in
   * declaration order. Swapping two same-typed parameters, such as two of the ImageViews, would
   * compile but bind the wrong views.
   */
  public EditCourseChapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addResourceLayout, @NonNull EditText editChapterTitle,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView ivDelete,
      @NonNull ImageView ivIconClosePpt, @NonNull ImageView ivIconCloseVideo,
      @NonNull ImageView ivIconPpt, @NonNull ImageView ivIconVideo, @NonNull ImageView ivSort,
      @NonNull RelativeLayout pptLayout, @NonNull RemoteImageView rivPpt,
      @NonNull RemoteImageView rivVideo, @NonNull TextView tvGoRecord, @NonNull TextView tvPptProgress,
      @NonNull TextView tvVideoProgress, @NonNull TextView tvWarning,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.addResourceLayout = addResourceLayout;
    this.editChapterTitle = editChapterTitle;
    this.itemLayout = itemLayout;
    this.ivDelete = ivDelete;
    this.ivIconClosePpt = ivIconClosePpt;
    this.ivIconCloseVideo = ivIconCloseVideo;
    this.ivIconPpt = ivIconPpt;
    this.ivIconVideo = ivIconVideo;
    this.ivSort = ivSort;
    this.pptLayout = pptLayout;
    this.rivPpt = rivPpt;
    this.rivVideo = rivVideo;
    this.tvGoRecord = tvGoRecord;
    this.tvPptProgress = tvPptProgress;
    this.tvVideoProgress = tvVideoProgress;
    this.tvWarning = tvWarning;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the root without parent-derived layout
   * params.
   */
  @NonNull
  public static EditCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the item root, not the parent. A non-null
    // parent still supplies layout params, and attaching by hand afterwards needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_course_chapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCourseChapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break exits with the id that failed. If
    // tv_go_record were absent, the four text views after it and video_layout would never be
    // searched.
    missingId: {
      // Every child is required; a layout variant that leaves out any of these seventeen ids makes
      // bind throw instead of returning a partial binding.
      id = R.id.add_resource_layout;
      LinearLayout addResourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (addResourceLayout == null) {
        break missingId;
      }

      id = R.id.edit_chapter_title;
      EditText editChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (editChapterTitle == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon_close_ppt;
      ImageView ivIconClosePpt = ViewBindings.findChildViewById(rootView, id);
      if (ivIconClosePpt == null) {
        break missingId;
      }

      id = R.id.iv_icon_close_video;
      ImageView ivIconCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCloseVideo == null) {
        break missingId;
      }

      id = R.id.iv_icon_ppt;
      ImageView ivIconPpt = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPpt == null) {
        break missingId;
      }

      id = R.id.iv_icon_video;
      ImageView ivIconVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVideo == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ppt_layout;
      RelativeLayout pptLayout = ViewBindings.findChildViewById(rootView, id);
      if (pptLayout == null) {
        break missingId;
      }

      id = R.id.riv_ppt;
      RemoteImageView rivPpt = ViewBindings.findChildViewById(rootView, id);
      if (rivPpt == null) {
        break missingId;
      }

      id = R.id.riv_video;
      RemoteImageView rivVideo = ViewBindings.findChildViewById(rootView, id);
      if (rivVideo == null) {
        break missingId;
      }

      id = R.id.tv_go_record;
      TextView tvGoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRecord == null) {
        break missingId;
      }

      id = R.id.tv_ppt_progress;
      TextView tvPptProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPptProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_progress;
      TextView tvVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoProgress == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The last required lookup. Passing it means all seventeen views were found and construction
      // below cannot see a null.
      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A root of the wrong type with all
      // children present therefore fails here with ClassCastException, not with the missing-view
      // exception.
      return new EditCourseChapterBinding((LinearLayout) rootView, addResourceLayout,
          editChapterTitle, itemLayout, ivDelete, ivIconClosePpt, ivIconCloseVideo, ivIconPpt,
          ivIconVideo, ivSort, pptLayout, rivPpt, rivVideo, tvGoRecord, tvPptProgress,
          tvVideoProgress, tvWarning, videoLayout);
    }
    // Runs only after a break. getResourceName turns the failing id into its package:id/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the activity_message_home screen typed references to its LinearLayoutCompat root and five
 * descendants: a notice group, an arrow icon, notice content text, a tag and a LazyListView. Both
 * inflate overloads produce the tree and pass it to bind. bind checks the five ids in order and
 * either builds the binding or throws, naming the first missing id. inflate never attaches during
 * inflation itself, so the returned root has no parent unless attachToParent was true.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

public final class MessageHomeBinding implements ViewBinding {
   // region 源码中的字段信息，对应XML中的节点
       @NonNull
   public final LinearLayoutCompat rootView;
         /**
          * ShapeConstraintLayout and ShapeTextView come from the com.hjq.shape library, and
          * AppCompatImageView and LinearLayoutCompat from AndroidX appcompat. The layout must use
          * these classes for bind's casts to hold.
          */
         @NonNull
   public final ShapeConstraintLayout clNoticeGroup;
         @NonNull
   public final AppCompatImageView ivIconArrow;
         /**
          * Named after its id, R.id.recycler_view, but typed LazyListView. The cast in bind throws
          * ClassCastException if the layout declares a different class for that id.
          */
         @NonNull
   public final LazyListView recyclerView;
         @NonNull
   public final TextView tvNoticeContent;
         @NonNull
   public final ShapeTextView tvTag;
    // endregion 源码中的字段信息，对应XML中的节点

    public MessageHomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull ShapeConstraintLayout clNoticeGroup, @NonNull AppCompatImageView ivIconArrow, @NonNull LazyListView recyclerView, @NonNull TextView tvNoticeContent, @NonNull ShapeTextView tvTag) {
                      this.rootView = rootView;
                                        this.clNoticeGroup = clNoticeGroup;
                                        this.ivIconArrow = ivIconArrow;
                                        this.recyclerView = recyclerView;
                                        this.tvNoticeContent = tvNoticeContent;
                                        this.tvTag = tvTag;
                  }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
  public static MessageHomeBinding bind(@NonNull View rootView) {
     // region 源码中要绑定的ID信息
          int id;
          // Five lookups share this block. The first null result breaks out, so later ids are
          // never searched. For example, a missing iv_icon_arrow means recycler_view is not
          // checked at all.
          missingId: {
                      id = R.id.cl_notice_group;
                      ShapeConstraintLayout clNoticeGroup = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (clNoticeGroup == null) {
                                 break missingId;
                             }
                      id = R.id.iv_icon_arrow;
                      AppCompatImageView ivIconArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivIconArrow == null) {
                                 break missingId;
                             }
                      id = R.id.recycler_view;
                      LazyListView recyclerView = (LazyListView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView == null) {
                                 break missingId;
                             }
                      id = R.id.tv_notice_content;
                      TextView tvNoticeContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvNoticeContent == null) {
                                 break missingId;
                             }
                      id = R.id.tv_tag;
                      ShapeTextView tvTag = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTag == null) {
                                 break missingId;
                             }
                  // endregion 源码中要绑定的ID信息

          return new MessageHomeBinding((LinearLayoutCompat) rootView, clNoticeGroup, ivIconArrow, recyclerView, tvNoticeContent, tvTag);
                  }
          // The int id is converted to its resource name so the thrown message identifies the
          // missing view.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
    @NonNull
  public static MessageHomeBinding inflate(@NonNull LayoutInflater inflater) {
              return inflate(inflater, null, false);
      }
  @NonNull
  public static MessageHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
              // Passing parent here only supplies layout params for the root. The view stays
              // detached until the addView call below.
              View root = inflater.inflate(R.layout.activity_message_home, parent, false);
              if (attachToParent) {
                      // Requires a non-null parent whenever attachToParent is true.
                      parent.addView(root);
                  }
              return bind(root);
          }
}

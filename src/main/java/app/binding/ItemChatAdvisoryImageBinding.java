/*
 * Holds the views of a chat item layout whose LinearLayout root contains two RemoteImageViews, a
 * FrameLayout, an inner LinearLayout, a TextView and a RoundRectTextView. inflate builds the view
 * tree detached, optionally adds it to a parent, and passes it to bind. bind looks up the six
 * children in a fixed order and either builds the binding or throws for the first one it could not
 * find. Fields are final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 这是一个视图绑定类
 * 继承{@link ViewBinding}接口
 * 用于<b>item_chat_advisory_image<b/>布局文件的视图绑定
 */
public final class ItemChatAdvisoryImageBinding implements ViewBinding {
  /**
   * 这是根布局对象
   */
  @NonNull
  public final LinearLayout root;

  /**
   * 这是"advisory_icon"控件
   */
  @NonNull
  public final RemoteImageView advisoryIcon;

  /**
   * 这是"advisory_image"控件
   */
  @NonNull
  public final RemoteImageView advisoryImage;

  /**
   * 这是"advisory_image_layout"控件
   */
  @NonNull
  public final FrameLayout advisoryImageLayout;

  /**
   * 这是"advisory_info_layout"控件
   */
  @NonNull
  public final LinearLayout advisoryInfoLayout;

  /**
   * 这是"advisory_name"控件
   */
  @NonNull
  public final TextView advisoryName;

  /**
   * 这是"advisory_relation"控件
   */
  @NonNull
  public final RoundRectTextView advisoryRelation;

  /**
   * 构造函数
   * 对初始化{@link #ItemChatAdvisoryImageBinding}布局中的所有控件
   * @param rootView 最外层布局对象
   * @param advisoryIcon "advisory_icon"控件
   * @param advisoryImage "advisory_image"控件
   * @param advisoryImageLayout "advisory_image_layout"控件
   * @param advisoryInfoLayout "advisory_info_layout"控件
   * @param advisoryName "advisory_name"控件
   * @param advisoryRelation "advisory_relation"控件
   */
  public ItemChatAdvisoryImageBinding(@NonNull LinearLayout rootView,
      @NonNull RemoteImageView advisoryIcon, @NonNull RemoteImageView advisoryImage,
      @NonNull FrameLayout advisoryImageLayout, @NonNull LinearLayout advisoryInfoLayout,
      @NonNull TextView advisoryName, @NonNull RoundRectTextView advisoryRelation) {
    // No argument is checked; a caller using the constructor directly must ensure none of them is
    // null.
    this.root = rootView;
    this.advisoryIcon = advisoryIcon;
    this.advisoryImage = advisoryImage;
    this.advisoryImageLayout = advisoryImageLayout;
    this.advisoryInfoLayout = advisoryInfoLayout;
    this.advisoryName = advisoryName;
    this.advisoryRelation = advisoryRelation;
  }

  /**
   * 获取最外层根布局对象
   * @return View    最外层根布局对象
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, the class bind casts the root to.
    return root;
  }

  /**
   * 根据{@link LayoutInflater}参数将布局转化成视图对象
   * @return 当前绑定类对象
   */
  @NonNull
  public static ItemChatAdvisoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent: the root is created detached and its
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * 根据{@link LayoutInflater}参数将布局转化成视图对象
   * {@code attachToParent}参数用来控制是否把视图对象添加进对应的父控件中
   * @return 当前绑定类对象
   */
  @NonNull
  public static ItemChatAdvisoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself, which bind casts;
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_chat_advisory_image, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已加载的布局文件绑定到布局对应的类中
   * @return 当前绑定类对象
   */
  @NonNull
  public static ItemChatAdvisoryImageBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so when the block is left early it names the missing view.
    int id;
    // The first null among the six lookups breaks out and skips the rest; for example, if
    // advisory_image and advisory_name are both absent, only advisory_image is reported.
    missingId: {
      id = R.id.advisory_icon;
      // A view of another class under this id fails the assignment with ClassCastException instead
      // of reaching the missing-id message.
      RemoteImageView advisoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (advisoryIcon == null) {
        break missingId;
      }

      id = R.id.advisory_image;
      RemoteImageView advisoryImage = ViewBindings.findChildViewById(rootView, id);
      if (advisoryImage == null) {
        break missingId;
      }

      id = R.id.advisory_image_layout;
      FrameLayout advisoryImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisoryImageLayout == null) {
        break missingId;
      }

      id = R.id.advisory_info_layout;
      LinearLayout advisoryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisoryInfoLayout == null) {
        break missingId;
      }

      id = R.id.advisory_name;
      TextView advisoryName = ViewBindings.findChildViewById(rootView, id);
      if (advisoryName == null) {
        break missingId;
      }

      id = R.id.advisory_relation;
      RoundRectTextView advisoryRelation = ViewBindings.findChildViewById(rootView, id);
      if (advisoryRelation == null) {
        break missingId;
      }

      // Reached only when all six views were found; a rootView that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemChatAdvisoryImageBinding((LinearLayout) rootView, advisoryIcon, advisoryImage,
          advisoryImageLayout, advisoryInfoLayout, advisoryName, advisoryRelation);
    }
    // The id is turned into its full resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

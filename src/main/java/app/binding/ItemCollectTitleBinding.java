/*
 * Holds the two views of a title layout whose LinearLayout root contains a RemoteImageView and a
 * TextView. Both inflate overloads create the root detached and pass it to bind, which finds the
 * two children by id or throws naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 这是一个视图绑定类
 * 继承{@link ViewBinding}接口
 * 用于<b>item_collect_title<b/>布局文件的视图绑定
 */
public final class ItemCollectTitleBinding implements ViewBinding {
  /**
   * 这是根布局对象
   */
  @NonNull
  public final LinearLayout root;

  /**
   * 这是"icon_iv"控件
   */
  @NonNull
  public final RemoteImageView iconIv;

  /**
   * 这是"tv_title"控件
   */
  @NonNull
  public final TextView titleTv;

  /**
   * 构造函数
   * 对初始化{@link #ItemCollectTitleBinding}布局中的所有控件
   * @param rootView 最外层布局对象
   * @param iconIv "icon_iv"控件
   * @param titleTv "tv_title"控件
   */
  public ItemCollectTitleBinding(@NonNull LinearLayout rootView, @NonNull RemoteImageView iconIv,
      @NonNull TextView titleTv) {
    this.root = rootView;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  /**
   * 获取最外层根布局对象
   * @return View    最外层根布局对象
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * 根据{@link LayoutInflater}参数将布局转化成视图对象
   * @return 当前绑定类对象
   */
  @NonNull
  public static ItemCollectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * 根据{@link LayoutInflater}参数将布局转化成视图对象
   * {@code attachToParent}参数用来控制是否把视图对象添加进对应的父控件中
   * @return 当前绑定类对象
   */
  @NonNull
  public static ItemCollectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind casts; attaching happens
    // only in the next step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collect_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已加载的布局文件绑定到布局对应的类中
   * @return 当前绑定类对象
   */
  @NonNull
  public static ItemCollectTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If icon_iv is missing, the lookup of tv_title never runs, so the exception names icon_iv
      // even when both are absent.
      id = R.id.icon_iv;
      RemoteImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ItemCollectTitleBinding((LinearLayout) rootView, iconIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the full resource name that getResourceName gave for the missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.evrodor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.annotation.DrawableRes;
/**
 * 空视图的抽象，所有空视图的实现都应该继承这个基类
 */
public abstract class AbstractEmptyView extends ViewGroup {
    /**
     * Holds no state and adds no layout. Subclasses must implement onLayout, which ViewGroup
     * leaves abstract, as well as every switch below between the empty, content, loading and error
     * states.
     */
    public AbstractEmptyView(Context context) {
        super(context);
    }

    /**
     * Used when inflating from XML; the attributes are passed to ViewGroup and not read here.
     */
    public AbstractEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyle goes straight to ViewGroup; styling of the empty, loading and error states is left
     * to subclasses.
     */
    public AbstractEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 显示空视图
     */
    public abstract void showEmpty();

    /**
     * 隐藏空视图
     */
    public abstract void showContent();

    /**
     * 显示加载中视图
     */
    public abstract void showLoading();

    /**
     * 设置空视图显示的内容文字
     */
    public abstract void setEmptyStatus(CharSequence contentText);

    /**
     * 设置空视图显示的内容文字资源
     */
    public abstract void setEmptyStatus(@StringRes int resId);

    /**
     * 设置内容区域的上边距
     * @param pixel 上边距像素
     */
    public abstract void setContentAreaMarginTop(int pixel);

    /**
     * 设置图标和内容文字
     * @param drawableId 图标
     * @param contentText 内容文字
     */
    public abstract void setEmptyText(@DrawableRes int drawableId, CharSequence contentText);

    /**
     * 设置图标资源和文字资源
     */
    public abstract void setEmptyIconAndStatus(@DrawableRes int drawableId, @StringRes int resId);

    /**
     * 设置空视图的图标、内容文字和点击事件
     * @param drawableId 图标的Id
     * @param contentText 内容文字
     * @param listener 点击事件
     */
    public abstract void setEmptyAction(@DrawableRes int drawableId, CharSequence contentText, String contentTag, OnClickListener listener);

    /**
     * 显示错误视图
     * @param contentText 需要显示的内容
     * @param listener 点击事件
     */
    public abstract void setErrorAction(CharSequence contentText, OnClickListener listener);

    /**
     * 显示加载错误的视图
     * @param drawableId 图标
     * @param contentText 内容文字
     */
    public abstract void setErrorIconAndText(@DrawableRes int drawableId, CharSequence contentText);

    /**
     * 设置错误图标、内容文字和点击事件
     * @param drawableId 图标
     * @param contentText 内容文字
     * @param listener 点击事件
     */
    public abstract void setErrorActionWithIcon(@DrawableRes int drawableId, CharSequence contentText, OnClickListener listener);

    /**
     * 设置错误视图的图标、内容文字和点击事件
     * @param drawableId 图标
     * @param contentText 内容文字
     * @param listener 点击事件
     */
    public abstract void setErrorActionWithLabel(@DrawableRes int drawableId, CharSequence contentText, String tag, OnClickListener listener);

    /**
     * 当前是否显示的是空视图
     */
    public abstract boolean isShowingEmpty();

    /**
     * 是否置于屏幕中间
     */
    public abstract void setScreenCenter(boolean screenCenter);

    /**
     * 错误信息
     */
    public abstract void setErrorStatus(CharSequence statusText);
}

/*
 * Drives a list footer that shows loading, error or end-of-list views. Callers set state, then
 * bindState toggles the three views on a holder and attaches retryListener to the whole footer
 * only in the error state. Subclasses supply the view ids and the layout. An end view id of 0
 * means there is no end view: setEndVisible skips it, and shouldShow returns true whatever
 * keepVisible is.
 */
package ui.recycler;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * 用于绑定底部状态
 */
public abstract class FooterStateBinder {

    /**
     * Default state. bindState leaves all three views as they were and only clears the click
     * listener.
     */
    public static final int STATE_HIDDEN = 1;
    /**
     * 加载中
     */
    public static final int STATE_LOADING = 2;
    /**
     * 加载失败
     */
    public static final int STATE_ERROR = 3;
    /**
     * 末尾没有更多
     */
    public static final int STATE_NO_MORE = 4;
    /**
     * 完成
     */
    public static final int STATE_COMPLETE = 5;

    /**
     * Plain field with no validation, so a value outside 1 to 5 is handled like STATE_HIDDEN.
     */
    public int state = STATE_HIDDEN;
    /**
     * Read by shouldShow only when an end view exists.
     */
    public boolean keepVisible = false;
    /**
     * Attached only in STATE_ERROR, and a null listener leaves the error footer unclickable.
     */
    public View.OnClickListener retryListener = null;

    public void bindState(BaseViewHolder holder) {
        switch (state) {
            case STATE_NO_MORE:
                setLoadingVisible(holder, false);
                setErrorVisible(holder, false);
                setEndVisible(holder, true);
                // Each state other than error clears the listener, so a tap after the footer
                // leaves the error state does not retry.
                holder.itemView.setOnClickListener(null);
                break;
            case STATE_ERROR:
                setLoadingVisible(holder, false);
                setErrorVisible(holder, true);
                setEndVisible(holder, false);
                holder.itemView.setOnClickListener(retryListener);
                break;
            case STATE_LOADING:
                setLoadingVisible(holder, true);
                setErrorVisible(holder, false);
                setEndVisible(holder, false);
                holder.itemView.setOnClickListener(null);
                break;
            case STATE_COMPLETE:
                setLoadingVisible(holder, false);
                setErrorVisible(holder, false);
                setEndVisible(holder, false);
                // Complete hides all three views, whereas hidden changes none of them.
                holder.itemView.setOnClickListener(null);
                break;
            default:
                holder.itemView.setOnClickListener(null);
                break;
        }
    }

    public int getState() {
        return state;
    }

    public boolean isKeepVisible() {
        return keepVisible;
    }

    /**
     * For example, an end view id of 0 gives true, while a real end view id with keepVisible false
     * gives false.
     */
    public final boolean shouldShow() {
        if (getEndViewId() == 0) {
            return true;
        } else {
            return keepVisible;
        }
    }

    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    public final void setKeepVisible(boolean keepVisible) {
        this.keepVisible = keepVisible;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * setErrorVisible and setLoadingVisible have no such check, so their ids must name views
     * present on the holder.
     */
    public final void setEndVisible(BaseViewHolder holder, boolean visible) {
        int endViewId = getEndViewId();
        if (endViewId != 0) {
            holder.setVisible(endViewId, visible);
        }
    }

    public final void setErrorVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(getErrorViewId(), visible);
    }

    public final void setLoadingVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(getLoadingViewId(), visible);
    }

    @IdRes
    public abstract int getLoadingViewId();

    @IdRes
    public abstract int getErrorViewId();

    @IdRes
    public abstract int getEndViewId();

    @LayoutRes
    public abstract int getLayoutId();
}

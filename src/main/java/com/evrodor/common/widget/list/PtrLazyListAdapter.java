/*
 * Adds pull-to-refresh to the lazy adapter: it becomes the PtrFrameLayout's PtrHandler, starts a
 * pull request in onRefreshBegin and calls refreshComplete once pull results or pull errors
 * arrive. A pull resets page to 1 and sets status 6, in which loadIfNeeded sends nothing. Pull
 * results reach onPullLoaded through dispatchLoadResult.
 */
package com.evrodor.common.widget.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.ptr.PtrFrameLayout;

import java.util.List;

import ptr.handler.ContentScrollHandler;
import ptr.handler.PtrHandler;

//上刷新，下加载
public abstract class PtrLazyListAdapter<HE extends RecyclerView.ViewHolder, H, E extends RecyclerView.ViewHolder, T> extends BaseLazyListAdapter<HE, H, E, T> implements PtrHandler {


    public PtrFrameLayout ptrLayout;

    /**
     * Schedules autoRefresh on the layout 250 ms later, through a one-shot task.
     */
    public void finishRefreshDelayed() {
        if (ptrLayout != null) {
            ptrLayout.postDelayed(new RefreshCompleteTask(ptrLayout), 250L);
        }
    }

    public void finishRefresh() {
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    public void setPtrLayout(PtrFrameLayout ptrLayout) {
        this.ptrLayout = ptrLayout;
        if (ptrLayout != null) {
            ptrLayout.setPtrHandler(this);
        }
    }

    @Override
    public void onPullLoaded(List<T> data) {
        super.onPullLoaded(data);
        finishRefresh();
    }

    /**
     * A pull is allowed only with at least one row and when ContentScrollHandler accepts the
     * list's scroll position.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return getItemCount() > 0 && ContentScrollHandler.canRefreshByScroll(frame, recyclerView, header);
    }

    /**
     * Uses status 6 rather than 2, so startLoad's guard does not block a lazy request meanwhile;
     * page is reset so the pull asks for page 1.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (loadRequestListener != null) {
            page = PAGE_START;
            setLoadStatus(6);
            loadRequestListener.onLoadRequested(LoadType.pull, page, pageSize);
        }
    }

    @Override
    public void showPullError(String message) {
        super.showPullError(message);
        finishRefresh();
    }

    /**
     * With sync false and no request out, a layout plus existing rows leads to a delayed
     * autoRefresh instead of a direct reload; with no layout or no rows, paging resets and loads
     * as in the base class. With sync true, loading always restarts at once.
     */
    @Override
    public void refreshWithReset(boolean sync) {
        if (sync) {
            super.restartLoading();
        } else {
            if (getLoadStatus() != 2) {
                if (ptrLayout != null && items.size() > 0) {
                    finishRefreshDelayed();
                } else {
                    super.restartLoading();
                }
            }
        }
    }

    /**
     * 延迟执行的刷新任务，执行一次后释放对布局的引用
     */
    public static class RefreshCompleteTask implements Runnable {
        public PtrFrameLayout layout;

        public RefreshCompleteTask(PtrFrameLayout layout) {
            this.layout = layout;
        }

        /**
         * Runs once: it calls autoRefresh, then clears the field so a second run does nothing.
         */
        @Override
        public void run() {
            if (layout != null) {
                layout.autoRefresh();
            }
            layout = null;
        }
    }
}

/*
 * Paged list adapter base that asks a listener for pages and merges the results into the inherited
 * items list. startLoad sets loadStatus 2, shows the empty view's loading state and calls
 * OnLoadRequestListener with page and pageSize. The caller then hands results to
 * dispatchLoadResult or failures to showLoadError. applyLoadedData replaces or appends rows, moves
 * page forward after a full page and sets status 3 or 5, while errors set 4. Each item mutation
 * ends in refreshEmptyState so the empty view follows the row count.
 */
package com.evrodor.common.widget.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemListAdapter;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.AbstractEmptyView;

import java.util.List;

/**
 * HE and H are the header holder and header value; E and T are the row holder and row type, passed
 * on to ItemListAdapter.
 */
public abstract class BaseLazyListAdapter<HE extends RecyclerView.ViewHolder, H, E extends RecyclerView.ViewHolder, T> extends ItemListAdapter<E, T> {
    /**
     * Serves as the first page number and as loadStatus's starting value, which loadIfNeeded
     * accepts as ready to load.
     */
    public static final int PAGE_START = 1;
    public H header;
    /**
     * Values used here: 1 at start or after a reset, 2 set as a request goes out, 3 after a full
     * page, 4 after an error, 5 after a short or empty page, 6 set by PtrLazyListAdapter for a
     * pull.
     */
    public int loadStatus = PAGE_START;
    public OnLoadRequestListener loadRequestListener;
    /**
     * Next page to request; it grows by one after each full page and returns to 1 on pull results,
     * resetPaging and clearItems.
     */
    public int page = PAGE_START;
    /**
     * A result shorter than this ends paging; setPageSize ignores values below 1.
     */
    public int pageSize = 10;
    public boolean keepFooterVisible;
    public AbstractEmptyView emptyView;
    public View.OnClickListener retryListener;
    public OnLoadStatusListener statusListener;
    public OnStateChangeListener stateListener;
    public LazyListFooterView.FooterProvider footerProvider;

    /**
     * Sends a request only in status 1, 3 or 4, so nothing goes out while status is 2, 5 or 6.
     */
    public void loadIfNeeded() {
        if (loadStatus == 4 || loadStatus == PAGE_START || loadStatus == 3) {
            loadMore();
        }
    }

    /**
     * Error-view retry: the click is recorded with ClickTracker, then the current page is
     * requested again.
     */
    @TrackClick
    private void onRetryClick(View v) {
        ClickTracker.trackViewOnClick(v);
        startLoad(true);
    }

    public abstract void bindHeaderView(HE holder, H header);

    /**
     * statusListener hears only real changes, so setting the same status twice gives one callback.
     */
    void setLoadStatus(int loadStatus) {
        if (this.loadStatus != loadStatus) {
            this.loadStatus = loadStatus;
            if (statusListener != null) {
                statusListener.onLoadStatusChanged(loadStatus);
            }
        }
    }

    /**
     * Default true; header-less subclasses return false, and ModularListAdapter ties it to the
     * header being set.
     */
    public boolean isStateNotifiable() {
        return true;
    }

    /**
     * isStateNotifiable is read before and after storing the header because a subclass may derive
     * it from the header, and stateListener gets both values.
     */
    public void setHeader(H header) {
        boolean wasStateListener = isStateNotifiable();
        this.header = header;
        boolean currentStateNotifiable = isStateNotifiable();
        if (stateListener != null) {
            stateListener.onStateChanged(wasStateListener, currentStateNotifiable);
        }
    }

    /**
     * The footer is hidden only while page 1 is being requested (page 1, status 2) with
     * keepFooterVisible off; in every other case it shows and mirrors loadStatus.
     */
    public void updateFooter(ListFooterView footerView) {
        if (keepFooterVisible || page != PAGE_START || loadStatus != 2) {
            footerView.setVisibility(View.VISIBLE);
            footerView.updateState(loadStatus);
        } else {
            footerView.setVisibility(View.INVISIBLE);
        }
    }

    public void loadMore() {
        startLoad(false);
    }

    public boolean isRefreshEnabled() {
        return false;
    }

    /**
     * The guard allows one outstanding request at a time, and the request always uses
     * LoadType.lazy. Status 2 is set before the listener runs, so a listener that answers
     * synchronously through dispatchLoadResult still leaves the final status set by
     * applyLoadedData.
     */
    public void startLoad(boolean fullRefresh) {
        if (loadRequestListener != null && loadStatus != 2) {
            setLoadStatus(2);
            showEmptyLoading();
            loadRequestListener.onLoadRequested(LoadType.lazy, page, pageSize);
        }
    }

    public void dispatchLoadResult(LoadType loadType, List<T> data) {
        switch (loadType) {
            case pull:
                onPullLoaded(data);
                break;
            case lazy:
                onLazyLoaded(data);
                break;
        }
    }

    public boolean isPagingEnabled() {
        return true;
    }

    public void onLazyLoaded(List<T> data) {
        applyLoadedData(data);
    }

    /**
     * Setting page back to 1 first makes applyLoadedData replace existing rows instead of
     * appending.
     */
    public void onPullLoaded(List<T> data) {
        if (page != PAGE_START) {
            page = PAGE_START;
        }
        applyLoadedData(data);
    }


    /**
     * Example with pageSize 10: page 1 holds 5 rows and receives 10, so those 5 are replaced, the
     * page is full, and page becomes 2 with status 3. The next call receives 4 rows, inserted at
     * position 10; since 4 < 10, status becomes 5 and page stays 2. Null data counts as an empty
     * page and sets status 5.
     */
    public void applyLoadedData(List<T> data) {
        int currentSize = items.size();
        // This local row count shadows the pageSize field, which isFullPage still reads.
        int pageSize = 0;
        if (data != null) {
            pageSize = data.size();
        }
        // Replacement needs existing rows; page 1 on an empty list falls to the append branch and
        // inserts at position 0.
        if (page == PAGE_START && currentSize > 0) {
            items.clear();
            if (pageSize > 0) {
                items.addAll(data);
            }
            notifyDataSetChanged();
        } else if (pageSize > 0) {
            // getItemCount rather than items.size(), so rows a subclass shows before the data,
            // such as ModularListAdapter's modules, count toward the insert position.
            int insertStart = getItemCount();
            items.addAll(data);
            notifyItemRangeInserted(insertStart, data.size());
        }
        if (!isFullPage(data)) {
            setLoadStatus(5);
        } else {
            // Only a full page advances page, so after a short page it still names the page just
            // received.
            page++;

            setLoadStatus(3);
        }
        refreshEmptyState();
    }

    public H getHeader() {
        return header;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public boolean isNoMoreData() {
        return loadStatus == 5;
    }

    /**
     * Exactly pageSize rows counts as full, so a last page of exactly pageSize rows needs one
     * more, empty, response before status 5.
     */
    public boolean isFullPage(List<T> data) {
        return data != null && data.size() >= pageSize;
    }

    /**
     * Unlike applyLoadedData, this leaves page and loadStatus untouched.
     */
    public void appendData(List<T> data) {
        if (data != null && data.size() > 0) {
            int startPos = getItemCount();
            items.addAll(data);
            notifyItemRangeInserted(startPos, data.size());
            refreshEmptyState();
        }
    }

    public void refresh() {
        refreshWithReset(false);
    }

    /**
     * With sync true, loading restarts even while status is 2, because resetPaging sets status 1
     * before loadMore and so lets startLoad's guard pass. With sync false, a request already out
     * is left alone.
     */
    public void refreshWithReset(boolean sync) {
        if (sync) {
            restartLoading();
        } else {
            if (loadStatus != 2) {
                restartLoading();
            }
        }
    }

    public void restartLoading() {
        resetPaging();
        loadMore();
    }

    /**
     * Only the counters reset; rows stay until the next page-1 result replaces them.
     */
    public void resetPaging() {
        setLoadStatus(PAGE_START);
        page = PAGE_START;
    }

    public void setPageSize(int pageSize) {
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Like the other show methods here, this acts only when an empty view is set and the adapter
     * has no rows.
     */
    public void showEmptyAction(int code, String message, String action, View.OnClickListener clickListener) {
        if (emptyView != null && getItemCount() == 0) {
            emptyView.setEmptyAction(code, message, action, clickListener);
        }
    }

    public void showEmptyMessage(String message) {
        if (emptyView != null && getItemCount() == 0) {
            emptyView.setEmptyStatus(message);
        }
    }

    /**
     * A subclass that returns a code other than -1 makes refreshEmptyState call showEmptyStatus
     * with that code instead of showing the plain message.
     */
    public int getEmptyStatusCode() {
        return -1;
    }

    public String getEmptyMessage() {
        return "暂无数据";
    }

    public void refreshEmptyState() {
        if (getItemCount() != 0) {
            hideEmptyView();
        } else {
            if (getEmptyStatusCode() != -1) {
                showEmptyStatus(getEmptyStatusCode(), getEmptyMessage());
            } else {
                showEmptyMessage(getEmptyMessage());
            }
        }
    }

    public void showEmptyLoading() {
        if (emptyView != null && getItemCount() == 0) {
            emptyView.showLoading();
        }
    }

    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.showContent();
        }
    }

    public void showEmptyStatus(int code, String message) {
        if (emptyView != null && getItemCount() == 0) {
            emptyView.setEmptyText(code, message);
        }
    }

    /**
     * The retry listener is created once and reused for later errors.
     */
    public void showEmptyRetry(String message) {
        if (emptyView != null && getItemCount() == 0) {
            if (retryListener == null) {
                retryListener = v -> onRetryClick(v);
            }
            emptyView.setErrorAction(message, retryListener);
        }

    }

    @Override
    public <D extends T> void replaceItems(List<D> items) {
        super.replaceItems(items);
        refreshEmptyState();
    }

    @Override
    public int addItem(T item) {
        int position = super.addItem(item);
        refreshEmptyState();
        return position;
    }

    @Override
    public void clearItems() {
        //清空时，LoadStatus变为初始状态
        setLoadStatus(PAGE_START);
        // page also returns to 1, so the next loadMore fetches the first page again.
        page = PAGE_START;
        super.clearItems();
        refreshEmptyState();
    }

    @Override
    public void insertItem(int pos, T item) {
        super.insertItem(pos, item);
        refreshEmptyState();
    }

    @Override
    public void removeItemAt(int pos) {
        super.removeItemAt(pos);
        refreshEmptyState();
    }

    public void showLoadError(LoadType loadType, String message) {
        switch (loadType) {
            case pull:
                showPullError(message);
                break;
            case lazy:
                showLazyError(message);
                break;
        }
    }

    /**
     * Status 4 lets loadIfNeeded retry later; the retry view appears only when no rows are shown.
     */
    public void showLazyError(String message) {
        if (getItemCount() == 0) {
            showEmptyRetry(message);
        }
        setLoadStatus(4);
    }

    /**
     * Same as the lazy case here; PtrLazyListAdapter also finishes the refresh afterwards.
     */
    public void showPullError(String message) {
        if (getItemCount() == 0) {
            showEmptyRetry(message);
        }
        setLoadStatus(4);

    }

    public abstract HE createHeaderHolder(ViewGroup parent);

    /**
     * The footer receives footerProvider only when one is set.
     */
    public ListFooterView createFooterView(ViewGroup parent) {
        LazyListFooterView footer = new LazyListFooterView(parent.getContext());
        if (footerProvider != null) {
            footer.setFooterProvider(footerProvider);
        }
        return footer;
    }

    public FooterViewHolder createFooterHolder(ViewGroup parent) {
        ListFooterView footerView = createFooterView(parent);
        // The footer spans the list width and wraps its height.
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FooterViewHolder(footerView);
    }

    public void bindFooter(FooterViewHolder holder) {
        updateFooter(holder.footerView);
    }

    public void setFooterProvider(LazyListFooterView.FooterProvider provider) {
        footerProvider = provider;
    }

    public void setKeepFooterVisible(boolean keepFooterVisible) {
        this.keepFooterVisible = keepFooterVisible;
    }

    /**
     * Passes the current value as both old and new, so listeners re-read the state without a
     * transition.
     */
    public void notifyStateChanged() {
        if (stateListener != null) {
            boolean stateNotifiable = isStateNotifiable();
            stateListener.onStateChanged(stateNotifiable, stateNotifiable);
        }
    }

    public void setStatusListener(OnLoadStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setStateListener(OnStateChangeListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setLoadRequestListener(OnLoadRequestListener listener) {
        this.loadRequestListener = listener;
    }

    public void setEmptyView(AbstractEmptyView emptyView) {
        this.emptyView = emptyView;
    }

    public AbstractEmptyView getEmptyView() {
        return emptyView;
    }
}

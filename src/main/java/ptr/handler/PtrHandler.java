package ptr.handler;

import android.view.View;

import com.evrodor.common.widget.ptr.PtrFrameLayout;

/**
 * Checks whether a pull to refresh may start and starts the refresh.
 */
public interface PtrHandler {

    /**
     * Check can do refresh or not.
     *
     * @param frame   the pull to refresh layout
     * @param content the content view
     * @param header  the header view
     */
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);

    /**
     * Starts the refresh.
     */
    void onRefreshBegin(final PtrFrameLayout frame);
}

/*
 * Base pull-to-refresh handler that allows a refresh only when the content view cannot scroll any
 * further up. Subclasses still supply onRefreshBegin.
 */
package ptr.handler;

import android.view.View;

import com.evrodor.common.widget.ptr.PtrFrameLayout;

public abstract class ContentScrollHandler implements PtrHandler {

    public static boolean canScrollUp(View content) {
        // A direction of -1 asks whether the view can scroll toward its top.
        return content.canScrollVertically(-1);
    }

    public static boolean canRefreshByScroll(PtrFrameLayout frame, View content, View header) {
        return !canScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return canRefreshByScroll(frame, content, header);
    }
}

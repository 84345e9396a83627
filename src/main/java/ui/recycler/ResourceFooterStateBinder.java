/*
 * Concrete FooterStateBinder bound to the shared load-more footer layout and its loading, error
 * and end view ids. The end view id is a generated resource id rather than 0, so shouldShow here
 * depends on keepVisible.
 */
package ui.recycler;

import com.evrodor.common.R;

public final class ResourceFooterStateBinder extends FooterStateBinder {

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    public int getErrorViewId() {
        return R.id.load_more_error;
    }

    @Override
    public int getEndViewId() {
        return R.id.load_more_end;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more_footer;
    }
}

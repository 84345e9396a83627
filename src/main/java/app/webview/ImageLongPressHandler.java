/*
 * Handles long presses on images in an AbstractWebView by offering a bottom list dialog. The
 * options are two share items, shown only when the app named by wechatPackage is installed, plus
 * save image and cancel. onLongClick records the pressed image URL in imageUrl. The dialog's item
 * click then notifies the page and hands the choice to the subclass. As a lifecycle listener, the
 * handler unregisters itself on detach.
 */
package app.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import app.dialog6.BottomListDialog;
import app.dialog6.DialogFactory;
import app.util3.AppUtils;

import com.evrodor.common.CommonActivity;
import com.evrodor.common.widget.jsbridge.AbstractWebView;

import java.util.ArrayList;

public abstract class ImageLongPressHandler implements View.OnLongClickListener, BottomListDialog.OnItemClickListener, WebViewLifecycleListener {

    /**
     * 长按图片链接 extra
     */
    public String imageUrl;

    public final AbstractWebView webView;

    public final String wechatPackage = "com.tencent.mm";

    public ImageLongPressHandler(AbstractWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onItemClick(BottomListDialog dialog, BottomListDialog.Item item, int position) {
        // The page learns which item id, from 1 to 4, was picked before the subclass acts on it,
        // so both sides see the same choice.
        webView.callJsVoid("onImgLongPressNativeCallback", item.id);
        onImageLongPress(dialog, item, position);
    }

    public abstract void onImageLongPress(BottomListDialog dialog, BottomListDialog.Item item, int position);

    @Override
    public void onDetached(AbstractWebView webView) {
        // On detach, a hosting CommonActivity has initData called again, then this handler removes
        // itself so it gets no further lifecycle events.
        Context context = webView.getContext();
        if (context instanceof CommonActivity) {
            CommonActivity activity = (CommonActivity) context;
            activity.initData();
        }
        webView.removeLifecycleListener(this);
    }

    @Override
    public void onAttached(AbstractWebView webView) {

    }

    @Override
    public void onSessionStart(AbstractWebView webView) {

    }

    @Override
    public void onPageEnd(AbstractWebView webView) {

    }

    @Override
    public boolean onLongClick(View v) {
        // The cast assumes the listener is attached to a WebView. A null hit result or any
        // non-image type returns false, leaving the long press unconsumed.
        WebView.HitTestResult result = ((WebView) v).getHitTestResult();
        if (null == result) {
            return false;
        }
        int type = result.getType();
        if (type == WebView.HitTestResult.IMAGE_TYPE) {
            imageUrl = result.getExtra();
            ArrayList<BottomListDialog.Item> items = new ArrayList<>();
            if (AppUtils.isAppInstalled(webView.getContext(), wechatPackage)) {
                items.add(new BottomListDialog.ItemBuilder().setId(1).setText("分享微信好友").build());
                items.add(new BottomListDialog.ItemBuilder().setId(2).setText("分享微信朋友圈").build());
            }
            items.add(new BottomListDialog.ItemBuilder().setId(3).setText("保存图片").build());
            items.add(new BottomListDialog.ItemBuilder().setId(4).setText("取消").setTextColor(0xff484848).build());
            DialogFactory.createWithItems(webView.getContext(), items,this).show();
            return true;
        }
        return false;
    }

}

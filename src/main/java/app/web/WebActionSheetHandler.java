/*
 * Acts on items picked from the image long-press sheet of an AbstractWebView, using the webView
 * and imageUrl fields it inherits. Items 1 and 2 pass the image to the WeChatShare session and
 * timeline calls. Item 3 requests a permission whose callback later calls
 * ImageUtils.loadAndSaveImage on the image, and any other id does nothing.
 */
package app.web;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.evrodor.common.util.ImageUtils;
import com.evrodor.common.widget.jsbridge.AbstractWebView;
import com.evrodor.doctor.module.base.ui.BaseActivity;

import app.webview.ImageLongPressHandler;

import app.dialog6.BottomListDialog;

import permission.dsl.PermissionRequester;

import share.WeChatShare;

/**
 * 处理函数
 */
public class WebActionSheetHandler extends ImageLongPressHandler {

    public WebActionSheetHandler(AbstractWebView webView) {
        super(webView);
    }

    private void openSettings(Context context) {
        ImageUtils.loadAndSaveImage(context, this.imageUrl);
    }

    @Override
    public void onImageLongPress(BottomListDialog actionSheetDialog, BottomListDialog.Item item, int pos) {
        int id = item.id;
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    // Only a BaseActivity context gets the request, because with() takes a
                    // FragmentActivity; other contexts skip it without notice.
                    final Context context = this.webView.getContext();
                    if (context instanceof BaseActivity) {
                        PermissionRequester
                                .create()
                                .with((FragmentActivity) context)
                                .request(new ImagePermissionCallback(this, context));
                    }
                }
                return;
            }
            // The web view's context must be an Activity here, or the cast throws
            // ClassCastException.
            WeChatShare.shareImageToTimeline((Activity) this.webView.getContext(), this.imageUrl);
            return;
        }
        WeChatShare.shareImageToSession((Activity) this.webView.getContext(), this.imageUrl);
    }

    /**
     * Static bridge that lets ImagePermissionCallback reach the private openSettings.
     */
    public static void openSettingsFor(WebActionSheetHandler handler, Context ctx) {
        handler.openSettings(ctx);
    }
}

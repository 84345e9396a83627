/*
 * Starts an app upgrade at a page's request. handle saves the callback and posts a permission
 * request. When UpgradePermissionCallback reports dismissal, fetchNewVersion asks UpgradeManager
 * for version info and hands its URL and version name to download. The callback field is shared by
 * these steps, so the reply goes to whichever call stored it last.
 */
package app.jsbridge;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.evrodor.doctor.module.base.model.NewVersionInfo;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.upgrade.UpgradeManager;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.widget.MWebView;

import app.webview.WebViewCallbacks;
import permission.dsl.PermissionRequester;

import org.json.JSONObject;

public class UpgradeHandler extends JsBridgeHandler {

    public String callback;
    public WebViewCallbacks updater;

    public UpgradeHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, String callback) {
        this.callback = callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                requestPermissions();
            }
        });
        return true;
    }

    public void requestPermissions() {
        // Only a BaseActivity host gets the permission flow; otherwise the page never receives a
        // reply.
        if (!(webView.getContext() instanceof BaseActivity)) {
            return;
        }
        PermissionRequester.getInstance().from((FragmentActivity) webView.getContext()).request(new UpgradePermissionCallback(this));
    }

    private void fetchNewVersion() {
        UpgradeManager.getInstance().checkVersion(new DataCallback<NewVersionInfo>() {
            @Override
            public void onError(String code, String msg) {
                replyServerError(callback, msg);
            }

            @Override
            public void onSuccess(NewVersionInfo data) {
                // A success with no data is still answered as a server error, with no message.
                if (data == null) {
                    replyServerError(callback, null);
                    return;
                }
                // The page gets an empty success object right after download is called.
                UpgradeManager.getInstance().download(data.appUrl, data.versionName);
                replySuccessWithData(callback, new JSONObject());
            }
        }, true);
    }

    /**
     * Static entry used by UpgradePermissionCallback, because fetchNewVersion is private.
     */
    public static void startUpgradeCheck(UpgradeHandler upgradeHandler) {
        upgradeHandler.fetchNewVersion();
    }
}

/*
 * Runs a QR scan for the page. handle records the callback and whether album picking is allowed,
 * then asks for camera permission on the handler's thread. When the permission request calls
 * onDismiss, openScanner starts the capture activity. It also registers a page listener that turns
 * the activity result into the reply and removes itself. callbackId and photoAlbumMode are
 * instance state shared by these steps, so a second scan started before the first returns
 * overwrites them.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.evrodor.doctor.module.barcode.WebCaptureActivity;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.widget.MWebView;
import com.evrodor.xxpermission.PermissionCallback;
import com.evrodor.xxpermission.PermissionToasts;

import java.util.List;

import permission.dsl.PermissionRequester;

import org.json.JSONException;
import org.json.JSONObject;

import app.webview.WebViewCallbacks;

/**
 * 二维码扫描
 */
public class QrScanHandler extends JsBridgeHandler {

    /**
     * Request code passed to the capture activity and matched in onActivityResult to pick out its
     * result.
     */
    public static final int REQUEST_SCAN_CODE = 8974;

    //	允许从相册选取二维码（0为不允许，1为允许）
    public int photoAlbumMode = 0;

    /**
     * Callback name of the scan in progress, read later by the permission and result callbacks.
     */
    public String callbackId;

    public QrScanHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, final String callback) {
        // Without a callback there is nobody to reply to, so no scan is started.
        if (callback == null) {
            return false;
        }
        callbackId = callback;
        if (!TextUtils.isEmpty(params)) {
            try {
                // Only the value 1 enables album selection in openScanner. Invalid JSON keeps the
                // value from before, which starts at 0.
                photoAlbumMode = new JSONObject(params).optInt("enablePhotoAlbum");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        handler.post(this::requestCameraPermission);
        return false;
    }

    public void requestCameraPermission() {
        // When the context is not a BaseActivity, the flow stops here and the page gets no reply.
        // The cast below treats a BaseActivity as a FragmentActivity.
        if (!(webView.getContext() instanceof BaseActivity)) {
            return;
        }
        PermissionRequester.getInstance().with((FragmentActivity) webView.getContext()).request(new PermissionCallback() {
            @Override
            public void onDismiss() {
                // onDismiss is the path that goes on to open the scanner.
                openScanner();
            }

            @Override
            public void onDenied(Context context, List<String> permissions) {
                replyServerError(callbackId, "扫码失败,未获取相机权限");
            }

            @Override
            public void onRetry(Context context, List permissions) {
                PermissionToasts.onGrantedSilently(this, context, permissions);
            }
        });
    }

    public final void openScanner() {
        WebCaptureActivity.startForResult((Activity) webView.getContext(), REQUEST_SCAN_CODE, photoAlbumMode == 1);
        // The listener is added after the activity starts. It receives results for every request
        // code and ignores all but REQUEST_SCAN_CODE.
        webView.addPageListener(new WebViewCallbacks() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                if (requestCode == REQUEST_SCAN_CODE) {
                    // Removing the listener first keeps later activity results from replying
                    // again.
                    webView.removePageListener(this);
                    if (resultCode == Activity.RESULT_OK) {
                        // The scanner's codeType and QRCode extras are returned as data
                        // {"codeType":..,"result":..}. Any non-OK result, including a cancel,
                        // replies with code 500.
                        String resultType = data.getStringExtra("codeType");
                        String resultContent = data.getStringExtra("QRCode");
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("codeType", resultType);
                            jo.put("result", resultContent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        replySuccessWithData(callbackId, jo);
                    } else {
                        replyServerError(callbackId, "扫码失败");
                    }
                }
            }
        });
    }
}

/*
 * Resets the hosting activity's screen brightness on the handler's thread by passing -1.0F to
 * BaseActivity.setScreenBrightness. Params are ignored, and no reply is sent to the callback.
 */
package app.jsbridge;

import android.app.Activity;
import android.os.Handler;

import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.widget.MWebView;

/**
 * 修改屏幕亮度为跟随系统
 */
public class ScreenBrightnessHandler extends JsBridgeHandler {

    public ScreenBrightnessHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, final String callback) {
        // Precondition: the web view's context must be a BaseActivity, because both casts run
        // inside the posted task.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) webView.getContext()).setScreenBrightness((Activity) webView.getContext(), -1.0F);
            }
        });
        return true;
    }

}

/*
 * Bridges JavaScript calls from an MWebView to native handlers chosen by a string method code.
 * Each call to either callNativeParmFunc overload first fetches the allowed host list
 * asynchronously, then checks the page URL against it on the main thread. For a matching page,
 * process builds a JsBridgeHandler for the method and runs it; a rejected call or a failed fetch
 * is answered through StubHandler instead. Every handler gets the same main-looper Handler and the
 * web view, and the focus-state handler is kept in a field so later requests reuse it.
 */
package com.evrodor.doctor.module.base.widget.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.evrodor.doctor.module.base.model.WhiteHost;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.widget.MWebView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.stats.SystemTimeRepository;

import app.jsbridge.AnalyticsHandler;
import app.jsbridge.CachePathHandler;
import app.jsbridge.ChooseImageHandler;
import app.jsbridge.CloseWindowHandler;
import app.jsbridge.DialPhoneHandler;
import app.jsbridge.GetDeviceIdHandler;
import app.jsbridge.HideNavBarHandler;
import app.jsbridge.JsBridgeHandler;
import app.jsbridge.LocationHandler;
import app.jsbridge.NetworkTypeHandler;
import app.jsbridge.NotificationStatusHandler;
import app.jsbridge.OnscreenHandler;
import jsbridge.OpenSystemNoticeHandler;
import app.jsbridge.PausePlayerHandler;
import app.jsbridge.PlaybackRateHandler;
import app.jsbridge.PlayMediaHandler;
import app.jsbridge.PlayerEventHandler;
import app.jsbridge.PlayerStatusHandler;
import app.jsbridge.QrScanHandler;
import app.jsbridge.ResumePlayerHandler;
import app.jsbridge.ScreenBrightnessHandler;
import app.jsbridge.SeekPlayerHandler;
import app.jsbridge.SetBrightnessHandler;
import app.jsbridge.SetNavBarColorHandler;
import app.jsbridge.OpenPageHandler;
import app.jsbridge.SocialShareHandler;
import app.jsbridge.StatusBarHeightHandler;
import app.jsbridge.StopPlayerHandler;
import app.jsbridge.StubHandler;
import app.jsbridge.ToolbarVisibleHandler;
import app.jsbridge.UnknownMethodHandler;
import app.jsbridge.UpgradeHandler;
import app.jsbridge.UserInfoHandler;
import app.jsbridge.AppearListenerHandler;
import app.jsbridge.WechatAuthHandler;

public class YMJSInterface {
    /**
     * Method codes sent by the page as the first argument; process compares them as exact strings,
     * so the leading zeros are part of each code.
     */
    private static final String JS_SET_TITLE_BAR_COLOR = "00009";
    private static final String JS_SHOW_OR_HIDE_SHARE_BUTTON = "00012";
    private static final String JS_USER_ANALYSIS = "00010";
    private static final String JS_SCAN_CODE = "00016";
    public static final String JS_POST_EVALUATION_EVENT = "00033";
    public static final String JS_CALL_OPEN_SYSTEM_NOTICE = "00037";
    public static final String JS_CALL_QUERY_SYSTEM_NOTICE = "00036";
    /**
     * 重置音频播放器 Tag
     */
    private static final String JS_CALL_RESET_AUDIO_PLAYER = "30000";

    /**
     * 获取当前媒体状态 Tag
     */
    private static final String JS_GET_PLAYER_STATE = "30001";

    /**
     * 设置当前媒体信息 Tag
     */
    private static final String JS_CALL_SET_AUDIO_PLAYER_INFO = "30002";

    /**
     * 恢复当前媒体 Tag
     */
    private static final String JS_CALL_PLAYER_PREPARE = "30003";

    /**
     * 暂停当前媒体 Tag
     */
    private static final String JS_CALL_PLAYER_PAUSE = "30004";

    /**
     * 跳转当前有媒体播放的时间点
     */
    private static final String JS_CALL_PLAYER_SEEK_TO_POSITION = "30005";

    /**
     * 显示或隐藏当前播放的媒体图标
     */
    private static final String JS_CALL_PLAYER_VIEW_VISIBLE = "30006";

    /**
     * 设置播放速度
     */
    private static final String JS_CALL_SET_PLAY_SPEED = "30007";


    private static final String JS_GET_DEVICE_ID = "00001";//获取设备id
    private static final String JS_GET_USER_INFO = "00002";//获取用户信息
    private static final String JS_GET_NET_INFO = "00003";//获取当前网络状态
    private static final String JS_GET_LOCATION = "00004";//获取当前定位信息
    private static final String JS_CALL_TAKE_PHOTO = "00005";//拍照或从相册选择图片
    private static final String JS_CALL_SHARE = "00006";//第三方分享
    private static final String JS_CALL_PHONE = "00007";//拨打电话
    private static final String JS_CALL_HTML = "00008";//获取html内容字符串
    private static final String JS_CALL_CLOSE_WEB = "00020";//关闭h5页面
    private static final String JS_CALL_FRONT_OR_BACK_WEB = "00018";//获取到h5页面是否处于焦点状态
    private static final String JS_CALL_UPGRADE = "00021";//app更新
    private static final String JS_CALL_GET_PAGE_PATH = "00024";//获取页面路径
    private static final String JS_CALL_GET_STATUS_BAR_HEIGHT = "00032";//状态栏高度
    private static final String JS_CALL_TITLE_BAR_HIDE = "00027";//标题栏显示/隐藏
    /**
     * 微信授权登录
     */
    private static final String JS_CALL_WX_AUTH = "20004";

    /**
     * 设置屏幕亮度
     */
    private static final String JS_CALL_SET_WINDOW_BRIGHTNESS = "00022";

    /**
     * 设置窗口自动调节亮度
     */
    private static final String JS_CALL_SET_AUTO_WINDOW_BRIGHTNESS = "00023";


    private final MWebView webView;
    /**
     * Created on the main looper in the constructor and passed to every handler, so any work they
     * post through it runs on the UI thread.
     */
    private final Handler handler;

    public YMJSInterface(MWebView webView) {
        this.webView = webView;
        handler = new Handler(Looper.getMainLooper());
    }


    /**
     * Overload for calls that need no callback; it passes a null callback name to the
     * three-argument version.
     */
    @JavascriptInterface
    public boolean callNativeParmFunc(String method, String parms) {
        return callNativeParmFunc(method, parms, null);
    }


    /**
     * Runs on a WebView background thread, not the UI thread. Only a null method is rejected at
     * once; any other call returns true before the host check or the handler has run, so the
     * return value does not report how the handler went.
     */
    @JavascriptInterface
    public boolean callNativeParmFunc(String method, String parms, String callbackName) {
        if (method == null) {
            return false;
        }

        SystemTimeRepository.getInstance().getWhiteHosts(new DataCallback<List<WhiteHost>>() {

            @Override
            public void onSuccess(List<WhiteHost> data) {
                // checkWhiteHost reads webView.getUrl(), which WebView requires on the UI thread.
                // A callback delivered on another thread is reposted through the view; one already
                // on the main thread runs directly.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    webView.post(() -> checkWhiteHost(data, method, parms, callbackName));
                } else {
                    checkWhiteHost(data, method, parms, callbackName);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // A failed host-list fetch still answers the page: StubHandler sends the error
                // message to the named callback, and the method is not dispatched.
                new StubHandler(handler, webView).handle(msg, callbackName);
            }
        });

        return true;
    }

    /**
     * Maps a method code to its handler and runs it with the raw params string and callback name;
     * any code not listed falls to UnknownMethodHandler. Every case builds a new handler per call,
     * except the focus-state code.
     */
    private boolean process(String method, String parms, final String callbackName) {
        JsBridgeHandler jsBridgeHandler;
        switch (method) {
            case JS_GET_DEVICE_ID://获取设备id
                jsBridgeHandler = new GetDeviceIdHandler(handler, webView);
                break;
            case JS_GET_USER_INFO://获取用户信息
                jsBridgeHandler = new UserInfoHandler(handler, webView);
                break;
            case JS_GET_NET_INFO://获取当前网络状态
                jsBridgeHandler = new NetworkTypeHandler(handler, webView);
                break;
            case JS_GET_LOCATION://获取当前定位信息
                jsBridgeHandler = new LocationHandler(handler, webView);
                break;
            case JS_CALL_TAKE_PHOTO://拍照或从相册选择图片
                jsBridgeHandler = new ChooseImageHandler(handler, webView);
                break;
            case JS_CALL_SHARE://第三方分享
                jsBridgeHandler = new SocialShareHandler(handler, webView);
                break;
            case JS_CALL_PHONE://拨打电话
                jsBridgeHandler = new DialPhoneHandler(handler, webView);
                break;
            case JS_CALL_HTML://获取html内容字符串
                jsBridgeHandler = new OpenPageHandler(handler, webView);
                break;
            case JS_SET_TITLE_BAR_COLOR://设置标题栏颜色
                jsBridgeHandler = new SetNavBarColorHandler(handler, webView);
                break;
            case JS_USER_ANALYSIS://用户分析
                jsBridgeHandler = new AnalyticsHandler(handler, webView);
                break;
            case JS_SHOW_OR_HIDE_SHARE_BUTTON:
                jsBridgeHandler = new ToolbarVisibleHandler(handler, webView);
                break;
            case JS_SCAN_CODE:
                jsBridgeHandler = new QrScanHandler(handler, webView);
                break;
            case JS_CALL_CLOSE_WEB://关闭h5页面
                jsBridgeHandler = new CloseWindowHandler(handler, webView);
                break;
            case JS_CALL_FRONT_OR_BACK_WEB://获取到h5页面是否处于焦点状态
                // Creates one AppearListenerHandler lazily under the instance lock, so two
                // concurrent bridge calls cannot each create their own, and every later call
                // reaches the same listener.
                synchronized (this) {
                    if (frontOrBackProcess == null) {
                        frontOrBackProcess = new AppearListenerHandler(handler, webView);
                    }
                    jsBridgeHandler = frontOrBackProcess;
                }
                break;
            case JS_CALL_UPGRADE:
                jsBridgeHandler = new UpgradeHandler(handler, webView);
                break;
            case JS_CALL_SET_WINDOW_BRIGHTNESS: // 设置窗口屏幕亮度
                jsBridgeHandler = new SetBrightnessHandler(handler, webView);
                break;
            case JS_CALL_SET_AUTO_WINDOW_BRIGHTNESS: // 设置窗口屏幕自动调节亮度
                jsBridgeHandler = new ScreenBrightnessHandler(handler, webView);
                break;
            case JS_CALL_GET_PAGE_PATH://获取页面路径
                jsBridgeHandler = new CachePathHandler(handler, webView);
                break;
            case JS_CALL_GET_STATUS_BAR_HEIGHT: //状态栏高度
                jsBridgeHandler = new StatusBarHeightHandler(handler, webView);
                break;
            case JS_CALL_TITLE_BAR_HIDE://标题栏显示/隐藏
                jsBridgeHandler = new HideNavBarHandler(handler, webView);
                break;
            case JS_CALL_WX_AUTH://微信授权
                jsBridgeHandler = new WechatAuthHandler(handler, webView);
                break;
            case JS_CALL_RESET_AUDIO_PLAYER: //停止播放
                jsBridgeHandler = new StopPlayerHandler(handler, webView);
                break;
            case JS_GET_PLAYER_STATE: //获取当前媒体状态
                jsBridgeHandler = new PlayerStatusHandler(handler, webView);
                break;
            case JS_CALL_SET_AUDIO_PLAYER_INFO: //设置当前媒体信息
                jsBridgeHandler = new PlayMediaHandler(handler, webView);
                break;
            case JS_CALL_PLAYER_PREPARE: //恢复播放
                jsBridgeHandler = new ResumePlayerHandler(handler, webView);
                break;
            case JS_CALL_PLAYER_PAUSE: //暂停播放
                jsBridgeHandler = new PausePlayerHandler(handler, webView);
                break;
            case JS_CALL_PLAYER_SEEK_TO_POSITION: //跳转到指定位置播放
                jsBridgeHandler = new SeekPlayerHandler(handler, webView);
                break;
            case JS_CALL_PLAYER_VIEW_VISIBLE: //显示播放视图
                jsBridgeHandler = new OnscreenHandler(handler, webView);
                break;
            case JS_CALL_SET_PLAY_SPEED: //设置播放速度
                jsBridgeHandler = new PlaybackRateHandler(handler, webView);
                break;
            case JS_POST_EVALUATION_EVENT: //评价事件
                jsBridgeHandler = new PlayerEventHandler(handler, webView);
                break;
            case JS_CALL_OPEN_SYSTEM_NOTICE: //打开系统通知设置
                jsBridgeHandler = new OpenSystemNoticeHandler(handler, webView);
                break;
            case JS_CALL_QUERY_SYSTEM_NOTICE: //查询系统通知是否开启
                jsBridgeHandler = new NotificationStatusHandler(handler, webView);
                break;
            default://未知方法
                jsBridgeHandler = new UnknownMethodHandler(handler, webView);
                break;
        }
        return jsBridgeHandler.handle(parms, callbackName);
    }

    /**
     * Lets the call through only when the current page URL fully matches one of the host patterns.
     */
    private void checkWhiteHost(List<WhiteHost> whiteHostList, String method, String params, final String callbackName) {
        boolean isWhite = false;
        String webViewUrl = webView.getUrl();
        if (whiteHostList != null) {
            for (int i = 0; i < whiteHostList.size(); i++) {
                try {
                    WhiteHost whiteHost = whiteHostList.get(i);
                    String host = whiteHost.host;
                    // Each host string is compiled as a regular expression, and matches() requires
                    // the whole URL to match, not a substring. A pattern naming only a host
                    // therefore fails against a full URL with scheme and path unless it covers
                    // those parts, for example with a trailing .*.
                    Pattern pattern = Pattern.compile(host);
                    Matcher m = pattern.matcher(webViewUrl);
                    if (m.matches()) {
                        isWhite = true;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // A null list, an empty list or no matching entry leaves isWhite false, and the page gets
        // a fixed rejection message on its callback.
        if (!isWhite) {
            new StubHandler(handler, webView).handle("Not White Host,Please Check !", callbackName);

        } else {
            process(method, params, callbackName);
        }
    }


    /**
     * Filled in by process for the focus-state code and reused for as long as this bridge instance
     * lives.
     */
    private AppearListenerHandler frontOrBackProcess;//获取到h5页面是否处于焦点状态

}

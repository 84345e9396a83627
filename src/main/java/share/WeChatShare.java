/*
 * Wraps the WeChat Open SDK so the app can open WeChat, request an OAuth login, and share images,
 * web pages and mini-program cards. Many public entry points first check that the WeChat package
 * is installed, showing a toast and returning if not, and then call initApi to get the one IWXAPI
 * held in the static api field. Each share builds a media object and wraps it in a WXMediaMessage
 * with a thumbnail, usually 150×150. It then packs that into a SendMessageToWX.Req with a
 * time-stamped transaction id and a target scene, and passes it to api.sendReq. Image shares from
 * a URL first fetch the bitmap with Glide behind a modal loading dialog, then go on through
 * sendBitmap.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evrodor.common.util.ImageUtils;
import com.evrodor.common.widget.IphoneLoadingDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.Config;

import androidx.annotation.Nullable;
import java.io.ByteArrayOutputStream;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util3.AppUtils;
import app.util3.BitmapUtils;
import app.util3.ToastUtils;

public class WeChatShare {
    /** 应用微信的包名 */
    public static final String wechatPackageName = "com.tencent.mm";
    /**
     * Thumbnails are scaled to exactly 150 by 150 whatever the source aspect ratio, so a 1080×1920
     * bitmap is squeezed into a square.
     */
    public static final int thumbSize = 150; // 缩略图的大小
    /**
     * Shared SDK handle, created lazily by initApi with the configured app id. Every send path
     * except loginWithAppId goes through it, so initApi must run before api.sendReq is reached.
     */
    public static IWXAPI api;

    /**
     * Thin alias of sendBitmap, used as the last step of the Glide download in
     * downloadAndShareImage; it does no install check of its own.
     */
    public static void shareBitmap(Context context, int mTargetScene, Bitmap bitmap) {
        sendBitmap(context, mTargetScene, bitmap);
    }

    /**
     * Bitmap To byte[]
     *
     * @return 转化后的byte[]
     */
    public static byte[] toPngBytes(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The quality argument 100 has no effect for PNG, which is lossless.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling here is fine because the pixels are already encoded into the stream, but
        // callers must not touch the bitmap afterwards when needRecycle is true.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // make transaction identifier unique
    public static String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type so the SDK response can be matched
        // to its request. For example, "img" at millisecond 123456 becomes "img123456", and a null
        // type yields only the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Unlike login, this creates and registers a fresh IWXAPI for the given appId without storing
     * it in api, so the shared handle keeps the app id that initApi used. The result arrives later
     * through the SDK callback, with state echoed back for the caller to check.
     */
    public static void loginWithAppId(Context context, String appId, String state) {
        if (!AppUtils.isAppInstalled(context, wechatPackageName)) {
            ToastUtils.showShortToastRes(R.string.no_install_wx_tip);
            return;
        }
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appId, true);

        // 将该app注册到微信
        wxApi.registerApp(appId);

        // 使用SendAuth.Req发送请求
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // 可以在回调包中返回第三方设置的校验数据;可选字段
        req.state = state;
        wxApi.sendReq(req);

    }

    /**
     * 微信授权登录
     */
    public static boolean login(Context context, String state) {
        // Returns false only when WeChat is missing. True means the request reached sendReq, whose
        // own boolean is not checked; it does not mean the user authorised, which is reported
        // later through the SDK callback.
        if (!AppUtils.isAppInstalled(context, wechatPackageName)) {
            ToastUtils.showShortToastRes(R.string.no_install_wx_tip);
            return false;
        }
        initApi(context);
        // 使用SendAuth.Req发送请求
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // 可以在回调包中返回第三方设置的校验数据;可选字段
        req.state = state;
        api.sendReq(req);

        return true;
    }

    /**
     * Returns null until some call has gone through initApi.
     */
    public static IWXAPI getApi() {
        return api;
    }

    /**
     * 打开微信
     */
    public static void openApp(Activity activity) {
        // Does nothing, silently, for a null activity or when WeChat is missing; the toast that
        // other entry points show is not used here.
        if (activity == null || !AppUtils.isAppInstalled(activity, wechatPackageName)) {
            return;
        }
        initApi(activity);
        api.openWXApp();
    }

    public static IWXAPI initApi(Context context) {
        // Only the first call creates the handle. Later calls ignore their context and return the
        // existing instance, so the app id from Config is read once. Registration has to happen
        // before sendReq for WeChat to accept requests from this app.
        if (api == null) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(context, Config.getWXAppId(), true);
            // 将该app注册到微信
            api.registerApp(Config.getWXAppId());
        }
        return api;
    }

    /**
     * 图片分享
     *
     */

    public static void shareImageByUrl(Context context, int mTargetScene, String imgUrl) {
        // imgUrl is decoded as a base64 image string, not fetched; downloadAndShareImage sends
        // only base64 input here. If decoding yields null, the share ends silently.
        Bitmap bmp = BitmapUtils.decodeBase64Image(imgUrl);
        if (bmp == null) {
            return;
        }
        // 压缩图片数据
        byte[] thumbData = BitmapUtils.compressJpegToSize(bmp, 500);
        // 初始化WXImageObject和WXMediaMessage对象
        initApi(context);

        // The full image goes to WXImageObject as JPEG bytes compressed by BitmapUtils with a
        // limit of 500, and the thumbnail gets a limit of 32. sendBitmap instead passes the Bitmap
        // itself and a PNG thumbnail.
        WXImageObject imgObj = new WXImageObject(thumbData);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
        // 设置缩略图
        msg.thumbData = BitmapUtils.compressJpegToSize(thumbBmp, 32);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * 先下载图片，在分享
     */
    public static void downloadAndShareImage(final Activity activity, final int scene, String imageUrl) {
        if (!AppUtils.isAppInstalled(activity, wechatPackageName)) {
            ToastUtils.showShortToastRes(R.string.no_install_wx_tip);
            return;
        }
        // Base64 data is decoded locally; anything else is treated as a URL and loaded by Glide.
        if (ImageUtils.isBase64Image(imageUrl)) {
            shareImageByUrl(activity, scene, imageUrl);
        } else {
            // The user cannot dismiss the dialog, so both Glide callbacks below dismiss it;
            // otherwise it would stay on screen.
            final IphoneLoadingDialog dialog = new IphoneLoadingDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            Glide.with(activity).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    dialog.dismiss();
                    // No second install check is made here, because the one at the top of this
                    // method already passed.
                    shareBitmap(activity, scene, resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    dialog.dismiss();
                    ToastUtils.showShortToast("分享失败");
                }
            });
        }

    }

    public static void sendBitmap(Context context, int mTargetScene, Bitmap bmp) {
        // 初始化WXImageObject和WXMediaMessage对象
        initApi(context);

        // The full bitmap goes to WXImageObject as it is, and only the scaled thumbnail is
        // recycled after PNG encoding; this method does not recycle the caller's bitmap.
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
        // 设置缩略图
        msg.thumbData = toPngBytes(thumbBmp, true);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * 分享图片到朋友圈
     */

    public static void shareImageToTimeline(Activity baseActivity, String imgUrl) {
        if (!AppUtils.isAppInstalled(baseActivity, wechatPackageName)) {
            ToastUtils.showShortToastRes(R.string.no_install_wx_tip);
            return;
        }
        // downloadAndShareImage repeats the install check. Calling initApi here makes the shared
        // handle ready before the asynchronous download completes.
        initApi(baseActivity);
        downloadAndShareImage(baseActivity, SendMessageToWX.Req.WXSceneTimeline, imgUrl);
    }

    /**
     * 分享bitmap图片到朋友圈
     */

    public static void shareBitmapToTimeline(Context context, Bitmap bitmap) {
        if (!AppUtils.isAppInstalled(context, wechatPackageName)) {
            ToastUtils.showShortToastRes(R.string.no_install_wx_tip);
            return;
        }
        sendBitmap(context, SendMessageToWX.Req.WXSceneTimeline, bitmap);
    }

    /**
     * 分享小程序 传入{@link Bitmap}
     */

    public static void shareMiniProgramWithImage(Context context, String miniProgramUserName, String miniProgramPath,
            int miniProgramType, boolean withShareTicket, Bitmap bitmap) {
        if (!AppUtils.isAppInstalled(context, wechatPackageName)) {
            ToastUtils.showShortToastRes(R.string.no_install_wx_tip);
            return;
        }
        initApi(context);

        // Unlike shareMiniProgram, this sets no webpageUrl, title or description. bitmap must be
        // non-null because it is always scaled for the thumbnail.
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.miniprogramType = miniProgramType;
        miniProgram.userName = miniProgramUserName;
        miniProgram.path = miniProgramPath;// 小程序带的参数
        miniProgram.withShareTicket = withShareTicket;

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        // The constructor already took miniProgram, so this assigns the same mediaObject again.
        msg.mediaObject = miniProgram;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, thumbSize, thumbSize, true);
        // 设置缩略图
        msg.thumbData = toPngBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Mini-program cards built here always go to a chat session; no scene parameter is
        // offered.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }

    /**
     * 分享好友
     */

    public static void shareImageToSession(Activity baseActivity, String imgUrl) {
        if (!AppUtils.isAppInstalled(baseActivity, wechatPackageName)) {
            ToastUtils.showShortToastRes(R.string.no_install_wx_tip);
            return;
        }
        initApi(baseActivity);
        downloadAndShareImage(baseActivity, SendMessageToWX.Req.WXSceneSession, imgUrl);
    }

    /**
     * 分享bitmap图片好友
     */
    public static void shareBitmapToSession(Context context, Bitmap bitmap) {
        if (!AppUtils.isAppInstalled(context, wechatPackageName)) {
            ToastUtils.showShortToastRes(R.string.no_install_wx_tip);
            return;
        }
        sendBitmap(context, SendMessageToWX.Req.WXSceneSession, bitmap);
    }

    /**
     *
     * @param miniProgramUserName 小程序原始id
     * @param miniProgramPath 小程序路径
     * @param miniProgramType 版本类型 正式版：{@link WXMiniProgramObject#MINIPROGRAM_TYPE_RELEASE}，
     * @param withShareTicket 是否需要shareTicket
     * @param url web网页链接
     * @param title 标题
     * @param desc 摘要
     * @param thumbBitmap 缩略图
     */
    public static void shareMiniProgram(Context context, String miniProgramUserName, String miniProgramPath,
            int miniProgramType, boolean withShareTicket, String url, String title, String desc, Bitmap thumbBitmap) {
        if (!AppUtils.isAppInstalled(context, wechatPackageName)) {
            ToastUtils.showShortToastRes(R.string.no_install_wx_tip);
            return;
        }

        initApi(context);

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        // 兼容不支持小程序发链接的微信会打开这个url
        miniProgram.webpageUrl = url;
        miniProgram.miniprogramType = miniProgramType;
        miniProgram.userName = miniProgramUserName;
        miniProgram.path = miniProgramPath;// 小程序带的参数
        miniProgram.withShareTicket = withShareTicket;

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = desc;
        // When no thumbnail is given, the app icon resource is decoded and PNG-encoded at its own
        // size rather than scaled to thumbSize. The decoded icon is recycled after encoding.
        if (thumbBitmap != null) {
            msg.thumbData = toPngBytes(Bitmap.createScaledBitmap(thumbBitmap, thumbSize, thumbSize, true), true);
        } else {
            // 使用应用图标
            msg.thumbData = toPngBytes(
                    BitmapFactory.decodeResource(context.getResources(), R.drawable.rect_app_icon), true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // 默认分享到会话 0
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享网页链接 可以分享朋友圈
     * @param context
     * @param shareTo 分享到
     * @param url 网页链接
     * @param title 标题
     * @param desc 描述
     * @param thumbBitmap 缩略图
     */
    public static void shareWebpage(Context context, int shareTo, String url, String title, String desc,
            Bitmap thumbBitmap) {
        // No install check here; shareWebpageToTimeline and shareWebpageToSession do it. Direct
        // callers choose the scene through shareTo, for example
        // SendMessageToWX.Req.WXSceneTimeline.
        initApi(context);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        if (thumbBitmap != null) {
            msg.thumbData = toPngBytes(Bitmap.createScaledBitmap(thumbBitmap, thumbSize, thumbSize, true), true);
        } else {
            // 使用应用图标
            msg.thumbData = toPngBytes(
                    BitmapFactory.decodeResource(context.getResources(), R.drawable.rect_app_icon), true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = shareTo;
        api.sendReq(req);
    }

    public static void shareWebpageToTimeline(Context context, String url, String title, String desc, Bitmap thumbBitmap) {
        if (!AppUtils.isAppInstalled(context, wechatPackageName)) {
            ToastUtils.showShortToastRes(R.string.no_install_wx_tip);
            return;
        }
        shareWebpage(context, SendMessageToWX.Req.WXSceneTimeline, url, title, desc, thumbBitmap);
    }

    public static void shareWebpageToSession(Context context, String url, String title, String desc, Bitmap thumbBitmap) {
        if (!AppUtils.isAppInstalled(context, wechatPackageName)) {
            ToastUtils.showShortToastRes(R.string.no_install_wx_tip);
            return;
        }
        shareWebpage(context, SendMessageToWX.Req.WXSceneSession, url, title, desc, thumbBitmap);
    }

}

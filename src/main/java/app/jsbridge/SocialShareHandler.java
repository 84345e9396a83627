/*
 * Starts a share from the page in one of two ways. With showDialog 1, the default, it opens
 * ShareActivity and replies when its result arrives; otherwise it hands a ShareParams to the web
 * view and sends nothing itself. The platforms in the request are combined into one bit mask of
 * app types, and a poster entry is decoded to an image file under the external cache.
 * shareCallbackId and posterPath are shared by handle, the result listener and buildPoster, so a
 * later share overwrites them.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Base64;

import com.evrodor.common.CommonApp;
import com.evrodor.common.util.StringUtils;
import com.evrodor.doctor.module.base.ui.ShareActivity;
import com.evrodor.doctor.module.base.widget.MWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.media.UploadTypeMapper;
import app.share.ShareInfo;
import app.webview.ShareParams;
import app.webview.WebViewCallbacks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialShareHandler extends JsBridgeHandler {

    /**
     * Callback id of the dialog share in progress. startShare sets it, and the result listener
     * replies to it.
     */
    public String shareCallbackId;
    /**
     * Absolute path of the last poster image written by buildPoster. It is deleted when the page
     * URL changes while the listener is registered.
     */
    public String posterPath;
    public static String SHARE_IMG_CACHE_DIR = "share_img_cache";

    public SocialShareHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    /**
     * Added in startShare after the share screen is launched, and removed at the first activity
     * result of any request code. Only a result carrying ShareActivity.shareRequestCode produces a
     * reply.
     */
    public final WebViewCallbacks shareResultListener = new WebViewCallbacks() {

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            webView.removePageListener(this);
            // request code of the share screen
            if (requestCode == ShareActivity.shareRequestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    // A completed share is answered with the platform mapped back to the page's
                    // numbering. An incomplete share, or a result that is not OK, gets CODE_OTHER
                    // with the failure message.
                    boolean isComplete = data.getBooleanExtra("share_complete", false);
                    if (isComplete) {
                        int typeApp = data.getIntExtra("share_type", -1);
                        int typeJs = UploadTypeMapper.toJsType(typeApp);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("platform", typeJs);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        replySuccessWithData(shareCallbackId,jsonObject);
                    } else {
                        replyWithStatus(shareCallbackId, CODE_OTHER, "分享失败");
                    }
                } else {
                    replyWithStatus(shareCallbackId, CODE_OTHER, "分享失败");
                }
            }
        }

        @Override
        public void onUrlChange(String prevURL) {
            super.onUrlChange(prevURL);
            // The listener is removed at the first activity result, so the poster file is only
            // deleted if the URL changes before that result.
            if (posterPath != null) {
                File file = new File(posterPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    };

    private void dispatchShare(ShareParams shareParams) {
        this.webView.setJsShareInfo(shareParams, false);
    }

    private void startShare(String shareCallbackId, int platforms, ShareInfo shareInfo, String title, String desc,
                            String webUrl, String webImgUrl, long activityId, String shareSource, String userName,
                            String path, int miniprogramType, boolean withShareTicket) {
        this.shareCallbackId = shareCallbackId;
        // The web view's context must be an Activity, because the builder is made from it and
        // launches the share screen for a result.
        ShareActivity.ShareBuilder shareBuilder = new ShareActivity.ShareBuilder((Activity) this.webView.getContext());
        shareBuilder.setShareTypes(platforms);
        shareBuilder.setSharePoster(shareInfo);
        shareBuilder.setTitle(title).setContent(desc).setWebUrl(webUrl).setWebImgUrl(webImgUrl)
                .setActivityId(activityId).setSource(shareSource).setMiniProgram(userName, path, miniprogramType, withShareTicket)
                .launchForResult();
        // The listener is added after launchForResult, and the result comes back later through the
        // web view's page listeners.
        webView.addPageListener(this.shareResultListener);
    }

    @Override
    public boolean handle(String params, String callbackId) {
        if (params == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(params);
            int platforms = 0;
            ShareInfo shareInfo = null;
            // "platforms" takes precedence over "platformList" when both are present. With
            // neither, platforms stays 0 and no poster is built.
            if (json.has("platforms")) {
                JSONArray typeArray = json.getJSONArray("platforms");
                platforms = parsePlatforms(typeArray);
            } else if (json.has("platformList")) {
                JSONArray platformList = json.getJSONArray("platformList");
                for (int j = 0; j < platformList.length(); j++) {
                    JSONObject pin = platformList.getJSONObject(j);
                    // getInt and getJSONObject throw when "type" or "extra" is missing, which ends
                    // in a parameter error and a false return.
                    int type = pin.getInt("type");
                    int appType = UploadTypeMapper.toAppType(type);
                    // poster platform
                    if (appType == 256) {
                        JSONObject extra = pin.getJSONObject("extra");
                        shareInfo = buildPoster(extra);
                    }
                    // Only positive app types enter the mask. For example, entries mapping to 2
                    // and 8 give platforms 10, and an entry mapping to a non-positive value is
                    // dropped.
                    if (appType > 0) {
                        platforms = platforms | appType;
                    }
                }
            }
            long activityId = json.optLong("id", -1);
            String shareSource = json.optString("source");
            // Any showDialog value other than 1, such as 0, takes the web view path.
            int showDialog = json.optInt("showDialog", 1);
            boolean showShareDialog = (showDialog == 1);

            String webUrl = json.optString("link");
            String title = json.optString("title");
            String desc = json.optString("desc");
            String webImgUrl = json.optString("imgUrl");

            String userName = json.optString("userName");
            String path = json.optString("path");
            boolean withShareTicket = json.optBoolean("withShareTicket");
            int miniprogramType = json.optInt("miniprogramType");

            // Without the dialog, the fields go to the web view and no reply is sent from here.
            // The callback id travels as the label. WebActivity's share button passes title,
            // description, imageUrl and link on as shareContent's url, title, content and image.
            if (!showShareDialog) {
                ShareParams shareParams = new ShareParams();
                shareParams.title = webUrl;
                shareParams.description = title;
                shareParams.imageUrl = desc;
                shareParams.link = webImgUrl;
                shareParams.label = callbackId;
                shareParams.action = platforms;
                shareParams.extra = shareInfo;
                this.handler.post(() -> this.dispatchShare(shareParams));
            } else {
                // These are effectively final copies for the anonymous Runnable, since platforms
                // and shareInfo are reassigned above and cannot be captured directly.
                int sharePlatforms = platforms;
                ShareInfo sharePoster = shareInfo;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        startShare(callbackId, sharePlatforms, sharePoster, title, desc,
                                webUrl, webImgUrl, activityId, shareSource, userName, path, miniprogramType, withShareTicket);
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
            replyParamError(callbackId);
            return false;
        }

        return true;
    }

    /**
     * Builds the poster ShareInfo from the "extra" object. showedImg is base64-decoded and written
     * to a file named by the MD5 of the base64 text, so the same text always maps to the same file
     * and overwrites it. The file path goes into shareInfo.title and posterPath, and the extra's
     * own platform mask goes into shareInfo.count. A JSONException returns null, which handle
     * passes on as the poster.
     */
    public final ShareInfo buildPoster(JSONObject posterJson) {
        try {
            ShareInfo shareInfo = new ShareInfo();
            if (posterJson.has("showedImg")) {
                String base64Str = posterJson.getString("showedImg");
                byte[] imageBytes = Base64.decode(base64Str, Base64.DEFAULT);

                File rootDir = CommonApp.getInstance().getExternalCacheDir();
                File imageCache = new File(rootDir, SHARE_IMG_CACHE_DIR);
                if (!imageCache.exists()) {
                    // If the directory cannot be made, opening the stream fails and the
                    // IOException is only logged.
                    imageCache.mkdirs();
                }
                File imageFile = new File(imageCache, StringUtils.md5(base64Str));
                try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                    fos.write(imageBytes);
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The path is recorded only if the file exists after the write, so a failed write
                // leaves title and posterPath unset unless a file of that name is already there.
                if (imageFile.exists()) {
                    shareInfo.title = imageFile.getAbsolutePath();
                    posterPath = imageFile.getAbsolutePath();
                }

            }

            if (posterJson.has("platforms")) {
                JSONArray typeArray = posterJson.getJSONArray("platforms");
                int platforms = parsePlatforms(typeArray);
                shareInfo.count = platforms;
            }
            return shareInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * ORs the positive app types of the page's platform numbers into one mask. A non-integer entry
     * ends the loop with the bits gathered so far, so [a, "x", b] keeps only the bit for a.
     */
    public final int parsePlatforms(JSONArray platformList) {
        int result = 0;
        try {
            for (int i = 0; i < platformList.length(); i++) {
                int typeJs = platformList.getInt(i);
                int typeApp = UploadTypeMapper.toAppType(typeJs);
                if (typeApp > 0) {
                    result = result | typeApp;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}

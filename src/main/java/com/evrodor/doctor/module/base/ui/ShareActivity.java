/*
 * Hosts the share sheet. It reads share parameters from the launching Intent, then either shows
 * ShareFragment or, when bit 8 of shareTypes is set, goes straight to a WeChat mini-program share.
 * ShareFragment reports taps by posting selection codes to the SharedViewModel, and
 * onShareTypeSelected turns those codes into WeChat shares, a clipboard copy, a browser launch,
 * the poster page or image saves. Outcomes return to the caller through finishWithResult, which
 * sets an Intent result and then fades the content out before finishing. ShareBuilder, on the
 * caller side, builds the matching Intent and starts this activity.
 */
package com.evrodor.doctor.module.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.evrodor.common.util.ImageUtils;
import com.evrodor.common.util.StringUtils;
import com.evrodor.common.util.GsonUtils;
import com.evrodor.common.util.ImageUrlUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.viewmodel.SharedViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import app.share.ShareInfo;
import app.share.ShareActivityPermission;
import app.share.ShareFilePermission;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util3.NetworkUtil;
import app.util3.ToastUtils;
import app.util3.ClipboardUtils;

import share.WeChatShare;
import analytics.event.EventPacket;
import permission.dsl.PermissionRequester;

/**
 * 分享入口
 * 本页面根据传入参数实现分享逻辑，功能如下
 * 1.展示分享弹窗(支持分享到微信、朋友圈、浏览器、复制链接、保存本地、分享海报、保存海报)
 * 2.分享到微信/微信朋友圈/小程序等第三方后，返回分享结果
 * 3.点击分享海报，则打开分享海报页面
 * 4.点击保存海报，则保存海报
 * 5.点击保存本地，则保存图片到本地
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that ShareBuilder.launchForResult passes to startActivityForResult, so the
     * caller can recognise this activity's result.
     */
    public static final int shareRequestCode = 12001;
    /**
     * Same value as Activity.RESULT_OK, which is the result code finishWithResult sets.
     */
    public static final int resultOk = -1;

    /**
     * Read from the "shareId" extra with a default of -1; ShareBuilder never writes that extra, so
     * launches built by it leave this at -1.
     */
    public long shareId;
    public long activityId;
    public String source;
    public String title;
    public String content;
    public String webUrl;
    public String webImgUrl;
    /**
     * Image source; when non-null it takes priority over the link thumbnail in shareByPlatform,
     * and it is required for save-to-local.
     */
    public String img;
    /**
     * Drawable resource used as a link thumbnail, where -1 means none; ShareBuilder never supplies
     * it, so builder launches always get -1.
     */
    public int webImgResources;

    // 微信小程序分享相关参数
    public String miniProgramUserName;
    public String miniProgramPath;
    /**
     * Clamped to 0 whenever the parsed value falls outside 0..2.
     */
    public int miniProgramType;
    public boolean withShareTicket;

    /**
     * 记录分享是否已发起
     */
    public boolean shareInProgress = false;

    /**
     * Share container, assigned by initShareContent and faded by dismissWithAnimation.
     */
    public View contentFrame;

    /**
     * Bit set of offered actions: 1 WeChat friend, 4 timeline, 8 mini program, 16 copy link, 32
     * save local, 64 save poster, 128 browser, 256 share poster.
     */
    public int shareTypes;

    /**
     * 海报信息
     */
    public ShareInfo sharePoster;

    /**
     * Carries selection codes from ShareFragment to this activity.
     */
    public SharedViewModel sharedViewModel;

    /**
     * Must run after sharedViewModel is created in onCreate; each posted code is handled by
     * onShareTypeSelected.
     */
    public final void observeShareType() {
        sharedViewModel.shareTypeLiveData.observe(this, this::onShareTypeSelected);
    }

    /**
     * Selection codes differ from the shareTypes bits. For example, code 3 shares to the timeline
     * as platform 4, and code 6 copies the link and returns result 16. Codes 2 and 4 share the
     * poster image, code 11 only dismisses, and unknown codes do nothing. Every handled code
     * except 11 logs a share_c event with a label.
     */
    private void onShareTypeSelected(Integer shareType) {
        switch (shareType) {
            case 1:
                shareByPlatform(1);
                trackShare("微信好友");
                break;
            case 3:
                shareByPlatform(4);
                trackShare("朋友圈");
                break;
            case 6:
                ClipboardUtils.copyToClipboard(this, webUrl);
                // 16 is the copy-link bit, so the caller receives share_complete true with its
                // matching name.
                finishWithResult(16, true);
                ToastUtils.showShortToast(getString(R.string.copy_ok));
                trackShare("复制链接");
                break;
            case 9:
                initData();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                // The browser starts only when some activity resolves the URL, so startActivity
                // cannot fail for a missing handler. Either way the result is 128, which has no
                // name in finishWithResult, so the name extra is null.
                if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    startActivity(intent);
                }
                finishWithResult(128, true);
                trackShare("用浏览器打开");
                break;
            case 10:
                // Without a poster nothing is shown, but the tap is still tracked; the poster
                // fragment is added to the same content frame.
                if (null != sharePoster) {
                    SharePosterFragment fragment = new SharePosterFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("share_poster", sharePoster);
                    addFragmentWithBundle(R.id.content_frame, fragment, "", bundle, false);
                }
                trackShare("分享海报");
                break;
            case 7:
                requestSaveLocal();
                trackShare("保存本地");
                break;
            case 8:
                saveSharePoster();
                trackShare("保存海报");
                break;
            case 2:
                shareWithPoster(1);
                trackShare("分享海报到微信好友");
                break;
            case 4:
                shareWithPoster(4);
                trackShare("分享海报到朋友圈");
                break;
            case 11:
                dismissWithAnimation();
                break;
        }
    }

    public final void initShareContent() {
        contentFrame = findViewById(R.id.content_frame);

        // Bit 8 means a mini-program share: the sheet is skipped and the share starts during
        // onCreate.
        if ((this.shareTypes & 8) == 8) {
            // 小程序
            String extra = getIntent().getStringExtra("extra");
            boolean hasExtra = false;
            if (!TextUtils.isEmpty(extra)) {
                try {
                    // The JSON must hold userName, path, miniProgramType and withShareTicket, as
                    // ShareBuilder.setMiniProgram writes them. A missing key or an unparsable
                    // string throws inside the try, so hasExtra stays false.
                    JsonObject extraJson = GsonUtils.fromJsonOrNull(extra, JsonObject.class);
                    miniProgramUserName = extraJson.getAsJsonPrimitive("userName").getAsString();
                    miniProgramPath = extraJson.getAsJsonPrimitive("path").getAsString();
                    miniProgramType = extraJson.getAsJsonPrimitive("miniProgramType").getAsInt();
                    // For example, a type of 5 or -1 becomes 0.
                    if (miniProgramType < 0 || miniProgramType > 2) {
                        miniProgramType = 0;
                    }
                    withShareTicket = extraJson.getAsJsonPrimitive("withShareTicket").getAsBoolean();
                    hasExtra = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (hasExtra) {
                //直接分享到微信小程序
                shareByPlatform(8);
            } else {
                // Without valid mini-program data the caller gets share_type 8 with share_complete
                // false.
                finishWithResult(8, false);
            }
        } else {
            ShareFragment shareFragment = new ShareFragment();
            Bundle bundle = new Bundle();
            // The fragment picks which buttons to show from these same bits.
            bundle.putInt("shareTypes", this.shareTypes);
            addFragmentWithBundle(R.id.content_frame, shareFragment, "", bundle, false);
        }
    }

    /**
     * Each event carries the activityId and source read from the Intent, plus a label naming the
     * chosen action.
     */
    public final void trackShare(String label) {
        EventPacket
                .obtainPlain("share_c")
                .activityId(activityId)
                .source(source)
                .label(label)
                .send();
    }

    public void requestSaveLocal() {
        // With no image there is nothing to save, so the tap is ignored and the sheet stays open.
        if (img == null) {
            return;
        }
        // Saving happens only through this permission request, whose ShareActivityPermission
        // handler is given this activity.
        PermissionRequester.instance()
                .with(this)
                .request(new ShareActivityPermission(this));
    }

    public void saveSharePoster() {
        // The poster's title field is used as a local file path, and the poster is saved only if
        // that file exists.
        if (sharePoster != null && !TextUtils.isEmpty(sharePoster.title)) {
            File pic = new File(sharePoster.title);
            if (!pic.exists()) {
                // A missing file resets through initData and leaves the sheet open without setting
                // a result.
                initData();
                return;
            }
            PermissionRequester.instance()
                    .with(this)
                    .request(new ShareFilePermission(this, pic));
        }
    }

    /**
     * shareType is one of the shareTypes bits. Names exist for 1, 4, 8, 16, 32, 64 and 256; any
     * other value, such as 128, yields a null name. The same number is written to both share_type
     * and share_platform_id.
     */
    public void finishWithResult(int shareType, boolean shareComplete) {
        String shareTypeName = switch (shareType) {
            case 1 -> "微信好友";
            case 4 -> "微信朋友圈";
            case 8 -> "小程序";
            case 16 -> "复制链接";
            case 32 -> "保存本地";
            case 256 -> "分享海报";
            case 64 -> "保存海报";
            default -> null;
        };
        Intent intent = new Intent();
        intent.putExtra("share_type", shareType);
        intent.putExtra("share_platform_name", shareTypeName);
        intent.putExtra("share_platform_id", shareType);
        intent.putExtra("share_complete", shareComplete);
        // The result code is RESULT_OK even when shareComplete is false, so callers must read
        // share_complete to tell the difference.
        setResult(Activity.RESULT_OK, intent);
        dismissWithAnimation();
    }

    /**
     * 通过微信分享
     */
    public void shareByPlatform(final int sharePlatform) {
        showLoading();
        // Marks that another app may be opened, so that onResume resets the sheet on return.
        shareInProgress = true;
        // Uses the first available image source. img is shared as a picture. Otherwise the link is
        // shared with a thumbnail: a 200x200 thumbnail of webImgUrl (only when the network is
        // available), else the webImgResources drawable. With neither, the link is shared with no
        // thumbnail.
        if (img != null) {
            Glide.with(this).asBitmap().load(img).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    shareBitmapToPlatform(sharePlatform, resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A failed img load aborts the share, unlike the thumbnail branches below,
                    // which fall back to a link without a picture.
                    ToastUtils.showShortToast(getString(R.string.share_image_fail));
                    dismissShare();
                }
            });
        } else if (!TextUtils.isEmpty(webImgUrl) && NetworkUtil.isNetworkAvailable()) {
            Glide.with(this).asBitmap().load(ImageUrlUtils.getThumbnailUrl(webImgUrl, 200, 200)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    shareLinkToPlatform(sharePlatform, webUrl, title, content, resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // Thumbnail failure still shares the link, just without a picture.
                    shareLinkToPlatform(sharePlatform, webUrl, title, content, null);
                }
            });
        } else if (webImgResources != -1) {
            Glide.with(this).asBitmap().load(webImgResources).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    shareLinkToPlatform(sharePlatform, webUrl, title, content, resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    shareLinkToPlatform(sharePlatform, webUrl, title, content, null);
                }
            });
        } else {
            shareLinkToPlatform(sharePlatform, webUrl, title, content, null);
        }
    }

    /**
     * 分享海报图片到微信
     */
    public void shareWithPoster(final int sharePlatform) {
        showLoading();
        // showLoading runs even when no poster is available to share.
        if (null == sharePoster || TextUtils.isEmpty(sharePoster.title)) {
            return;
        }
        // Set only after the poster check, so a missing poster does not trigger the onResume
        // reset.
        shareInProgress = true;
        // The poster title is loaded as the image source, the same path saveSharePoster checks on
        // disk.
        Glide.with(this).asBitmap().load(sharePoster.title).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                shareBitmapToPlatform(sharePlatform, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showShortToast(getString(R.string.share_image_fail));
                dismissShare();
            }
        });

    }

    /**
     * These public static bridges let code outside this class reach the private save methods.
     */
    public static void callSaveLocalImage(ShareActivity shareActivity, File file) {
        shareActivity.saveLocalImage(file);
    }

    public static void callSaveRemoteImage(ShareActivity shareActivity) {
        shareActivity.saveRemoteImage();
    }

    private void saveRemoteImage() {
        Glide.with(this).asBitmap().load(img).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Result 32 (save local) is reported right after the save call. On load failure
                // only a toast appears and the sheet stays open.
                ImageUtils.saveBitmapAsync(ShareActivity.this, resource, false);
                finishWithResult(32, true);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showShortToast(getString(R.string.save_image_fail));
            }
        });
    }

    private void saveLocalImage(File file) {
        // Same flow as saveRemoteImage but from a local file; both report 32, not the poster bit
        // 64.
        Glide.with(this).asBitmap().load(file).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ImageUtils.saveBitmapAsync(ShareActivity.this, resource, false);
                finishWithResult(32, true);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showShortToast(getString(R.string.save_image_fail));
            }
        });
    }


    /**
     * Called after a share attempt or a failed image load; it only calls initData.
     */
    public void dismissShare() {
        initData();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero transition animations are used because dismissWithAnimation has already faded the
        // content.
        overridePendingTransition(0, 0);
    }

    @TrackClick
    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        int id = view.getId();
        // Taps on the outer frame close the sheet without calling setResult, so the caller
        // receives the default canceled result.
        if (id == R.id.content_frame) {
            dismissWithAnimation();
        }

    }

    /**
     * 解析传入的参数
     */
    public void readIntentExtras() {
        Intent intent = this.getIntent();
        // Defaults are -1 for the ids and webImgResources, and 0 for shareTypes, which
        // ShareFragment turns into 21.
        shareId = intent.getLongExtra("shareId", -1);
        activityId = intent.getLongExtra("activityId", -1);
        source = intent.getStringExtra("source");
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        // The URL goes through StringUtils.appendQueryParam with share=1, and every action using
        // webUrl sees that modified link.
        webUrl = StringUtils.appendQueryParam(intent.getStringExtra("web_url"), "share", "1");
        webImgUrl = intent.getStringExtra("web_img_url");
        img = intent.getStringExtra("img");
        webImgResources = intent.getIntExtra("web_img_resources", -1);
        shareTypes = intent.getIntExtra("shareTypes", 0);
        // Null when the extra is absent.
        sharePoster = (ShareInfo) intent.getSerializableExtra("extraSharePoster");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setImmersiveDisabled(false);
        setUseWrapper(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_layout);

        sharedViewModel = new ViewModelProvider(this)
                .get(SharedViewModel.class);
        // Clearing the decor padding and forcing MATCH_PARENT makes the share layout fill the
        // screen edge to edge.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // Order matters. Extras must be read before initShareContent uses shareTypes and the
        // mini-program extra, and initShareContent may already start a mini-program share before
        // the observer is attached.
        readIntentExtras();
        initShareContent();
        observeShareType();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning here after a share was started resets the sheet through dismissShare.
        if (shareInProgress) {
            dismissShare();
        }
    }

    /**
     * Depends on contentFrame, which initShareContent assigns. finish runs 250 ms after the fade
     * starts.
     */
    public final void dismissWithAnimation() {
        contentFrame.setAlpha(1);
        contentFrame.animate().alpha(0).start();
        postRunnableDelayed(this::finish, 250);
    }

    /**
     * 分享海报到第三方
     */
    public void shareBitmapToPlatform(final int sharePlatform, final Bitmap bitmap) {
        // Glide callbacks can arrive after the activity began finishing; in that case nothing is
        // sent and no result is set.
        if (isFinishing()) {
            dismissShare();
            return;
        }
        // Platform 1 sends the picture to a chat, 4 to the timeline, and 8 to the mini program
        // with the picture. A result with share_complete true is then set for every platform
        // value.
        if (sharePlatform == 1) {
            WeChatShare.shareBitmapToSession(this, bitmap);
        } else if (sharePlatform == 4) {
            WeChatShare.shareBitmapToTimeline(this, bitmap);
        } else if (sharePlatform == 8) {
            // 微信小程序
            WeChatShare.shareMiniProgramWithImage(this, miniProgramUserName, miniProgramPath, miniProgramType, withShareTicket, bitmap);
        }
        finishWithResult(sharePlatform, true);
    }

    /**
     * 通过微信分享
     */
    public void shareLinkToPlatform(final int sharePlatform, final String webUrl, final String title, final String content, Bitmap bitmap) {

        if (isFinishing()) {
            dismissShare();
            return;
        }
        // The result is set as soon as the WeChat call returns; nothing waits for the outcome
        // inside WeChat.
        if (sharePlatform == 1) {
            WeChatShare.shareWebpageToSession(this, webUrl, title, content, bitmap);
        } else if (sharePlatform == 4) {
            WeChatShare.shareWebpageToTimeline(this, webUrl, title, content, bitmap);
        } else if (sharePlatform == 8) {
            // 微信小程序分享
            WeChatShare.shareMiniProgram(this, miniProgramUserName, miniProgramPath, miniProgramType, withShareTicket,
                    webUrl, title, content, bitmap);
        }
        finishWithResult(sharePlatform, true);
    }

    /**
     * 构建分享参数，并且启动ShareActivity 得到分享结果
     */
    public static class ShareBuilder {
        public final Activity activity;
        public int shareTypes;
        public long activityId;
        public String source;
        public String title;
        public String content;
        public String webUrl;
        public String webImgUrl;
        public String img;
        public ShareInfo sharePoster;
        //小程序参数
        public final Map<String, Object> extras;

        /**
         * The default 21 is 1 + 4 + 16: WeChat friend, timeline and copy link.
         */
        public ShareBuilder(Activity activity) {
            this.activity = activity;
            this.shareTypes = 21;
            // The TreeMap keeps the extras sorted by key.
            extras = new TreeMap<>();
        }

        /**
         * Does not write shareId or web_img_resources, so the activity sees their -1 defaults. The
         * extras map is serialised under "extra" even when it is empty.
         */
        public final Intent buildIntent() {
            Intent intent = new Intent(activity, ShareActivity.class);
            intent.putExtra("activityId", activityId);
            intent.putExtra("source", source);
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            intent.putExtra("web_url", webUrl);
            intent.putExtra("img", img);
            intent.putExtra("web_img_url", webImgUrl);
            intent.putExtra("extra", GsonUtils.toJson(extras));
            intent.putExtra("extraSharePoster", sharePoster);
            intent.putExtra("shareTypes", shareTypes);
            return intent;
        }

        public ShareActivity.ShareBuilder putExtra(String key, Object value) {
            // Null keys or values are dropped, so a dropped mini-program field makes the
            // activity's parse fail later.
            if (key != null && value != null) {
                this.extras.put(key, value);
            }
            return this;
        }

        public ShareActivity.ShareBuilder setActivityId(long activityId) {
            this.activityId = activityId;
            return this;
        }

        public ShareActivity.ShareBuilder setExtra(Object extra) {
            // Only a ShareInfo is kept; any other object is ignored.
            if (extra instanceof ShareInfo) {
                this.setSharePoster((ShareInfo) extra);
            }
            return this;
        }

        public ShareActivity.ShareBuilder setSharePoster(ShareInfo sharePoster) {
            this.sharePoster = sharePoster;
            return this;
        }

        /**
         * Writes the four keys that initShareContent reads; the caller must also set bit 8 in
         * shareTypes for them to be used.
         */
        public ShareActivity.ShareBuilder setMiniProgram(String userName, String path, int programType, boolean withShareTicket) {
            putExtra("userName", userName);
            putExtra("path", path);
            putExtra("withShareTicket", withShareTicket);
            putExtra("miniProgramType", programType);
            return this;
        }

        public ShareActivity.ShareBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public ShareActivity.ShareBuilder setImg(String img) {
            this.img = img;
            return this;
        }

        public ShareActivity.ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareActivity.ShareBuilder setShareTypes(int shareTypes) {
            this.shareTypes = shareTypes;
            return this;
        }

        public ShareActivity.ShareBuilder setWebImgUrl(String webImgUrl) {
            this.webImgUrl = webImgUrl;
            return this;
        }

        public ShareActivity.ShareBuilder setWebUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        public ShareActivity.ShareBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public void launchForResult() {
            // Uses shareRequestCode 12001; launchWith is the ActivityResultLauncher alternative.
            activity.startActivityForResult(buildIntent(), shareRequestCode);
        }

        public void launchWith(ActivityResultLauncher<Intent> registration) {
            registration.launch(buildIntent());
        }
    }
}

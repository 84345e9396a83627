/*
 * Handles a Uri by asking the user to confirm, then launching a WeChat mini program through the
 * WeChat OpenSDK with parameters read from the same Uri. handle stores the Context and Uri,
 * resolves the host Activity and picks the dialog text from the auth_type parameter. The dialog's
 * confirm button calls launchOnConfirm, which runs launchMiniProgram. The launch reads the stored
 * uri and context, so handle must run first.
 */
package app.uri;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evrodor.common.widget.BaseDialog;
import com.evrodor.common.widget.DialogUtils;

import java.net.URLDecoder;
import java.util.Objects;

import textutil.StringUtils;

import app.view.ContextUtils;

import urlutil.UriUtils;

public class MiniProgramLauncher implements UriHandler {

    public Context context;
    public Activity activity;


    public Uri uri;

    @Override
    public void handle(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;

        // Without an Activity no dialog can be shown, so the call ends here and nothing is
        // launched, although context and uri are already stored.
        Activity activity = ContextUtils.getActivity(context);
        if (activity == null) {
            return;
        }
        this.activity = activity;
        String authType = UriUtils.getQueryParameter(uri, "auth_type", null);
        DialogSpec spec;
        // A missing or empty auth_type selects the generic redirect prompt; any non-empty value
        // goes through getDialogSpec.
        if (StringUtils.isEmpty(authType)) {
            spec = DialogSpec.redirectSpec();
        } else {
            spec = getDialogSpec(authType);
        }

        showDialog(spec);
    }

    public final DialogSpec getDialogSpec(String zjsAuth) {
        DialogSpec spec;
        // Only the exact value "zjs_bind" selects the authorization prompt; every other value gets
        // the sync prompt.
        if (Objects.equals(zjsAuth, "zjs_bind")) {
            spec = DialogSpec.authSpec();
        } else {
            spec = DialogSpec.syncSpec();
        }
        return spec;
    }

    public final void launchMiniProgram() {
        // aid is the app id for the API instance, uname the mini program user name, t its type and
        // p its page path.
        String appId = uri.getQueryParameter("aid");
        String userName = uri.getQueryParameter("uname");
        String sType = uri.getQueryParameter("t");
        String path = uri.getQueryParameter("p");

        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        // The path is URL-decoded only when present; otherwise it stays null.
        req.path = path == null ? null : URLDecoder.decode(path);
        try {
            // A missing or non-numeric t makes parseInt throw NumberFormatException, so t=abc, or
            // no t at all, falls back to the release type.
            req.miniprogramType = Integer.parseInt(sType);
        } catch (NumberFormatException e) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }
        api.sendReq(req);

    }

    /**
     * Holds the message and button labels for the confirm dialog. The three factories differ in
     * message and cancel label and share the same confirm label.
     */
    public static class DialogSpec {
        public String message;
        public String confirmText;
        public String cancelText;

        public static DialogSpec redirectSpec() {
            DialogSpec spec = new DialogSpec();
            spec.message = "即将跳转到微信，用于打开关联的小程序，为您继续提供相关服务，是否同意继续跳转？";
            spec.cancelText = "拒绝";
            spec.confirmText = "同意";
            return spec;
        }

        public static DialogSpec authSpec() {
            DialogSpec spec = new DialogSpec();
            spec.message = "即将跳转微信，用于打开听听专家说小程序完成账号授权。";
            spec.cancelText = "取消";
            spec.confirmText = "同意";
            return spec;
        }

        public static DialogSpec syncSpec() {
            DialogSpec spec = new DialogSpec();
            spec.message = "即将跳转微信，用于打开听听专家说小程序同步信息。";
            spec.cancelText = "取消";
            spec.confirmText = "同意";
            return spec;
        }
    }

    public final void showDialog(DialogSpec spec) {
        // The mini program is launched only from the OK click of this dialog.
        DialogUtils.showConfirmDialog(activity, spec.message, spec.confirmText, spec.cancelText, new BaseDialog.OnButtonClickListener() {
            @Override
            public boolean onOkClick() {
                launchOnConfirm(MiniProgramLauncher.this);
                return super.onOkClick();
            }
        });
    }

    public static void launchOnConfirm(MiniProgramLauncher miniProgramLauncher) {
        miniProgramLauncher.launchMiniProgram();
    }

}

/*
 * Drives two share paths through real views under Robolectric. The first test installs a package
 * that passes the WeChat SDK's signature check and opens ShareDialog's menu for a base64 PNG data
 * URI. It clicks the friend entry, found by its label, and decodes the started activity's extras
 * back into a SendMessageToWX.Req to check the scene, the transaction prefix and the image
 * payload. The second test writes a PNG into the cache directory and builds a ShareActivity intent
 * that carries that file's path as the poster. It then taps the save button and reads the
 * share_type the sheet finishes with.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import app.share.ShareInfo;
import com.evrodor.doctor.module.base.ui.ShareActivity;
import run.LoggedInApp;
import run.Tap;

/** J51: sharing an image to a WeChat friend hands WeChat a SendMessageToWX request built by the app; the share sheet saves a page's poster. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void shareToFriendSendsTheImageToWeChat() throws Exception {
        // WeChat is a device app: it is installed here with the signature the SDK checks for.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // setAccessible lets the SDK's static signature field be read whatever its access, so the
        // test uses the exact value the SDK compares against.
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Registering the package with the shadow package manager is what lets the SDK's
        // installed-and-signed check find WeChat on this device.
        shadowOf(activity.getPackageManager()).installPackage(weChat);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40x30 ARGB bitmap is enough to yield valid PNG bytes; the pixel content plays no part
        // in the assertions.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the base64 on one line, so the data URI contains no line breaks.
        String image = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        new ShareDialog(activity, image, null).showShareMenu();
        Dialog menu = ShadowDialog.getLatestDialog();
        click(menu.getWindow().getDecorView(), "分享微信好友");
        // Idling runs whatever the click posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The Bundle constructor reads back the request fields the SDK wrote into the intent's
        // extras.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.transaction.startsWith("img"));
        assertTrue(req.message.mediaObject instanceof WXImageObject);
    }

    /** A page's share sheet with its poster (bit 64): 保存图片 saves the poster and closes as saved. */
    @Test
    public void savePosterButtonSavesThePoster() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File poster = new File(page.getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(poster)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareInfo info = new ShareInfo();
        // The poster's file path travels in ShareInfo's title field.
        info.title = poster.getPath();
        Intent intent = new ShareActivity.ShareBuilder(page).setShareTypes(64).setSharePoster(info).buildIntent();
        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class, intent).setup().visible().get();
        Tap.on(sheet.getWindow().getDecorView(), "保存图片");
        // Saving may complete after the tap returns, so the test polls isFinishing before
        // asserting.
        LoggedInApp.waitFor(sheet::isFinishing);
        assertTrue(sheet.isFinishing());
        assertEquals(32, shadowOf(sheet).getResultIntent().getIntExtra("share_type", 0));
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals text and clicks it. A
     * match whose performClick returns false does not end the search, which goes on to later
     * siblings. The method returns false when no click succeeds. contentEquals compares against
     * any CharSequence, including styled text.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

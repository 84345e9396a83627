/*
 * Presents a bottom list of share actions for a single image URL and carries out the chosen one.
 * showShareMenu builds the items and shows the dialog with this object as the click listener. The
 * entries for sharing to WeChat friends and to moments appear only when the WeChat package is
 * installed. Save image and cancel always appear. Each handled action first notifies the caller's
 * dismiss listener. Saving goes through a permission request whose SharePermissionCallback comes
 * back through saveImageOf.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.evrodor.common.util.ImageUtils;
import com.evrodor.doctor.module.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.dialog6.BottomListDialog;
import app.dialog6.DialogFactory;
import app.util3.AppUtils;
import permission.dsl.PermissionRequester;
import share.WeChatShare;

/**
 * 分享对话框
 */
public class ShareDialog implements BottomListDialog.OnItemClickListener {
    public final FragmentActivity activity;
    public BottomListDialog dialog;
    public final DialogInterface.OnDismissListener dismissListener;
    public final String sharedUrl;

    public ShareDialog(FragmentActivity activity, String sharedUrl, DialogInterface.OnDismissListener dismissListener) {
        this.activity = activity;
        this.sharedUrl = sharedUrl;
        this.dismissListener = dismissListener;
    }

    public void showShareMenu() {
        List<BottomListDialog.Item> items = new ArrayList<>();
        if (AppUtils.isAppInstalled(this.activity, "com.tencent.mm")) {
            // Item ids are the values onItemClick switches on, so they must stay in step with its
            // cases.
            BottomListDialog.Item item = new BottomListDialog.ItemBuilder(1)
                    .setText("分享微信好友")
                    .build();
            items.add(item);

            item = new BottomListDialog.ItemBuilder(2)
                    .setText("分享微信朋友圈")
                    .build();
            items.add(item);

        }


        BottomListDialog.Item item = new BottomListDialog.ItemBuilder(3)
                .setText("保存图片")
                .build();
        items.add(item);

        // Cancel, id 4, has no case in onItemClick, so tapping it starts no action there.
        item = new BottomListDialog.ItemBuilder(4)
                .setText("取消")
                .setTextColor(0xFF484848)
                .setBold(false)
                .build();
        items.add(item);

        dialog = DialogFactory.createWithItems(activity, items, this);
        // Any dismissal of the dialog is forwarded to the optional dismissListener.
        dialog.setOnDismissListener(dialogInterface -> notifyDismissed(dialogInterface));
        dialog.show();
    }

    private void notifyDismissed(DialogInterface dialogInterface) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }

    private void saveImage() {
        ImageUtils.loadAndSaveImage(activity, sharedUrl);
    }

    /**
     * Static bridge that lets SharePermissionCallback reach the private saveImage.
     */
    public static void saveImageOf(ShareDialog shareDialog) {
        shareDialog.saveImage();
    }

    @Override
    public void onItemClick(BottomListDialog dialog, BottomListDialog.Item item, int index) {
        switch (item.id) {
            // Ids 1 to 3 each pass the stored dialog field to dismissListener before acting, not
            // the dialog argument.
            case 1: {
                if (dismissListener != null) {
                    dismissListener.onDismiss(this.dialog);
                }
                WeChatShare.shareImageToSession(activity, sharedUrl);
            }
            break;
            case 2: {
                if (dismissListener != null) {
                    dismissListener.onDismiss(this.dialog);
                }
                WeChatShare.shareImageToTimeline(activity, sharedUrl);
            }
            break;
            case 3: {
                if (dismissListener != null) {
                    dismissListener.onDismiss(this.dialog);
                }
                // The permission request is made only from a BaseActivity; from any other
                // activity, case 3 only sends the dismiss notice.
                if (activity instanceof BaseActivity) {
                    PermissionRequester.instance().from(activity)
                            .request(new SharePermissionCallback(this));
                }
            }
            break;
        }
    }
}

/*
 * Extends PhotoPicker so that both picking modes go through a permission request before opening
 * PhotoAlbumActivity. Each pick method checks the context and hands a callback object to
 * PermissionRequester. That callback later calls a static start method, which reaches the private
 * launcher that sends the album intent for a result.
 */
package app.photo;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evrodor.common.util.LogUtils;
import com.evrodor.doctor.module.base.photopicker.PhotoAlbumActivity;
import com.evrodor.doctor.module.base.ui.BaseActivity;

import photopicker.PhotoPicker;
import permission.dsl.PermissionRequester;

public class PhotoPickDelegate extends PhotoPicker {
    /**
     * 创建photo picker
     *
     * @param photoPickOwner 使用photo picker的调用页
     */
    public PhotoPickDelegate(PhotoPickCallback photoPickOwner) {
        super(photoPickOwner);
    }

    /**
     * 选择指定类型的照片
     */
    @Override
    public void pickOfType(int type) {
        // Without a BaseActivity context, no request is made and nothing is picked; only an error
        // is logged.
        if (context instanceof BaseActivity) {
            PermissionRequester.getInstance()
                    .from((FragmentActivity) context).request(new ChoosePhotoAction(this, type));
        } else {
            LogUtils.logError(this.getClass().getSimpleName(), "Your context is not instance of PermissionDelegateActivity");
        }
    }


    /**
     * 启动相册
     */
    private void launchAlbumOfType(int type) {
        Intent intent = new Intent(context, PhotoAlbumActivity.class);
        intent.putExtra("type", type);
        // Type-based picks always use the fixed request code 10002, unlike count-based picks.
        startForResult(intent, 10002);
    }

    /**
     * Static entry point that lets ChoosePhotoAction reach the private launcher.
     */
    public static void startOfType(PhotoPickDelegate delegate, int type) {
        delegate.launchAlbumOfType(type);
    }

    /**
     * 选择指定数量的照片
     *
     * @param count       数量
     */
    @Override
    public void pickWithCount(int count, int requestCode) {
        // Stored where handleActivityResult looks for it.
        this.requestCode = requestCode;
        // requestCode is set before the request because the album launch happens later, inside the
        // callback, and reads the field then.
        if (context instanceof BaseActivity) {
            PermissionRequester.getInstance()
                    .from((FragmentActivity) context).request(new PhotoCountAction(this, count));
        } else {
            LogUtils.logError(this.getClass().getSimpleName(), "Your context is not instance of PermissionDelegateActivity");
        }
    }

    /**
     * 启动相册
     *
     * @param count       数量
     */
    private void launchAlbumWithCount(int count) {
        Intent intent = new Intent(context, PhotoAlbumActivity.class);
        // Count-based picks always send type 1 along with the count.
        intent.putExtra("type", 1);
        intent.putExtra("count", count);
        startForResult(intent, requestCode);
    }

    public static void startWithCount(PhotoPickDelegate delegate, int count) {
        delegate.launchAlbumWithCount(count);
    }


}

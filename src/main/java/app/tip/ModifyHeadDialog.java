/*
 * Abstract DialogFragment whose subclass receives the uploaded avatar URL in onImageUploaded.
 * onCreateView shows the session user's current head image and sets up a PhotoPickDelegate hosted
 * by this fragment. Activity results are forwarded to that delegate, and the chosen photo arrives
 * in onPhotosPicked, which stores pickedPath and previews it. Confirm uploads that path through an
 * ImageUploader of the avatar type, then passes the first returned URL on or shows the failure
 * message as a toast.
 */
package app.tip;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evrodor.doctor.module.base.model.User;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.binding.ModifyHeadDialogBinding;
import app.media.BaseUploader;
import app.media.ImageUploader;
import app.photo.PhotoPickDelegate;
import app.session.UserSession;
import app.util3.ToastUtils;
import photopicker.PhotoItem;
import photopicker.PhotoPicker;

/**
 * 修改头像弹窗：显示当前头像，“修改头像”从相册选一张，“确定”上传后交给 onImageUploaded；关闭即取消。
 */
public abstract class ModifyHeadDialog extends DialogFragment implements PhotoPicker.PhotoPickCallback {

    /** Single pick in the album. */
    public static final int PICK_TYPE_SINGLE = 2;
    /** Upload type of an avatar image. */
    public static final int UPLOAD_TYPE_AVATAR = 2;

    public ModifyHeadDialogBinding binding;
    public PhotoPickDelegate picker;
    /**
     * Null until onPhotosPicked stores a local path; an empty pick result leaves an earlier path
     * in place.
     */
    public String pickedPath;
    public DialogInterface.OnDismissListener onDismissListener;

    /**
     * The picked image is uploaded; image is its URL.
     */
    public abstract void onImageUploaded(String image);

    public void showDialog(FragmentManager fragmentManager) {
        // The fragment tag is the simple name of the runtime subclass.
        show(fragmentManager, getClass().getSimpleName());
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModifyHeadDialogBinding.inflate(inflater, container, false);
        User user = UserSession.getInstance().getUser();
        // Without a logged-in user or a non-empty headUrl, the layout's own image stays.
        if (user != null && !TextUtils.isEmpty(user.headUrl)) {
            binding.rivHead.setImageUri(user.headUrl);
        }
        picker = new PhotoPickDelegate(this);
        binding.tvModifyHead.setOnClickListener(v -> picker.startPick(PICK_TYPE_SINGLE));
        binding.tvOk.setOnClickListener(v -> uploadPicked());
        binding.ivCloseDialog.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onPhotosPicked(int requestCode, ArrayList<PhotoItem> photos) {
        // A null or empty list, as from a cancelled pick, keeps the previous choice. Only the
        // first photo is used, and it is previewed from the local file.
        if (photos == null || photos.isEmpty()) {
            return;
        }
        pickedPath = photos.get(0).path;
        binding.rivHead.setImageUri(new File(pickedPath));
    }

    /**
     * Without a new photo there is nothing to upload and the dialog just closes.
     */
    public void uploadPicked() {
        if (TextUtils.isEmpty(pickedPath)) {
            dismiss();
            return;
        }
        ImageUploader uploader = new ImageUploader(UPLOAD_TYPE_AVATAR);
        uploader.addPhoto(pickedPath);
        uploader.setUploadCompletionListener(new BaseUploader.CompletionListener() {
            @Override
            public void onSuccess(String domain, List<String> urls) {
                // Only one photo was added to the uploader, so the first URL is its address.
                onImageUploaded(urls.get(0));
            }

            @Override
            public void onFailure(String failMsg) {
                // On failure pickedPath is kept, so another confirm tap uploads the same file
                // again.
                ToastUtils.showShortToast(failMsg);
            }
        });
        uploader.startUpload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // picker is null until onCreateView runs, so a result that arrives before then is not
        // forwarded.
        if (picker != null) {
            picker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}

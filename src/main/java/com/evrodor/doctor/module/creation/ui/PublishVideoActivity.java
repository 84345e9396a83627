/*
 * Reuses the picture publish form for a single video. Once permission is granted, an album
 * filtered to video opens, and a chosen file of at most 200 MiB has its duration parsed and is
 * uploaded as type 44 through the inherited uploadFile. The inherited upload observer then calls
 * the overridden showImagePreview, which reveals the video layout and plays through
 * VideoController instead of showing an image. Validation leaves out the description check to
 * match the hidden description field, and submitPicture sends a VideoParam holding the uploaded
 * URL and the stored duration.
 */
package com.evrodor.doctor.module.creation.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.creation.model.CreationListModel;
import com.evrodor.doctor.module.base.service.creation.param.VideoParam;

import app.core.common.dialog.DialogUtils;
import app.util3.ToastUtils;
import app.core.common.util.JsonUtils;
import app.core.common.util.ResUtils;
import app.core.common.util.TimeUtils;
import app.core.main.module.creation.widget.photo.PhotoPickConfig;
import app.core.main.module.player.VideoController;
import app.core.permission.PermissionHelper;
import app.core.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/creation/activity/publish_video")
public class PublishVideoActivity extends PublishPictureActivity implements View.OnClickListener {
    public String videoPath;
    public String videoUrl;
    public long videoDuration;

    private VideoController videoController;

    /**
     * Static entry that the permission listener uses to reach the private picker.
     */
    public static void launchVideoPicker(PublishVideoActivity activity) {
        activity.pickVideo();
    }

    private void pickVideo() {
        // Opens the album with a count of 1 and a video filter; cancelling does nothing.
        EasyPhotos.createAlbum(this, true, true, PhotoPickConfig.create())
            .setFileProviderAuthority("com.evrodor.doctor.fileprovider")
            .setCount(1)
            .filter("video")
            .start(new SelectCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onResult(ArrayList<Photo> selectedMedias, boolean isOriginal) {
                    if (selectedMedias != null && selectedMedias.size() > 0) {
                        Photo media = selectedMedias.get(0);
                        // The limit is 200 * 1024 * 1024 = 209,715,200 bytes; a larger file only
                        // shows an alert and nothing is uploaded.
                        if (media.size > 200 * 1024 * 1024) {
                            DialogUtils.showAlert(PublishVideoActivity.this, getResources().getString(R.string.text_max_upload_video_size_limit),
                                null);
                        } else {
                            videoPath = media.path;
                            // The duration is parsed here and kept until submitPicture sends it.
                            videoDuration = TimeUtils.parseDuration(media.duration);
                            // Type 44 is not 41, so uploadFile routes it to the view model's
                            // uploadFile.
                            uploadFile(videoPath, 44);
                        }
                    }
                }
            });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.create_creation_title);

        // The controller must be attached here because showImagePreview, onBackPressed and
        // onConfigurationChanged all use it.
        videoController = new VideoController(this);
        videoController.attachPlayer(videoPlayer);

        // The description input is hidden, and validateInput below does not check it.
        descEdit.setVisibility(View.GONE);
    }

    @Override
    public boolean validateInput() {
        if (!photoUrls.hasNetPhoto()) {
            ToastUtils.show(ResUtils.getString(R.string.publish_picture_upload_tip));
            return false;
        }
        title = titleEdit.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(ResUtils.getString(R.string.publish_picture_title_tip));
            return false;
        }

        if (selectedLabels == null || selectedLabels.size() == 0) {
            ToastUtils.show(ResUtils.getString(R.string.no_category_tip));
            return false;
        }

        return true;
    }


    @Override
    public void showImagePreview() {
        uploadPrompt.setVisibility(View.GONE);
        videoLayout.setVisibility(View.VISIBLE);
        // Plays from videoPath and videoUrl inside the video layout; the base image preview is not
        // shown.
        videoController.play(videoPath, videoUrl);
    }

    @Override
    public void showUploadPrompt() {
        // The video layout is hidden first, and then the base clears the paths and shows the
        // prompt.
        videoLayout.setVisibility(View.GONE);
        super.showUploadPrompt();
    }

    @Override
    public void clearPhoto() {
        super.clearPhoto();
    }


    @Override
    public void submitPicture(String title, String desc, List<Long> labels, String fileUrl) {
        showLoading();
        // The publish payload is the JSON of a VideoParam holding the uploaded URL and the
        // duration parsed in pickVideo.
        VideoParam videoParam = new VideoParam();
        videoParam.videoUrl = fileUrl;
        videoParam.duration = this.videoDuration;
        String json = JsonUtils.toJson(videoParam);
        creationViewModel.publishCreation(CreationListModel.CreationDetail.Video, title, desc, labels, json);
    }

    @Override
    public void pickPhotoWithPermission() {
        PermissionHelper.getInstance().with(this).request(new PermissionListener() {
            @Override
            public void onGranted() {
                PublishVideoActivity.launchVideoPicker(PublishVideoActivity.this);
            }

            @Override
            public void onDenied(Context context, List<String> deniedList) {
                // Unlike the base, a denial also shows a toast before the tip.
                Toast.makeText(context, "获取存储权限失败！", Toast.LENGTH_SHORT).show();
                setTipVisible(true);
            }
        });
    }

    @Override
    public void onClosePreview() {
        // Stops the player before the prompt replaces the preview.
        videoPlayer.onCompletion();
        super.onClosePreview();
    }

    @Override
    public void onBackPressed() {
        // The controller sees the back press first, and then the activity handles it as usual.
        videoController.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        videoController.onConfigurationChanged(newConfig);
    }
}

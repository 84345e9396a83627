/*
 * Reuses the video publish screen to edit an existing creation. The intent's id is used to request
 * the detail, whose resourcePath JSON sets the inherited videoPath and videoUrl fields and the
 * preview along with title, description and labels. On submit the paths are stored as a VideoParam
 * and sent as an update of a video creation. The publish result shows a success dialog or a toast.
 */
package com.evrodor.doctor.module.creation.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.creation.model.CreationListModel;
import com.evrodor.doctor.module.base.service.creation.param.VideoParam;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.util3.ToastUtils;
import app.shared.common.util.JsonUtils;
import app.shared.common.util.ResourceUtils;
import app.shared.doctor.module.base.dialog.CreationDialogUtils;

import java.util.List;

/**
 * 编辑或重新提交视频
 */
@Route(path = "/creation/activity/edit_video")
public class EditVideoActivity extends PublishVideoActivity {

    /**
     * 创作内容id
     */
    public Long creationId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // When the "id" extra is missing the page toasts a data error and finishes, and the return
        // keeps the observer and request from being registered.
        if (getIntent().hasExtra("id")) {
            creationId = getIntent().getLongExtra("id", -1L);
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.data_error));
            finish();
            return;
        }

        // Attached before loadCreationDetail, so the detail result is applied when it arrives.
        creationViewModel.getCreationDetailData().observe(this, new Observer<DMutableLiveData.Data<CreationListModel.CreationDetail>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<CreationListModel.CreationDetail> creationDetailData) {
                if (creationDetailData.isSuccess()) {
                    dispatchVideoDetail(EditVideoActivity.this, creationDetailData.getData());
                } else {
                    ToastUtils.show(creationDetailData.getErrorMsg());
                }
            }
        });
        creationViewModel.loadCreationDetail(creationId);
    }

    public static void dispatchVideoDetail(EditVideoActivity activity, CreationListModel.CreationDetail data) {
        activity.applyVideoDetail(data);
    }

    /**
     * The photo state is cleared before the preview is set from videoPath, so only the loaded
     * entry is shown.
     */
    private void applyVideoDetail(CreationListModel.CreationDetail data) {
        setTitleText(data.contentTitle);
        setDescText(data.description);
        clearPhoto();
        VideoParam videoParam = JsonUtils.fromJson(data.resourcePath, VideoParam.class);
        videoPath = videoParam.videoUrl;
        videoUrl = videoParam.imgUrl;
        setPhotoUrls(null, videoPath);
        showImagePreview();
        setLabelIds(data.labelList);
    }

    @Override
    public void submitPicture(String content, String title, List<Long> ids, String paths) {
        dismissLoading();

        // Only videoUrl is filled from paths; the other VideoParam fields keep their defaults in
        // the sent JSON.
        VideoParam param = new VideoParam();
        param.videoUrl = paths;
        String valueJsonStr = JsonUtils.toJson(param);
        creationViewModel.updateCreation(this, creationId,
                CreationListModel.CreationDetail.Video, content, title, ids, valueJsonStr);
    }

    @Override
    public void observeUploadResult() {
        creationViewModel.getPublishResultData().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<Boolean> booleanData) {
                if (booleanData.isSuccess()) {
                    CreationDialogUtils.showSuccess(EditVideoActivity.this);
                } else {
                    ToastUtils.show(booleanData.getErrorMsg());
                }
            }
        });
    }
}

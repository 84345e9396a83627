/*
 * Reuses the picture publish screen to edit an existing creation. The intent's id is used to
 * request the detail, which fills the title, description, image preview and labels. On submit the
 * uploaded paths are wrapped in a JSON object and sent as an update of a picture creation. The
 * publish result shows a success dialog or a toast.
 */
package com.evrodor.doctor.module.creation.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Course;
import com.evrodor.doctor.module.base.service.creation.model.CreationListModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.util3.ToastUtils;
import app.shared.common.util.JsonUtils;
import app.shared.common.util.ResourceUtils;
import app.shared.doctor.module.base.dialog.CreationDialogUtils;

import java.util.List;

/**
 * 编辑或重新提交图片
 */
@Route(path = "/creation/activity/edit_picture")
public class EditPictureActivity extends PublishPictureActivity {

    /**
     * 创作内容id
     */
    public Long creationId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // A missing "id" extra toasts a data error and closes the page, and the return skips the
        // detail request.
        if (getIntent().hasExtra("id")) {
            creationId = getIntent().getLongExtra("id", -1L);
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.data_error));
            finish();
            return;
        }

        // The observer is attached before the request is made, so the loaded detail reaches
        // applyPictureDetail.
        creationViewModel.getCreationDetailData().observe(this, new Observer<DMutableLiveData.Data<CreationListModel.CreationDetail>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<CreationListModel.CreationDetail> creationDetailData) {
                if (creationDetailData.isSuccess()) {
                    dispatchPictureDetail(EditPictureActivity.this, creationDetailData.getData());
                } else {
                    ToastUtils.show(creationDetailData.getErrorMsg());
                }
            }
        });
        creationViewModel.loadCreationDetail(creationId);
    }

    public static void dispatchPictureDetail(EditPictureActivity activity, CreationListModel.CreationDetail data) {
        activity.applyPictureDetail(data);
    }

    /**
     * The old photo selection is cleared before the saved image URL from resourcePath is set and
     * the preview is shown, so only the loaded image appears.
     */
    private void applyPictureDetail(CreationListModel.CreationDetail data) {
        setTitleText(data.contentTitle);
        setDescText(data.description);
        clearPhoto();
        Course.ImageRes imageRes = Course.ImageRes.parse(data.resourcePath);
        setPhotoUrls(null, imageRes.imgUrl);
        showImagePreview();
        setLabelIds(data.labelList);
    }

    @Override
    public void submitPicture(String content, String title, List<Long> ids, String paths) {
        dismissLoading();

        // The paths string becomes the single imgUrl property, so paths "a.jpg" is sent as an
        // object whose imgUrl is "a.jpg".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("imgUrl", paths);
        creationViewModel.updateCreation(this, creationId,
                CreationListModel.CreationDetail.PICTURE, content, title, ids, JsonUtils.toJson(jsonObject));
    }

    @Override
    public void observeUploadResult() {
        creationViewModel.getPublishResultData().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<Boolean> booleanData) {
                if (booleanData.isSuccess()) {
                    CreationDialogUtils.showSuccess(EditPictureActivity.this);
                } else {
                    ToastUtils.show(booleanData.getErrorMsg());
                }
            }
        });
    }
}

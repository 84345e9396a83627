/*
 * Reuses the PPT publish screen to edit an existing creation. The creation id from the intent
 * drives a detail request whose result fills the inherited title, slideImages, pageAudios and
 * labels. On submit those same fields become page contents and are sent as an update of a PPT
 * creation. The publish result then shows a success dialog or a toast.
 */
package com.evrodor.doctor.module.creation.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.creation.model.CreationListModel;
import com.evrodor.doctor.module.base.service.creation.param.PPTParam;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.util3.ToastUtils;
import app.shared.common.util.JsonUtils;
import app.shared.common.util.ResourceUtils;
import app.shared.doctor.module.base.dialog.CreationDialogUtils;
import app.shared.doctor.module.creation.science.ppt.PPTConverter;

import java.util.List;

/**
 * 编辑或者重新提交PPT
 */
@Route(path = "/creation/activity/edit_ppt")
public class EditPPTActivity extends PublishPPTActivity {

    /**
     * 创作内容id
     */
    public Long creationId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Without an "id" extra the page cannot tell which creation to load, so it toasts and
        // closes; the return stops the observer and request from being set up. getLongExtra gives
        // -1 only if the extra is not a long.
        if (getIntent().hasExtra("id")) {
            creationId = getIntent().getLongExtra("id", -1L);
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.data_error));
            finish();
            return;
        }

        // Registered before loadCreationDetail runs, so the loaded detail is handled here.
        creationViewModel.getCreationDetailData().observe(this, new Observer<DMutableLiveData.Data<CreationListModel.CreationDetail>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<CreationListModel.CreationDetail> creationDetailData) {
                if (creationDetailData.isSuccess()) {
                    dispatchPptDetail(EditPPTActivity.this, creationDetailData.getData());
                } else {
                    ToastUtils.show(creationDetailData.getErrorMsg());
                }
            }
        });
        creationViewModel.loadCreationDetail(creationId);
    }

    public static void dispatchPptDetail(EditPPTActivity activity, CreationListModel.CreationDetail data) {
        activity.applyPptDetail(data);
    }

    /**
     * Order matters: the inherited photo state is cleared first, both slideImages and pageAudios
     * come from the same contentArr, and only then do onPptLoaded and refreshRecordControls run on
     * the new lists.
     */
    private void applyPptDetail(CreationListModel.CreationDetail data) {
        setTitleText(data.contentTitle);
        clearPhoto();
        PPTParam param = JsonUtils.fromJson(data.resourcePath, PPTParam.class);
        slideImages = PPTConverter.toSlideImages(param.contentArr);
        pageAudios = PPTConverter.toPageAudios(param.contentArr);
        onPptLoaded();
        refreshRecordControls();
        setLabelIds(data.labelList);
    }

    @Override
    public void submitPicture(String content, String title, List<Long> ids, String paths) {
        dismissLoading();

        // The resource JSON is rebuilt from the current slideImages and pageAudios, so the slides
        // and audio as edited on screen are what get saved.
        String contentStr = JsonUtils.toJson(PPTConverter.toPageContents(slideImages, pageAudios));
        creationViewModel.updateCreation(EditPPTActivity.this, creationId,
                CreationListModel.CreationDetail.PPT, content, title, ids, contentStr);
    }

    @Override
    public void observeUploadResult() {
        creationViewModel.getPublishResultData().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<Boolean> booleanData) {
                if (booleanData.isSuccess()) {
                    CreationDialogUtils.showSuccess(EditPPTActivity.this);
                } else {
                    ToastUtils.show(booleanData.getErrorMsg());
                }
            }
        });
    }
}

/*
 * Runs a one-picture publish form. The user grants storage permission and picks a photo, which is
 * uploaded through CreationViewModel before the title, description and labels can be submitted.
 * The upload observer stores the returned URL in photoUrls and replaces the upload prompt with a
 * rounded preview, or on failure resets to the prompt and shows the error. Labels come either from
 * LabelPicker, which replaces selectedLabels and labelIds together, or from setLabelIds, whose ids
 * are matched against the first successful label list. On confirm, validateInput fills the title
 * and desc fields that submitPicture then sends, and a successful publish opens the result screen
 * and closes this one.
 */
package com.evrodor.doctor.module.creation.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.photopicker.PhotoPickActivity;
import com.evrodor.doctor.module.base.service.creation.model.CreationListModel;
import com.evrodor.doctor.module.base.service.creation.model.LabelListModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.base.viewmodel.DUnPeekLiveData;
import com.evrodor.doctor.module.player.DVideoPlayer;

import tracking.ClickTracker;
import app.core.common.image.RoundedTransformation;
import app.util3.ToastUtils;
import app.core.common.util.JsonUtils;
import app.core.common.util.ResUtils;
import app.core.main.module.base.photo.PhotoItem;
import app.core.main.module.base.router.Router;
import app.core.main.module.creation.CreationViewModel;
import app.core.main.module.creation.widget.label.LabelPicker;
import app.core.permission.PermissionHelper;
import app.core.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/creation/activity/publish_picture")
public class PublishPictureActivity extends PhotoPickActivity implements View.OnClickListener {

    public ViewGroup uploadPrompt;
    public ViewGroup imageLayout;
    public ViewGroup videoLayout;
    public ViewGroup pptLayout;
    public ViewGroup pptAudioLayout;

    public EditText titleEdit;
    public EditText descEdit;

    public TextView addTitleText;

    private View tipView;
    private FlexboxLayout labelContainer;
    private RemoteImageView photoImage;

    /**
     * Holds the picked file's local path and the URL returned by the upload; validateInput uses
     * hasNetPhoto to tell whether an upload has finished.
     */
    public PhotoUrls photoUrls = new PhotoUrls();

    public String title;
    public String desc;
    public ImageView closePptButton;

    public static class PhotoUrls {
        public String localPath;
        public String netUrl;

        public void clearPhotos() {
            localPath = null;
            netUrl = null;
        }

        public boolean hasNetPhoto() {
            return !TextUtils.isEmpty(netUrl);
        }
    }

    public DVideoPlayer videoPlayer;
    public com.rey.material.widget.TextView confirmButton;
    public CreationViewModel creationViewModel;
    public List<LabelListModel.LabelSubListModel> selectedLabels = new ArrayList<>(); //选取的标签列表
    /**
     * Kept in step with selectedLabels by updateLabelIds and removeLabelId, and sent as the label
     * list on submit.
     */
    private List<Long> labelIds = new ArrayList<>(); //用户选择的标签id列表

    /**
     * Starts true and is set false once the first successful label list has been resolved, so any
     * later emission of the label list is ignored.
     */
    private boolean labelsLoaded = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_picture);

        setTitle(R.string.create_creation_title);

        findViewById(R.id.add_category).setOnClickListener(this);
        findViewById(R.id.upload_prompt).setOnClickListener(this);
        findViewById(R.id.preview).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);
        findViewById(R.id.close_video_layout_btn).setOnClickListener(this);
        closePptButton = findViewById(R.id.close_ppt_layout_btn);
        closePptButton.setOnClickListener(this);
        confirmButton = (com.rey.material.widget.TextView) findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);
        tipView = findViewById(R.id.tip);
        labelContainer = findViewById(R.id.flex_layout);
        photoImage = findViewById(R.id.image);
        titleEdit = findViewById(R.id.edit_title);
        descEdit = findViewById(R.id.edit_desc);
        addTitleText = findViewById(R.id.tv_add_title);
        uploadPrompt = findViewById(R.id.upload_prompt);
        imageLayout = findViewById(R.id.image_layout);
        videoLayout = findViewById(R.id.video_layout);
        videoPlayer = findViewById(R.id.gsy_player);
        pptLayout = findViewById(R.id.ppt_layout);
        pptAudioLayout = findViewById(R.id.ppt_audio_record_layout);

        // Runs before the observers are attached, so the form starts on the prompt with photoUrls
        // cleared.
        showUploadPrompt();

        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        creationViewModel = viewModelProvider.get(CreationViewModel.class);

        // On a successful upload, the local path set by uploadFile is kept, the returned URL is
        // added and the preview is shown. On failure, both paths are cleared and the form returns
        // to the prompt with the error message.
        creationViewModel.getUploadResult().observe(this, new Observer<DMutableLiveData.Data<String>>() {
            @Override
            public void onChanged(final DMutableLiveData.Data<String> data) {
                hideLoading();
                if (data.isSuccess()) {
                    setPhotoUrls(null, data.getData());
                    showImagePreview();
                } else {
                    showUploadPrompt();
                    ToastUtils.show(data.getErrorMsg());
                }
            }
        });

        // Label list emissions go to onLabelsLoaded; observeUploadResult then attaches the publish
        // result observer.
        creationViewModel.getLabelList().observe(this, data -> onLabelsLoaded(data));
        observeUploadResult();
    }

    /**
     * 观察标签列表是否已经加载
     */
    private void onLabelsLoaded(DUnPeekLiveData.Data<List<LabelListModel>> data) {
        // A failed emission leaves the flag true, so a later successful emission is still
        // resolved.
        if (!labelsLoaded) {
            return;
        }

        if (data.isSuccess()) {
            labelsLoaded = false;
            resolveSelectedLabels(data.getData());
        }
    }


    /**
     * A null or empty argument leaves the stored value unchanged, so callers pass null for the
     * side they are not setting: uploadFile sets only the local path, and the upload observer sets
     * only the URL.
     */
    public void setPhotoUrls(String localPhotoUrl, String netPhotoUrl) {
        if (!TextUtils.isEmpty(localPhotoUrl)) {
            photoUrls.localPath = localPhotoUrl;
        }

        if (!TextUtils.isEmpty(netPhotoUrl)) {
            photoUrls.netUrl = netPhotoUrl;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every click, matched or not, falls through to the click tracker at the end.
        int id = v.getId();
        if (R.id.add_category == id) {
            openLabelSelector();
        } else if (R.id.upload_prompt == id) {
            pickPhotoWithPermission();
        } else if (R.id.confirm_btn == id) {
            // validateInput must run first because it copies the edit texts into title and desc,
            // which are then passed here.
            if (validateInput()) {
                submitPicture(title, desc, labelIds, photoUrls.netUrl);
            }
        } else if (R.id.preview == id) {

        } else if (R.id.close_btn == id) {
            onClosePreview();
        } else if (R.id.close_video_layout_btn == id) {
            onClosePreview();
        } else if (R.id.close_ppt_layout_btn == id) {
            onClosePreview();
        }
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * 关闭预览图
     */
    public void onClosePreview() {
        showUploadPrompt();
    }

    public void showImagePreview() {
        uploadPrompt.setVisibility(View.GONE);
        imageLayout.setVisibility(View.VISIBLE);
        RoundedTransformation transformation = new RoundedTransformation(ResUtils.getDimenPixels(R.dimen.dp_15), 0);
        photoImage.setTransformation(transformation);
        // The local file is used when present, so after a normal pick and upload the preview shows
        // the file on disk rather than loading the URL.
        if (photoUrls.localPath != null) {
            photoImage.setImageFile(new File(photoUrls.localPath), -1);
        } else {
            photoImage.setImageUrl(photoUrls.netUrl, -1);
        }
    }

    public void showUploadPrompt() {
        // Because the photo is cleared here, a failed upload or a closed preview also drops the
        // uploaded URL, and validateInput refuses to submit until a new upload succeeds.
        clearPhoto();
        uploadPrompt.setVisibility(View.VISIBLE);
        imageLayout.setVisibility(View.GONE);
    }


    /**
     * Builds display labels by checking every sub-label of every group against every selected id.
     * The id and name are copied from the sub-label, and tagType and tagName from its group. The
     * result follows the order of the label list, not of labelIds: for example, ids [9, 5] against
     * one group holding labels 5 and 9 yield label 5 and then label 9. An id listed twice yields
     * two copies, and an id missing from the list yields nothing.
     */
    private void resolveSelectedLabels(List<LabelListModel> labelListModels) {
        List<LabelListModel.LabelSubListModel> strings = new ArrayList<>();
        for (int i = 0; i < labelListModels.size(); i++) {
            for (int j = 0; j < labelListModels.get(i).labelList.size(); j++) {
                for (int k = 0; k < labelIds.size(); k++) {
                    if (labelListModels.get(i).labelList.get(j).id == labelIds.get(k)) {
                        LabelListModel.LabelSubListModel label = new LabelListModel.LabelSubListModel();
                        label.id = labelListModels.get(i).labelList.get(j).id;
                        label.name = labelListModels.get(i).labelList.get(j).name;
                        label.tagType = labelListModels.get(i).tagType;
                        label.tagName = labelListModels.get(i).tagName;
                        strings.add(label);
                    }
                }
            }
        }
        showLabels(strings);
    }

    /**
     * 展示标签列表
     */
    public void showLabels(List<LabelListModel.LabelSubListModel> labels) {
        // The passed list itself becomes selectedLabels and is later changed in place by
        // removeSelectedLabel.
        selectedLabels = labels;
        labelContainer.removeAllViews();
        for (int i = 0; i < selectedLabels.size(); i++) {
            final LabelListModel.LabelSubListModel label = selectedLabels.get(i);
            final View labelView = LayoutInflater.from(this).inflate(R.layout.view_category, null, false);
            TextView textView = labelView.findViewById(R.id.text);
            // The chip text is the group name and the label name joined by a middle dot.
            String t = String.format("%1$s\u00B7%2$s", label.tagName, label.name);
            textView.setText(t);
            ImageView imageView = labelView.findViewById(R.id.delete_btn);
            imageView.setOnClickListener(view -> onLabelDeleteClick(labelView, view));
            // The delete button carries its label so that onLabelDeleteClick can find the same
            // object in selectedLabels by identity.
            imageView.setTag(label);
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, ResUtils.getDimenPixels(R.dimen.dp_56));
            layoutParams.leftMargin = ResUtils.getDimenPixels(R.dimen.dp_10);
            layoutParams.bottomMargin = ResUtils.getDimenPixels(R.dimen.dp_10);
            // Adding at the current child count keeps the chips in list order.
            labelContainer.addView(labelView, labelContainer.getChildCount(), layoutParams);
        }
    }


    public void setDescText(String s) {
        descEdit.setText(s);
    }

    public void setTitleText(String s) {
        titleEdit.setText(s);
    }

    public void setTipVisible(boolean b) {
        tipView.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public boolean validateInput() {
        // Checks run in the order upload, title, description, labels; the first failure shows its
        // message and returns, so later fields are not read.
        if (!photoUrls.hasNetPhoto()) {
            ToastUtils.show(ResUtils.getString(R.string.publish_picture_upload_tip));
            return false;
        }
        title = titleEdit.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(ResUtils.getString(R.string.publish_picture_title_tip));
            return false;
        }

        desc = descEdit.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.show(ResUtils.getString(R.string.publish_picture_desc_tip));
            return false;
        }

        if (selectedLabels == null || selectedLabels.size() == 0) {
            ToastUtils.show(ResUtils.getString(R.string.no_category_tip));
            return false;
        }

        return true;
    }

    public void clearPhoto() {
        photoUrls.clearPhotos();
    }

    public void pickPhotoWithPermission() {
        PermissionHelper.getInstance().with(this).request(new PermissionListener() {
            @Override
            public void onGranted() {
                // Requests one photo; onPhotosSelected reads only the first item.
                pickPhotos(1);
            }

            @Override
            public void onDenied(Context context, List<String> deniedList) {
                // Denial only reveals the tip view, and no picker is opened.
                setTipVisible(true);
            }
        });
    }

    public void uploadFile(String path, int type) {
        File f = new File(path);
        // A path that is missing or is not a regular file is ignored: no loading indicator is
        // shown and no state changes.
        if (f.exists() && f.isFile()) {
            // The local path is recorded before the upload so that the preview can show the file
            // once the URL arrives.
            setPhotoUrls(path, null);
            showLoading();
            // Type 41 goes to uploadPicture; any other type, such as the one the video subclass
            // uses, goes to uploadFile with -1 as the extra argument.
            if (type == 41) {
                creationViewModel.uploadPicture(path, type);
            } else {
                creationViewModel.uploadFile(path, type, -1);
            }
        }
    }

    @Override
    public void onPhotosSelected(int action, ArrayList<PhotoItem> items) {
        // A null or empty selection does nothing, and any items after the first are ignored.
        if (items != null && items.size() > 0) {
            uploadFile(items.get(0).path, 41);
        }
    }

    /**
     * 设置投稿的标签的id
     */
    public void setLabelIds(List<Long> segmentIds) {
        // The given list is kept by reference, and the label list is reloaded so that
        // onLabelsLoaded can turn the ids into chips; only the first successful list is resolved.
        this.labelIds = segmentIds;
        creationViewModel.loadLabelList(false);
    }


    /**
     * 视频/图片的发布
     *
     * @param title   标题
     * @param desc    描述
     * @param labels  标签的id列表
     * @param fileUrl 文件的链接
     */
    public void submitPicture(String title, String desc, List<Long> labels, String fileUrl) {
        showLoading();
        JsonObject json = new JsonObject();
        // The payload is a JSON object whose only property, imgUrl, holds the uploaded URL.
        json.addProperty("imgUrl", fileUrl);
        creationViewModel.publishCreation(CreationListModel.CreationDetail.PICTURE, title, desc, labels, JsonUtils.toJson(json));
    }

    public void  observeUploadResult(){
        // Watches the publish result: success moves to the result screen, and failure keeps the
        // form open and shows the error.
        creationViewModel.getPublishResult().observe(this, new Observer<DMutableLiveData.Data<Long>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<Long> longData) {
                hideLoading();
                if (longData.isSuccess()) {
                    finishPublish();
                } else {
                    ToastUtils.show(longData.getErrorMsg());
                }
            }
        });
    }

    public void finishPublish(){
        // The result screen is opened before finish so that it is started from this activity's
        // context.
        Router.openPublishResult(PublishPictureActivity.this);
        finish();
    }

    private void openLabelSelector() {
        // The picker opens with the current selectedLabels, and its result replaces both the chips
        // and labelIds.
        new LabelPicker.Builder().setContext(this).setSelectedLabels(selectedLabels).setListener(new LabelPicker.Listener() {
            @Override
            public void onLabelsSelected(List<LabelListModel.LabelSubListModel> obs) {
                showLabels(obs);
                PublishPictureActivity.this.updateLabelIds(obs);
            }
        }).build().show();
    }


    private void updateLabelIds(List<LabelListModel.LabelSubListModel> selectedSubLabelList) {
        // Cleared in place and refilled in the order the picker returned.
        this.labelIds.clear();
        for (LabelListModel.LabelSubListModel model:selectedSubLabelList){
            this.labelIds.add(model.id);
        }
    }

    @SensorsDataInstrumented
    private void onLabelDeleteClick(View label, View view) {
        // Only a tagged label is removed: selectedLabels and labelIds are both updated before the
        // chip view is dropped. The click is tracked in either case.
        if(view.getTag() instanceof LabelListModel.LabelSubListModel) {
            removeSelectedLabel((LabelListModel.LabelSubListModel)view.getTag());
            removeLabelId((LabelListModel.LabelSubListModel)view.getTag());
            labelContainer.removeView(label);
        }
        ClickTracker.trackViewOnClick(view);
    }

    private void removeLabelId(LabelListModel.LabelSubListModel labelSubListModel) {
        for(int i = 0;i<labelIds.size();i++){
            // Removes only the first matching id, so if an id was listed twice one copy stays.
            if(labelSubListModel.id==labelIds.get(i)){
                labelIds.remove(i);
                break;
            }
        }
    }

    private void removeSelectedLabel(LabelListModel.LabelSubListModel labelSubListModel) {
        for (int i = 0;i<selectedLabels.size();i++){
            // Matches by object identity, which works because the tag holds the same instance that
            // is stored in selectedLabels.
            if(labelSubListModel == selectedLabels.get(i)){
                selectedLabels.remove(i);
                break;
            }
        }
    }
}

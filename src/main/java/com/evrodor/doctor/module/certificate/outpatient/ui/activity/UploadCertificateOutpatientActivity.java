/*
 * Drives an outpatient certification upload screen: the user fills two image grids, application
 * images and qualification images, and can submit only once both hold at least one image. On
 * submit the application images upload first, and their success callback starts the qualification
 * upload. That callback hands the collected file list to the view model, whose submit result
 * either closes the screen or shows the error. The view model also loads existing certificate
 * info, to show any failure reason, and loads samples that open either a dialog of images or a
 * titled page. Both grids share one photo-picker result path, routed by which grid last reported a
 * count change.
 */
package com.evrodor.doctor.module.certificate.outpatient.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.ServiceCallDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;
import com.evrodor.doctor.module.base.photopicker.PhotoPickActivity;
import com.evrodor.doctor.module.base.service.certificate.model.SampleInfo;
import com.evrodor.doctor.module.base.service.certificate.param.HospitalCertParam;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.certificate.person.widget.CertificateImgGridView;

import app.adapter.ItemListAdapter;
import app.certificate.UploadCertificateViewModel;
import app.dialog6.DialogFactory;
import app.license.OptionalAmount;
import app.media.BaseUploader;
import app.media.ImageUploader;
import app.media.PageRouter;
import app.util3.ToastUtils;

import certificate.ui.SampleImageAdapter;
import certificate.ui.SampleImageViewHolder;

import photopicker.PhotoItem;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/certificate/outpatient/activity/upload")
public class UploadCertificateOutpatientActivity extends PhotoPickActivity implements View.OnClickListener {

    public ViewGroup failedReasonTips;
    public TextView failedReasonTv;
    public CertificateImgGridView applyImgGridView;
    public CertificateImgGridView qualificationImgGridView;
    public RoundRectTextView submitButton;
    public static final int GRID_APPLY = 0;
    public static final int GRID_QUALIFICATIONS = 1;
    public Bundle bundle;
    public UploadCertificateViewModel viewModel;
    public static final int TYPE_EXAMPLE = 1;
    public static final int TYPE_TEMPLATE = 2;
    /**
     * Set by each grid's onCountChanged callback before onPhotoCountChanged runs, so
     * onPhotosPicked knows which grid the picked photos belong to; it starts as GRID_APPLY (0) by
     * default.
     */
    public int currentGridType;
    public HospitalCertInfoEntity certInfo;

    /**
     * Holds one File per grid during a submit, filled application first and qualification second;
     * uploadApplyImages clears it at the start so entries from an earlier attempt do not
     * accumulate.
     */
    public List<HospitalCertParam.File> uploadedFiles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.outpatient_qualification_certification);
        setContentView(R.layout.activity_upload_certificate_outpatient);
        findViewById(R.id.iv_call).setOnClickListener(this);
        findViewById(R.id.tv_call).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.tv_view_examples).setOnClickListener(this);
        findViewById(R.id.tv_download_template).setOnClickListener(this);
        failedReasonTips = findViewById(R.id.failed_reason_tips);
        failedReasonTv = findViewById(R.id.failed_reason_tv);
        findViewById(R.id.preview_submitted_materials_btn).setOnClickListener(this);
        applyImgGridView = findViewById(R.id.img_grid_view_apply);
        qualificationImgGridView = findViewById(R.id.img_grid_view_qualifications);
        // Same tv_submit view already registered for clicks above; kept to restyle it in
        // updateSubmitState.
        submitButton = findViewById(R.id.tv_submit);
        bundle = new Bundle();
        applyImgGridView.setItemClickListener(new CertificateImgGridView.OnImageChangeListener() {
            @Override
            public void onImageClick(String image) {

            }

            // Any change to this grid's list re-evaluates whether the submit button gets the
            // active style.
            @Override
            public void onListChanged(List<OptionalAmount> list) {
                updateSubmitState();
            }

            @Override
            public void onImagesCleared() {

            }

            // Records this grid as the target before the base class handles the count, so a later
            // onPhotosPicked loads into this grid.
            @Override
            public void onCountChanged(int count) {
                currentGridType = GRID_APPLY;
                onPhotoCountChanged(count);
            }
        });
        qualificationImgGridView.setItemClickListener(new CertificateImgGridView.OnImageChangeListener() {
            @Override
            public void onImageClick(String image) {

            }

            @Override
            public void onListChanged(List<OptionalAmount> list) {
                updateSubmitState();
            }

            @Override
            public void onImagesCleared() {

            }

            @Override
            public void onCountChanged(int count) {
                currentGridType = GRID_QUALIFICATIONS;
                onPhotoCountChanged(count);
            }
        });
        // The three observers route view-model results to the handlers below; loadCertInfo is the
        // only request made on create, while sample and submit requests come from clicks and
        // uploads.
        viewModel = new ViewModelProvider(this).get(UploadCertificateViewModel.class);
        viewModel.getCertInfoData().observe(this, data -> handleCertInfo(data));
        viewModel.getSubmitData().observe(this, data -> handleSubmitResult(data));
        viewModel.getSampleData().observe(this, data -> handleSampleInfo(data));
        viewModel.loadCertInfo();
    }

    /**
     * Shows the failure-reason banner only when the loaded info carries a non-empty reason;
     * nothing here hides it again, so otherwise it keeps the visibility the layout gives it.
     */
    private void handleCertInfo(DMutableLiveData.Data<HospitalCertInfoEntity> data) {
        if (data.isSuccessDataNotNull()) {
            certInfo = data.getData();
            if (!TextUtils.isEmpty(certInfo.certFailedReason)) {
                failedReasonTips.setVisibility(View.VISIBLE);
                failedReasonTv.setText(certInfo.certFailedReason);
            }
        }
    }

    /**
     * Ends the loading state begun in uploadApplyImages; on success it shows the review tip and
     * closes the screen, on failure the screen stays so the user can submit again.
     */
    private void handleSubmitResult(DMutableLiveData.Data<Object> data) {
        releaseResources();
        if (data.isSuccess()) {
            ToastUtils.showShortToastRes(R.string.reviewing_tip);
            finish();
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    /**
     * Ends the loading state begun in onClick; TYPE_EXAMPLE (1) shows the images in a dialog,
     * TYPE_TEMPLATE (2) opens the first image URL as a page with the sample title, and any other
     * type does nothing.
     */
    private void handleSampleInfo(DMutableLiveData.Data<SampleInfo> data) {
        releaseResources();
        if (data.isSuccessDataNotNull()) {
            SampleInfo sampleInfo = data.getData();
            if (sampleInfo.type == TYPE_EXAMPLE) {
                showSampleDialog(sampleInfo);
            } else if (sampleInfo.type == TYPE_TEMPLATE) {
                PageRouter.openUrlWithTitle(this, sampleInfo.imgUrl.get(0), sampleInfo.title);
            }
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    /**
     * Any value other than GRID_APPLY routes the picked photos to the qualification grid.
     */
    @Override
    public void onPhotosPicked(int requestCode, ArrayList<PhotoItem> photoList) {
        super.onPhotosPicked(requestCode, photoList);
        if (currentGridType == GRID_APPLY) {
            applyImgGridView.loadPhotos(photoList);
        } else {
            qualificationImgGridView.loadPhotos(photoList);
        }
    }

    /**
     * Uses the same both-grids-non-empty condition as updateSubmitState; for example 3 application
     * images and 0 qualification images neither uploads nor shows a message.
     */
    public final void submit() {
        if (applyImgGridView.getImageList().size() > 0 && qualificationImgGridView.getImageList().size() > 0) {
            uploadApplyImages();
        }
    }

    public final void updateSubmitState() {
        if (applyImgGridView.getImageList().size() > 0 && qualificationImgGridView.getImageList().size() > 0) {
            submitButton.applyThemeStyle();
        } else {
            submitButton.clearBorderStyle();
        }
    }

    /**
     * Builds a dialog with the sample title and a vertical list of the sample image URLs; the
     * close button listener is attached after show and dismisses that dialog.
     */
    public final void showSampleDialog(SampleInfo sampleInfo) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cert_image_sample, null);
        TextView titleTv = view.findViewById(R.id.title);
        titleTv.setText(sampleInfo.title);
        RecyclerView sampleImgsView = view.findViewById(R.id.recycler_view);
        sampleImgsView.setLayoutManager(new LinearLayoutManager(this));
        ItemListAdapter<SampleImageViewHolder, String> adapter = new SampleImageAdapter();
        adapter.replaceItems(sampleInfo.imgUrl);
        sampleImgsView.setAdapter(adapter);
        Dialog dialog = DialogFactory.createWithView(this, view);
        dialog.show();
        view.findViewById(R.id.close_btn).setOnClickListener(v -> {
            ClickTracker.trackViewOnClick(v);
            dialog.dismiss();
        });
    }

    // Uploads the application images first; the qualification images follow on success.
    public final void uploadApplyImages() {
        showLoading();
        // Clearing here keeps the list limited to the files of this submit.
        uploadedFiles.clear();
        ImageUploader uploader = new ImageUploader(8);
        HospitalCertParam.File file = new HospitalCertParam.File();
        file.type = 2;
        // Each grid item's label is handed to the uploader as a photo path.
        List<OptionalAmount> amounts = applyImgGridView.getImageList();
        List<String> imgs = new ArrayList<>(amounts.size());
        for (OptionalAmount amount : amounts) {
            imgs.add(amount.label);
        }
        uploader.setPhotoPaths(imgs);
        uploader.setUploadCompletionListener(new BaseUploader.CompletionListener() {
            @Override
            public void onSuccess(String domain, List<String> photoUrls) {
                // If no URLs come back, the File is still added but without imgUrls being set.
                if (photoUrls != null && photoUrls.size() > 0) {
                    file.imgUrls = new ArrayList<>();
                    file.imgUrls.addAll(photoUrls);
                }
                uploadedFiles.add(file);
                // Chaining from this success callback is what makes the second upload start only
                // after the first succeeds; loading stays shown across both uploads and the
                // submit.
                uploadQualificationImages();
            }

            @Override
            public void onFailure(String failMsg) {
                // Nothing has been added to uploadedFiles yet, so a failure here leaves it empty.
                releaseResources();
                ToastUtils.showShortToast(failMsg);
            }
        });

        uploader.startUpload();
    }

    /**
     * Second step of the chain; it relies on uploadedFiles already holding the application File,
     * so calling it on its own would submit qualification files alone.
     */
    public final void uploadQualificationImages() {
        ImageUploader uploader = new ImageUploader(8);
        HospitalCertParam.File file = new HospitalCertParam.File();
        file.type = 1;
        List<OptionalAmount> amounts = qualificationImgGridView.getImageList();
        List<String> imgs = new ArrayList<>(amounts.size());
        for (OptionalAmount amount : amounts) {
            imgs.add(amount.label);
        }
        uploader.setPhotoPaths(imgs);
        uploader.setUploadCompletionListener(new BaseUploader.CompletionListener() {
            @Override
            public void onSuccess(String domain, List<String> photoUrls) {
                if (photoUrls != null && photoUrls.size() > 0) {
                    file.imgUrls = new ArrayList<>();
                    file.imgUrls.addAll(photoUrls);
                }
                uploadedFiles.add(file);
                // Loading is released in handleSubmitResult once the view model reports back.
                viewModel.submitCert(uploadedFiles);
            }

            @Override
            public void onFailure(String failMsg) {
                // The application File added in the first step stays in uploadedFiles until the
                // next submit clears it.
                releaseResources();
                ToastUtils.showShortToast(failMsg);
            }
        });

        uploader.startUpload();
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.tv_download_template:
                showLoading();
                viewModel.loadSample(TYPE_TEMPLATE);
                break;
            case R.id.tv_view_examples:
                showLoading();
                viewModel.loadSample(TYPE_EXAMPLE);
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.iv_call:
            case R.id.tv_call:
                ServiceCallDialog.showServiceCall(this);
                break;
            default:
                break;
        }
    }
}

/*
 * Lets the user pick photos for one certificate category, shows them in a grid, uploads them and
 * submits the resulting image ids. Picked photos go from onPhotosPicked into
 * CertificateImageAdapter; the list the adapter reports through onImagesChanged is stored in
 * selectedImages, and that is what submit uploads. uploadImages sends the file paths through
 * ImageUploadPoster, writes each file's progress back into the same CertificateImage objects, and
 * on completion calls the view model's submit. The view model's result then ends the loading state
 * and either opens the result screen or shows the error.
 */
package com.evrodor.doctor.module.certificate.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import app.util3.ToastUtils;
import com.evrodor.doctor.common.widget.HelpDialog;
import com.evrodor.doctor.common.widget.ShadowHelper;
import com.evrodor.doctor.common.widget.dialog.DialogFactory;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.photopicker.PhotoItem;
import com.evrodor.doctor.module.base.photopicker.PhotoPickActivity;
import com.evrodor.doctor.module.base.router.PageRouter;
import com.evrodor.doctor.module.base.service.certificate.model.CertificateCategory;
import com.evrodor.doctor.module.base.upload.ImageUploadPoster;
import com.evrodor.doctor.module.base.upload.ImageUploader;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.certificate.model.CertificateImage;
import com.evrodor.doctor.module.certificate.ui.adapter.SampleImageAdapter;
import com.evrodor.doctor.module.certificate.viewmodel.UploadCertificateViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/certificate/activity/upload")
public class UploadCertificateActivity extends PhotoPickActivity implements View.OnClickListener, CertificateImageAdapter.OnImageChangeListener {

    /**
     * Used as the grid's column count, passed to the adapter's constructor, and passed to
     * pickPhotos when the select button is tapped.
     */
    private static final int SPAN_COUNT = 3;

    /**
     * Boxed so that each stays null when the intent lacks that extra; null is then passed to
     * submit unchanged.
     */
    private Long hospitalId;
    private Long regionId;
    /**
     * Required intent extra: onCreate reads its upload text at once, and the sample dialog and
     * submit read it later.
     */
    private CertificateCategory category;

    private RecyclerView imageList;
    private TextView submitButton;
    private View emptyView;

    private CertificateImageAdapter imageAdapter;
    /**
     * Set only in updateImageList from the adapter callback; it is null until the adapter first
     * reports, and the submit click treats null like an empty list.
     */
    private List<CertificateImage> selectedImages;
    private UploadCertificateViewModel viewModel;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ab);
        setTitle(R.string.ql);
        category = (CertificateCategory) getIntent().getSerializableExtra("category");
        if (getIntent().hasExtra("hospitalId")) {
            // The -1 default applies only when the extra exists but cannot be read as a long; an
            // absent extra leaves the field null.
            hospitalId = getIntent().getLongExtra("hospitalId", -1);
        }
        if (getIntent().hasExtra("regionId")) {
            regionId = getIntent().getLongExtra("regionId", -1);
        }
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(DoctorApp.getInstance())).get(UploadCertificateViewModel.class);
        TextView tvDesc = findViewById(R.id.a5p);
        emptyView = findViewById(R.id.a5t);
        View btnSelect = findViewById(R.id.bn);
        ShadowHelper.setShadow(btnSelect, getResources().getColor(R.color.i3),
                getResources().getDimensionPixelSize(R.dimen.bi),
                getResources().getDimensionPixelSize(R.dimen.jz),
                0x12000000, 0, 0);
        btnSelect.setOnClickListener(this);
        // uploadDesc holds HTML markup and is rendered as styled text.
        tvDesc.setText(Html.fromHtml(category.uploadDesc));
        TextView tvTitle = findViewById(R.id.a1k);
        tvTitle.setText(category.uploadTitle);
        imageList = findViewById(R.id.mz);
        imageList.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        imageAdapter = new CertificateImageAdapter(SPAN_COUNT);
        imageList.setAdapter(imageAdapter);
        imageAdapter.setOnImageChangeListener(this);
        findViewById(R.id.a5u).setOnClickListener(this);
        findViewById(R.id.ma).setOnClickListener(this);
        submitButton = findViewById(R.id.a0e);
        submitButton.setOnClickListener(this);
        // Every result from the view model lands in onUploadResult, which also ends the loading
        // state started in uploadImages.
        viewModel.getUploadResult().observe(this, data -> onUploadResult(data));
    }

    private void onUploadResult(DMutableLiveData.Data data) {
        hideLoading();
        // On success the result screen opens, with false as its second argument, before the toast;
        // on failure the error message is shown and this activity stays open.
        if (data.isSuccess()) {
            PageRouter.openCertificateResult(this, false);
            ToastUtils.show(R.string.qj);
        } else {
            ToastUtils.show(data.getErrorMsg());
        }
    }

    @Override
    protected void initActivityTag() {
        addActivityTag("tag_certificate");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bn) {
            pickPhotos(SPAN_COUNT);
        } else if (view.getId() == R.id.a5u) {
            showSampleDialog();
        } else if (view.getId() == R.id.a0e) {
            // Submit does nothing until the adapter has reported at least one image.
            if (selectedImages == null || selectedImages.size() == 0) {
                return;
            }

            uploadImages(selectedImages);
        } else if (view.getId() == R.id.ma) {
            HelpDialog.show(this);
        }
    }


    @Override
    public void onImagesChanged(List<CertificateImage> images) {
        updateImageList(images);

        if (images.size() > 0) {
            imageList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            submitButton.setBackgroundResource(R.drawable.ae);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            imageList.setVisibility(View.GONE);
            submitButton.setBackgroundResource(R.drawable.f1);
        }
    }

    @Override
    public void onPickPhotos(int pos) {
        pickPhotos(pos);
    }

    @Override
    public void onPhotosPicked(int count, ArrayList<PhotoItem> selectedImages) {
        // The base class handles the pick first; selectedImages changes only when the adapter
        // calls onImagesChanged.
        super.onPhotosPicked(count, selectedImages);
        imageAdapter.setPhotos(selectedImages);
    }

    private void updateImageList(List<CertificateImage> images) {
        selectedImages = images;
        if (images.size() > 0) {
            imageList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            imageList.setVisibility(View.GONE);
        }
    }

    private void uploadImages(List<CertificateImage> images) {
        showLoading();
        ImageUploadPoster imageUploadPoster = new ImageUploadPoster(1);
        // Paths are collected in list order, one per image.
        List<String> imagePaths = new ArrayList<>(images.size());
        for (CertificateImage ci : images) {
            imagePaths.add(ci.path);
        }
        imageUploadPoster.setImagePaths(imagePaths);
        imageUploadPoster.setUploadCompletionListener(new ImageUploader.UploadCompletionListener() {
            @Override
            public void onComplete(String failedPath, List<String> imageIdList) {
                // failedPath is not read; loading stays visible until the view model's result
                // reaches onUploadResult.
                viewModel.submit(hospitalId, regionId, category.type, imageIdList);
            }

            @Override
            public void onFailure(String msg) {
                // A failed upload never reaches submit: loading is hidden and the uploader's
                // message is shown.
                hideLoading();
                ToastUtils.show(msg);
            }
        });
        // images is the list taken from selectedImages, so progress is written into those same
        // CertificateImage objects.
        imageUploadPoster.setUploadProgressListener((path, progress) -> onUploadProgress(images, path, progress));
        imageUploadPoster.startUpload();
    }

    private void onUploadProgress(List<CertificateImage> images, String path, double progress) {
        // This is a linear search by path, so only the first matching image is updated: with two
        // entries sharing a path, only the earlier one changes, and an unknown path changes
        // nothing. The "image_upload_progress" payload lets the adapter tell a progress update
        // from a full rebind.
        for (CertificateImage ui : images) {
            if (ui.path.equals(path)) {
                ui.progress = progress;
                imageAdapter.notifyItemChanged(images.indexOf(ui), "image_upload_progress");
                break;
            }
        }
    }

    private void showSampleDialog() {
        // Inflated without a parent and handed to DialogFactory as the dialog's content; the title
        // and sample images come from the category.
        View view = LayoutInflater.from(this).inflate(R.layout.cs, null);
        TextView tvTitle = view.findViewById(R.id.a1k);
        tvTitle.setText(category.sampleTitle);
        RecyclerView exampleList = view.findViewById(R.id.w8);
        exampleList.setLayoutManager(new LinearLayoutManager(this));
        SampleImageAdapter adapter = new SampleImageAdapter();
        adapter.setData(category.sampleImageList);
        exampleList.setAdapter(adapter);
        final Dialog dialog = DialogFactory.create(this, view);
        dialog.show();
        // The close button is bound after show() and only dismisses this dialog.
        view.findViewById(R.id.g2).setOnClickListener(v -> dismissDialog(dialog, v));
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 12345 with RESULT_OK is handled: the returned "list_deleted" string
        // list goes to the adapter for removal, and all other results get only the base class
        // handling above.
        if (requestCode == 12345) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> list_deleted = data.getStringArrayListExtra("list_deleted");
                imageAdapter.removeImages(list_deleted);
            }
        }
    }
}

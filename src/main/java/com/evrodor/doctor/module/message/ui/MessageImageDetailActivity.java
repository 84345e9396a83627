/*
 * Full-screen viewer for one message image, described by an ImageExtra parsed from the data extra.
 * A network URL is loaded with Glide at a size capped by the screen and by 720x1280. A local file
 * path is decoded on a worker thread, rotated per EXIF and posted back for display; with neither,
 * the error view shows at once. Progress, error and photo views are toggled so that one state is
 * visible at a time. Tapping the photo closes the screen, and long-pressing a loaded network image
 * offers saving, which runs after a permission request.
 */
package com.evrodor.doctor.module.message.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.rey.material.widget.ProgressView;
import com.evrodor.common.util.ImageUtils;
import com.evrodor.common.util.ImageUrlUtils;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.SimpleAlertDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.service.message.bean.ImageExtra;
import com.evrodor.doctor.module.base.ui.BaseActivity;

import com.github.chrisbanes.photoview.OnViewTapListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import permission.dsl.PermissionRequester;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import ui.MessagePermissionCallback;

import app.util3.BitmapUtils;

public class MessageImageDetailActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener, OnViewTapListener {

    private PhotoView photoView;
    /**
     * Filled by loadImage from the default display and used for the network crop size.
     */
    private final DisplayMetrics metrics = new DisplayMetrics();
    private ProgressView progressView;
    private ImageView errorView;

    /**
     * The json must be parseable by ImageExtra.parse, which onCreate applies to this extra.
     */
    public static void start(Context context, String json) {
        Intent intent = new Intent(context, MessageImageDetailActivity.class);
        intent.putExtra("data", json);
        context.startActivity(intent);
    }

    @Override
    public boolean onLongClick(final View v) {
        // Without a drawable (still loading or failed) the long press is not consumed and no
        // dialog appears.
        if (photoView.getDrawable() == null) {
            return false;
        }
        // Confirming only requests permission; the save itself runs later through saveImage.
        MessageDialog.showWithLabels(this, "保存图片到本地", "确定", "取消", new SimpleAlertDialog.DialogListener() {
            @Override
            public boolean onOkClick() {
                requestSavePermission();
                return super.onOkClick();
            }
        });
        return true;
    }

    private void saveBitmapToGallery() {
        // The cast relies on the photo having been set with setImageBitmap, which ImageView wraps
        // in a BitmapDrawable.
        ImageUtils.saveBitmapAsync(MessageImageDetailActivity.this, ((BitmapDrawable) photoView.getDrawable()).getBitmap(), false);
    }

    public final void requestSavePermission() {
        PermissionRequester.get().with(this).request(new MessagePermissionCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, as in the other message detail screens.
        setUseWrapper(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_image_detail);
        photoView = (PhotoView) findViewById(R.id.msg_image);
        progressView = findViewById(R.id.loading_progressbar);
        errorView = findViewById(R.id.error_view);
        ImageExtra imageExtra = ImageExtra.parse(getIntent().getStringExtra("data"));
        loadImage(imageExtra);
    }

    public final void loadImage(final ImageExtra imageExtra) {
        // If the window service is missing, metrics keeps its zero sizes, so both crop bounds
        // become 0.
        WindowManager wm = (WindowManager) DoctorApp.getInstance3().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        if (URLUtil.isNetworkUrl(imageExtra.imageUrl)) {
            // Long-press saving is enabled only for network images.
            photoView.setOnLongClickListener(this);
            // Crop bounds are the screen size capped at 720x1280: a 1080x2340 screen asks for
            // 720x1280, a 480x800 screen for 480x800. The memory cache is skipped and no animation
            // is applied.
            Glide.with(this).asBitmap().apply(new RequestOptions().skipMemoryCache(true).dontAnimate()).load(ImageUrlUtils.getCropUrl(imageExtra.imageUrl, Math.min(720, metrics.widthPixels), Math.min(1280, metrics.heightPixels)))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                            progressView.setVisibility(View.GONE);
                            errorView.setVisibility(View.GONE);
                            photoView.setVisibility(View.VISIBLE);
                            photoView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            errorView.setVisibility(View.GONE);
                            progressView.setVisibility(View.VISIBLE);
                            photoView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            progressView.setVisibility(View.GONE);
                            errorView.setVisibility(View.VISIBLE);
                            photoView.setVisibility(View.INVISIBLE);
                            // After a failure, tapping the error view closes the viewer instead of
                            // reloading.
                            errorView.setOnClickListener(view -> onRetryClick(view));
                        }

                        @TrackClick
                        private void onRetryClick(View view) {
                            ClickTracker.trackViewOnClick(view);
                            finish();
                        }
                    });
        } else if (imageExtra.filePath != null) {
            errorView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.INVISIBLE);
            // Decoding and rotation run off the main thread; views are touched only inside the
            // runnable handed to postRunnable.
            new Thread() {
                @Override
                public void run() {
                    // Uses its own DisplayMetrics instead of the shared field, so the worker does
                    // not write state that loadImage reads.
                    DisplayMetrics dm = new DisplayMetrics();
                    WindowManager wm = (WindowManager) DoctorApp.getInstance3().getSystemService(Context.WINDOW_SERVICE);
                    if (wm != null) {
                        wm.getDefaultDisplay().getMetrics(dm);
                    }
                    // Sampled to about the screen size in RGB_565, which takes 2 bytes per pixel
                    // instead of 4 for ARGB_8888.
                    Bitmap bitmap = BitmapUtils.decodeFileSampled(imageExtra.filePath, dm.widthPixels, dm.heightPixels, Bitmap.Config.RGB_565);
                    bitmap = ImageUtils.rotateBitmap(bitmap, ImageUtils.getExifRotationFromPath(imageExtra.filePath));
                    final Bitmap finalBitmap = bitmap;
                    postRunnable(() -> showBitmap(finalBitmap));
                }

                private void showBitmap(Bitmap bitmap) {
                    errorView.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);
                    photoView.setImageBitmap(bitmap);
                }
            }.start();
        } else {
            progressView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.INVISIBLE);
            // With no usable URL or file path, tapping the error view closes the screen.
            errorView.setOnClickListener(view -> onCloseClick(view));
        }
        // Set in every branch, so a tap on the photo closes the viewer whatever the source.
        photoView.setOnViewTapListener(this);
    }

    @TrackClick
    private void onCloseClick(View view) {
        ClickTracker.trackViewOnClick(view);
        finish();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        finish();
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        finish();
    }

    // Entry point for the permission callback once saving is allowed
    public static void saveImage(MessageImageDetailActivity activity) {
        activity.saveBitmapToGallery();
    }
}

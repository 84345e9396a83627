/*
 * A full-screen image cropper opened with a source path in its intent extras. The crop viewport
 * animates in, and the crop button starts a background task that writes the cropped image as a
 * JPEG into a temporary cache file. The task then posts a callback through the activity, which
 * returns the file's absolute path as the activity result under DEST_KEY. The back button closes
 * the screen without setting a result.
 */
package com.evrodor.doctor.module.base.photopicker;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.lyft.android.scissors.CropView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.ui.BaseActivity;

import java.io.File;

import task.TaskExecutor;
import task.TaskPriority;
import tracking.ClickTracker;
import tracking.TrackClick;
public class CropActivity extends BaseActivity implements View.OnClickListener {

    public CropView cropView;

    public String sourcePath;

    /**
     * Intent extra keys: SOURCE_KEY carries the image path in, and DEST_KEY carries the cropped
     * file path back to the caller.
     */
    public interface CropExtras {
        String SOURCE_KEY = "source";

        String DEST_KEY = "dest";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setImmersiveDisabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropView = findViewById(R.id.crop_view);
        sourcePath = getIntent().getStringExtra(CropExtras.SOURCE_KEY);
        // Loads the image at the path from the SOURCE_KEY extra into the crop view.
        cropView.extensions().load(sourcePath);

        //set transform animation
        cropView.setViewportRatio(0);
        // Animates the viewport ratio from 0 to 1 over 500 ms, starting 300 ms after creation.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float per = (float) animation.getAnimatedValue();
                cropView.setViewportRatio(per);
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.setStartDelay(300);
        valueAnimator.start();
        findViewById(R.id.crop_fab).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cropView != null) {
            // Releases the crop view's resources; the null check covers a destroy before the view
            // was assigned.
            cropView.release();
        }
    }


    /**
     * Runs off the UI thread through TaskExecutor. It is static and keeps an explicit reference to
     * the activity, which its callback uses to finish.
     */
    private static class CropSaveTask implements Runnable {

        private final CropActivity activity;

        private final File croppedFile;

        private CropSaveTask(CropActivity activity, File croppedFile) {
            this.activity = activity;
            this.croppedFile = croppedFile;
        }

        @Override
        public void run() {
            //crop save action
            activity.cropView.extensions().crop().quality(90).format(Bitmap.CompressFormat.JPEG).into(croppedFile);
            // Hands completion back to the activity through postRunnable rather than finishing
            // from this worker thread.
            activity.postRunnable(new CropSaveCallback(this));
        }

        private static class CropSaveCallback implements Runnable {

            private final CropSaveTask task;

            private CropSaveCallback(CropSaveTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.activity.initData();
                //close activity
                task.activity.finishWithResult(task.croppedFile.getAbsolutePath());
            }
        }

    }

    /**
     * Puts the cropped file path under DEST_KEY, sets RESULT_OK and closes; the picker's
     * onActivityResult reads this extra.
     */
    public final void finishWithResult(String dest) {
        Intent intent = new Intent().putExtra(CropExtras.DEST_KEY, dest);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        int viewId = v.getId();
        if (viewId == R.id.crop_fab) {
            showLoading();
            //crop action
            final File croppedFile = getTempCropFile();
            TaskExecutor.getInstance()
                    .execute(TaskPriority.NORMAL, new CropSaveTask(this, croppedFile));
        } else if (viewId == R.id.back) {
            finish();
        }
    }

    /**
     * Always the same file name in the app's cache directory, so each crop overwrites the last
     * one.
     */
    public final File getTempCropFile() {
        File cropFile = new File(DoctorApp.getInstance3().getCacheFile(), "crop_photo_temp.jpg");
        // Creates the cache directory if it is missing, so the crop can be written into it.
        if (!cropFile.getParentFile().exists()) {
            cropFile.getParentFile().mkdirs();
        }
        // Deletes a leftover file from an earlier crop, so an old image is never returned by
        // mistake.
        if (cropFile.isFile() && cropFile.exists()) {
            cropFile.delete();
        }
        return cropFile;
    }

}

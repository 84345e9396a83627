/*
 * Base for bridge calls that obtain images. showSourceDialog lists camera and album choices, and
 * the chosen source delivers file paths into handlePhotos through a one-shot web view page
 * listener. handlePhotos either uploads the files (dataType "url") or compresses them to base64
 * strings on a background task. Each of these paths ends in one of onError, onCancel or
 * onImagesReady. The camera path runs through requestPermissions and CameraPermissionCallback
 * before captureImage, and the per-request fields are stored on the instance, so a second
 * showSourceDialog overwrites them.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.evrodor.common.util.ImageUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.ui.SimpleCameraActivity;
import com.evrodor.doctor.module.base.widget.MWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.dialog6.BottomListDialog;
import app.dialog6.DialogFactory;
import app.media.BaseUploader;
import app.media.ImageUploader;
import app.photo.FileUtils;
import photopicker.PhotoItem;
import task.TaskExecutor;
import task.TaskPriority;
import app.util3.BitmapUtils;
import app.webview.WebViewCallbacks;
import permission.dsl.PermissionRequester;

public abstract class ImagePickerHandler extends JsBridgeHandler {
    /**
     * Set by showSourceDialog and read by subclasses when they reply after the asynchronous
     * result.
     */
    public String callbackId;
    /**
     * Holds SOURCE_CAMERA or SOURCE_ALBUM, set when the user taps an item, and stays 0 until then.
     */
    public int sourceType;
    public String dataType;

    public final static int SOURCE_CAMERA = 1;
    public final static int SOURCE_ALBUM = 2;

    /**
     * These bounds are passed to BitmapUtils.decodeFileSampled when photos are turned into base64
     * strings.
     */
    public static final int MAX_IMAGE_WIDTH = 1440;
    public static final int MAX_IMAGE_HEIGHT = 2560;

    public static final int CAMERA_DEVICE_BACK = 1;
    public static final int CAMERA_DEVICE_FRONT = 2;

    /**
     * CAMERA_DEVICE_FRONT makes captureImage open the in-app camera screen. Any other value,
     * including the back-camera default, uses the system capture intent.
     */
    public int cameraDevice;

    public ImagePickerHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    /**
     * The camera listener in showSourceDialog matches this code to recognise the capture result.
     */
    public final int REQUEST_CODE_CAMERA = 20013;
    /**
     * Output file of the latest capture, which the camera listener reads. A new file replaces it
     * on every captureImage call.
     */
    public File cameraFile = null;

    /**
     * Reached from CameraPermissionCallback.onDismiss. The front camera gets a Uri from
     * Uri.fromFile, while the system intent gets FileUtils.getFileUri. If no activity resolves,
     * nothing starts and no reply is sent from here. The context must be an Activity for
     * startActivityForResult.
     */
    void captureImage() {
        cameraFile = ImageUtils.createImageFile();
        Intent captureIntent;
        if (cameraDevice == CAMERA_DEVICE_FRONT) {
            captureIntent = new Intent(webView.getContext(), SimpleCameraActivity.class);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        } else {
            captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getFileUri(webView.getContext(), cameraFile));
        }

        if (captureIntent.resolveActivity(webView.getContext().getPackageManager()) != null) {
            ((Activity) webView.getContext()).startActivityForResult(captureIntent, REQUEST_CODE_CAMERA);
        }
    }

    public void showSourceDialog(int[] sources, String callbackId, String datatype, int max, int cameraDevice) {
        this.callbackId = callbackId;
        this.dataType = datatype;
        this.cameraDevice = cameraDevice;

        List<BottomListDialog.Item> items = new ArrayList<>();

        // Items keep the order of first appearance, and duplicates or unknown values are ignored.
        // For example, [2, 1, 2] gives album, camera, cancel, and [3] gives only cancel. Null or
        // empty sources show both choices.
        if (sources != null && sources.length > 0) {
            boolean hasCamera = false;
            boolean hasPhoto = false;
            for (int i = 0; i < sources.length; i++) {
                if (!hasCamera && sources[i] == SOURCE_CAMERA) {
                    items.add(new BottomListDialog.ItemBuilder(0).setText("拍照").build());
                    hasCamera = true;
                    continue;
                }

                if (!hasPhoto && sources[i] == SOURCE_ALBUM) {
                    items.add(new BottomListDialog.ItemBuilder(1).setText("从相册选择").build());
                    hasPhoto = true;
                    continue;
                }
            }
        } else {
            items.add(new BottomListDialog.ItemBuilder(0).setText("拍照").build());
            items.add(new BottomListDialog.ItemBuilder(1).setText("从相册中选择").build());
        }
        // The cancel item, id 2, is always last and ends in onCancel, the same as cancelling the
        // dialog.
        items.add(new BottomListDialog.ItemBuilder(2)
                .setText("取消")
                .setTextColor(webView.getContext().getResources().getColor(R.color.theme_text_summary_color))
                .build());

        BottomListDialog dialog = DialogFactory.createWithItems(webView.getContext(), items, new BottomListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(BottomListDialog dialog, BottomListDialog.Item item, int position) {
                if (item.id == 0) {
                    ImagePickerHandler.this.sourceType = SOURCE_CAMERA;
                    // The camera listener is registered before the permission request so that the
                    // capture result reaches it. It removes itself at the first activity result of
                    // any request code, and results with other codes send nothing.
                    ImagePickerHandler.this.webView.addPageListener(new WebViewCallbacks() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            super.onActivityResult(requestCode, resultCode, data);
                            ImagePickerHandler.this.webView.removePageListener(this);
                            if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
                                // A missing or non-regular output file is reported through onError
                                // instead of being passed on as a photo.
                                if (cameraFile != null && cameraFile.exists() && cameraFile.isFile()) {
                                    FileUtils.scanMediaFile(ImagePickerHandler.this.webView.getContext(), cameraFile.getAbsolutePath());
                                    ArrayList<String> photos = new ArrayList<>();
                                    photos.add(cameraFile.getAbsolutePath());
                                    handlePhotos(photos);
                                } else {
                                    onError("拍照失败");
                                }
                            } else if (requestCode == REQUEST_CODE_CAMERA) {
                                onCancel();
                            }
                        }
                    });
                    requestPermissions();
                } else if (item.id == 1) {
                    ImagePickerHandler.this.sourceType = SOURCE_ALBUM;
                    ImagePickerHandler.this.webView.addPageListener(new WebViewCallbacks() {
                        @Override
                        public void onImagesChosen(int requestCode, ArrayList<PhotoItem> photos) {
                            super.onImagesChosen(requestCode, photos);
                            ImagePickerHandler.this.webView.removePageListener(this);
                            ArrayList<String> photoList = new ArrayList<>();
                            // A null selection becomes an empty list. handlePhotos turns that into
                            // an empty success, not a cancel.
                            if (photos != null) {
                                for (PhotoItem photo : photos) {
                                    photoList.add(photo.path);
                                }
                            }
                            handlePhotos(photoList);
                        }
                    });
                    // The page's max is passed to the album picker, whose result arrives through
                    // onImagesChosen above.
                    ImagePickerHandler.this.webView.onPhotoPickMode(max);
                } else {
                    onCancel();
                }
            }
        });

        dialog.setCancelCallback(cancelDialog -> onDialogCancelled(cancelDialog));
        dialog.show();
    }

    private void onDialogCancelled(BottomListDialog dialog) {
        onCancel();
    }

    /**
     * An empty or null list replies at once with onImagesReady(null, null) and shows no loading
     * indicator. Otherwise the files go to ImageUploader: success passes the base URL and the URLs
     * on, and failure calls onError with the upload failure message.
     */
    public final void uploadPhotos(final ArrayList<String> photos) {
        if (photos == null || photos.size() == 0) {
            onImagesReady(null, null);
            return;
        }
        // showLoading here is paired with initData after the upload, on both success and failure.
        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).showLoading();
        }

        ImageUploader.uploadPhotos(5, photos, new BaseUploader.CompletionListener() {

            @Override
            public void onSuccess(String baseUrl, List<String> urls) {
                // When the activity is finishing, success returns here with no reply and without
                // initData.
                if (((Activity) webView.getContext()).isFinishing()) {
                    return;
                }
                if (webView.getContext() instanceof BaseActivity) {
                    ((BaseActivity) webView.getContext()).initData();
                }

                onImagesReady(baseUrl, urls);
            }

            @Override
            public void onFailure(String message) {
                if (webView.getContext() instanceof BaseActivity) {
                    ((BaseActivity) webView.getContext()).initData();
                }
                onError("上传图片失败");
            }
        });
    }

    /**
     * Requires a FragmentActivity host. CameraPermissionCallback calls captureImage from its
     * onDismiss.
     */
    public final void requestPermissions() {
        PermissionRequester.create().from((FragmentActivity) webView.getContext())
                .request(new CameraPermissionCallback(this));
    }

    /**
     * Runs on a TaskExecutor thread and calls onImagesReady from that thread, not through handler.
     * Each path is decoded within the size bounds in RGB_565, rotated by its EXIF degree and
     * encoded. A path whose encoding is null is dropped, so three photos can yield two strings.
     */
    public final void compressPhotos(final ArrayList<String> photos) {
        TaskExecutor.getInstance().execute(TaskPriority.NORMAL, new Runnable() {
            @Override
            public void run() {
                ArrayList<String> formatList = new ArrayList<>();
                for (String path : photos) {
                    Bitmap bitmap = BitmapUtils.decodeFileSampled(path, MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT, Bitmap.Config.RGB_565);
                    int degree = ImageUtils.getExifRotationFromPath(path);
                    bitmap = ImageUtils.rotateBitmap(bitmap, degree);
                    String base64 = BitmapUtils.encodeBitmapToBase64(bitmap);
                    if (base64 != null) {
                        formatList.add(base64);
                    }
                }
                onImagesReady(null, formatList);
            }
        });
    }

    public final void handlePhotos(ArrayList<String> photos) {
        // Only the exact string "url" uploads. "base64", an empty string or null all compress
        // instead.
        if ("url".equals(dataType)) {
            uploadPhotos(photos);
        } else {
            compressPhotos(photos);
        }
    }

    public abstract void onError(String message);

    public abstract void onCancel();

    public abstract void onImagesReady(String baseUrl, List<String> imgArray);
}

/*
 * A photo picker that lists device images from MediaStore in a three-column grid and returns
 * either selected photos or one cropped photo. An intent extra picks the mode: type 1 is
 * multi-select with preview and a done button that returns a "photo_list" extra, and any other
 * type sends the tapped photo through the cropper and returns a "photo" path. Two cursor loaders
 * share state through fields: the album loader fills albumList and coverPath for the folder list,
 * and the photo loader reads selectedDirId to fill photoList for the grid. Camera shots are
 * written to a pre-created content URI, which is kept across recreation and deleted if the shot is
 * cancelled.
 */
package com.evrodor.doctor.module.base.photopicker;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.util.ImageUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.widget.ActionButton;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.photo.PhotoAlbumGrantAction;
import app.photo.PhotoAlbumLauncher;
import gallery.PhotoDirInfo;
import photopicker.PhotoItem;
import permission.dsl.PermissionRequester;
import app.tip.ButtonConfig;
import tracking.ClickTracker;
import tracking.TrackClick;
public class PhotoAlbumActivity extends ActionBarActivity implements View.OnClickListener {

    public RecyclerView photoDirList;

    /**
     * Stays null until the album loader has finished, so toggleDirList uses null to decide whether
     * it must run the query first.
     */
    public List<PhotoDirInfo> albumList;

    public RecyclerView photoGrid;

    public List<PhotoItem> photoList;

    public TextView photoDirButton;

    /**
     * The first existing image path met by the album loader, passed to the folder adapter when it
     * is created.
     */
    public String coverPath;

    public ActionButton doneButton;

    /**
     * Request codes that tell the crop result and the camera result apart in onActivityResult.
     */
    public final int REQUEST_CROP = 0x1A35;

    public final int REQUEST_CAMERA = 0x4E23;

    /**
     * Replaced in onCreate by the "count" extra, which defaults to 1. A value of 0 lets
     * finishWithPhotos return an empty selection.
     */
    public int maxCount = 3;

    /**
     * Replaced in onCreate by the "type" extra, which defaults to 1. Type 1 means multi-select,
     * and any other value means single pick followed by cropping.
     */
    public int pickType = 1;

    public TextView previewButton;

    /**
     * The content URI made for the camera to write into. It is saved in onSaveInstanceState so the
     * camera result can still be matched if this activity is recreated.
     */
    public Uri cameraUri = null;

    public PhotoDirAdapter dirAdapter;

    public PhotoGridAdapter photoAdapter;


    /**
     * The crop result comes back in onActivityResult under REQUEST_CROP.
     */
    public final void startCrop(PhotoItem p) {
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra(CropActivity.CropExtras.SOURCE_KEY, p.path);
        startActivityForResult(intent, REQUEST_CROP);
    }

    public final void finishWithPhotos(ArrayList<PhotoItem> selected) {
        // An empty or null selection is refused with a toast unless maxCount is 0. For example,
        // with maxCount 3 and nothing ticked, the picker stays open.
        if (maxCount != 0 && (selected == null || selected.size() == 0)) {
            showNoPhotoToast();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("photo_list", selected);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crop result closes the picker whenever a path came back, but it sets the "photo"
        // result only if that file really exists.
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            String cropPath = data.getStringExtra(CropActivity.CropExtras.DEST_KEY);
            if (cropPath != null) {
                File cropFile = new File(cropPath);
                if (cropFile.exists() && cropFile.isFile()) {
                    Intent intent = new Intent();
                    intent.putExtra("photo", cropFile.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {//拍摄完照片
                if (cameraUri != null) {
                    PhotoItem photo = new PhotoItem();
                    String path = ImageUtils.getRealPathFromUri(this, cameraUri);
                    photo.path = path;
                    if (pickType == 1) {//多选
                        ArrayList<PhotoItem> list = new ArrayList<>();
                        list.add(photo);
                        finishWithPhotos(list);
                    } else {
                        startCrop(photo);
                    }
                } else {
                    Toast.makeText(this, "图片缓存失败,请重新拍摄", Toast.LENGTH_SHORT).show();
                }
            } else if (cameraUri != null) {//删除占坑
                getContentResolver().delete(cameraUri, null, null);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open folder list and only then leaves the screen.
        if (photoDirList.getVisibility() == View.VISIBLE) {
            hideDirList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v.getId() == photoDirButton.getId()) {
            if (photoDirList.getVisibility() == View.VISIBLE) {
                hideDirList();
            } else {
                toggleDirList();
            }
        } else if (v.getId() == previewButton.getId()) {
            // Passing null previews only the photos already selected.
            previewPhotos(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the camera URI after recreation so onActivityResult can still use it.
            cameraUri = savedInstanceState.getParcelable("camera_uri");
        }
        Intent data = getIntent();
        pickType = data.getIntExtra("type", 1);
        maxCount = data.getIntExtra("count", 1);
        setContentView(R.layout.activity_photo_grid);
        setTitle("相册");
        photoDirList = findViewById(R.id.photo_dir_list);
        photoDirList.setLayoutManager(new LinearLayoutManager(this));
        photoGrid = findViewById(R.id.photo_grid);
        photoGrid.setLayoutManager(new GridLayoutManager(this, 3));
        photoDirButton = findViewById(R.id.photo_dir_button);
        previewButton = findViewById(R.id.preview_button);
        photoDirButton.setOnClickListener(this);

        // Only multi-select shows the preview button and the done action bar button; single mode
        // hides preview and gets no done button.
        if (pickType == 1) {
            previewButton.setOnClickListener(this);
            doneButton = getActionButton(new ButtonConfig("完成", new View.OnClickListener() {
                @Override
                @TrackClick
                public void onClick(View v) {
                    ClickTracker.trackViewOnClick(v);
                    if (photoAdapter != null) {
                        // photoAdapter is null until the first photo query finishes, so a tap
                        // before then does nothing.
                        finishWithPhotos(photoAdapter.getSelectedPhotos());
                    }
                }
            }));
        } else {
            previewButton.setVisibility(View.INVISIBLE);
        }
        // selectedDirId is still null here, so the first query loads images from every album.
        loadPhotos();
        actionBarHost.setLeftButtonVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_uri", cameraUri);
    }


    /**
     * Receives the grid adapter's events and applies them to the activity. It reaches the
     * activity's fields through the static helpers below.
     */
    public static class PhotoPickListener implements PhotoGridAdapter.OnPhotoClickListener {

        private final PhotoAlbumActivity activity;

        public PhotoPickListener(PhotoAlbumActivity activity) {
            this.activity = activity;
        }

        private void launchCameraAction() {
            launchCameraFromListener(activity);
        }

        /**
         * A static entry point that reaches launchCamera through a listener instance.
         */
        public static void startCamera(PhotoPickListener listener) {
            listener.launchCameraAction();
        }

        @Override
        public void onCameraClick() {
            // Asks for the camera permission first; PhotoAlbumGrantAction receives this listener
            // for the step after the grant.
            PermissionRequester.getInstance()
                    .forCamera(activity)
                    .then(new PhotoAlbumGrantAction(this));
        }

        @Override
        public void onPhotoSelected(PhotoItem photo) {
            // Refreshes the counters after each selection change. For example, with 2 of 3 ticked
            // the done button reads "完成(2/3)" and preview reads "预览2". With none ticked, preview
            // reads just "预览".
            if (getPickType(activity) == 1) {
                if (getDoneButton(activity) != null) {
                    getDoneButton(activity).setText(String.format(Locale.CHINESE, "完成(%d/%d)", getPhotoAdapter(activity).getSelectedCount(), getMaxCount(activity)));
                }
                getPreviewButton(activity).setText(String.format("预览%s", getPhotoAdapter(activity).getSelectedCount() == 0 ? "" : getPhotoAdapter(activity).getSelectedCount()));
            }
        }

        @Override
        public void onPhotoPreview(PhotoItem photo) {
            // A tap previews the photo in multi-select and opens the cropper in single mode.
            if (getPickType(activity) == 1) {
                previewPhoto(activity, photo);
            } else {
                cropPhoto(activity, photo);
            }
        }
    }

    public final void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The URI is created before the camera is looked up, so it is assigned even when no camera
        // app handles the intent.
        cameraUri = ImageUtils.createImageUri(this);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // If no app can take the picture, nothing is started and no result arrives.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        }
    }

    /**
     * Builds the preview list with the tapped photo first, followed by every selected photo, and
     * opens it at index 0. For example, tapping A while B and C are selected gives [A, B, C]. An
     * empty list shows the "请选择照片" toast.
     */
    public final void previewPhotos(PhotoItem notCheckPhoto) {
        ArrayList<String> previewList = new ArrayList<>(1);
        if (notCheckPhoto != null) {
            previewList.add(notCheckPhoto.path);
        }

        if (photoAdapter != null) {
            for (PhotoItem photo : photoAdapter.getSelectedPhotos()) {
                previewList.add(photo.path);
            }
        }

        if (previewList.size() > 0) {
            PhotoPreviewActivity.start(this, previewList, 0);
        } else {
            showNoPhotoToast();
        }
    }

    public final void showNoPhotoToast() {
        Toast.makeText(this, "请选择照片", Toast.LENGTH_SHORT).show();
    }

    /**
     * Animates the folder list in every time, but creates and attaches the adapter only on the
     * first call; later calls show the same adapter.
     */
    public final void showDirList() {
        showDirListAnimated();
        List<PhotoDirInfo> dirs = albumList;
        if (dirAdapter == null) {
            dirAdapter = new PhotoDirAdapter(dirs, coverPath);
            dirAdapter.setOnPhotoDirClickListener(dir -> selectAlbum(dir));
            photoDirList.setAdapter(dirAdapter);
        }
    }

    /**
     * Switching to a different album stores its id, reloads the grid for that bucket, closes the
     * list and shows the album name on the button.
     */
    private void selectAlbum(PhotoDirInfo album) {
        // the current album was picked again: only close the list
        if ((selectedDirId == null || selectedDirId.equals(album.id))
                && (album.id == null || album.id.equals(selectedDirId))) {
            hideDirList();
            return;
        }
        // Must be set before loadPhotos, because the photo loader's onCreateLoader reads
        // selectedDirId to build its filter.
        selectedDirId = album.id;
        loadPhotos();
        hideDirList();
        photoDirButton.setText(album.name);
    }

    /**
     * The adapter is built once with maxCount and pickType; later queries only swap in the new
     * photo list.
     */
    public final void refreshPhotoGrid() {
        if (photoAdapter == null) {
            photoAdapter = new PhotoGridAdapter(photoList, maxCount, pickType);
            photoAdapter.setOnPhotoClickListener(new PhotoPickListener(this));
            photoGrid.setAdapter(photoAdapter);
        } else {
            photoAdapter.replaceItems(photoList);
        }
    }

    public final void showDirListAnimated() {
        photoDirList.setVisibility(View.VISIBLE);
        Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        photoDirList.startAnimation(inAnim);
    }

    public final void hideDirList() {
        // INVISIBLE rather than GONE keeps the list's layout space; onBackPressed and onClick
        // check this visibility to know whether the list is open.
        photoDirList.setVisibility(View.INVISIBLE);
        Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
        photoDirList.startAnimation(outAnim);
    }

    public final void toggleDirList() {
        // The album query runs only once, under loader id 0; when it finishes it opens the list.
        // After that the list built from its results is reused.
        if (albumList == null) {
            getSupportLoaderManager().initLoader(0, null, albumLoaderCallbacks);
        } else {
            showDirList();
        }
    }

    /**
     * Set to false when the album loader is created and to true after its first result is handled,
     * so any later delivery from the same loader is ignored.
     */
    public boolean loadingAlbums;
    //媒体加载缓存key
    public int loaderId = 1;

    private static void launchCameraFromListener(PhotoAlbumActivity activity) {
        activity.launchCamera();
    }


    public LoaderManager.LoaderCallbacks<Cursor> albumLoaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Clears the guard so the first result of this loader is processed.
            loadingAlbums = false;
            String[] projection = {MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
            // Sorted by album name, newest first within each album. The first row seen for a
            // bucket is therefore its most recently modified image, and the first such row with a
            // path becomes that album's cover.
            return new CursorLoader(
                    getApplicationContext(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                            + " ASC," + MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Only the first cursor delivered after loader creation builds albumList.
            if (!loadingAlbums) {
                albumList = new ArrayList<>();
                List<Integer> bucketIds = new ArrayList<>();
                if (data != null) {
                    try {
                        if (!data.isClosed() && data.getCount() > 0) {
                            // Rewinds before the loop, because a delivered cursor may already be
                            // positioned past the start.
                            data.moveToPosition(-1);
                            while (data.moveToNext()) {
                                int id = data.getInt(data.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                                // Each bucket is handled once, at its first row with a data path;
                                // later rows of the same bucket are skipped.
                                if (bucketIds.contains(id)) {
                                    continue;
                                }
                                String coverPath = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
                                if (coverPath == null) {
                                    continue;
                                }
                                // The bucket is marked handled before its files are counted, so a
                                // bucket that turns out empty is not retried with its later rows.
                                bucketIds.add(id);
                                int photoCount = 0;
                                File coverFile = new File(coverPath);
                                // The first existing cover across all albums becomes the
                                // activity's overall cover path; later albums never replace it.
                                if (coverFile.exists() && PhotoAlbumActivity.this.coverPath == null) {
                                    PhotoAlbumActivity.this.coverPath = coverPath;
                                }
                                String dirPath = coverPath;
                                // The album directory is the cover path without its file name, for
                                // example "/storage/DCIM/Camera/a.jpg" gives
                                // "/storage/DCIM/Camera". With no '/' past position 0, the whole
                                // path is kept, is not a directory, and the album gets no count.
                                int index = coverPath.lastIndexOf('/');
                                if (index > 0) {
                                    dirPath = coverPath.substring(0, index);
                                }
                                File dir = new File(dirPath);
                                // The count comes from the files on disk in that directory, not
                                // from the MediaStore rows.
                                if (dir.exists() && dir.isDirectory() && dir.listFiles() != null) {
                                    File[] files = dir.listFiles(new FilenameFilter() {

                                        @Override
                                        public boolean accept(File dir, String filename) {
                                            // The suffix match is case-sensitive, so a file named
                                            // "IMG.JPG" is not counted.
                                            return filename.endsWith(".jpg") || filename.endsWith(".jpeg") ||
                                                    filename.endsWith(".png") || filename.endsWith(".gif");
                                        }
                                    });
                                    for (File file : files) {
                                        if (file.exists() && file.isFile()) {
                                            photoCount++;
                                        }
                                    }
                                }

                                // Albums with no matching files on disk are left out of the list.
                                if (photoCount > 0) {
                                    PhotoDirInfo album = new PhotoDirInfo();
                                    album.id = String.valueOf(id);
                                    album.name = data.getString(data.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                                    album.dirPath = dirPath;
                                    album.path = coverPath;
                                    album.count = photoCount;
                                    albumList.add(album);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // If a row throws, the albums collected up to that point are kept and
                        // still shown.
                        e.printStackTrace();
                    }
                }
                // The list is shown even when no albums were found.
                showDirListFromLoader(PhotoAlbumActivity.this);
                loadingAlbums = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    public boolean loadingPhotos;
    public String selectedDirId;

    private static void showDirListFromLoader(PhotoAlbumActivity activity) {
        activity.showDirList();
    }

    /**
     * Produces the grid contents, from every image or from one bucket, newest first. It uses the
     * same one-shot guard as the album loader, through loadingPhotos.
     */
    public LoaderManager.LoaderCallbacks<Cursor> photoLoaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            loadingPhotos = false;
            String[] projection = {MediaStore.Images.Media.DATA};
            // With no album chosen there is no filter; otherwise the query keeps only that bucket,
            // for example "bucket_id=12".
            String where = selectedDirId == null ? null : MediaStore.Images.Media.BUCKET_ID + "=" + selectedDirId;
            return new CursorLoader(
                    getApplicationContext(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    where,
                    null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            if (!loadingPhotos) {
                photoList = new ArrayList<>();
                if (data != null) {
                    try {
                        if (!data.isClosed() && data.getCount() > 0) {
                            data.moveToPosition(-1);
                            while (data.moveToNext()) {
                                String path = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
                                // Rows with no path, or whose file no longer exists on disk, are
                                // skipped.
                                if (path != null && new File(path).exists()) {
                                    PhotoItem photoItem = new PhotoItem();
                                    photoItem.path = path;
                                    photoList.add(photoItem);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs even on an empty or failed query, so the grid is replaced by an empty list.
                refreshPhotoGridFromLoader(PhotoAlbumActivity.this);
                loadingPhotos = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    private static void refreshPhotoGridFromLoader(PhotoAlbumActivity activity) {
        activity.refreshPhotoGrid();
    }

    public void loadPhotos() {
        // Each call uses a new loader id, so initLoader always starts a fresh query instead of
        // returning an earlier loader's result. Ids begin at 1, which keeps them apart from the
        // album loader's id 0.
        getSupportLoaderManager().initLoader(loaderId++, null, photoLoaderCallbacks);
    }


    private static void cropPhoto(PhotoAlbumActivity activity, PhotoItem photo) {
        activity.startCrop(photo);
    }

    private static void previewPhoto(PhotoAlbumActivity activity, PhotoItem photo) {
        activity.previewPhotos(photo);
    }

    private static PhotoGridAdapter getPhotoAdapter(PhotoAlbumActivity activity) {
        return activity.photoAdapter;
    }

    private static int getPickType(PhotoAlbumActivity activity) {
        return activity.pickType;
    }

    private static ActionButton getDoneButton(PhotoAlbumActivity activity) {
        return activity.doneButton;
    }

    private static int getMaxCount(PhotoAlbumActivity activity) {
        return activity.maxCount;
    }

    private static TextView getPreviewButton(PhotoAlbumActivity activity) {
        return activity.previewButton;
    }

    /**
     * Starts the picker without a permission check; the caller receives its result in
     * onActivityResult under request code 20043.
     */
    public static void launch(FragmentActivity context, int maxCount, int pickType) {
        PhotoAlbumActivity.launchForResult(context, maxCount, pickType);
    }

    public static void launchForResult(FragmentActivity context, int maxCount, int pickType) {
        Intent intent = new Intent(context, PhotoAlbumActivity.class);
        intent.putExtra("count", maxCount);
        intent.putExtra("type", pickType);
        context.startActivityForResult(intent, 20043);
    }

    public static void startPicker(FragmentActivity context, int maxCount) {
        startPickerWithType(context, maxCount, 1);
    }

    /**
     * Requests album access first; PhotoAlbumLauncher is handed the count and type for the step
     * after the grant. startPicker uses type 1, which is multi-select.
     */
    public static void startPickerWithType(FragmentActivity context, int maxCount, int pickType) {
        PermissionRequester.getInstance()
                .forAlbum(context)
                .then(new PhotoAlbumLauncher(context, maxCount, pickType));
    }


}

/*
 * Supplies the Android permission name arrays for storage, camera, audio recording and location,
 * plus integer request code constants.
 */
package app.media;

import android.Manifest;

/**
 * 权限
 */
public class Permissions {

    public static final int REQUEST_CODE_STORAGE = 125;

    /**
     * 返回存储权限
     */
    public static String[] getStoragePermissions() {
        // Each call builds a new array, so a caller may change it without affecting later calls.
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * 返回相机权限
     */
    public static String[] getCameraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public static final int REQUEST_CODE_STORAGE_CAMERA = 124;

    /**
     * 返回存储和相机权限
     */
    public static String[] getStorageCameraPermissions() {
        String[] storagePermissions = getStoragePermissions();
        String[] cameraPermissions = getCameraPermissions();
        // The combined array holds the storage names first, then camera: READ_EXTERNAL_STORAGE,
        // WRITE_EXTERNAL_STORAGE, CAMERA.
        String[] combined = new String[storagePermissions.length + cameraPermissions.length];

        for (int i = 0; i < storagePermissions.length; i++) {
            combined[i] = storagePermissions[i];
        }
        for (int i = 0; i < cameraPermissions.length; i++) {
            combined[storagePermissions.length + i] = cameraPermissions[i];
        }

        return combined;
    }

    public static final int REQUEST_CODE_STORAGE_AUDIO = 123;

    public static String[] getStorageAudioPermissions() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    }

    public static String[] getLocationPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /**
     * The four request codes 123, 124, 125 and 689 are all distinct, so a permission result can be
     * matched to the request that used it.
     */
    public static final int REQUEST_CODE_CAMERA = 689;
}

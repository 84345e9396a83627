package com.evrodor.common.widget;

import android.hardware.Camera;
import android.util.Log;

/**
 * Camera error callback of the camera page: reports the error code the camera service sends.
 */
public class CameraErrorCallback implements Camera.ErrorCallback {
    public static final String TAG = "CameraErrorCallback";

    @Override
    public void onError(int error, Camera camera) {
        Log.e(TAG, "camera error " + error);
    }
}

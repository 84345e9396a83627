/*
 * Static camera helpers that share no state. Sensor angles are snapped to quarter turns only after
 * a large enough change. The camera's mounted orientation is combined with the display rotation to
 * get the preview rotation, either reading the rotation from the activity or taking it in degrees,
 * for example from getDisplayRotationDegrees. A preview size is chosen by aspect ratio, and a
 * matrix is built that maps camera face coordinates onto a view. A badge-count formatter and a
 * display-size reader sit alongside these.
 */
package app.media;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.util.List;

/**
 * Camera相关类
 */
public class CameraUtil {

    public final static String TAG = "Util";

    public final static int COUNT_LIMIT = 5;

    /**
     * Distance is measured around the circle, so 350 against 0 counts as 10. Under 50 degrees of
     * change the last value is kept. Otherwise, or when the last value is unknown, the angle
     * rounds to the nearest multiple of 90 and wraps: 60 gives (60+45)/90*90=90, and 330 gives
     * 360%360=0.
     */
    public static int smoothOrientation(int orientation, int lastOrientation) {
        boolean smoothChanged = lastOrientation == OrientationEventListener.ORIENTATION_UNKNOWN
                || Math.min(Math.abs(orientation - lastOrientation),
                Math.abs(360 - Math.abs(orientation - lastOrientation))) >= 50;
        if (smoothChanged) {
            orientation = ((orientation + 45) / 90) * 90;
            return (orientation % 360);
        }
        return lastOrientation;
    }

    /**
     * 目前最多显示99
     */
    public static String formatBadgeCount(int count) {
        // Counts above 99 show as "99+", and zero or negatives give null: 100 gives "99+", 7 gives
        // "7", 0 gives null.
        String text;
        if (count > 99) {
            text = "99+";
        } else if (count > 0) {
            text = String.valueOf(count);
        } else {
            text = null;
        }
        return text;
    }

    public static int getCameraDisplayOrientation(Activity activity, int cameraId) {
        // Stays 90 when getCameraInfo throws, because the exception is caught and logged; a
        // rotation outside the four cases counts as 0.
        int degrees = 90;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            int displayRotationDegrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    displayRotationDegrees = 0;
                    break;
                case Surface.ROTATION_90:
                    displayRotationDegrees = 90;
                    break;
                case Surface.ROTATION_180:
                    displayRotationDegrees = 180;
                    break;
                case Surface.ROTATION_270:
                    displayRotationDegrees = 270;
                    break;
            }

            // Front sensors mirror, so the sum is negated: sensor 270 with display 90 gives
            // (270+90)%360=0, then (360-0)%360=0. On the back, sensor 90 with display 270 gives
            // (90-270+360)%360=180.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                degrees = (info.orientation + displayRotationDegrees) % 360;
                degrees = (360 - degrees) % 360; // compensate the mirror
            } else { // back-facing
                degrees = (info.orientation - displayRotationDegrees + 360) % 360;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degrees;
    }

    public static Point getDisplaySize(Activity activity, Point size) {
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * Same arithmetic as getCameraDisplayOrientation, but it takes the display rotation in degrees
     * and lets getCameraInfo exceptions reach the caller instead of falling back to 90.
     */
    public static int getPreviewDegree(int displayRotationDegrees, int cameraId) {
        int degrees;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            degrees = (info.orientation + displayRotationDegrees) % 360;
            degrees = (360 - degrees) % 360; // compensate the mirror
        } else { // back-facing
            degrees = (info.orientation - displayRotationDegrees + 360) % 360;
        }
        return degrees;
    }

    public static int getDisplayRotationDegrees(Activity activity) {
        int degrees = 0;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        return degrees;
    }

    public static Camera.Size getOptimalPreviewSize(Activity currentActivity, List<Camera.Size> sizes, double targetRatio) {
        if (sizes == null || sizes.isEmpty()) return null;

        // start with the first size and keep the one whose height/width ratio is closest to targetRatio
        Camera.Size optimalSize = sizes.get(0);
        float defaultRatio = Math.abs((float) optimalSize.height / optimalSize.width);
        for (Camera.Size size : sizes) {
            float calcRatio = Math.abs((float)size.height/size.width);
            // Ratios are height over width, so targetRatio must use the same orientation: from
            // 1920x1080 (0.5625) and 640x480 (0.75), a target of 0.75 picks 640x480. The strict
            // comparison keeps the earlier size on a tie.
            if(Math.abs(calcRatio - targetRatio) < Math.abs(defaultRatio - targetRatio)){
                defaultRatio = calcRatio;
                optimalSize = size;
            }
        }
        return optimalSize;
    }

    /**
     * Maps face coordinates in -1000..1000 onto the view. After mirroring and rotating, scaling by
     * view/2000 and shifting by half the view sends -1000 to 0 and 1000 to the full size. For a
     * 1080-wide view, -1000 becomes -540+540=0 and 1000 becomes 540+540=1080.
     */
    public static void prepareFaceMatrix(Matrix matrix, boolean mirror, int displayOrientation,
                                         int viewWidth, int viewHeight) {
        // Need mirroring for front camera.
        matrix.setScale(mirror ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
    }
}

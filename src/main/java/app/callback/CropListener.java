/*
 * Single-method callback that reports a rectangle as left, top, width and height.
 */
package app.callback;

public interface CropListener {
    void onCropChanged(int left, int top, int width, int height);
}

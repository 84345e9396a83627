package coordinate;

import android.graphics.Point;

/**
 * Maps a point of an analyzed camera image onto the view that shows it. The preview fills the view
 * and is centre-cropped (PreviewView's default FILL_CENTER), so one scale covers both axes and the
 * overflow is cut evenly on both sides.
 */
public final class CoordinateMapper {

    private CoordinateMapper() {
    }

    public static Point mapPoint(int x, int y, int srcWidth, int srcHeight, int destWidth, int destHeight) {
        float scale = Math.max((float) destWidth / srcWidth, (float) destHeight / srcHeight);
        float offsetX = (destWidth - srcWidth * scale) / 2;
        float offsetY = (destHeight - srcHeight * scale) / 2;
        return new Point((int) (x * scale + offsetX), (int) (y * scale + offsetY));
    }
}

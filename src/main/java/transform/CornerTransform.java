/*
 * Rounds a bitmap's corners for Glide: transform paints the source through a clamped BitmapShader
 * into a pooled ARGB_8888 bitmap of the same size, shaped as a rounded rectangle inset by margin
 * on every side. equals, hashCode and updateDiskCacheKey all combine radius, margin and
 * cornerType, so Glide's caches keep results of differing settings apart.
 */
package transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: rounds the image's corners by radius, drawn margin px inside its edges.
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * Prefix of the disk cache key and seed of hashCode; changing it makes results cached under
     * the old text unreachable.
     */
    private static final String ID = "transform.CornerTransform";

    /** Which corners are rounded: all of them, or only the two on the right side. */
    public enum CornerType {
        ALL, RIGHT
    }

    public final int radius;
    public final int margin;
    public final CornerType cornerType;

    public CornerTransform(int radius, int margin) {
        this(radius, margin, CornerType.ALL);
    }

    public CornerTransform(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output takes the source's own size, not outWidth and outHeight.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Inset by margin on each side: a 200x100 source with margin 10 gives a shape spanning
        // 10..190 by 10..90, leaving a 10 px frame unpainted.
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // For RIGHT with rect 10..190, centerX is 100, so the square 10..100 repaints over both
        // left rounded corners.
        if (cornerType == CornerType.RIGHT) {
            // The left half is drawn again square, so only the right corners stay round.
            canvas.drawRect(new RectF(rect.left, rect.top, rect.centerX(), rect.bottom), paint);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius
                && ((CornerTransform) o).margin == margin
                && ((CornerTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals: radius 8, margin 2, RIGHT gives ID.hashCode() + 8000 +
        // 20 + 1.
        return ID.hashCode() + radius * 1000 + margin * 10 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Key text such as transform.CornerTransform;8;2;RIGHT, using the enum's name.
        messageDigest.update((ID + ";" + radius + ";" + margin + ";" + cornerType).getBytes(StandardCharsets.UTF_8));
    }
}

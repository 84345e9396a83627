/*
 * Fills its bounds with the app_bg colour as a plain rectangle. Bounds arrive through
 * onBoundsChange and are copied into the bounds field that draw paints; setAlpha and
 * setColorFilter change the shared paint and request a redraw.
 */
package app.growth.task;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
/**
 * 以 app_bg 底色填充边界
 */
public class AppBackgroundDrawable extends Drawable {
    public final Rect bounds = new Rect();
    public final Paint paint;

    public AppBackgroundDrawable(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.app_bg));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Rect.set copies the coordinates, so draw does not depend on the caller's Rect object.
        this.bounds.set(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent for every alpha, including the default opaque paint.
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Draws table grid lines behind a row: a left border, two vertical column dividers at offsets read
 * once from dimension resources, and an optional top border. onBoundsChange caches the bounds in
 * boundsRect and draw reads them. The vertical lines run from y = 0 to the bottom of those bounds
 * and use x offsets counted from 0, not from the left edge of the bounds.
 */
package app.dialog4;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
public class DividerDrawable extends Drawable {
    public RectF boundsRect = new RectF();
    public final Paint paint;
    public final int vaccineNameWidth;
    /**
     * Right edge of the second column is the name width plus the second column's width. For
     * example, 100 px + 60 px puts the second divider at x = 160.
     */
    public final int vaccineCosEnd;
    public boolean showTopLine;

    public DividerDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFE1E5E9);
        vaccineNameWidth = DoctorApp.getInstance().getResources().getDimensionPixelSize(R.dimen.vp_disease_vaccine_name_width);
        vaccineCosEnd = vaccineNameWidth + DoctorApp.getInstance().getResources().getDimensionPixelSize(R.dimen.vp_disease_vaccine_cos_width);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        //左边界及两条列分割线。
        canvas.drawLine(0.5f, 0, 0.5f, boundsRect.bottom, paint);

        canvas.drawLine(vaccineNameWidth, 0, vaccineNameWidth, boundsRect.bottom, paint);

        canvas.drawLine(vaccineCosEnd, 0, vaccineCosEnd, boundsRect.bottom, paint);

        // The top border runs at y = 0.5 across the full cached width. setShowTopLine calls
        // invalidateSelf, so toggling the border repaints it.
        if (showTopLine) {
            canvas.drawLine(0, 0.5f, boundsRect.right, 0.5f, paint);
        }
    }

    public void setShowTopLine(boolean showTopLine) {
        this.showTopLine = showTopLine;
        invalidateSelf();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        boundsRect.set(bounds);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

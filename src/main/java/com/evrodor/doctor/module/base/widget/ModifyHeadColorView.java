/*
 * Paints a filled half-oval in the black_alpha_50 color over the view, then erases a band
 * maskHeight pixels tall across its top. onMeasure stores the measured size in viewWidth and
 * viewHeight. onDraw reads those fields to size both the arc and the erased band, so drawing
 * relies on a measure pass having run first.
 */
package com.evrodor.doctor.module.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.util.AttributeSet;
import android.view.View;

import com.evrodor.common.util.ResUtils;
import com.evrodor.common.util.ImageUtils;
import com.evrodor.doctor.R;

import app.util2.ColorUtils;

import androidx.annotation.Nullable;
public class ModifyHeadColorView extends View {

    /**
     * Height of the strip erased from the top of the arc; getRect reads it on every draw.
     */
    public int maskHeight = ResUtils.getDimenPixelSize(R.dimen.dp_100);
    public int viewWidth;
    public int viewHeight;

    public ModifyHeadColorView(Context context) {
        super(context);
    }

    public ModifyHeadColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    private Rect getRect(){
        return new Rect(0,0,viewWidth,maskHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing into an offscreen layer keeps the CLEAR step below from erasing whatever lies
        // beneath this view; restoreToCount composites the layer back.
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // The arc starts at 0 degrees and sweeps 180 clockwise, so it covers the lower half of the
        // shape's bounds.
        ShapeDrawable dr = new ShapeDrawable(new ArcShape(0, 180));

        dr.getPaint().setColor(ColorUtils.getColor(this.getContext(),R.color.black_alpha_50));

        dr.getPaint().setAntiAlias(true);
        dr.getPaint().setStyle(Paint.Style.FILL);

        dr.setIntrinsicWidth(viewWidth);
        dr.setIntrinsicHeight(viewHeight);
        Paint paint = new Paint();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        Bitmap bitmap = ImageUtils.drawableToBitmap(dr);

        canvas.drawBitmap(bitmap, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        canvas.drawRect(getRect(),paint);
        canvas.restoreToCount(sc);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
}

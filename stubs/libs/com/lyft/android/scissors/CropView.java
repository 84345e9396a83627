// Stand-in for Scissors (com.lyft.android.scissors): an image view with a crop viewport that the image
// covers and can be dragged under; crops what the viewport shows.
package com.lyft.android.scissors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class CropView extends AppCompatImageView {

    private final Paint overlay = new Paint();
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private float viewportRatio;
    private float dx;
    private float dy;
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        this(context, null);
    }

    /**
     * No cropview attributes are read from XML, unlike Scissors, so the viewport ratio comes only
     * from setViewportRatio and the overlay tint is fixed.
     */
    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlay.setColor(Color.argb(0x99, 0, 0, 0));
    }

    public CropViewExtensions extensions() {
        return new CropViewExtensions(this);
    }

    /** Width / height of the viewport; 0 takes the image's own ratio. */
    public void setViewportRatio(float ratio) {
        viewportRatio = ratio;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        dx = dy = 0;
        invalidate();
    }

    /** Drops the image (the view's owner is going away). */
    public void release() {
        bitmap = null;
    }

    /** The part of the image inside the viewport, at the image's own resolution. */
    public Bitmap crop() {
        if (bitmap == null) {
            return null;
        }
        RectF viewport = viewport();
        float scale = scale(viewport);
        float left = (viewport.left - imageLeft(viewport, scale)) / scale;
        float top = (viewport.top - imageTop(viewport, scale)) / scale;
        Rect src = new Rect(Math.max(0, Math.round(left)), Math.max(0, Math.round(top)),
                Math.min(bitmap.getWidth(), Math.round(left + viewport.width() / scale)),
                Math.min(bitmap.getHeight(), Math.round(top + viewport.height() / scale)));
        return Bitmap.createBitmap(bitmap, src.left, src.top, Math.max(1, src.width()), Math.max(1, src.height()));
    }

    private RectF viewport() {
        float w = getWidth();
        float h = getHeight();
        float ratio = viewportRatio > 0 ? viewportRatio
                : bitmap != null && bitmap.getHeight() > 0 ? (float) bitmap.getWidth() / bitmap.getHeight() : 1f;
        float vw = w;
        float vh = w / ratio;
        if (vh > h) {
            vh = h;
            vw = h * ratio;
        }
        return new RectF((w - vw) / 2, (h - vh) / 2, (w + vw) / 2, (h + vh) / 2);
    }

    private float scale(RectF viewport) {
        // The scale is fixed at the smallest that lets the image cover the viewport, with no pinch
        // zoom as in Scissors: a 1000x500 image in a 600x600 viewport gets max(0.6, 1.2) = 1.2.
        return Math.max(viewport.width() / bitmap.getWidth(), viewport.height() / bitmap.getHeight());
    }

    private float imageLeft(RectF viewport, float scale) {
        return viewport.centerX() - bitmap.getWidth() * scale / 2 + dx;
    }

    private float imageTop(RectF viewport, float scale) {
        return viewport.centerY() - bitmap.getHeight() * scale / 2 + dy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        RectF viewport = viewport();
        float scale = scale(viewport);
        matrix.setScale(scale, scale);
        matrix.postTranslate(imageLeft(viewport, scale), imageTop(viewport, scale));
        canvas.drawBitmap(bitmap, matrix, null);
        canvas.drawRect(0, 0, getWidth(), viewport.top, overlay);
        canvas.drawRect(0, viewport.bottom, getWidth(), getHeight(), overlay);
        canvas.drawRect(0, viewport.top, viewport.left, viewport.bottom, overlay);
        canvas.drawRect(viewport.right, viewport.top, getWidth(), viewport.bottom, overlay);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        // Only drags are handled, and a multi-touch pinch does nothing here.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            RectF viewport = viewport();
            float scale = scale(viewport);
            float maxX = (bitmap.getWidth() * scale - viewport.width()) / 2;
            float maxY = (bitmap.getHeight() * scale - viewport.height()) / 2;
            dx = Math.max(-maxX, Math.min(maxX, dx + event.getX() - lastX));
            dy = Math.max(-maxY, Math.min(maxY, dy + event.getY() - lastY));
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}

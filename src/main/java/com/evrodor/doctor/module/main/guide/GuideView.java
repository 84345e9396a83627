/*
 * Full-size overlay that walks through steps, each step a list of GuideItems. show attaches it to
 * a parent and calls showNext; each click calls showNext again, which advances currentIndex,
 * notifies the listener and starts the animator, and stepping past the last step dismisses it.
 * Animator updates set progress, refresh item rects and register a global layout listener on each
 * target so later layout changes refresh them too. drawGuide paints a mask into a cached bitmap,
 * cuts holes that morph from the previous step's items to the current ones, draws the bubbles and
 * copies the bitmap onto the view.
 */
package com.evrodor.doctor.module.main.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import app.text2.ColorAlphaUtil;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GuideView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener,
        View.OnClickListener,
        ValueAnimator.AnimatorUpdateListener {

    /**
     * 遮罩图形
     */
    public enum GuideShape {
        CIRCULAR,//圆型
        RECTANGULAR//矩形

    }

    public enum GuideDirection {
        TOP,//上
        BOTTOM//下

    }

    public OnGuideListener guideListener;
    public List<List<GuideItem<? extends View>>> guideList = new ArrayList<List<GuideItem<? extends View>>>();
    /**
     * -1 before the first showNext; equal to guideList.size() once the last step is passed.
     */
    public int currentIndex = -1;

    public Bitmap cacheBitmap;

    public Paint holePaint = new Paint();
    public Paint maskPaint = new Paint();
    /**
     * Alpha 0xbf is about 0.75 of full, the same level the first step's fade-in reaches.
     */
    public int maskColor = 0xbf000000;

    public Path holePath = new Path();

    public PorterDuffXfermode xfermode;

    /**
     * Shared with items and bubbles for interpolation and fading.
     */
    public float progress;
    public boolean active;
    public final ValueAnimator animator;

    public GuideView(Context context) {
        super(context);
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        holePaint.setXfermode(xfermode);
        holePaint.setAntiAlias(true);

        animator = new ValueAnimator();
        animator.setDuration(350);
        animator.setFloatValues(1f);
        // progress is forced to 1 on end and on cancel so later frames show the finished layout.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress = 1f;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                progress = 1f;
            }
        });
        animator.addUpdateListener(this);
    }


    /**
     * Null before the first step and after the last.
     */
    private List<GuideItem<? extends View>> getCurrentGuideItem() {
        if (currentIndex >= 0 && currentIndex < guideList.size()) {
            return guideList.get(currentIndex);
        }
        return null;
    }

    private List<GuideItem<? extends View>> getPreGuideItem() {
        if ((currentIndex - 1) >= 0 && currentIndex - 1 < guideList.size()) {
            return guideList.get(currentIndex - 1);
        }
        return null;
    }

    /**
     * Ignored unless the guide is showing; the step is appended at the end.
     */
    public void addGuideItem(List<GuideItem<? extends View>> tem) {
        if (!active) {
            return;
        }
        guideList.add(tem);
        invalidate();
    }

    /**
     * Nothing is drawn while the canvas has no area.
     */
    public final void drawGuide(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        if (width > 0 && height > 0) {
            // The bitmap is reused across frames. It is only rebuilt on the first draw, after
            // recycleBitmap, or when the canvas size changes.
            if (cacheBitmap == null || cacheBitmap.isRecycled()
                    || cacheBitmap.getWidth() != width || cacheBitmap.getHeight() != height) {
                recycleBitmap();
                cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            holePath.reset();

            // maskPaint is also used to copy the bitmap below, so on the first step its faded
            // alpha applies to the whole overlay, bubbles included.
            cacheBitmap.eraseColor(maskColor);
            Canvas bitmapCanvas = new Canvas(cacheBitmap);

            if (currentIndex == 0) {
                // 第一步的遮罩随动画渐显
                maskPaint.setColor(ColorAlphaUtil.withAlpha(0xff000000, progress * 0.75f));
            } else {
                maskPaint.setColor(maskColor);
            }

            bitmapCanvas.drawRect(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight(), maskPaint);

            List<GuideItem<? extends View>> preItemList = getPreGuideItem();
            List<GuideItem<? extends View>> itemList = getCurrentGuideItem();
            int currentItemNum = itemList != null ? itemList.size() : 0;
            int preItemNum = preItemList != null ? preItemList.size() : 0;

            // Pairs items by index so every hole has a start. With one previous item and three
            // current ones, all three start from it; with three previous and one current, each
            // extra previous item morphs into the last current item, whose bubble is drawn again.
            // On the first step there is no previous list and holes appear in place.
            for (int i = 0, n = Math.max(preItemNum, currentItemNum); i < n; i++) {
                GuideItem<? extends View> preItem = null;
                if (i < currentItemNum) {
                    if (i < preItemNum) {
                        preItem = preItemList.get(i);
                    } else {
                        // 当前的多，就取上一个的最后一个
                        if (preItemNum > 0) {
                            preItem = preItemList.get(preItemNum - 1);
                        }
                    }
                    GuideItem<? extends View> curItem = itemList.get(i);
                    curItem.appendHolePath(holePath, preItem, progress);
                    curItem.drawBubble(bitmapCanvas, progress, currentIndex + 1, guideList.size());
                } else {
                    if (currentItemNum > 0) {
                        preItem = preItemList.get(i);
                        GuideItem<? extends View> curItem = itemList.get(currentItemNum - 1);
                        curItem.appendHolePath(holePath, preItem, progress);
                        curItem.drawBubble(bitmapCanvas, progress, currentIndex + 1, guideList.size());
                    }
                }
            }

            // holePaint's SRC_OUT mode removes the mask inside the accumulated path so the targets
            // show through.
            bitmapCanvas.drawPath(holePath, holePaint);

            try {
                canvas.drawBitmap(cacheBitmap, 0, 0, maskPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ignored while the animator runs, so quick clicks cannot skip a step mid-transition.
     * Listeners on the leaving step's targets are removed before currentIndex moves.
     */
    public final void showNext() {
        if (animator.isRunning()) {
            return;
        }
        List<GuideItem<? extends View>> itemList = getCurrentGuideItem();
        if (itemList != null) {
            for (GuideItem<? extends View> item : itemList) {
                item.targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
        currentIndex++;
        itemList = getCurrentGuideItem();
        if (itemList != null) {
            if (guideListener != null) {
                guideListener.onStep(currentIndex, itemList);
            }
            animator.start();
        } else {
            dismiss();
        }
    }

    /**
     * The view leaves its parent in a posted runnable; active is cleared, the bitmap recycled and
     * onDismiss called only if a ViewGroup parent is still present then.
     */
    public void dismiss() {
        List<GuideItem<? extends View>> currentItems = getCurrentGuideItem();
        if (currentItems != null) {
            for (GuideItem<? extends View> item : currentItems) {
                item.targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
        removeAllViews();
        post(new Runnable() {
            @Override
            public void run() {
                ViewParent parent = getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(GuideView.this);
                    active = false;
                    recycleBitmap();
                    if (guideListener != null) {
                        guideListener.onDismiss();
                    }
                }
            }
        });
    }

    /**
     * Leaves cacheBitmap null so the next drawGuide creates a fresh bitmap.
     */
    public void recycleBitmap() {
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            cacheBitmap.recycle();
        }
        cacheBitmap = null;
    }

    /**
     * Does nothing while active or without a parent. Empty steps are removed from the caller's
     * list itself, and if none remain nothing is shown. The view is added to the parent only once,
     * and the first step starts through showNext.
     */
    public void show(ViewGroup targetView, List<List<GuideItem<? extends View>>> items) {
        if (active || targetView == null) {
            return;
        }
        Iterator<List<GuideItem<? extends View>>> iterator = items.iterator();
        while (iterator.hasNext()) {
            List<GuideItem<? extends View>> view = iterator.next();
            if (view.isEmpty()) {
                iterator.remove();
            }
        }
        if (items.isEmpty()) {
            return;
        }
        active = true;
        currentIndex = -1;
        guideList = items;
        setBackgroundResource(R.color.transparent);
        setClickable(true);

        if (targetView.indexOfChild(this) == -1) {
            targetView.addView(this);
        }
        showNext();
        setOnClickListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        List<GuideItem<? extends View>> itemList = getCurrentGuideItem();
        if (itemList != null) {
            progress = (float) animation.getAnimatedValue();
            for (GuideItem<? extends View> item : itemList) {
                item.updateRect(this);
                // Remove-then-add keeps one registration per target even though this runs on every
                // frame.
                item.targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                item.targetView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
            invalidate();
        }
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        showNext();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGuide(canvas);
    }

    /**
     * Keeps holes and bubbles on their targets when layout changes after the animation has
     * finished.
     */
    @Override
    public void onGlobalLayout() {
        List<GuideItem<? extends View>> itemList = getCurrentGuideItem();
        if (itemList != null) {
            for (GuideItem<? extends View> item : itemList) {
                item.updateRect(this);
            }
            invalidate();
        }
    }

    public void setOnGuideListener(OnGuideListener guideListener) {
        this.guideListener = guideListener;
    }

    /**
     * onStep gets the new index and its items before that step's animation starts; onDismiss runs
     * after the view has left its parent.
     */
    public interface OnGuideListener {
        void onStep(int nextIndex, List<GuideItem<? extends View>> items);

        void onDismiss();
    }

}

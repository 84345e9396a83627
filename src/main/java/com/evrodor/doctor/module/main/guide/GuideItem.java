/*
 * One highlighted target within a guide step: it tracks the target view's rectangle in the guide
 * view's coordinates, adds that target's hole shape to the shared path, and passes the rectangle
 * and description to its own GuideBubble. updateRect refreshes targetRect, and appendHolePath then
 * reads it together with the matching item of the previous step to morph the hole as progress goes
 * from 0 to 1.
 */
package com.evrodor.doctor.module.main.guide;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.evrodor.doctor.R;

public class GuideItem<T extends View> {

    public final GuideBubble bubble;
    public GuideView.GuideShape shape = GuideView.GuideShape.RECTANGULAR;//形状 默认矩形
    public int radius;//半径
    public T targetView;
    public Rect targetRect = new Rect();
    public GuideView.GuideDirection direction = GuideView.GuideDirection.BOTTOM;
    public String describeText;
    public final RectF animRect;

    /**
     * Center of targetRect after the last updateRect; -1 until then.
     */
    public int centerX = -1;
    public int centerY = -1;
    /**
     * Set once the target has shown a positive width and height; nothing here resets it.
     */
    public boolean laidOut = false;

    public GuideItem(T targetView) {
        this.targetView = targetView;
        this.animRect = new RectF();
        this.bubble = new GuideBubble();
        this.radius = targetView.getResources().getDimensionPixelSize(R.dimen.dp_15);
    }

    /**
     * Rect in the target's own coordinates; null, as here, makes computeRect use the view's full
     * bounds, and an override can narrow the highlight to part of the view.
     */
    public Rect getOffsetRect() {
        return null;
    }

    /**
     * No bubble is drawn while describeText is null.
     */
    public void drawBubble(Canvas canvas, float progress, int current, int total) {
        if (describeText != null) {
            bubble.draw(canvas, direction, targetRect, describeText, progress, current, total);
        }
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Each edge of animRect moves linearly from the previous item's targetRect to this item's
     * shape; at progress 0.5 a left edge going from 100 to 300 sits at 200. With no previous item
     * the final shape is used at once.
     */
    public void appendHolePath(Path holePath, GuideItem<? extends View> preItem, float progress) {
        switch (shape) {
            case CIRCULAR:
                // A circle is a square around the center with corner radius half its side: a 100 x
                // 60 target centered at (200, 300) gives radius 50 and the square 150..250 by
                // 250..350. The radius interpolates from the previous item's radius field.
                int tempRadius = Math.max(targetRect.width() / 2, targetRect.height() / 2);

                float left, top, right, bottom;
                left = targetRect.centerX() - tempRadius;
                top = targetRect.centerY() - tempRadius;
                right = targetRect.centerX() + tempRadius;
                bottom = targetRect.centerY() + tempRadius;

                float radius;
                if (preItem != null) {
                    animRect.left = preItem.targetRect.left + (left - preItem.targetRect.left) * progress;
                    animRect.top = preItem.targetRect.top + (top - preItem.targetRect.top) * progress;
                    animRect.right = preItem.targetRect.right + (right - preItem.targetRect.right) * progress;
                    animRect.bottom = preItem.targetRect.bottom + (bottom - preItem.targetRect.bottom) * progress;
                    radius = preItem.radius + (tempRadius - preItem.radius) * progress;
                } else {
                    animRect.left = left;
                    animRect.top = top;
                    animRect.right = right;
                    animRect.bottom = bottom;
                    radius = tempRadius;
                }
                holePath.addRoundRect(animRect, radius, radius, Path.Direction.CW);
                break;
            case RECTANGULAR:
                if (preItem != null) {
                    animRect.left = preItem.targetRect.left + (this.targetRect.left - preItem.targetRect.left) * progress;
                    animRect.top = preItem.targetRect.top + (this.targetRect.top - preItem.targetRect.top) * progress;
                    animRect.right = preItem.targetRect.right + (this.targetRect.right - preItem.targetRect.right) * progress;
                    animRect.bottom = preItem.targetRect.bottom + (this.targetRect.bottom - preItem.targetRect.bottom) * progress;
                } else {
                    animRect.left = this.targetRect.left;
                    animRect.top = this.targetRect.top;
                    animRect.right = this.targetRect.right;
                    animRect.bottom = this.targetRect.bottom;
                }
                float rectRadius = getRadius();
                holePath.addRoundRect(animRect, rectRadius, rectRadius, Path.Direction.CW);
                break;
        }
    }

    public void setDescribeText(String describeText) {
        this.describeText = describeText;
    }

    /**
     * 设置方向
     */
    public void setDirection(GuideView.GuideDirection direction) {
        this.direction = direction;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * 设置形状
     *
     * @param shape 形状
     */
    public void setShape(GuideView.GuideShape shape) {
        this.shape = shape;
    }

    /**
     * With no target view nothing changes; otherwise the rect is recomputed even while the view
     * still has no size.
     */
    public void updateRect(GuideView guideView) {
        if (targetView == null) {
            return;
        }

        if (targetView.getHeight() > 0 && targetView.getWidth() > 0) {
            this.laidOut = true;
        }

        computeRect(guideView);

        centerX = targetRect.centerX();
        centerY = targetRect.centerY();
    }

    /**
     * Both locations are in window coordinates, so subtracting the guide view's location yields a
     * rect in the guide view's own drawing space.
     */
    public void computeRect(GuideView guideView) {
        int[] parentLocation = new int[2];
        guideView.getLocationInWindow(parentLocation);
        int[] location = new int[2];
        targetView.getLocationInWindow(location);

        location[0] -= parentLocation[0];
        location[1] -= parentLocation[1];

        Rect rect = getOffsetRect();
        if (rect == null) {
            targetRect.set(location[0], location[1], location[0] + targetView.getWidth(), location[1] + targetView.getHeight());
        } else {
            targetRect.set(location[0] + rect.left, location[1] + rect.top, location[0] + rect.right,
                    location[1] + rect.bottom);
        }
    }
}

/*
 * Places circular items of radius peasRadius at random spots inside a width by height box, keeping
 * them off a central circle and, where it can, off each other. Each setter stores its value and
 * calls recalculate, which derives the padding, the inner area and the center's band as fractions
 * of that area. getPeasPosition draws candidates through randomPoint, tests them with
 * overlapsCenter and overlapsPeas, and caches the chosen point in placedPeas, so later calls for
 * the same index return that stored point.
 */
package com.evrodor.doctor.module.cynelin.ui.widget;

import android.util.SparseArray;

import androidx.annotation.NonNull;

public class PeasLayout {

    /**
     * Mutable point in view pixels; the AssertionError branch in clone cannot be reached because
     * the class implements Cloneable.
     */
    public static class Point2 implements Cloneable {
        public float posX;
        public float posY;

        @NonNull
        @Override
        public Point2 clone() {
            try {
                return (Point2) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError();
            }
        }
    }

    public Point2 centerPoint;
    public int centerRadius;
    public int peasRadius;

    public double centerXLow;
    public double centerXMid;
    public double centerXHigh;

    public double centerYLow;
    public double centerYMid;
    public double centerYHigh;


    public int width;
    public int height;
    public int margin;
    public int padding;
    public int innerWidth;
    public int innerHeight;

    /**
     * Holds positions keyed by pea index. This class never removes entries, so a pea keeps its
     * spot once placed until PeasView clears them for a new size.
     */
    public final SparseArray<Point2> placedPeas = new SparseArray<>();

    public void setCenterPoint(Point2 centerPoint) {
        this.centerPoint = centerPoint;
        recalculate();
    }

    public void setCenterRadius(int centerRadius) {
        this.centerRadius = centerRadius;
        recalculate();
    }

    public void setHeight(int height) {
        this.height = height;
        recalculate();
    }

    public void setMargin(int margin) {
        this.margin = margin;
        recalculate();
    }

    public void setPeasRadius(int peasRadius) {
        this.peasRadius = peasRadius;
        recalculate();
    }

    public void setWidth(int width) {
        this.width = width;
        recalculate();
    }

    /**
     * The band fractions are refreshed only while centerPoint is set, otherwise they keep their
     * earlier values. Example: margin 20, peasRadius 30 and width 500 give padding 50 and
     * innerWidth 400; a center at x 250 with centerRadius 60 gives centerX 200 and slop 60 + 30 +
     * 4 = 94, so centerXLow 0.265, centerXMid 0.5, centerXHigh 0.735.
     */
    public final void recalculate() {
        padding = margin + peasRadius;
        innerWidth = width - padding * 2;
        innerHeight = height - padding * 2;

        if (null != centerPoint) {
            float centerX = centerPoint.posX - padding;
            float centerY = centerPoint.posY - padding;

            // margin / 5 is integer division, so margin 22 adds 4.
            float centerSlop = centerRadius + peasRadius + margin / 5;

            centerXLow = (centerX - centerSlop) / innerWidth;
            centerXHigh = (centerX + centerSlop) / innerWidth;
            centerXMid = centerX / innerWidth;

            centerYLow = (centerY - centerSlop) / innerHeight;
            centerYHigh = (centerY + centerSlop) / innerHeight;
            centerYMid = centerY / innerHeight;
        }
    }

    /**
     * Touching counts as overlapping because the test uses <=.
     */
    public boolean overlapsCenter(Point2 point) {
        return distance(centerPoint, point) <= centerRadius + peasRadius;
    }

    public boolean overlapsPeas(Point2 point) {

        // Two peas overlap when their centers are at most two radii apart; every placed pea is
        // checked, so the cost grows with the count.
        int dia = peasRadius + peasRadius;

        for (int i = 0; i < placedPeas.size(); i++) {
            Point2 peas = placedPeas.valueAt(i);
            if (distance(peas, point) <= dia) {
                return true;
            }
        }

        return false;
    }

    /**
     * If no draw in the loop avoids the center, the first draw is kept, since candidate starts as
     * that point.
     */
    public Point2 getPeasPosition(int index) {
        Point2 peas = placedPeas.get(index);
        if (null == peas) {
            Point2 point = randomPoint(index);
            Point2 candidate = point;
            //最多尝试1000次,找不到完全不重叠的点位时取最后一个不压住中心的点位
            for (int i = 0; i < 1000; i++) {
                if (!overlapsCenter(point)) {
                    candidate = point;
                    if (!overlapsPeas(point)) {
                        break;
                    }
                }
                point = randomPoint(index);
            }
            placedPeas.put(index, candidate);
            return candidate;
        }
        return peas;
    }

    public final double distance(Point2 fp1, Point2 fp2) {
        double dx = Math.abs(fp2.posX - fp1.posX);
        double dy = Math.abs(fp2.posY - fp1.posY);
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The first three indexes draw x from 0.25 to 0.85 and y from 0 to 0.75 of the inner area; the
     * rest use the whole range.
     */
    public final Point2 randomPoint(int index) {
        //随机x轴的点位比率
        double leftRandom = index < 3 ? Math.random() * 0.6 + 0.25 : Math.random();
        double topRandom = index < 3 ? Math.random() * 0.75 : Math.random();

        Point2 point = new Point2();

        double x = leftRandom * innerWidth;
        // Inside the band, distanceRate ramps from 0 at a band edge to 1 at the middle and is
        // scaled by both diameters. With the numbers above, ratio 0.6 gives about 0.574 * 180 =
        // 103; x = (400 - 103) * 0.6 is about 178, past 200 - 52, so it shifts to about 281.
        if (leftRandom > centerXLow && leftRandom < centerXHigh) {
            //落在中心区域附近时,留出中心圆的空隙
            double distanceRate = (leftRandom < centerXMid)
                    ? (leftRandom - centerXLow) / (centerXMid - centerXLow)
                    : 1 - (leftRandom - centerXMid) / (centerXHigh - centerXMid);

            distanceRate *= (centerRadius * 2 + peasRadius * 2);

            x = (innerWidth - distanceRate) * leftRandom;
            if (x > (centerPoint.posX - padding - distanceRate / 2)) {
                x = x + distanceRate;
            }
        }

        double y = topRandom * innerHeight;
        if (topRandom > centerYLow && topRandom < centerYHigh) {
            double distanceRate = (topRandom < centerYMid)
                    ? (topRandom - centerYLow) / (centerYMid - centerYLow)
                    : 1 - (topRandom - centerYMid) / (centerYHigh - centerYMid);

            distanceRate *= (centerRadius * 2 + peasRadius * 2);

            y = (innerHeight - distanceRate) * topRandom;
            if (y > (centerPoint.posY - padding - distanceRate / 2)) {
                y = y + distanceRate;
            }
        }

        // Adds the padding back and truncates to whole pixels, so x 281.4 becomes view x 331.
        point.posX = margin + peasRadius + (int) x;
        point.posY = margin + peasRadius + (int) y;

        return point;
    }
}

/*
 * Scales ViewPager pages by their distance from the centre. A page is full size at position 0,
 * shrinks by 0.1 per page of distance to SCALE at ±1, and stays at SCALE beyond that.
 */
package app.widget2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    public static final float SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {

        if ((position < -1)) {
            page.setScaleX(SCALE);
            page.setScaleY(SCALE);

        } else if (position <= 1) // a页滑动至b页 ； a页从 0.0 -1 ；b页从1 ~ 0.0
        { // [-1,1]
            if (position < 0) {
                // For position -0.5 this gives 1 + (-0.5)(0.1) = 0.95. Both branches reach 0.9 at
                // ±1, matching the outer cases.
                float scaleFactor = (1 + position * 0.1f);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);

            } else {
                float scaleFactor = (1 - position * 0.1f);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            }


        } else if (position > 1) {

            page.setScaleX(SCALE);
            page.setScaleY(SCALE);

        }
    }
}

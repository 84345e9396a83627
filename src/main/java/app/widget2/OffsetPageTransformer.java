package app.widget2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class OffsetPageTransformer implements ViewPager.PageTransformer {
    public static final float SCALE = 0.9f;



    @Override
    public void transformPage(View view, float position) {
        // Shifts the centre so the page at position = 0.1 is full size.
        float right = position - 0.1f;
        int width = view.getWidth();
        int height = view.getHeight();
        // Clamped to SCALE: position = 0.6 gives right = 0.5 and scale 0.9; position = 0.15 gives
        // 0.95.
        float scaleFactor = Math.max(SCALE, 1f - Math.abs(right));
        float translationX = width * (1f - scaleFactor) / 2f;
        float translationY = height * (1f - scaleFactor) / 2f;
        if (right < 0) {
            view.setTranslationX(translationX - translationY / 2f);
        } else if (right > 0) {
            // Width 1000, height 400, scale 0.9: -50 + 10 = -40.
            view.setTranslationX(-translationX + translationY / 2f);
        }
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
    }


}

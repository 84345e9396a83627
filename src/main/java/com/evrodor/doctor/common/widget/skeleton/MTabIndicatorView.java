/*
 * Tab indicator built on TabIndicatorView that replaces the parent's full-width bar with a
 * fixed-width rounded slider centered under the selected tab. It can also draw triangle arrows
 * beside tabs when the factory is an ArrowTabListener, and placeholder stripes while the adapter
 * is missing or empty. The selection and scroll hooks feed updateIndicator(View), which marks
 * CheckedTextView tabs, stores the slider offset and the arrow positions, then invalidates.
 * onTabScrolled moves the slider between two tabs as the pager swipes. onDraw paints the stripes
 * and arrows, and draw paints the slider last.
 */
package com.evrodor.doctor.common.widget.skeleton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.util.ThemeUtil;
import com.rey.material.widget.TabIndicatorView;
import com.evrodor.doctor.R;

import dm.ScreenUtil;

/**
 * Widget to indicate position of multiple tabs by re-position of an slider.
 */
public class MTabIndicatorView extends TabIndicatorView {

    public MTabIndicatorView(Context context) {
        super(context);
    }

    public MTabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTabIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Assigned in init, which runs inside the super constructor, so the arrow fields without
     * initializers keep those values; an initializer here would reset them once the super
     * constructor returns.
     */
    protected Paint arrowPaint;
    protected Path arrowPath = new Path();

    private boolean leftArrowInverted;
    private int leftArrowX;
    private boolean rightArrowInverted;
    private int rightArrowX;

    private int arrowOffset;
    private int arrowHeight;
    private int arrowWidth;

    private boolean stripesEnabled;
    private int stripeWidth, stripeHeight;
    private Paint stripePaint;
    private float positionOffset;

    /**
     * Reused by drawIndicator on every frame instead of allocating a new rectangle.
     */
    private final RectF rect = new RectF();

    // Own copies of state that TabIndicatorView keeps private. They have no initializers, because
    // the super constructor already sets them through init and applyStyle.
    private TabIndicatorFactory mFactory;
    private View mSelectedView;
    private int mSelectedPosition;
    private int mIndicatorOffset;
    private int mTabPadding;
    private int mIndicatorHeight;
    private boolean mIndicatorAtTop;
    private Paint mPaint;

    /**
     * A field initializer, so it runs only after the super constructor and its init and applyStyle
     * calls have finished.
     */
    private final int indicatorWidth = ScreenUtil.getDimensionPixelSize(R.dimen.tab_indicator_width);

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.init(context, attrs, defStyleAttr, defStyleRes);
        // The slider drawn by drawIndicator takes the place of TabIndicatorView's own full-width bar,
        // which gets no height.
        super.applyStyle(context, null, 0, R.style.TabIndicatorNoBar);
        // The corner path effect rounds the three corners of each arrow triangle.
        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setPathEffect(new CornerPathEffect(ScreenUtil.getDimensionPixelSize(R.dimen.tab_arrow_corner_radius)));
        arrowOffset = ScreenUtil.getDimensionPixelSize(R.dimen.tab_arrow_offset);
        arrowHeight = ScreenUtil.getDimensionPixelSize(R.dimen.tab_arrow_height);
        arrowWidth = ScreenUtil.getDimensionPixelSize(R.dimen.tab_arrow_width);
    }

    /**
     * Stripes are drawn only while there is no adapter or it has no items. The paint is created on
     * the first call and reused on later ones.
     */
    public void setStripes(int width, int height) {
        stripesEnabled = true;
        stripeWidth = width;
        stripeHeight = height;
        if (stripePaint == null) {
            stripePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            stripePaint.setColor(getResources().getColor(R.color.tab_stripe_color));
        }
        invalidate();
    }

    @Override
    public void setTabIndicatorFactory(TabIndicatorFactory tabIndicatorFactory) {
        // Installing a factory turns the placeholder stripes off. mFactory is kept so the arrow
        // code can test it for ArrowTabListener.
        stripesEnabled = false;
        mFactory = tabIndicatorFactory;
        super.setTabIndicatorFactory(tabIndicatorFactory);
    }

    /**
     * Reads the same indicator attributes as TabIndicatorView, whose copies of them are private.
     */
    @Override
    protected void applyStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.applyStyle(context, attrs, defStyleAttr, defStyleRes);
        // On the first call, the paint gets the theme accent color and the height becomes 2dp.
        // Later calls use the current values as defaults, so a style that omits an attribute
        // leaves it unchanged.
        if (mPaint == null) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(ThemeUtil.colorAccent(context, 0xFFFFFFFF));
            mIndicatorHeight = ThemeUtil.dpToPx(context, 2);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, com.rey.material.R.styleable.TabPageIndicator, defStyleAttr, defStyleRes);
        mPaint.setColor(a.getColor(com.rey.material.R.styleable.TabPageIndicator_tpi_indicatorColor, mPaint.getColor()));
        mIndicatorHeight = a.getDimensionPixelSize(com.rey.material.R.styleable.TabPageIndicator_tpi_indicatorHeight, mIndicatorHeight);
        mIndicatorAtTop = a.getBoolean(com.rey.material.R.styleable.TabPageIndicator_tpi_indicatorAtTop, mIndicatorAtTop);
        mTabPadding = a.getDimensionPixelSize(com.rey.material.R.styleable.TabPageIndicator_tpi_tabPadding, mTabPadding);
        a.recycle();
    }

    // TabIndicatorView moves its own indicator from these hooks in private code; the same points
    // move this one.
    @Override
    protected void onTabSelected(int position) {
        super.onTabSelected(position);
        // Kept so the scroll hooks can find the selected tab view again.
        mSelectedPosition = position;
        // findViewByPosition gives null for a tab that is not laid out, which sends
        // updateIndicator down its null branch.
        updateIndicator(getLayoutManager().findViewByPosition(position));
    }

    @Override
    protected void onTabScrollStateChanged(int state) {
        super.onTabScrollStateChanged(state);
        // Once scrolling settles, the slider snaps back under the selected tab and any partial
        // swipe position is dropped.
        if (state == SCROLL_STATE_IDLE) {
            updateIndicator(getLayoutManager().findViewByPosition(mSelectedPosition));
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Scrolling the tab list moves the tab views, so the slider follows the selected view's
        // new left edge.
        updateIndicator(getLayoutManager().findViewByPosition(mSelectedPosition));
    }

    private void updateIndicator(int offset, int width) {
        // The drawn width is always indicatorWidth, so only the offset is kept.
        mIndicatorOffset = offset;
        invalidate();
    }

    private void updateIndicator(View view) {
        // Only a previously selected view that differs from the new view is unchecked and set back
        // to the normal typeface.
        if (mSelectedView != null && mSelectedView != view) {
            if (mSelectedView instanceof CheckedTextView) {
                ((CheckedTextView) mSelectedView).setChecked(false);
                ((CheckedTextView) mSelectedView).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        if (view != null) {
            if (view instanceof CheckedTextView) {
                ((CheckedTextView) view).setChecked(true);
                ((CheckedTextView) view).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            int contentWidth = getContentWidth(view);
            // Subtraction binds tighter than the shift, so this is half the free space around the
            // text: a 120 px tab with 80 px of text gives (120 - 80) >> 1 = 20.
            int padding = view.getMeasuredWidth() - contentWidth >> 1;

            // Centers the slider on the tab: left 300, width 120 and indicatorWidth 40 give 300 +
            // (120 - 40) / 2 = 340.
            updateIndicator(view.getLeft() + (view.getMeasuredWidth() - indicatorWidth) / 2, indicatorWidth);
            // With the offset at 0, the left arrow is drawn with alpha factor 1 and the right
            // arrow with 0.
            positionOffset = 0;

            int position = getLayoutManager().getPosition(view);
            if (mFactory instanceof ArrowTabListener) {
                ArrowTabListener arrowTabListener = (ArrowTabListener) mFactory;
                if (arrowTabListener.hasArrow(position)) {
                    leftArrowInverted = arrowTabListener.isInverted(position);
                    // Places the arrow just past the end of the text: left 300, width 120, padding
                    // 20 and arrowOffset 8 give 408.
                    leftArrowX = view.getLeft() + view.getMeasuredWidth() - padding + arrowOffset;
                } else {
                    leftArrowInverted = false;
                    // -1 means no arrow, because drawArrows only draws when the x position is
                    // above 0.
                    leftArrowX = -1;
                }
                // Once a tab is selected, only that tab's arrow stays. The right arrow is used
                // only while swiping toward the next tab.
                rightArrowInverted = false;
                rightArrowX = -1;
            } else {
                leftArrowInverted = false;
                leftArrowX = -1;
                rightArrowInverted = false;
                rightArrowX = -1;
            }
        } else {
            // With no view, the slider's left edge is placed at the view's own width, so it is
            // drawn past the right edge.
            updateIndicator(getWidth(), 0);
        }
        // Stored so the next call can uncheck this view and reset its typeface.
        mSelectedView = view;
    }

    /**
     * Returns the width of the text measured with the TextView's own paint. For other views it
     * returns the measured width minus mTabPadding on both sides (120 with padding 16 gives 88). A
     * null view gives 0.
     */
    private int getContentWidth(View view) {
        int width = 0;
        if (view != null) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (textView.getPaint() != null) {
                    width = (int) textView.getPaint().measureText(textView.getText().toString());
                }
            } else {
                width = view.getMeasuredWidth() - (mTabPadding << 1);
            }
        }
        return width;
    }

    @Override
    protected void onTabScrolled(int position, float positionOffset) {
        // Stored for drawArrows, which fades the left arrow out and the right arrow in as this
        // goes from 0 to 1.
        this.positionOffset = positionOffset;
        View currentView = getLayoutManager().findViewByPosition(position);
        View nextView = getLayoutManager().findViewByPosition(position + 1);
        // Both tabs must be laid out. When the next tab has no view, for example past the last
        // tab, the slider and arrows stay where they were.
        if (currentView != null && nextView != null) {
            int currentViewWidth = currentView.getMeasuredWidth();
            int nextViewWidth = nextView.getMeasuredWidth();

            int currentContentWidth = getContentWidth(currentView);
            int nextContentWidth = getContentWidth(nextView);

            // The shift again applies to the whole difference, giving half the space around each
            // tab's text.
            int currentPadding = currentViewWidth - currentContentWidth >> 1;
            int nextPadding = nextViewWidth - nextContentWidth >> 1;
            if (mFactory instanceof ArrowTabListener) {
                ArrowTabListener arrowTabListener = (ArrowTabListener) mFactory;
                if (arrowTabListener.hasArrow(position)) {
                    leftArrowInverted = arrowTabListener.isInverted(position);
                    leftArrowX = currentView.getLeft() + currentViewWidth - currentPadding + arrowOffset;
                } else {
                    leftArrowInverted = false;
                    leftArrowX = -1;
                }

                // During a swipe, the next tab's arrow is positioned too, so the two arrows can
                // cross-fade.
                if (arrowTabListener.hasArrow(position + 1)) {
                    rightArrowInverted = arrowTabListener.isInverted(position + 1);
                    rightArrowX = nextView.getLeft() + nextViewWidth - nextPadding + arrowOffset;
                } else {
                    rightArrowInverted = false;
                    rightArrowX = -1;
                }

            } else {
                rightArrowInverted = false;
                rightArrowX = -1;
                leftArrowInverted = false;
                leftArrowX = -1;
            }

            int nextX = currentView.getMeasuredWidth();
            float space = (nextX + nextView.getMeasuredWidth()) / 2f;
            // The slider's center moves from the current tab's center by positionOffset times the
            // half-sum of both widths, and 0.5 rounds the result. With current left 0, width 100,
            // next width 140, offset 0.5 and indicatorWidth 40, this gives (int)(0 + 50 + 60 - 20
            // + 0.5) = 90. At offset 1, the center reaches 170, the next tab's center.
            nextX = (int) (currentView.getLeft() + nextX / 2f + space * positionOffset - indicatorWidth / 2f + 0.5f);
            updateIndicator(nextX, indicatorWidth);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The stripes are a placeholder shown only while there are no tabs to draw.
        if (stripesEnabled && (getAdapter() == null || getAdapter().getItemCount() == 0)) {
            drawStripes(canvas);
        }
        drawArrows(canvas);
    }

    protected void drawStripes(@NonNull Canvas canvas) {
        int width = getMeasuredWidth();
        // Centers the stripes vertically within the measured height.
        int top = (getMeasuredHeight() - stripeHeight) >> 1;
        int bottom = top + stripeHeight;

        // Each step covers a stripe with mTabPadding on both sides. Running to width + stripeWidth
        // lets a partial stripe reach the right edge.
        for (int i = 0; i < width + stripeWidth; i += mTabPadding + stripeWidth + mTabPadding) {
            canvas.drawRect(i + mTabPadding, top, i + mTabPadding + stripeWidth, bottom, stripePaint);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // View.draw paints the children after onDraw, so drawing here puts the slider on top of
        // the tab views.
        super.draw(canvas);
        drawIndicator(canvas);
    }

    protected void drawIndicator(@NonNull Canvas canvas) {
        int left = mIndicatorOffset;
        int top;
        // The slider sits flush with the top or bottom edge, depending on the tpi_indicatorAtTop
        // attribute.
        if (mIndicatorAtTop) {
            top = 0;
        } else {
            top = getHeight() - mIndicatorHeight;
        }

        rect.set(left, top, left + indicatorWidth, top + mIndicatorHeight);

        // A corner radius of half of the height gives the slider rounded ends at any height.
        canvas.drawRoundRect(rect, mIndicatorHeight >> 1, mIndicatorHeight >> 1, mPaint);
    }

    private void drawArrows(@NonNull Canvas canvas) {
        if (leftArrowX > 0) {
            // Despite its name, this holds the full height; each coordinate halves it, so the
            // triangle is centered vertically.
            int centerY = getMeasuredHeight();
            // The left arrow fades as the swipe moves toward the next tab.
            arrowPaint.setColor(com.rey.material.util.ColorUtil.getColor(Color.BLACK, 1 - positionOffset));
            arrowPath.reset();
            // Inverted puts the apex above the base so the arrow points up; otherwise it points
            // down. With height 48 and arrowHeight 6, the apex y is 21 and the base y is 27 for
            // the inverted case.
            if (leftArrowInverted) {
                arrowPath.moveTo(leftArrowX, (centerY >> 1) - (arrowHeight >> 1));
                arrowPath.lineTo(leftArrowX - (arrowWidth >> 1), (centerY >> 1) + (arrowHeight >> 1));
                arrowPath.lineTo(leftArrowX + (arrowWidth >> 1), (centerY >> 1) + (arrowHeight >> 1));
            } else {
                arrowPath.moveTo(leftArrowX, (centerY >> 1) + (arrowHeight >> 1));
                arrowPath.lineTo(leftArrowX - (arrowWidth >> 1), (centerY >> 1) - (arrowHeight >> 1));
                arrowPath.lineTo(leftArrowX + (arrowWidth >> 1), (centerY >> 1) - (arrowHeight >> 1));
            }
            arrowPath.close();
            canvas.drawPath(arrowPath, arrowPaint);
        }

        if (rightArrowX > 0) {
            int centerY = getMeasuredHeight();
            // The right arrow fades in by the same factor that fades the left one out.
            arrowPaint.setColor(com.rey.material.util.ColorUtil.getColor(Color.BLACK, positionOffset));
            arrowPath.reset();
            if (rightArrowInverted) {
                arrowPath.moveTo(rightArrowX, (centerY >> 1) - (arrowHeight >> 1));
                arrowPath.lineTo(rightArrowX - (arrowWidth >> 1), (centerY >> 1) + (arrowHeight >> 1));
                arrowPath.lineTo(rightArrowX + (arrowWidth >> 1), (centerY >> 1) + (arrowHeight >> 1));
            } else {
                arrowPath.moveTo(rightArrowX, (centerY >> 1) + (arrowHeight >> 1));
                arrowPath.lineTo(rightArrowX - (arrowWidth >> 1), (centerY >> 1) - (arrowHeight >> 1));
                arrowPath.lineTo(rightArrowX + (arrowWidth >> 1), (centerY >> 1) - (arrowHeight >> 1));
            }
            arrowPath.close();
            canvas.drawPath(arrowPath, arrowPaint);
        }
    }

    /**
     * Tab listener that can show an arrow next to a tab.
     */
    public static abstract class ArrowTabListener extends ViewPagerIndicatorFactory {

        // Own copies of ViewPagerIndicatorFactory's view pager and TabIndicatorFactory's view, which
        // are not visible here.
        private final ViewPager viewPager;
        /**
         * Set through setTabIndicatorView so a reselected tab can refresh the arrows of that
         * MTabIndicatorView.
         */
        private TabIndicatorView view;

        public ArrowTabListener(ViewPager viewPager) {
            super(viewPager);
            this.viewPager = viewPager;
        }

        @Override
        protected void setTabIndicatorView(TabIndicatorView view) {
            this.view = view;
            super.setTabIndicatorView(view);
        }

        @Override
        public void onTabIndicatorSelected(int position) {
            // The callback fires only when position equals viewPager.getCurrentItem() and the tab has an
            // arrow. The callbacks run before the indicator is refreshed.
            if (viewPager.getCurrentItem() == position && hasArrow(position)) {
                if (isInverted(position)) {
                    onSelectInverted(position);
                } else {
                    onSelectNormal(position);
                }
                // Re-applies the selection to the selected view so that the arrows are rebuilt from isInverted as it stands
                // after the callback.
                if (view instanceof MTabIndicatorView) {
                    ((MTabIndicatorView) view).updateIndicator(((MTabIndicatorView) view).mSelectedView);
                }
            }
            // Called in every case, after the arrow callbacks and the refresh.
            super.onTabIndicatorSelected(position);
        }

        /**
         * Empty by default. It runs when the current tab is selected again while its arrow is not
         * inverted.
         */
        public void onSelectNormal(int position) {

        }

        public void onSelectInverted(int position) {

        }

        /**
         * Should we show the up arrow of this position tab.
         */
        public boolean hasArrow(int position) {
            // Returning false for every position means no arrows are drawn unless a subclass
            // overrides this.
            return false;
        }

        /**
         * Should we show the up arrow of this position tab with the inverted up arrow.
         */
        public boolean isInverted(int position) {
            return false;
        }
    }

}

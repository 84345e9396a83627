/*
 * Extends a material tab strip so that the selected tab's indicator has a fixed pixel width, a
 * selected CheckedTextView tab is checked and bold, and optional triangle arrows sit just past a
 * tab's text. The a(View) and a(int, float) overrides work out the indicator's left edge and up to
 * two arrow positions, and store them in fields along with the scroll fraction. onDraw then paints
 * the parent, placeholder dividers when enabled, and the arrows, which cross-fade by the stored
 * fraction. When z is a TabArrowListener, it decides which positions carry an arrow and which way
 * it points.
 */
package com.evrodor.doctor.common.widget;

import android.content.Context;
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

import com.rey.material.widget.TabIndicatorView;
import com.evrodor.doctor.R;

public class MTabIndicatorView extends TabIndicatorView {

    /**
     * Fixed indicator width from a dimension resource, so a wide tab and a narrow tab get the same
     * bar; a(View), a(int, float) and a(Canvas) all use it.
     */
    private final int indicatorWidth;

    public MTabIndicatorView(Context context) {
        super(context);
        indicatorWidth = getResources().getDimensionPixelSize(R.dimen.ed);
    }

    public MTabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorWidth = getResources().getDimensionPixelSize(R.dimen.ed);
    }

    public MTabIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorWidth = getResources().getDimensionPixelSize(R.dimen.ed);
    }


    /**
     * Arrow paint; the CornerPathEffect rounds the triangle corners, and drawArrows sets its
     * colour again before each triangle.
     */
    protected Paint cornerPaint;

    /**
     * The parent's setup runs first, and then the arrow paint and the arrow margin, height and
     * width are read; drawArrows depends on all four.
     */
    @Override
    protected void a(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.a(context, attrs, defStyleAttr, defStyleRes);
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setPathEffect(new CornerPathEffect(getResources().getDimensionPixelSize(R.dimen.e9)));
        arrowMargin = getResources().getDimensionPixelSize(R.dimen.ea);
        arrowHeight = getResources().getDimensionPixelSize(R.dimen.e_);
        arrowWidth = getResources().getDimensionPixelSize(R.dimen.eb);
    }


    /**
     * dividerEnabled stays false until setDivider is called and is cleared again by
     * setTabIndicatorFactory.
     */
    private boolean dividerEnabled;
    private int dividerWidth;
    private int dividerHeight;
    private Paint dividerPaint;

    // Draws placeholder dividers while the adapter is empty
    public void setDivider(int dividerWidth, int dividerHeight) {
        dividerEnabled = true;
        this.dividerWidth = dividerWidth;
        this.dividerHeight = dividerHeight;
        // The paint is made on the first call only; later calls change just the sizes.
        if (dividerPaint == null) {
            dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dividerPaint.setColor(getResources().getColor(R.color.gz));
        }
        invalidate();
    }


    @Override
    public void setTabIndicatorFactory(TabIndicatorView.TabIndicatorFactory b) {
        // Setting a factory turns the placeholder dividers off, so setDivider has to be called
        // again afterwards to bring them back.
        dividerEnabled = false;
        super.setTabIndicatorFactory(b);
    }

    @Override
    protected void a(View nextSelectedTab) {
        // C is reset only when it is a CheckedTextView other than the new tab, so choosing the
        // same tab again leaves it checked and bold.
        if (C != null && C != nextSelectedTab && C instanceof CheckedTextView) {
            ((CheckedTextView) C).setChecked(false);
            ((CheckedTextView) C).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (nextSelectedTab != null) {
            if (nextSelectedTab instanceof CheckedTextView) {
                ((CheckedTextView) nextSelectedTab).setChecked(true);
                ((CheckedTextView) nextSelectedTab).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            int contentWidth=getContentWidth(nextSelectedTab);
            // Half of the space the content leaves free. For a 200 px tab with 120 px of text,
            // padding is 40, so the text ends at left + 160.
            int padding=(nextSelectedTab.getMeasuredWidth()-contentWidth)>>1;
            // This centres the bar under the whole tab and ignores the text width. A tab at left
            // 300 that is 200 wide, with a 40 px bar, gives 300 + 80 = 380.
            int indicatorLeft = nextSelectedTab.getLeft()+(nextSelectedTab.getMeasuredWidth() - indicatorWidth) / 2;
            a(indicatorLeft, indicatorWidth);
            // With offset 0, drawArrows uses a colour factor of 1 for the left arrow and 0 for the
            // right one.
            positionOffset=0;

            int position= x.d(nextSelectedTab);
            if(z instanceof TabArrowListener){
                TabArrowListener tabArrowListener= (TabArrowListener) z;
                if(tabArrowListener.hasArrow(position)){
                    leftArrowPointsLeft=tabArrowListener.isLeftArrow(position);
                    // The arrow sits arrowMargin past the end of the text. Using the same example
                    // with a margin of 8: 300 + 200 - 40 + 8 = 468.
                    leftArrowX=nextSelectedTab.getLeft()+nextSelectedTab.getMeasuredWidth()-padding+arrowMargin;
                }else{
                    leftArrowPointsLeft=false;
                    leftArrowX=-1;
                }
                // Only one tab is involved here, so the second slot is cleared; drawArrows skips
                // any x that is not above 0.
                rightArrowX=-1;
                rightArrowPointsLeft=false;
            }else{
                leftArrowX=-1;
                leftArrowPointsLeft=false;
                rightArrowX=-1;
                rightArrowPointsLeft=false;
            }
        } else {
            a(getWidth(), 0);
        }
    }

    // Width of the tab's text, or of the tab without its horizontal padding
    private int getContentWidth(View view){
        if(view!=null){
            if(view instanceof TextView){
                TextView textView= (TextView) view;
                if(textView.getPaint()!=null){
                    return (int) textView.getPaint().measureText(textView.getText().toString());
                }
            }else{
                return view.getMeasuredWidth()-l*2;
            }
        }
        return 0;
    }

    @Override
    protected void a(int position, float positionOffset) {
        // The offset is stored before the tab lookups, so it is kept even when either tab is null
        // and nothing else changes.
        this.positionOffset=positionOffset;
        View currentTab = this.x.c(position);
        View nextTab = this.x.c(position + 1);
        if (currentTab != null && nextTab != null) {
            int currentWidth=currentTab.getMeasuredWidth();
            int nextWidth=nextTab.getMeasuredWidth();
            int currentContentWidth=getContentWidth(currentTab);
            int nextContentWidth=getContentWidth(nextTab);
            int currentPadding=(currentWidth-currentContentWidth)>>1;
            int nextPadding=(nextWidth-nextContentWidth)>>1;
            if(z instanceof TabArrowListener) {
                TabArrowListener tabArrowListener = (TabArrowListener) z;
                if (tabArrowListener.hasArrow(position)) {
                    leftArrowPointsLeft = tabArrowListener.isLeftArrow(position);
                    leftArrowX = currentTab.getLeft() + currentWidth - currentPadding + arrowMargin;
                } else {
                    leftArrowX = -1;
                    leftArrowPointsLeft = false;
                }

                if (tabArrowListener.hasArrow(position+1)) {
                    rightArrowPointsLeft = tabArrowListener.isLeftArrow(position+1);
                    rightArrowX = nextTab.getLeft() + nextWidth - nextPadding + arrowMargin;
                } else {
                    rightArrowX = -1;
                    rightArrowPointsLeft = false;
                }
            }else{
                leftArrowX=-1;
                leftArrowPointsLeft=false;
                rightArrowX=-1;
                rightArrowPointsLeft=false;
            }

            int currentTabW = currentTab.getMeasuredWidth();
            // The distance between the two tab centres. Tabs 200 and 160 wide give 180.
            float width = (currentTabW + nextTab.getMeasuredWidth()) / 2f;
            int w = indicatorWidth;
            // The current centre minus half the bar, moved by offset times that distance, plus 0.5
            // to round. Left 300, width 200, bar 40, offset 0.5 and distance 180 give 470.5, which
            // becomes 470.
            int x2 = (int) (currentTab.getLeft() + currentTabW / 2f - w / 2f + positionOffset * width + .5f);
            a(x2, w);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Dividers need setDivider and also y being null or y.a() returning 0; arrows are drawn in
        // every case, on top of the parent's drawing.
        if(dividerEnabled&&(y==null||y.a()==0)){
            drawDividers(canvas);
        }
        drawArrows(canvas);
    }

    /**
     * Bars dividerWidth wide, vertically centred, are spaced 2 × l apart, starting l in from the
     * left. With l 10 and width 4 they start at 10, 34 and 58.
     */
    protected void drawDividers(@NonNull Canvas canvas){
        int width=getMeasuredWidth();
        int top=(getMeasuredHeight()-dividerHeight)>>1;
        int bottom=top+dividerHeight;
        int tempW = 0;
        while (tempW < width + dividerWidth) {
            int left = tempW + l;
            canvas.drawRect(left, top, left + dividerWidth, bottom, dividerPaint);
            tempW = left + dividerWidth + l;
        }
    }


    protected Path arrowPath=new Path();
    private int arrowMargin;
    private int arrowWidth;
    private int arrowHeight;
    /**
     * Both x fields use -1 for no arrow. The left slot holds the current tab's arrow and the right
     * slot holds the next tab's arrow.
     */
    private int leftArrowX;
    private boolean leftArrowPointsLeft;
    private int rightArrowX;
    private boolean rightArrowPointsLeft;
    private float positionOffset;


    /**
     * Draws a rounded rectangle indicatorWidth wide starting at x = i. It spans k pixels from 0
     * when m is true, and from getHeight() - k otherwise. A radius of k >> 1 makes the short ends
     * semicircular.
     */
    @Override
    protected void a(@NonNull Canvas canvas) {
        int left = this.i;
        int top;
        if (m) {
            top = 0;
        }else {
            top = getHeight() - k;
        }
        indicatorRect.set(left, top, left + indicatorWidth, top + k);
        canvas.drawRoundRect(indicatorRect, k >> 1, k >> 1, o);
    }

    // Draws the triangle markers of the current and next tab, fading them with the scroll offset
    private void drawArrows(@NonNull Canvas canvas){
        if(leftArrowX>0){
            int height=getMeasuredHeight();
            // At offset 0.25 the current tab's arrow gets 0.75 and the next tab's gets 0.25, so
            // the arrows cross-fade while scrolling.
            cornerPaint.setColor(com.rey.material.util.ColorUtil.getColor(Color.BLACK, 1-positionOffset));
            arrowPath.reset();
            // With the flag set, the apex is at the top and the base at the bottom; otherwise the
            // apex is at the bottom. The triangle is arrowWidth by arrowHeight, centred on the
            // view's vertical middle.
            if(leftArrowPointsLeft){
                arrowPath.moveTo(leftArrowX, (height>>1)-(arrowHeight>>1));
                arrowPath.lineTo(leftArrowX-(arrowWidth>>1), (height>>1)+(arrowHeight>>1));
                arrowPath.lineTo(leftArrowX+(arrowWidth>>1), (height>>1)+(arrowHeight>>1));
            }else{
                arrowPath.moveTo(leftArrowX, (height>>1)+(arrowHeight>>1));
                arrowPath.lineTo(leftArrowX-(arrowWidth>>1), (height>>1)-(arrowHeight>>1));
                arrowPath.lineTo(leftArrowX+(arrowWidth>>1), (height>>1)-(arrowHeight>>1));
            }
            arrowPath.close();
            canvas.drawPath(arrowPath,cornerPaint);
        }

        if(rightArrowX>0){
            int height=getMeasuredHeight();
            cornerPaint.setColor(com.rey.material.util.ColorUtil.getColor(Color.BLACK, positionOffset));
            arrowPath.reset();
            if(rightArrowPointsLeft){
                arrowPath.moveTo(rightArrowX, (height>>1)-(arrowHeight>>1));
                arrowPath.lineTo(rightArrowX-(arrowWidth>>1), (height>>1)+(arrowHeight>>1));
                arrowPath.lineTo(rightArrowX+(arrowWidth>>1), (height>>1)+(arrowHeight>>1));
            }else{
                arrowPath.moveTo(rightArrowX, (height>>1)+(arrowHeight>>1));
                arrowPath.lineTo(rightArrowX-(arrowWidth>>1), (height>>1)-(arrowHeight>>1));
                arrowPath.lineTo(rightArrowX+(arrowWidth>>1), (height>>1)-(arrowHeight>>1));
            }
            arrowPath.close();
            canvas.drawPath(arrowPath,cornerPaint);
        }
    }

    private final RectF indicatorRect = new RectF();

    /**
     * Every hook is a no-op or returns false by default, so a subclass must override hasArrow to
     * get any arrow.
     */
    public static abstract class TabArrowListener extends d {
        public TabArrowListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void d(int position) {
            // Clicking the already selected tab toggles its arrow
            if (b.getCurrentItem() == position&&hasArrow(position)) {
                // The callback is chosen by what isLeftArrow returns before it runs.
                if(isLeftArrow(position)){
                    onLeftArrowSelected(position);
                }else{
                    onRightArrowSelected(position);
                }
                // Running a(View) again with C makes leftArrowPointsLeft reflect whatever
                // isLeftArrow returns after the callback.
                if(a instanceof MTabIndicatorView) {
                    ((MTabIndicatorView) a).a(((MTabIndicatorView) a).C);
                }
            }
            // The parent's d runs for every position, after any arrow handling.
            super.d(position);
        }

        public boolean hasArrow(int position){
            return false;
        }

        public boolean isLeftArrow(int position){
            return false;
        }


        public void onLeftArrowSelected(int position){

        }

        public void onRightArrowSelected(int position){

        }

    }
}

/*
 * Keeps a radio button's text horizontally centered, with its compound drawables beside it, by
 * rewriting the view's horizontal padding on each layout pass. The constructor reads the
 * layoutMode attribute and picks one of two LayoutStrategy implementations. setCompoundDrawables
 * records which sides carry a drawable and their combined intrinsic width. onLayout measures the
 * current text and passes these values to the strategy, which sets the padding and returns the
 * left padding it computed. onLayout then uses that result to set the gap between the drawables
 * and the text.
 */
package com.evrodor.rating.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.evrodor.doctor.R;

public class CenterRadioButton extends AppCompatRadioButton {
    public Rect textBounds = new Rect();
    /**
     * Sum of the intrinsic widths of the left and right drawables; when both drawables are
     * removed, only iconSide changes and this keeps its previous value.
     */
    public int iconsWidth;
    public int iconPadding;
    public final LayoutStrategy layoutStrategy;
    public IconSide iconSide;
    /**
     * These match the integer layoutMode attribute; any value other than MODE_ICON_PADDING,
     * including the default 0, selects PlainCenterLayout.
     */
    public static final int MODE_PLAIN=0;
    public static final int MODE_ICON_PADDING=1;

    public CenterRadioButton(Context context) {
        this(context, null);
    }

    public CenterRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.centerRadioButtonStyle);
    }

    public CenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int mode;
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CenterRadioButton, defStyleAttr, 0);
        mode = a.getInt(R.styleable.CenterRadioButton_layoutMode, 0);
        a.recycle();
        // Captures the drawable gap configured by the style before onLayout starts overwriting the
        // compound drawable padding, so iconPadding keeps the intended gap.
        setIconPadding(getCompoundDrawablePadding());
        setClickable(true);
        setFocusable(true);
        if (mode==MODE_ICON_PADDING){
            layoutStrategy=new PaddedCenterLayout();
        }else {
            layoutStrategy=new PlainCenterLayout();
        }
    }

    public void setIconPadding(int padding) {
        this.iconPadding = padding;
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Paint textPaint = getPaint();
        String text = getText().toString();
        // The bounds cover the glyph extent of the whole text measured as a single line.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float textContentWidth = textBounds.width();
        // For example, with PlainCenterLayout returning 84 and iconPadding 8, the compound
        // drawable padding becomes 8 - 84 = -76.
        int newPadding = layoutStrategy.layout(this,iconSide,iconsWidth,(int)textContentWidth,iconPadding);
        // Pull the drawables towards the centered text by the padding the strategy applied
        setCompoundDrawablePadding(-newPadding + iconPadding);
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        if (left != null && right != null) {
            // Intrinsic widths are used, not the drawables' set bounds.
            iconsWidth = left.getIntrinsicWidth() + right.getIntrinsicWidth();
            iconSide=IconSide.BOTH;
        } else if (left != null) {
            iconsWidth = left.getIntrinsicWidth();
            iconSide=IconSide.LEFT;
        } else if (right != null) {
            iconsWidth = right.getIntrinsicWidth();
            iconSide=IconSide.RIGHT;
        }else {
            iconSide=IconSide.NONE;
        }
    }

    public enum IconSide {
        NONE,LEFT,RIGHT,BOTH;
        public static IconSide[] allSides(){
            return new IconSide[]{NONE,LEFT,RIGHT,BOTH};
        }
    }

    /**
     * Applies horizontal padding to the view and returns the padding used for centering.
     */
    public interface LayoutStrategy{
        int layout(View v,IconSide iconSide,int iconsWidth, int textWidth, int iconPadding);
    }


    /**
     * Centers the text alone and places the icons beside it.
     */
    public static class PaddedCenterLayout implements LayoutStrategy{
        @Override
        public int layout(View v,IconSide iconSide,int iconsWidth, int textWidth, int iconPadding) {
            // Example: width 300 and text 100 give paddingLeft 100. With LEFT, a 24px icon and an
            // 8px gap, the left padding is 100 - 8 - 24 = 68, so the text still starts at 100.
            // With RIGHT, the right padding is 300 - (100 + 100 + 8 + 24) = 68. Both cases return
            // 100.
            int paddingLeft = (v.getWidth() - textWidth) / 2;
                switch (iconSide){
                    case LEFT:
                        v.setPadding(paddingLeft - iconPadding - iconsWidth,v.getPaddingTop(), 0, v.getPaddingBottom());
                        break;
                    case RIGHT:
                        int paddingRight=v.getWidth() - (paddingLeft + textWidth + iconPadding + iconsWidth);
                        v.setPadding(0, v.getPaddingTop(), paddingRight , v.getPaddingBottom());
                        break;
                    case BOTH:
                        // For BOTH, text and icons are centered together. Example: width 300,
                        // icons 48, gap 8 and text 100 give (300 - (48 + 16 + 100)) / 2 = 68, and
                        // 68 is what this method returns.
                        paddingLeft = (v.getWidth() - (iconsWidth+iconPadding*2+textWidth)) / 2;
                        v.setPadding(paddingLeft, v.getPaddingTop(), paddingLeft, v.getPaddingBottom());
                        break;
                    default:
                        v.setPadding(0, v.getPaddingTop(), 0 , v.getPaddingBottom());
                }
            return paddingLeft;
        }
    }

    /**
     * Centers the text and the icons together.
     */
    public static class PlainCenterLayout implements LayoutStrategy{

        @Override
        public int layout(View v,IconSide iconSide,int iconsWidth, int textWidth, int iconPadding) {
            // Example: width 300, text 100, icon 24 and gap 8 give (300 - 132) / 2 = 84. The same
            // value is used as left padding for LEFT, as right padding for RIGHT, and on both
            // sides for BOTH.
            int paddingLeft = (v.getWidth() - (textWidth + iconsWidth+iconPadding)) / 2;
            switch (iconSide){
                case LEFT:
                    v.setPadding(paddingLeft,v.getPaddingTop(), 0, v.getPaddingBottom());
                    break;
                case RIGHT:
                    v.setPadding(0, v.getPaddingTop(), paddingLeft , v.getPaddingBottom());
                    break;
                case BOTH:
                    v.setPadding(paddingLeft, v.getPaddingTop(), paddingLeft , v.getPaddingBottom());
                    break;
                default:
                    v.setPadding(0, v.getPaddingTop(), 0 , v.getPaddingBottom());
            }
            return paddingLeft;
        }
    }

}

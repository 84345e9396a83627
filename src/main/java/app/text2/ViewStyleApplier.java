/*
 * Copies style and theme attributes onto Android views that already exist, reading each attribute
 * set through obtainStyledAttributes and calling the matching View, ImageView or TextView setters.
 * applyViewAttributes is the entry point. It handles the generic view attributes and padding,
 * recycles its TypedArray, and then passes TextViews to applyTextAppearanceAttributes. That method
 * lays a referenced text appearance down first and then applies the TextView's own attributes over
 * it. applyStyle sends a lone style resource down the same path, while applyTextAppearance and
 * applyFontFamily apply narrower subsets. Fonts are loaded through TypefaceLoader.load, and no
 * method keeps state between calls.
 */
package app.text2;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.evrodor.doctor.R;

/**
 * Every member is static and the only field is a constant, so callers use the methods directly
 * without creating an instance.
 */
public class ViewStyleApplier {

    public static final long DEFAULT_FLAG = 0x0000000000000010L;

    /**
     * Apply all style/theme attributes from an AttributeSet to a View.
     * Also applies TextAppearance attributes if the view is a TextView.
     */
    public static void applyViewAttributes(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Values resolve in the usual obtainStyledAttributes order: the explicit attrs first, then
        // the style named by the defStyleAttr theme attribute, then defStyleRes, then the theme.
        // defStyleRes is consulted only when defStyleAttr is 0 or does not resolve in the theme.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ViewStyleApplier_View, defStyleAttr, defStyleRes);

        // getIndexCount and getIndex list only the attributes that actually have a value, so an
        // attribute that is absent never touches the view.
        int count = a.getIndexCount();
        boolean hasPaddingLeft = false, hasPaddingRight = false;
        // A value of -1 means no uniform padding was given. A uniform value of zero or more later
        // wins over every per-side value.
        int padding = -1;
        // For the absolute sides, -1 means "not given". Top and bottom are tested with >= 0, while
        // left and right are tested through their own flags.
        int padLeft = -1, padTop = -1, padRight = -1, padBottom = -1;
        boolean hasPaddingStart = false, hasPaddingEnd = false;
        // Integer.MIN_VALUE is the "not given" marker for start and end, so any real dimension
        // read, even a negative one, counts as given.
        int padStart = Integer.MIN_VALUE, padEnd = Integer.MIN_VALUE;

        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);

            // The background goes through applyBackground, so there is only one place where a
            // view's background is set.
            if (attr == R.styleable.ViewStyleApplier_View_android_background) {
                Drawable bg = a.getDrawable(attr);
                applyBackground(view, bg);
            } else if (attr == R.styleable.ViewStyleApplier_View_android_backgroundTint) {
                android.content.res.ColorStateList tint = a.getColorStateList(attr);
                view.setBackgroundTintList(tint);
            } else if (attr == R.styleable.ViewStyleApplier_View_android_backgroundTintMode) {
                // The raw integer is mapped to a PorterDuff mode. When the attribute is present
                // but unreadable, the default 3 selects SRC_OVER. A value outside the six listed
                // cases leaves the current tint mode unchanged.
                int mode = a.getInt(attr, 3);
                switch (mode) {
                    case 3:
                        view.setBackgroundTintMode(android.graphics.PorterDuff.Mode.SRC_OVER);
                        break;
                    case 5:
                        view.setBackgroundTintMode(android.graphics.PorterDuff.Mode.SRC_IN);
                        break;
                    case 9:
                        view.setBackgroundTintMode(android.graphics.PorterDuff.Mode.SRC_ATOP);
                        break;
                    case 14:
                        view.setBackgroundTintMode(android.graphics.PorterDuff.Mode.MULTIPLY);
                        break;
                    case 15:
                        view.setBackgroundTintMode(android.graphics.PorterDuff.Mode.SCREEN);
                        break;
                    case 16:
                        view.setBackgroundTintMode(android.graphics.PorterDuff.Mode.ADD);
                        break;
                }
            } else if (attr == R.styleable.ViewStyleApplier_View_android_elevation) {
                // getDimensionPixelOffset truncates the pixel value instead of rounding it, so
                // 2.7px becomes an elevation of 2.
                view.setElevation(a.getDimensionPixelOffset(attr, 0));
            } else if (attr == R.styleable.ViewStyleApplier_View_android_padding) {
                // Both horizontal flags are marked here. When the value is zero or more, the block
                // after the loop applies it to all four sides and ignores every per-side and
                // relative value.
                padding = a.getDimensionPixelSize(attr, -1);
                hasPaddingLeft = true;
                hasPaddingRight = true;
            } else if (attr == R.styleable.ViewStyleApplier_View_android_paddingLeft) {
                padLeft = a.getDimensionPixelSize(attr, -1);
                hasPaddingLeft = true;
            } else if (attr == R.styleable.ViewStyleApplier_View_android_paddingTop) {
                padTop = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.ViewStyleApplier_View_android_paddingRight) {
                padRight = a.getDimensionPixelSize(attr, -1);
                hasPaddingRight = true;
            } else if (attr == R.styleable.ViewStyleApplier_View_android_paddingBottom) {
                padBottom = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.ViewStyleApplier_View_android_paddingStart) {
                padStart = a.getDimensionPixelSize(attr, Integer.MIN_VALUE);
                // The flag is true only when a dimension other than the sentinel was read, which
                // keeps the later setPaddingRelative call from running for nothing.
                hasPaddingStart = padStart != Integer.MIN_VALUE;
            } else if (attr == R.styleable.ViewStyleApplier_View_android_paddingEnd) {
                padEnd = a.getDimensionPixelSize(attr, Integer.MIN_VALUE);
                hasPaddingEnd = padEnd != Integer.MIN_VALUE;
            } else if (attr == R.styleable.ViewStyleApplier_View_android_fadeScrollbars) {
                view.setScrollbarFadingEnabled(a.getBoolean(attr, true));
            } else if (attr == R.styleable.ViewStyleApplier_View_android_fadingEdgeLength) {
                view.setFadingEdgeLength(a.getDimensionPixelOffset(attr, 0));
            } else if (attr == R.styleable.ViewStyleApplier_View_android_minHeight) {
                view.setMinimumHeight(a.getDimensionPixelSize(attr, 0));
            } else if (attr == R.styleable.ViewStyleApplier_View_android_minWidth) {
                view.setMinimumWidth(a.getDimensionPixelSize(attr, 0));
            } else if (attr == R.styleable.ViewStyleApplier_View_android_requiresFadingEdge) {
                // The integer is treated as a bit mask. 0x1000 enables the horizontal fading edge
                // and 0x2000 enables the vertical one. For example, 0x3000 enables both, and 0
                // disables both.
                int fadingEdge = a.getInt(attr, 0);
                view.setHorizontalFadingEdgeEnabled((fadingEdge & 0x1000) != 0);
                view.setVerticalFadingEdgeEnabled((fadingEdge & 0x2000) != 0);
            } else if (attr == R.styleable.ViewStyleApplier_View_android_scrollbarDefaultDelayBeforeFade) {
                view.setScrollBarDefaultDelayBeforeFade(a.getInteger(attr, 0));
            } else if (attr == R.styleable.ViewStyleApplier_View_android_scrollbarFadeDuration) {
                view.setScrollBarFadeDuration(a.getInteger(attr, 0));
            } else if (attr == R.styleable.ViewStyleApplier_View_android_scrollbarSize) {
                view.setScrollBarSize(a.getDimensionPixelSize(attr, 0));
            } else if (attr == R.styleable.ViewStyleApplier_View_android_scrollbarStyle) {
                // Only the four listed integers map to scrollbar styles. Any other value leaves
                // the view's scrollbar style as it was.
                switch (a.getInteger(attr, 0)) {
                    case 0:
                        view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                        break;
                    case 16777216:
                        view.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
                        break;
                    case 33554432:
                        view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                        break;
                    case 50331648:
                        view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
                        break;
                }
            } else if (attr == R.styleable.ViewStyleApplier_View_android_soundEffectsEnabled) {
                view.setSoundEffectsEnabled(a.getBoolean(attr, true));
            } else if (attr == R.styleable.ViewStyleApplier_View_android_textAlignment) {
                // A missing value reads as 0, which maps to TEXT_ALIGNMENT_INHERIT. Values above 6
                // fall through and change nothing.
                switch (a.getInteger(attr, 0)) {
                    case 0:
                        view.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
                        break;
                    case 1:
                        view.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                        break;
                    case 2:
                        view.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        break;
                    case 3:
                        view.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                        break;
                    case 4:
                        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        break;
                    case 5:
                        view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                        break;
                    case 6:
                        view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                        break;
                }
            } else if (attr == R.styleable.ViewStyleApplier_View_android_textDirection) {
                // Same pattern as text alignment: 0 through 5 map to the View direction constants,
                // and anything else is ignored.
                switch (a.getInteger(attr, 0)) {
                    case 0:
                        view.setTextDirection(View.TEXT_DIRECTION_INHERIT);
                        break;
                    case 1:
                        view.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
                        break;
                    case 2:
                        view.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
                        break;
                    case 3:
                        view.setTextDirection(View.TEXT_DIRECTION_LTR);
                        break;
                    case 4:
                        view.setTextDirection(View.TEXT_DIRECTION_RTL);
                        break;
                    case 5:
                        view.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                        break;
                }
            } else if (attr == R.styleable.ViewStyleApplier_View_android_visibility) {
                // 0, 1 and 2 select VISIBLE, INVISIBLE and GONE. Other integers leave visibility
                // untouched.
                switch (a.getInteger(attr, 0)) {
                    case 0:
                        view.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        view.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        view.setVisibility(View.GONE);
                        break;
                }
            } else if (attr == R.styleable.ViewStyleApplier_View_android_layoutDirection) {
                // In this mapping 0 means LTR, not inherit, so a missing or unreadable value
                // forces left-to-right layout.
                switch (a.getInteger(attr, 0)) {
                    case 0:
                        view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                        break;
                    case 1:
                        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                        break;
                    case 2:
                        view.setLayoutDirection(View.LAYOUT_DIRECTION_INHERIT);
                        break;
                    case 3:
                        view.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
                        break;
                }
            } else if (attr == R.styleable.ViewStyleApplier_View_android_src) {
                // The src attribute is honoured only on ImageView instances. On any other view it
                // is silently skipped.
                if (view instanceof ImageView) {
                    int srcResId = a.getResourceId(attr, 0);
                    ((ImageView) view).setImageResource(srcResId);
                }
            }
        }

        // Worked example: padding=12 with paddingLeft=4 gives 12 on all four sides, because this
        // branch wins and the per-side values are never read.
        if (padding >= 0) {
            view.setPadding(padding, padding, padding, padding);
        } else {
            // This runs only when at least one absolute side was given. Each side that was not
            // given keeps the view's current padding. For example, paddingTop=10 alone changes
            // only the top.
            if (hasPaddingLeft || hasPaddingRight || padTop >= 0 || padBottom >= 0) {
                view.setPadding(
                        hasPaddingLeft ? padLeft : view.getPaddingLeft(),
                        padTop >= 0 ? padTop : view.getPaddingTop(),
                        hasPaddingRight ? padRight : view.getPaddingRight(),
                        padBottom >= 0 ? padBottom : view.getPaddingBottom());
            }

            // The relative call runs after the absolute one, so start and end take over the
            // leading and trailing sides according to layout direction. Top and bottom are
            // resolved by the same rule again.
            if (hasPaddingStart || hasPaddingEnd) {
                view.setPaddingRelative(
                        hasPaddingStart ? padStart : view.getPaddingStart(),
                        padTop >= 0 ? padTop : view.getPaddingTop(),
                        hasPaddingEnd ? padEnd : view.getPaddingEnd(),
                        padBottom >= 0 ? padBottom : view.getPaddingBottom());
            }
        }

        // The array is recycled before the TextView step, which opens its own TypedArrays from the
        // same attrs and styles.
        a.recycle();

        if (view instanceof TextView) {
            // Text attributes are applied after the view-level ones. When both sets contain the
            // same setter, such as minHeight, the TextView value is the one that remains.
            applyTextAppearanceAttributes((TextView) view, attrs, defStyleAttr, defStyleRes);
        }
    }

    /**
     * Apply a single style resource to a view.
     * Reads all attributes from the style and applies them.
     */
    public static void applyStyle(View view, int styleResId) {
        // Because attrs is null and defStyleAttr is 0, values come only from styleResId and the
        // theme. A TextView also receives that style's text attributes through the same path.
        applyViewAttributes(view, null, 0, styleResId);
    }

    /**
     * The drawable is passed through unchanged. A null drawable removes the view's background.
     */
    public static void applyBackground(View view, Drawable bg) {
        view.setBackground(bg);
    }

    /**
     * Apply TextView-specific attributes from attrs and style.
     */
    public static void applyTextAppearanceAttributes(TextView view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This first array is read only to find which textAppearance style, if any, the view or
        // its default style refers to.
        TypedArray appearanceArray = view.getContext().obtainStyledAttributes(
                attrs,
                R.styleable.ViewStyleApplier_TextViewAppearance,
                defStyleAttr,
                defStyleRes
        );
        // 0 means no textAppearance is referenced. In that case the appearance pass is skipped and
        // only the TextView's own attributes apply.
        int textAppearanceId = appearanceArray.getResourceId(R.styleable.ViewStyleApplier_TextViewAppearance_android_textAppearance, 0);
        appearanceArray.recycle();

        // Apply text appearance styles first (textColor, textSize, etc.)
        TypedArray appearanceAttrs = null;
        if (textAppearanceId != 0) {
            // The appearance style is read straight from its resource id with no AttributeSet, so
            // only the values defined in that style, or inherited by it, appear here.
            appearanceAttrs = view.getContext().obtainStyledAttributes(textAppearanceId, R.styleable.ViewStyleApplier_TextAppearance);
        }

        // The shadow and font values are collected across both passes and applied once at the end.
        // That lets the appearance supply some parts and the TextView style supply others.
        int shadowColor = 0;
        float shadowDx = 0, shadowDy = 0, shadowRadius = 0;
        String fontFamily = null;
        // A value of -1 in typefaceIndex or textStyle means the attribute was never set. The final
        // typeface block uses this to decide whether to run at all.
        int typefaceIndex = -1;
        int textStyle = -1;

        if (appearanceAttrs != null) {
            int count = appearanceAttrs.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = appearanceAttrs.getIndex(i);
                if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_textColorHighlight) {
                    view.setHighlightColor(appearanceAttrs.getColor(attr, 0));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_textColor) {
                    view.setTextColor(appearanceAttrs.getColorStateList(attr));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_textColorHint) {
                    view.setHintTextColor(appearanceAttrs.getColorStateList(attr));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_textColorLink) {
                    view.setLinkTextColor(appearanceAttrs.getColorStateList(attr));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_textSize) {
                    // getDimensionPixelSize has already converted the value to pixels, so
                    // COMPLEX_UNIT_PX avoids scaling it a second time. For example, 14sp at a
                    // scale of 2 reads as 28px; passing it as sp would give 56px.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            appearanceAttrs.getDimensionPixelSize(attr, 0));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_typeface) {
                    typefaceIndex = appearanceAttrs.getInt(attr, -1);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_fontFamily) {
                    // Both fontFamily attributes write the same variable, so whichever the array
                    // lists later decides the font.
                    fontFamily = appearanceAttrs.getString(attr);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_fontFamily) {
                    fontFamily = appearanceAttrs.getString(attr);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_textStyle) {
                    textStyle = appearanceAttrs.getInt(attr, -1);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_textAllCaps) {
                    view.setAllCaps(appearanceAttrs.getBoolean(attr, false));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_shadowColor) {
                    // The colour is read as a raw int. Zero, which is fully transparent black,
                    // counts as "no shadow" in the check below.
                    shadowColor = appearanceAttrs.getInt(attr, 0);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_shadowDx) {
                    shadowDx = appearanceAttrs.getFloat(attr, 0f);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_shadowDy) {
                    shadowDy = appearanceAttrs.getFloat(attr, 0f);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_shadowRadius) {
                    shadowRadius = appearanceAttrs.getFloat(attr, 0f);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_elegantTextHeight) {
                    view.setElegantTextHeight(appearanceAttrs.getBoolean(attr, false));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_letterSpacing) {
                    view.setLetterSpacing(appearanceAttrs.getFloat(attr, 0f));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_fontFeatureSettings) {
                    view.setFontFeatureSettings(appearanceAttrs.getString(attr));
                }
            }
            // The appearance array is recycled here, before the TextView attributes are read.
            appearanceAttrs.recycle();
        }

        // Now apply style attributes (these override textAppearance)
        TypedArray styleAttrs = view.getContext().obtainStyledAttributes(attrs, R.styleable.ViewStyleApplier_TextView, defStyleAttr, defStyleRes);
        // These attributes are applied after the text appearance, so any setter both passes call
        // ends with the TextView style's value.
        int count = styleAttrs.getIndexCount();

        // The absolute and relative drawable flags are tracked separately because each one drives
        // its own setter after the loop.
        boolean isCompoundDrawables = false, isCompoundDrawablesRelative = false;
        Drawable leftDrawable = null, topDrawable = null, rightDrawable = null, bottomDrawable = null;
        Drawable startDrawable = null, endDrawable = null;

        for (int i = 0; i < count; i++) {
            int attr = styleAttrs.getIndex(i);
            if (attr == R.styleable.ViewStyleApplier_TextView_android_drawablePadding) {
                view.setCompoundDrawablePadding(styleAttrs.getDimensionPixelSize(attr, 0));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_maxLines) {
                view.setMaxLines(styleAttrs.getInt(attr, -1));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_maxHeight) {
                view.setMaxHeight(styleAttrs.getDimensionPixelSize(attr, -1));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_lines) {
                view.setLines(styleAttrs.getInt(attr, -1));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_height) {
                view.setHeight(styleAttrs.getDimensionPixelSize(attr, -1));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_minLines) {
                view.setMinLines(styleAttrs.getInt(attr, -1));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_minHeight) {
                view.setMinHeight(styleAttrs.getDimensionPixelSize(attr, -1));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_maxEms) {
                view.setMaxEms(styleAttrs.getInt(attr, -1));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_maxWidth) {
                view.setMaxWidth(styleAttrs.getDimensionPixelSize(attr, -1));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_ems) {
                view.setEms(styleAttrs.getInt(attr, -1));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_width) {
                view.setWidth(styleAttrs.getDimensionPixelSize(attr, -1));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_minEms) {
                view.setMinEms(styleAttrs.getInt(attr, -1));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_minWidth) {
                view.setMinWidth(styleAttrs.getDimensionPixelSize(attr, -1));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_gravity) {
                view.setGravity(styleAttrs.getInt(attr, -1));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_scrollHorizontally) {
                view.setHorizontallyScrolling(styleAttrs.getBoolean(attr, false));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_includeFontPadding) {
                view.setIncludeFontPadding(styleAttrs.getBoolean(attr, true));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_cursorVisible) {
                view.setCursorVisible(styleAttrs.getBoolean(attr, true));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_textScaleX) {
                view.setTextScaleX(styleAttrs.getFloat(attr, 1.0f));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_shadowColor) {
                // Each shadow field overwrites only its own appearance value. For example, an
                // appearance shadowRadius of 4 plus a style shadowColor produce one shadow layer
                // with both.
                shadowColor = styleAttrs.getInt(attr, 0);
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_shadowDx) {
                shadowDx = styleAttrs.getFloat(attr, 0);
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_shadowDy) {
                shadowDy = styleAttrs.getFloat(attr, 0);
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_shadowRadius) {
                shadowRadius = styleAttrs.getFloat(attr, 0);
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_textColorHighlight) {
                view.setHighlightColor(styleAttrs.getColor(attr, 0));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_textColor) {
                view.setTextColor(styleAttrs.getColorStateList(attr));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_textColorHint) {
                view.setHintTextColor(styleAttrs.getColorStateList(attr));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_textColorLink) {
                view.setLinkTextColor(styleAttrs.getColorStateList(attr));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_textSize) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        styleAttrs.getDimensionPixelSize(attr, 0));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_typeface) {
                typefaceIndex = styleAttrs.getInt(attr, -1);
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_textStyle) {
                textStyle = styleAttrs.getInt(attr, -1);
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_fontFamily) {
                // Because of the write order, a fontFamily set here replaces one that came from
                // the text appearance.
                fontFamily = styleAttrs.getString(attr);
            } else if (attr == R.styleable.ViewStyleApplier_TextView_fontFamily) {
                fontFamily = styleAttrs.getString(attr);
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_textAllCaps) {
                view.setAllCaps(styleAttrs.getBoolean(attr, false));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_elegantTextHeight) {
                view.setElegantTextHeight(styleAttrs.getBoolean(attr, false));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_letterSpacing) {
                view.setLetterSpacing(styleAttrs.getFloat(attr, 0f));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_fontFeatureSettings) {
                view.setFontFeatureSettings(styleAttrs.getString(attr));
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_drawableLeft) {
                leftDrawable = styleAttrs.getDrawable(attr);
                isCompoundDrawables = true;
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_drawableTop) {
                topDrawable = styleAttrs.getDrawable(attr);
                isCompoundDrawables = true;
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_drawableRight) {
                rightDrawable = styleAttrs.getDrawable(attr);
                isCompoundDrawables = true;
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_drawableBottom) {
                bottomDrawable = styleAttrs.getDrawable(attr);
                isCompoundDrawables = true;
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_drawableStart) {
                startDrawable = styleAttrs.getDrawable(attr);
                isCompoundDrawablesRelative = true;
            } else if (attr == R.styleable.ViewStyleApplier_TextView_android_drawableEnd) {
                endDrawable = styleAttrs.getDrawable(attr);
                isCompoundDrawablesRelative = true;
            }
        }
        // After recycling, only the locals collected in the loop are used. The array must not be
        // touched again.
        styleAttrs.recycle();

        // A shadow is drawn only when some pass set a nonzero colour. Offsets or radius without a
        // colour have no effect.
        if (shadowColor != 0) {
            view.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }

        if (isCompoundDrawables) {
            // Slots 0 to 3 are left, top, right and bottom, taken from the view's current
            // drawables, so sides that were not given keep what they had. Start is preferred over
            // left, and end over right, for the absolute slots.
            Drawable[] drawables = view.getCompoundDrawables();
            if (startDrawable != null) drawables[0] = startDrawable;
            else if (leftDrawable != null) drawables[0] = leftDrawable;
            if (topDrawable != null) drawables[1] = topDrawable;
            if (endDrawable != null) drawables[2] = endDrawable;
            else if (rightDrawable != null) drawables[2] = rightDrawable;
            if (bottomDrawable != null) drawables[3] = bottomDrawable;
            view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }

        if (isCompoundDrawablesRelative) {
            // This runs after the absolute block, so start and end are placed by layout direction.
            // Top and bottom come from the relative array, which already holds whatever the
            // absolute block just set.
            Drawable[] drawables = view.getCompoundDrawablesRelative();
            if (startDrawable != null) drawables[0] = startDrawable;
            if (endDrawable != null) drawables[2] = endDrawable;
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }

        Typeface typeface = null;
        if (fontFamily != null) {
            // The loader receives textStyle. When it returns null, nothing is set here and the
            // block below may still fall back to typefaceIndex.
            typeface = TypefaceLoader.load(view.getContext(), fontFamily, textStyle);
            if (typeface != null) view.setTypeface(typeface);
        }

        // A typeface index picks a generic family; the text style is applied on top
        if (typeface != null || typefaceIndex != -1 || textStyle != -1) {
            // A loaded font wins over typefaceIndex. Otherwise 1, 2 and 3 select SANS_SERIF, SERIF
            // and MONOSPACE. For example, typeface=2 with textStyle=1 calls setTypeface(SERIF, 1).
            if (typeface == null) switch (typefaceIndex) {
                case 1: typeface = Typeface.SANS_SERIF; break;
                case 2: typeface = Typeface.SERIF; break;
                case 3: typeface = Typeface.MONOSPACE; break;
            }
            view.setTypeface(typeface, textStyle);
        }
    }

    public static void applyTextAppearance(TextView view, int textAppearanceId) {
        // A zero id means there is no appearance to apply, so the view is left untouched.
        if (textAppearanceId == 0) return;

        // This uses the same attribute mapping as the appearance pass in
        // applyTextAppearanceAttributes, but no TextView style pass follows to override it.
        TypedArray a = view.getContext().obtainStyledAttributes(textAppearanceId, R.styleable.ViewStyleApplier_TextAppearance);

        int shadowColor = 0;
        float shadowDx = 0, shadowDy = 0, shadowRadius = 0;
        String fontFamily = null;
        int textStyle = -1;
        int typefaceIndex = -1;

        if (a != null) {
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);

                if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_textColorHighlight) {
                    view.setHighlightColor(a.getColor(attr, 0));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_textColor) {
                    view.setTextColor(a.getColorStateList(attr));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_textColorHint) {
                    view.setHintTextColor(a.getColorStateList(attr));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_textColorLink) {
                    view.setLinkTextColor(a.getColorStateList(attr));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_textSize) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            a.getDimensionPixelSize(attr, 0));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_typeface) {
                    typefaceIndex = a.getInt(attr, -1);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_fontFamily) {
                    fontFamily = a.getString(attr);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_fontFamily) {
                    fontFamily = a.getString(attr);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_textStyle) {
                    textStyle = a.getInt(attr, -1);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_textAllCaps) {
                    view.setAllCaps(a.getBoolean(attr, false));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_shadowColor) {
                    shadowColor = a.getInt(attr, 0);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_shadowDx) {
                    shadowDx = a.getFloat(attr, 0f);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_shadowDy) {
                    shadowDy = a.getFloat(attr, 0f);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_shadowRadius) {
                    shadowRadius = a.getFloat(attr, 0f);
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_elegantTextHeight) {
                    view.setElegantTextHeight(a.getBoolean(attr, false));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_letterSpacing) {
                    view.setLetterSpacing(a.getFloat(attr, 0f));
                } else if (attr == R.styleable.ViewStyleApplier_TextAppearance_android_fontFeatureSettings) {
                    view.setFontFeatureSettings(a.getString(attr));
                }
            }
            a.recycle();
        }

        // As in the combined method, a shadow layer is set only when the appearance gave a nonzero
        // colour.
        if (shadowColor != 0) {
            view.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }

        Typeface typeface = null;
        if (fontFamily != null) {
            typeface = TypefaceLoader.load(view.getContext(), fontFamily, textStyle);
            if (typeface != null) view.setTypeface(typeface);
        }

        // Same fallback order as before: a loaded font, then the generic family picked by
        // typefaceIndex, with textStyle applied on top.
        if (typeface != null || typefaceIndex != -1 || textStyle != -1) {
            if (typeface == null) switch (typefaceIndex) {
                case 1: typeface = Typeface.SANS_SERIF; break;
                case 2: typeface = Typeface.SERIF; break;
                case 3: typeface = Typeface.MONOSPACE; break;
            }
            view.setTypeface(typeface, textStyle);
        }
    }

    public static boolean containsState(int[] stateSet, int state) {
        // A null or empty array yields false. Otherwise this is a linear scan, so {1, 5, 9} with
        // state 5 returns true on the second element.
        if (stateSet == null) return false;
        for (int s : stateSet) {
            if (s == state) return true;
        }
        return false;
    }

    /**
     * Apply a font family attribute directly to a view
     */
    public static void applyFontFamily(TextView view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The one-element attribute array makes index 0 the only slot, which holds the resolved
        // fontFamily string or null.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.fontFamily}, defStyleAttr, defStyleRes);
        String fontFamily = a.getString(0);
        if (fontFamily != null) {
            // Style 0 is passed to the loader, and its result goes directly to setTypeface.
            view.setTypeface(TypefaceLoader.load(view.getContext(), fontFamily, 0));
        }
        a.recycle();
    }
}

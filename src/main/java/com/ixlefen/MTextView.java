/*
 * Custom Android view that splits styled text into items, breaks them into lines itself and paints
 * them on a canvas. Optional prefix, suffix, expand, close and ellipsis texts are fed to the line
 * breaker alongside the main text. Each setter splits its text into an item list with
 * EmojiLayoutUtils.splitText and, for most extra texts, sums a pixel width with measureObject.
 * onMeasure hands all of this to EmojiLayoutUtils.fillLines through the spanLayoutSource adapter
 * and stores the resulting lines, which onDraw paints while recording the rectangle of each
 * clickable span in clickableSpans. The gesture listener hit-tests taps against those rectangles,
 * so span taps only work after a draw, and constructors must assign gestureListener before init
 * builds the GestureDetector from it.
 */
package com.ixlefen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import tracking.TrackClick;
import tracking.ClickTracker;
import textlayout.ClickableRegion;
import model.LineBreak;
import model.TextLine;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * View that lays out and draws text containing clickable spans and drawable spans.
 */
public class MTextView extends View {
    /**
     * Main body text; setText(Editable) splits it into textItems, and onDraw assigns to it any
     * SpanEntry not found in one of the extra item lists.
     */
    public Editable text;
    public SpannableStringBuilder prefixText;
    public final ArrayList<Object> prefixItems;
    public SpannableStringBuilder suffixText;
    public final ArrayList<Object> suffixItems;
    /**
     * Reaches fillLines through getTailText; setExpandText stores its summed width, scaled by 1.1,
     * in expandWidth, which the adapter returns from getEllipsisWidth.
     */
    public SpannableStringBuilder expandText;
    public final ArrayList<Object> expandItems;
    public SpannableStringBuilder closeText;
    public final ArrayList<Object> closeItems;
    /**
     * Set to "..." by init; its scaled width reaches fillLines through the adapter's
     * getIndentWidth.
     */
    public SpannableStringBuilder ellipsisText;
    public final ArrayList<Object> ellipsisItems;

    /**
     * Items of the main text, filled by setText; when this list is empty onMeasure skips layout
     * entirely and reports a height of 0.
     */
    public final ArrayList<Object> textItems;

    /**
     * Pixel widths summed from measureObject results by the matching setters; each is reset to 0
     * when its text changes and stays 0 while that text is null.
     */
    public float suffixWidth;
    public float expandWidth;
    public float closeWidth;
    public float ellipsisWidth;
    /**
     * Adapter through which fillLines reads the texts, item lists, widths and truncation position;
     * its getters read the fields at call time, so setters change layout input without rebuilding
     * it.
     */
    public final EmojiLayoutUtils.LineAdapter spanLayoutSource;

    /**
     * When false, onTouchEvent bypasses the gesture detector and span taps are ignored; read from
     * the touchEnabled XML attribute, default true.
     */
    public boolean touchEnabled;
    public final GestureDetector.SimpleOnGestureListener gestureListener;
    /**
     * Reset to false at the start of every onMeasure, just before the lines are rebuilt;
     * isTruncated returns it.
     */
    public boolean truncated;

    /**
     * Passed to fillLines through getTruncatePosition; defaults to LineBreak.END and is changed by
     * setExpandAt.
     */
    public LineBreak expandAt;

    /**
     * Maximum number of lines, -1 for no limit.
     */
    public int maxLines;

    /**
     * Maximum width in pixels, 0 for no limit.
     */
    public int maxWidth;
    /**
     * Base paint for all measuring and drawing; configured in init and by the text size, color and
     * link color setters.
     */
    public final TextPaint textPaint;
    /**
     * Paint used per item while drawing, reset from {@link #textPaint} each time.
     */
    public final TextPaint spanPaint;

    /**
     * Shared scratch metrics overwritten by every getFontMetrics call, so its values reflect
     * whichever paint was queried last; init and setTextSize derive lineHeight from it.
     */
    public final Paint.FontMetrics fontMetrics;

    /**
     * Text size in pixels; onDraw also uses it as the height of a clickable region above the
     * line's descent.
     */
    public int textSize;

    public int textColor;

    /**
     * Height of one line in pixels, bottom minus top of the base paint's metrics; for example top
     * -40 and bottom 10 give 50. Passed to fillLines and measureObject.
     */
    public float lineHeight;

    /**
     * Font metrics filled in by drawable spans.
     */
    public final Paint.FontMetricsInt fontMetricsInt;

    /**
     * Default link color, copied into textPaint.linkColor, which clickable spans are painted with.
     */
    public int linkColor;

    /**
     * Lines produced by fillLines in onMeasure and painted in order by onDraw; cleared at the
     * start of each measure pass.
     */
    public ArrayList<TextLine> lines = new ArrayList<>();

    /**
     * Extra spacing between lines.
     */
    public float lineSpacing;

    /**
     * Default extra line spacing in dp, used only when the XML attribute is absent; init converts
     * it once, so changing it afterwards does not affect an existing view.
     */
    public float defaultLineSpacingDp = 0.5f;

    /**
     * Tap targets keyed by the SpanEntry that was drawn; rebuilt on every onDraw and scanned by
     * both gesture callbacks. Keys match by identity because SpanEntry does not override equals.
     */
    public final Map<Object, ClickableRegion> clickableSpans;

    /**
     * Lower bound on the measured height in pixels, applied after every height mode; init sets it
     * to dpToPx(context, 0), which is 0.
     */
    public int minHeight;

    /**
     * Holds a ViewSpanClickListener wrapper rather than the listener passed to
     * setOnClickSpanListener; while null, onSingleTapUp returns false.
     */
    @Nullable
    public OnClickSpanListener onClickSpanListener;

    /**
     * Callback receiving the ClickableSpan whose drawn region contains a single tap.
     */
    public interface OnClickSpanListener {
        void onSpanClick(ClickableSpan span);
    }

    /**
     * Range [start, end) of one item inside whichever text's item list holds it; onDraw passes the
     * range to getSpans and subSequence.
     */
    @SuppressWarnings("WeakerAccess")
    public static class SpanEntry {
        public int start;
        public int end;
        public boolean breakAfter;
    }

    /**
     * Orders entries by ascending start offset; the subtraction cannot overflow because offsets
     * into a text are non-negative.
     */
    public static class EntryStartComparator implements Comparator<SpanEntry> {
        @Override
        public int compare(SpanEntry o1, SpanEntry o2) {
            return o1.start - o2.start;
        }
    }

    /**
     * Code-only constructor: builds the collections, the layout adapter and the gesture listener,
     * then calls init with no attributes, so only defaults apply.
     */
    public MTextView(Context context) {
        super(context);
        textPaint = new TextPaint();
        spanPaint = new TextPaint();
        fontMetrics = new Paint.FontMetrics();
        fontMetricsInt = new Paint.FontMetricsInt();
        linkColor = Color.BLUE;
        textItems = new ArrayList<>();
        expandItems = new ArrayList<>();
        closeItems = new ArrayList<>();
        prefixItems = new ArrayList<>();
        suffixItems = new ArrayList<>();
        ellipsisItems = new ArrayList<>();
        touchEnabled = true;

        maxLines = -1;
        expandAt = LineBreak.END;
        clickableSpans = new HashMap<>();

        // Each getter returns a field or list element directly; getEndText and getLeadText ignore
        // their position argument and return the whole main text and close text.
        spanLayoutSource = new EmojiLayoutUtils.LineAdapter() {
            @Override
            public int getLeadCount() {
                return ellipsisItems.size();
            }

            @Override
            public Object getLeadItem(int position) {
                return suffixItems.get(position);
            }

            @Override
            public int getTailCount() {
                return expandItems.size();
            }

            @Override
            public Editable getBodyText() {
                return prefixText;
            }

            @Override
            public Editable getEndText(int position) {
                return text;
            }

            @Override
            public Object getBodyItem(int position) {
                return ellipsisItems.get(position);
            }

            @Override
            public int getRestCount() {
                return suffixItems.size();
            }

            @Override
            public int getMiddleCount() {
                return prefixItems.size();
            }

            @Override
            public Editable getLeadText(int position) {
                return closeText;
            }

            @Override
            public Editable getTailText() {
                return expandText;
            }

            @Override
            public Object getTailItem(int position) {
                return expandItems.get(position);
            }

            @Override
            public Object getEndItem(int position) {
                return closeItems.get(position);
            }

            @Override
            public int getEndCount() {
                return textItems.size();
            }

            @Override
            public Editable getRestText() {
                return suffixText;
            }

            @Override
            public float getEllipsisWidth() {
                return expandWidth;
            }

            @Override
            public float getIndentWidth() {
                return ellipsisWidth;
            }

            @Override
            public Object getEndItemAt(int position) {
                return textItems.get(position);
            }

            @Override
            public int getLeadTotal() {
                return closeItems.size();
            }

            @Override
            public float getSuffixWidth() {
                return suffixWidth;
            }

            @Override
            public Editable getBodyTotal() {
                return ellipsisText;
            }

            // Returns the current expandAt, so a change made by setExpandAt reaches the next
            // layout pass.
            @Override
            public LineBreak getTruncatePosition() {
                return expandAt;
            }

            @Override
            public Object getMiddleItem(int position) {
                return prefixItems.get(position);
            }
        };
        // Hit-tests taps against the regions recorded by the last onDraw; when regions overlap,
        // the map's iteration order decides which region is found first.
        gestureListener = new GestureDetector.SimpleOnGestureListener() {
            // Returns true only when the down lands inside a clickable region, so onTouchEvent
            // reports the gesture as handled and keeps receiving its events; otherwise handling is
            // left to View.onTouchEvent.
            @Override
            public boolean onDown(MotionEvent e) {
                for (ClickableRegion region : clickableSpans.values()) {
                    if (region.contains(e.getX(), e.getY())) {
                        return true;
                    }
                }
                return false;
            }

            // Stops at the first region containing the tap; with a listener set it forwards that
            // region's span and consumes the tap, without one it returns false.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (ClickableRegion region : clickableSpans.values()) {
                    if (region.contains(e.getX(), e.getY())) {
                        if (onClickSpanListener != null) {
                            onClickSpanListener.onSpanClick(region.getSpan());
                            return true;
                        }
                        break;
                    }
                }
                return false;
            }
        };
        // Must come after gestureListener is assigned, because init builds the GestureDetector
        // from it.
        init(context, null);
    }

    /**
     * XML inflation constructor; same setup as MTextView(Context), then init reads maxLines,
     * maxWidth, text size, color, line spacing, text style and touchEnabled from attrs.
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new TextPaint();
        spanPaint = new TextPaint();
        fontMetrics = new Paint.FontMetrics();
        fontMetricsInt = new Paint.FontMetricsInt();
        linkColor = Color.BLUE;
        textItems = new ArrayList<>();
        expandItems = new ArrayList<>();
        closeItems = new ArrayList<>();
        prefixItems = new ArrayList<>();
        suffixItems = new ArrayList<>();
        ellipsisItems = new ArrayList<>();
        touchEnabled = true;
        maxLines = -1;
        expandAt = LineBreak.END;
        clickableSpans = new HashMap<>();

        spanLayoutSource = new EmojiLayoutUtils.LineAdapter() {
            @Override
            public int getLeadCount() {
                return ellipsisItems.size();
            }

            @Override
            public Object getLeadItem(int position) {
                return suffixItems.get(position);
            }

            @Override
            public int getTailCount() {
                return expandItems.size();
            }

            @Override
            public Editable getBodyText() {
                return prefixText;
            }

            @Override
            public Editable getEndText(int position) {
                return text;
            }

            @Override
            public Object getBodyItem(int position) {
                return ellipsisItems.get(position);
            }

            @Override
            public int getRestCount() {
                return suffixItems.size();
            }

            @Override
            public int getMiddleCount() {
                return prefixItems.size();
            }

            @Override
            public Editable getLeadText(int position) {
                return closeText;
            }

            @Override
            public Editable getTailText() {
                return expandText;
            }

            @Override
            public Object getTailItem(int position) {
                return expandItems.get(position);
            }

            @Override
            public Object getEndItem(int position) {
                return closeItems.get(position);
            }

            @Override
            public int getEndCount() {
                return textItems.size();
            }

            @Override
            public Editable getRestText() {
                return suffixText;
            }

            @Override
            public float getEllipsisWidth() {
                return expandWidth;
            }

            @Override
            public float getIndentWidth() {
                return ellipsisWidth;
            }

            @Override
            public Object getEndItemAt(int position) {
                return textItems.get(position);
            }

            @Override
            public int getLeadTotal() {
                return closeItems.size();
            }

            @Override
            public float getSuffixWidth() {
                return suffixWidth;
            }

            @Override
            public Editable getBodyTotal() {
                return ellipsisText;
            }

            @Override
            public LineBreak getTruncatePosition() {
                return expandAt;
            }

            @Override
            public Object getMiddleItem(int position) {
                return prefixItems.get(position);
            }
        };
        gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (ClickableRegion region : clickableSpans.values()) {
                    if (region.contains(e.getX(), e.getY())) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (ClickableRegion region : clickableSpans.values()) {
                    if (region.contains(e.getX(), e.getY())) {
                        if (onClickSpanListener != null) {
                            onClickSpanListener.onSpanClick(region.getSpan());
                            return true;
                        }
                        break;
                    }
                }
                return false;
            }
        };
        init(context, attrs);
    }

    /**
     * defStyle is passed only to the View superclass; init reads attrs without it.
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public MTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint = new TextPaint();
        spanPaint = new TextPaint();
        fontMetrics = new Paint.FontMetrics();
        fontMetricsInt = new Paint.FontMetricsInt();
        linkColor = Color.BLUE;
        textItems = new ArrayList<>();
        expandItems = new ArrayList<>();
        closeItems = new ArrayList<>();
        prefixItems = new ArrayList<>();
        suffixItems = new ArrayList<>();
        ellipsisItems = new ArrayList<>();
        touchEnabled = true;
        maxLines = -1;
        expandAt = LineBreak.END;
        clickableSpans = new HashMap<>();

        spanLayoutSource = new EmojiLayoutUtils.LineAdapter() {
            @Override
            public int getLeadCount() {
                return ellipsisItems.size();
            }

            @Override
            public Object getLeadItem(int position) {
                return suffixItems.get(position);
            }

            @Override
            public int getTailCount() {
                return expandItems.size();
            }

            @Override
            public Editable getBodyText() {
                return prefixText;
            }

            @Override
            public Editable getEndText(int position) {
                return text;
            }

            @Override
            public Object getBodyItem(int position) {
                return ellipsisItems.get(position);
            }

            @Override
            public int getRestCount() {
                return suffixItems.size();
            }

            @Override
            public int getMiddleCount() {
                return prefixItems.size();
            }

            @Override
            public Editable getLeadText(int position) {
                return closeText;
            }

            @Override
            public Editable getTailText() {
                return expandText;
            }

            @Override
            public Object getTailItem(int position) {
                return expandItems.get(position);
            }

            @Override
            public Object getEndItem(int position) {
                return closeItems.get(position);
            }

            @Override
            public int getEndCount() {
                return textItems.size();
            }

            @Override
            public Editable getRestText() {
                return suffixText;
            }

            @Override
            public float getEllipsisWidth() {
                return expandWidth;
            }

            @Override
            public float getIndentWidth() {
                return ellipsisWidth;
            }

            @Override
            public Object getEndItemAt(int position) {
                return textItems.get(position);
            }

            @Override
            public int getLeadTotal() {
                return closeItems.size();
            }

            @Override
            public float getSuffixWidth() {
                return suffixWidth;
            }

            @Override
            public Editable getBodyTotal() {
                return ellipsisText;
            }

            @Override
            public LineBreak getTruncatePosition() {
                return expandAt;
            }

            @Override
            public Object getMiddleItem(int position) {
                return prefixItems.get(position);
            }
        };
        gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (ClickableRegion region : clickableSpans.values()) {
                    if (region.contains(e.getX(), e.getY())) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (ClickableRegion region : clickableSpans.values()) {
                    if (region.contains(e.getX(), e.getY())) {
                        if (onClickSpanListener != null) {
                            onClickSpanListener.onSpanClick(region.getSpan());
                            return true;
                        }
                        break;
                    }
                }
                return false;
            }
        };
        init(context, attrs);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; with density 2.0, 0.5 dp gives
     * 0.5 * 2 + 0.5 = 1.5, truncated to 1.
     */
    private int dpToPx(Context context, float dp) {
        float d = context.getResources().getDisplayMetrics().density;
        return (int) (dp * d + 0.5f);
    }

    /**
     * Number of lines from the last measure pass, 0 before the first pass.
     */
    public int getLines() {
        return this.lines == null ? 0 : this.lines.size();
    }

    public int getTextSize() {
        return textSize;
    }

    @SuppressWarnings("unused")
    public boolean isTruncated() {
        return truncated;
    }

    /**
     * Paints the lines from the last onMeasure top to bottom, dispatching on each item's type:
     * SpanEntry ranges of a text, whole Editable items drawn char by char, or plain character
     * sequences.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Returns before the clear below, so regions from an earlier draw stay in place when there
        // are no lines.
        if (this.lines.isEmpty()) {
            return;
        }

        // Regions are rebuilt below from this draw, so taps are matched against the positions last
        // painted.
        clickableSpans.clear();

        int startX = this.getPaddingLeft();
        float y = this.getPaddingTop();
        // Example: measured height 100 and a 30-pixel line give y = 50 - 15 = 35; top padding is
        // ignored in this case.
        if (lines.size() == 1) {
            // a single line is centered vertically
            y = (this.getMeasuredHeight() >> 1) - lines.get(0).height / 2.0f;
        }
        for (TextLine nowLine : this.lines) {
            // Each line starts at the left padding, and x advances by the width stored for each
            // item.
            float x = startX;
            for (int i = 0; i < nowLine.items.size(); i++) {
                // Resets the per-item paint to the base paint so colors, fake bold or underline
                // applied by an earlier item's spans do not carry over.
                spanPaint.set(this.textPaint);
                Object obj = nowLine.items.get(i);
                // Width computed during layout, indexed in parallel with the line's items.
                float width = nowLine.widths.get(i);
                if (obj instanceof SpanEntry) {
                    SpanEntry entry = (SpanEntry) obj;
                    Editable text;
                    // Finds the owning text by list membership, which compares by identity and is
                    // checked in a fixed order; an entry in none of the extra lists is taken to
                    // belong to the main text.
                    if (expandItems.contains(entry)) {
                        text = expandText;
                    } else if (closeItems.contains(entry)) {
                        text = closeText;
                    } else if (prefixItems.contains(entry)) {
                        text = prefixText;
                    } else if (suffixItems.contains(entry)) {
                        text = suffixText;
                    } else if (ellipsisItems.contains(entry)) {
                        text = ellipsisText;
                    } else {
                        text = this.text;
                    }
                    boolean hasImage = false;
                    // A drawable span in the range turns the whole entry into an image: only the
                    // first such span is drawn, and the glyph drawing below is skipped.
                    DynamicDrawableSpan[] objs = text.getSpans(entry.start, entry.end, DynamicDrawableSpan.class);
                    if (null != objs && objs.length > 0) {
                        hasImage = true;
                        if (objs.length > 0) {
                            DynamicDrawableSpan src = objs[0];
                            // getSize fills fontMetricsInt with the drawable's metrics, whose
                            // descent then places the image relative to the line bottom.
                            src.getSize(spanPaint, text, entry.start, entry.end, fontMetricsInt);
                            // dstTop is the line bottom raised by the drawable's descent; the
                            // image is drawn with top at dstTop minus the line height and with
                            // dstTop as its baseline y.
                            float dstTop = y + nowLine.height - fontMetricsInt.descent;
                            float dstBottom = dstTop + fontMetrics.descent;
                            src.draw(canvas, this.text, entry.start, entry.end, (int) x, (int) (dstTop - nowLine.height), (int) dstTop, (int) dstBottom, spanPaint);
                        }
                    }

                    // Every character style over the range is applied in turn, so a later span
                    // overwrites paint settings made by an earlier one.
                    CharacterStyle styles[] = text.getSpans(entry.start, entry.end, CharacterStyle.class);

                    if (null != styles && styles.length > 0) {
                        for (CharacterStyle style : styles) {
                            if (style instanceof ClickableSpan) {
                                // The link color is set first so a span that leaves the color
                                // alone still shows in link color; underline is then forced off,
                                // whatever the span set.
                                spanPaint.setColor(spanPaint.linkColor);
                                style.updateDrawState(spanPaint);
                                spanPaint.setUnderlineText(false);
                                // An entry already seen in this draw keeps its region; otherwise a
                                // new region wraps the span.
                                ClickableRegion region = clickableSpans.get(entry);
                                if (region == null) {
                                    region = new ClickableRegion((ClickableSpan) style);
                                    clickableSpans.put(entry, region);
                                }
                                region.left = (int) x;
                                // Example: y 0, line height 50, textSize 40, descent 10 and
                                // lineSpacing 2 give region top 0 and bottom 42; fontMetrics holds
                                // whichever metrics were read last.
                                region.top = (int) (y + nowLine.height - textSize - fontMetrics.descent);
                                region.right = region.left + width;
                                region.bottom = (int) (y + nowLine.height + lineSpacing - fontMetrics.descent);
                            } else {
                                style.updateDrawState(spanPaint);
                            }
                        }
                    }
                    if (!hasImage) {
                        spanPaint.getFontMetrics(fontMetrics);
                        // Centers the glyphs vertically: baseline = y + height / 2 - (top +
                        // bottom) / 2; with height 50, top -40 and bottom 10 the baseline is y +
                        // 25 + 15 = y + 40.
                        canvas.drawText(text.subSequence(entry.start, entry.end).toString(), x,
                                y + nowLine.height / 2.0f - (fontMetrics.top + fontMetrics.bottom) / 2.0f, spanPaint);
                    }
                    // Advances by the stored width even for images, since their glyphs were not
                    // drawn.
                    x += width;
                } else if (obj instanceof Editable) {
                    // Editable items are drawn one char at a time; a style is applied when its
                    // span starts at the current index and is never removed, so it stays in effect
                    // for the remaining chars of the item.
                    Editable text = (Editable) obj;
                    CharacterStyle styles[] = text.getSpans(0, text.length(), CharacterStyle.class);
                    for (int k = 0; k < text.length(); k++) {
                        if (null != styles) {
                            for (CharacterStyle style : styles) {
                                if (text.getSpanStart(style) == k) {
                                    style.updateDrawState(spanPaint);
                                }
                            }
                        }
                        spanPaint.getFontMetrics(fontMetrics);
                        canvas.drawText(String.valueOf(text.charAt(k)), x,
                                y + nowLine.height / 2.0f - (fontMetrics.top + fontMetrics.bottom) / 2.0f, spanPaint);
                        // Advances by each char's measured width under the current styles, not by
                        // the stored item width.
                        x = x + spanPaint.measureText(String.valueOf(text.charAt(k)));
                    }
                } else if (obj instanceof CharSequence) {
                    // Plain sequences get the base paint with bgColor cleared; Color.TRANSPARENT
                    // is 0, so the shift still yields 0.
                    String str = obj.toString();
                    spanPaint.bgColor = Color.TRANSPARENT << 24;
                    spanPaint.getFontMetrics(fontMetrics);
                    canvas.drawText(str, x, y + nowLine.height / 2.0f - (fontMetrics.top + fontMetrics.bottom) / 2.0f, spanPaint);
                    x += width;
                }
            }//end for nowLine.items
            // The next line starts below this one plus lineSpacing, matching the spacing onMeasure
            // adds between lines.
            y += nowLine.height + this.lineSpacing;
        }//end for lines
    }

    /**
     * Lays out the text into lines and reports the resulting size.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width is the space offered to the line breaker and w the width to report; w stays -1
        // when the reported width should wrap the content, which is resolved after layout.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Layout params must be set, since params.width and params.height are read directly; each
        // spec mode is combined with the params to pick the sizes.
        ViewGroup.LayoutParams params = getLayoutParams();
        float width = -1;
        float w = -1;
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                if (params.width >= 0) {
                    width = w = params.width;
                } else if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    width = w = widthSize;
                } else if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // WRAP_CONTENT under an exact spec: the spec size only bounds layout, and the
                    // reported width becomes the widest line.
                    width = widthSize;
                }
                break;
            // Example: a fixed 500 px width under an AT_MOST spec of 300 is clipped to 300 for
            // both layout and report.
            case MeasureSpec.AT_MOST:
                if (params.width >= 0) {
                    w = params.width;
                    w = Math.min(w, widthSize);
                    width = w;
                } else if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    width = w = widthSize;
                } else {
                    // Wrap-content style: lay out within the spec size, report the content width.
                    width = widthSize;
                }
                break;
            // Without a fixed width, width stays -1, so fillLines gets no positive width and
            // padding is not subtracted.
            case MeasureSpec.UNSPECIFIED:
                if (params.width >= 0) {
                    w = params.width;
                    width = w;
                }
                break;
        }
        // maxWidth caps only the layout width; a width already fixed in w is reported unchanged.
        if (width > 0 && this.maxWidth > 0) {
            width = Math.min(width, maxWidth);
        }
        this.lines.clear();
        // With no main text or items, the view reports its fixed width or 0, and height 0 without
        // applying minHeight.
        if (this.text == null || this.textItems == null || this.textItems.size() == 0) {
            setMeasuredDimension((int) (w < 0 ? 0 : w), (int) (0));
            return;
        }
        float translateWidth = width;
        int left = this.getPaddingLeft();
        int right = this.getPaddingRight();
        // Padding is removed only from a positive width; for example 300 with 16 px on each side
        // leaves 268 for the lines.
        if (translateWidth > 0) {
            translateWidth = width - left - right;
        }
        truncated = false;
        // Fills this.lines using the base paint, maxLines, the available width and lineHeight,
        // reading every text and item list through spanLayoutSource.
        EmojiLayoutUtils.fillLines(this.textPaint, this.lines, this.maxLines, translateWidth, this.lineHeight, spanLayoutSource);
        float contentHeight = 0;
        float contentWidth = 0;
        // lineSpacing is added only between lines, not before the first; two 20 px lines with
        // spacing 2 give 42. Content width is the widest line.
        for (TextLine line : lines) {
            if (contentHeight > 0) {
                contentHeight += this.lineSpacing;
            }
            contentHeight += line.height;
            if (line.width > contentWidth) {
                contentWidth = line.width;
            }
        }
        // A wrap-content width becomes the widest line, with no horizontal padding added.
        if (w == -1) {
            w = contentWidth;
        }

        // height
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        float h = 0;
        // Height follows the width pattern, except that wrap-content uses content height plus
        // vertical padding, capped by the spec size under AT_MOST.
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                if (params.height >= 0) {
                    h = params.height;
                } else if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    h = heightSize;
                } else if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    h = contentHeight + this.getPaddingTop() + this.getPaddingBottom();
                }
                break;
            case MeasureSpec.AT_MOST:
                if (params.height >= 0) {
                    h = params.height;
                } else if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    h = heightSize;
                } else if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // Example: content 42 with 8 px padding top and bottom gives 58, cut to 50 if
                    // the spec allows only 50.
                    h = Math.min(contentHeight + this.getPaddingTop() + this.getPaddingBottom(), heightSize);
                }
                break;
            case MeasureSpec.UNSPECIFIED:
                if (params.height >= 0) {
                    h = params.height;
                } else {
                    h = contentHeight + this.getPaddingTop() + this.getPaddingBottom();
                }
                break;
        }

        // minHeight is applied last, so it overrides even an exact height taken from the params.
        setMeasuredDimension((int) w, (int) Math.max(h, minHeight));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disabled only View's own handling runs, so span taps never reach the
        // listener.
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        // The detector runs first; for the down event it returns true only over a clickable
        // region, which keeps the rest of the gesture coming unless View.onTouchEvent claims it
        // anyway.
        return this.gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Created in init from gestureListener; every constructor calls init, so onTouchEvent always
     * finds it set.
     */
    public GestureDetector gestureDetector;

    @SuppressWarnings("unused")
    public void setCloseText(SpannableStringBuilder closeText) {
        if (this.closeText != closeText) {
            this.closeText = closeText;
            this.closeWidth = 0;
            this.closeItems.clear();
            if (this.closeText != null) {
                EmojiLayoutUtils.splitText(this.closeText, this.closeItems);
                for (int i = 0; i < closeItems.size(); i++) {
                    Object item = closeItems.get(i);
                    // The first element of each measureObject result is added into closeWidth.
                    float[] measure = EmojiLayoutUtils.measureObject(this.closeText, item,
                            this.textPaint, this.lineHeight);
                    this.closeWidth += measure[0];
                }
            }
        }
    }

    /**
     * init calls this with "..." only after textPaint and lineHeight are set, because measuring
     * each item depends on both.
     */
    public void setEllipsisText(SpannableStringBuilder ellipsisText) {
        if (this.ellipsisText != ellipsisText) {
            this.ellipsisText = ellipsisText;
            this.ellipsisItems.clear();
            this.ellipsisWidth = 0;
            if (this.ellipsisText != null) {
                EmojiLayoutUtils.splitText(this.ellipsisText, this.ellipsisItems);
                for (int i = 0; i < ellipsisItems.size(); i++) {
                    Object item = ellipsisItems.get(i);
                    float[] measure = EmojiLayoutUtils.measureObject(this.ellipsisText, item,
                            this.textPaint, this.lineHeight);
                    this.ellipsisWidth += measure[0];
                }
                // Scales the summed width by 10 percent; for example 30 px becomes 33 px.
                this.ellipsisWidth *= 1.1f;
            }
        }
    }

    /**
     * Re-lays out and redraws only when the position actually changes.
     */
    public void setExpandAt(LineBreak where) {
        if (expandAt != where) {
            expandAt = where;
            requestLayout();
            invalidate();
        }
    }

    /**
     * Same pattern as setEllipsisText: only a different object triggers a re-split, and the summed
     * width is scaled by 1.1.
     */
    public void setExpandText(SpannableStringBuilder expandText) {
        if (this.expandText != expandText) {
            this.expandText = expandText;
            this.expandItems.clear();
            this.expandWidth = 0;
            if (this.expandText != null) {
                EmojiLayoutUtils.splitText(this.expandText, this.expandItems);
                for (int i = 0; i < expandItems.size(); i++) {
                    Object item = expandItems.get(i);
                    float[] measure = EmojiLayoutUtils.measureObject(this.expandText, item,
                            this.textPaint, this.lineHeight);
                    this.expandWidth += measure[0];
                }
                this.expandWidth *= 1.1f;
            }
        }
    }

    /**
     * No relayout or redraw is requested, so the new spacing shows on the next measure or draw.
     */
    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    /**
     * Sets the link color.
     *
     * @param color: #AARRGGBB
     */
    public void setLinkColor(int color) {
        // onDraw reads textPaint.linkColor through the per-item copy in spanPaint, so the paint
        // must be updated as well as the field.
        this.linkColor = color;
        this.textPaint.linkColor = color;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setMaxLines(int maxLines) {
        // requestLayout reruns onMeasure, so fillLines receives the new limit.
        this.maxLines = maxLines;
        requestLayout();
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setMaxWidth(int maxpixels) {
        // Read only in onMeasure; no relayout is requested here.
        this.maxWidth = maxpixels;
    }

    @SuppressWarnings("unused")
    public void setMinHeight(int minHeight) {
        // Applied at the end of onMeasure, except when there is no text to lay out.
        this.minHeight = minHeight;
    }

    /**
     * Sets the listener for span clicks; each span click also runs this view's click handler.
     *
     * @param listener listener that receives the clicked span
     */
    public void setOnClickSpanListener(@Nullable OnClickSpanListener listener) {
        // Passing null clears the listener, and onSingleTapUp then returns false.
        onClickSpanListener = listener == null ? null : new ViewSpanClickListener(this, listener);
    }

    @SuppressWarnings("unused")
    public void setPrefixText(SpannableStringBuilder prefixText) {
        // Splits the prefix into prefixItems; no width is summed for it and no relayout is
        // requested.
        if (this.prefixText != prefixText) {
            this.prefixText = prefixText;
            this.prefixItems.clear();
            EmojiLayoutUtils.splitText(this.prefixText, this.prefixItems);
        }
    }

    public void setSuffixText(SpannableStringBuilder suffixText) {
        // Same pattern as setCloseText: a call with the same object is ignored, and the summed
        // width is not scaled.
        if (this.suffixText != suffixText) {
            this.suffixText = suffixText;
            this.suffixItems.clear();
            this.suffixWidth = 0;
            if (this.suffixText != null) {
                EmojiLayoutUtils.splitText(this.suffixText, this.suffixItems);
                for (int i = 0; i < suffixItems.size(); i++) {
                    Object item = suffixItems.get(i);
                    float[] measure = EmojiLayoutUtils.measureObject(this.suffixText, item,
                            this.textPaint, this.lineHeight);
                    this.suffixWidth += measure[0];
                }
            }
        }
    }

    /**
     * Compares by string content, so setting equal text does nothing even if the current text
     * carries spans; otherwise the string is wrapped in a new SpannableStringBuilder.
     */
    public void setText(String text) {
        if (this.text == null || !this.text.toString().equals(text)) {
            if (text != null) {
                setText(new SpannableStringBuilder(text));
            } else {
                setText((Editable) null);
            }
        }
    }

    /**
     * Splits into textItems and triggers a new measure and draw; unlike setText(String) it runs
     * every time, even for the same object.
     */
    public void setText(Editable text) {
        this.text = text;
        EmojiLayoutUtils.splitText(this.text, this.textItems);
        requestLayout();
        invalidate();
    }

    /**
     * Only redraws, because color does not change line breaks.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.textPaint.setColor(this.textColor);
        invalidate();
    }

    /**
     * Recomputes lineHeight from the new metrics and relays out, since line breaks depend on glyph
     * size.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        this.textPaint.setTextSize(textSize);
        this.textPaint.getFontMetrics(fontMetrics);
        this.lineHeight = fontMetrics.bottom - fontMetrics.top;
        requestLayout();
        invalidate();
    }

    /**
     * Reads XML attributes over defaults, then configures textPaint and derives lineHeight; a
     * failure while reading is printed, and fields not yet read keep their constructor values.
     */
    public void init(Context context, AttributeSet attrs) {
        textPaint.setAntiAlias(true);
        textPaint.linkColor = linkColor;
        this.minHeight = dpToPx(context, 0);
        int style = -1;
        try {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MTextView);
            this.maxLines = arr.getInt(R.styleable.MTextView_android_maxLines, -1);
            this.maxWidth = arr.getDimensionPixelSize(R.styleable.MTextView_android_maxWidth, 0);
            this.textSize = arr.getDimensionPixelSize(R.styleable.MTextView_android_textSize,
                    spToPx(context, 14));
            this.textColor = arr.getColor(R.styleable.MTextView_android_textColor, 0xFF030303);
            this.lineSpacing = arr.getDimensionPixelSize(R.styleable.MTextView_android_lineSpacingExtra,
                    dpToPx(context, this.defaultLineSpacingDp));
            // -1 when the attribute is absent, which leaves both fake bold and skew off below.
            style = arr.getInt(R.styleable.MTextView_android_textStyle, -1);
            this.touchEnabled = arr.getBoolean(R.styleable.MTextView_touchEnabled, true);
            arr.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (style > 0) {
            // apply only the style bits the typeface does not already provide
            Typeface tf = textPaint.getTypeface();
            int mask = tf != null ? tf.getStyle() : 0;
            // Example: style BOLD | ITALIC (3) over a bold typeface (1) gives mask 3 & ~1 = 2, so
            // only the italic skew is faked.
            mask = style & (~mask);
            this.textPaint.setFakeBoldText((mask & Typeface.BOLD) != 0);
            this.textPaint.setTextSkewX((mask & Typeface.ITALIC) != 0 ? -0.25f : 0);
        } else {
            this.textPaint.setFakeBoldText(false);
            this.textPaint.setTextSkewX(0f);
        }
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(this.textColor);
        this.textPaint.getFontMetrics(fontMetrics);
        this.textPaint.setUnderlineText(false);
        // Uses metrics read after the text size is applied, so lineHeight matches the final size.
        this.lineHeight = fontMetrics.bottom - fontMetrics.top;
        this.gestureDetector = new GestureDetector(this.getContext(), this.gestureListener);
        // Must stay last: measuring the ellipsis uses textPaint and lineHeight as set above.
        this.setEllipsisText(SpannableStringBuilder.valueOf("..."));
    }

    /**
     * applyDimension scales sp by the display metrics and adding 0.5 rounds; for example 14 sp at
     * a scale of 3.0 gives 42 + 0.5, truncated to 42.
     */
    public final int spToPx(Context context, float sp) {
        float d = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
        return (int) (d + 0.5f);
    }

    /**
     * Wrapper installed by setOnClickSpanListener that is both the span listener and a View click
     * listener, so a span tap first reports a click on the view and then reaches the caller's
     * listener.
     */
    public static class ViewSpanClickListener implements View.OnClickListener, OnClickSpanListener {

        @NonNull
        public final View view;

        @NonNull
        public final OnClickSpanListener listener;

        public ViewSpanClickListener(@NonNull View view, @NonNull OnClickSpanListener listener) {
            this.view = view;
            this.listener = listener;
        }

        @Override
        public void onSpanClick(ClickableSpan span) {
            // The click report runs before the wrapped listener, so it is recorded even if that
            // listener throws.
            this.onClick(view);
            listener.onSpanClick(span);
        }

        @Override
        @TrackClick
        public void onClick(View v) {
            // Passes the view to ClickTracker; onClick does nothing else.
            ClickTracker.trackViewOnClick(v);
        }
    }
}

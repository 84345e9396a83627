/*
 * Breaks styled text into measurable pieces and packs them into TextLine rows. splitText turns an
 * Editable into plain character strings and MTextView.SpanEntry ranges. measureObject gives each
 * piece a width and height, and addObjectToLine wraps pieces onto new lines when maxWidth would be
 * exceeded. fillLines drives the layout from a LineAdapter, which supplies the pieces in groups
 * along with the texts they were split from, and decides what happens once maxLine is reached. All
 * methods share static scratch objects, so the array that measureObject returns is overwritten by
 * its next call.
 */
package com.ixlefen;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.DynamicDrawableSpan;

import model.LineBreak;
import model.TextLine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmojiLayoutUtils {

    /**
     * Scratch objects reused by every measureObject call instead of new allocations. tmpSize is
     * the very array measureObject returns, so each caller reads both values before measuring
     * again.
     */
    public static final Paint.FontMetricsInt tmpFontMetricsInt = new Paint.FontMetricsInt();
    public static final float[] tmpSize = new float[2];
    public static final TextPaint tmpPaint = new TextPaint();
    public static final Paint.FontMetrics tmpFontMetrics = new Paint.FontMetrics();

    /**
     * Measures each end item against the lead text at the same index, for indexes up to
     * getLeadTotal, and adds it through addObjectToLine so it can wrap. Returns the line the last
     * item went on, or the given line when there are no items.
     */
    public static TextLine appendObjects(LineAdapter controller, List<TextLine> lines, TextLine line, Paint paint, float textHeight, float maxWidth) {
        int size = controller.getLeadTotal();
        TextLine newLine = line;
        for (int i = 0; i < size; i++) {
            Object obj = controller.getEndItem(i);
            Editable text = controller.getLeadText(i);
            float[] result = measureObject(text, obj, paint, textHeight);
            newLine = addObjectToLine(lines, newLine, obj, result[0], result[1], maxWidth, textHeight);
        }

        return newLine;
    }

    /**
     * Adds getLeadCount body items, all measured against the single getBodyTotal text, straight
     * onto line with no width check. They never wrap, so the line can grow past maxWidth, and the
     * returned line is always the one passed in.
     */
    public static TextLine appendBodyObjects(LineAdapter controller, TextLine line, Paint paint, float textHeight) {
        Editable text = controller.getBodyTotal();
        for (int i = 0; i < controller.getLeadCount(); i++) {
            Object obj = controller.getBodyItem(i);
            float[] result = measureObject(text, obj, paint, textHeight);
            line.addObject(obj, result[0], result[1]);
        }

        return line;
    }

    /**
     * Works like appendBodyObjects for the tail items and getTailText: every item goes onto line
     * without wrapping.
     */
    public static TextLine appendTailObjects(LineAdapter controller, TextLine line, Paint paint, float textHeight) {
        Editable text = controller.getTailText();
        for (int i = 0; i < controller.getTailCount(); i++) {
            Object obj = controller.getTailItem(i);
            float[] result = measureObject(text, obj, paint, textHeight);
            line.addObject(obj, result[0], result[1]);
        }

        return line;
    }

    public static TextLine addObjectToLine(List<TextLine> lines, TextLine line, Object obj, float width, float height,
                                      float maxWidth, float textHeight) {
        //当宽度不够时，需要新开一行
        if (maxWidth > 0 && maxWidth - line.width < width) {
            line = new TextLine(maxWidth, textHeight);
            lines.add(line);
        }

        line.addObject(obj, (int)width, (int)height);
        return line;
    }

    /**
     * Measures the middle items against getBodyText and lets them wrap freely; unlike the end
     * items in fillLines, they are never checked against maxLine.
     */
    public static TextLine appendMiddleObjects(LineAdapter controller, List<TextLine> lines,
                                               TextLine line, Paint paint, float textHeight, float maxWidth) {
        int size = controller.getMiddleCount();
        Editable editable = controller.getBodyText();
        TextLine newLine = line;
        for (int i = 0; i < size; i++) {
            Object obj = controller.getMiddleItem(i);
            float[] result = measureObject(editable, obj, paint, textHeight);
            newLine = addObjectToLine(lines, newLine, obj, result[0], result[1], maxWidth, textHeight);
        }

        return newLine;
    }

    /**
     * Wraps getRestCount items onto as many lines as they need. Each item is fetched with
     * getLeadItem at the same index and measured against getRestText.
     */
    public static TextLine appendRestObjects(LineAdapter controller, List<TextLine> lines, TextLine line, Paint paint, float textHeight, float maxWidth) {
        int size = controller.getRestCount();
        Editable editable = controller.getRestText();
        TextLine newLine = line;
        for (int i = 0; i < size; i++) {
            Object obj = controller.getLeadItem(i);
            float[] result = measureObject(editable, obj, paint, textHeight);
            newLine = addObjectToLine(lines, newLine, obj, result[0], result[1], maxWidth, textHeight);
        }

        return newLine;
    }

    /**
     * Returns {width, height} in the shared tmpSize array. Measuring happens on tmpPaint, a copy
     * of paint, so a span's size change never reaches the caller's paint. A CharSequence is
     * measured as text. An object that is neither a CharSequence nor a SpanEntry gets width 0 and
     * the given textHeight.
     */
    public static float[] measureObject(Editable realText, Object ob, Paint paint, float textHeight) {
        float width = 0;
        tmpPaint.set(paint);

        if (ob instanceof CharSequence) {
            width = tmpPaint.measureText(ob.toString());
        } else if (ob instanceof MTextView.SpanEntry) {
            MTextView.SpanEntry entry = (MTextView.SpanEntry) ob;

            // A drawable span over the entry takes precedence, and only the first one found is
            // used. Its width comes from getSize, which also fills tmpFontMetricsInt. The height
            // grows to |top| + |bottom| + 1 only when that is larger: with top -40, bottom 10 and
            // textHeight 48, the result is 51.
            DynamicDrawableSpan[] dynamicSpans = realText.getSpans(entry.start, entry.end, DynamicDrawableSpan.class);
            if(dynamicSpans != null && dynamicSpans.length > 0 ) {
                width = dynamicSpans[0].getSize(tmpPaint, realText, entry.start, entry.end, tmpFontMetricsInt);
                float objHeight = Math.abs(tmpFontMetricsInt.top) + Math.abs(tmpFontMetricsInt.bottom) + 1;
                if(objHeight > textHeight){
                    textHeight = objHeight;
                }
            } else {
                // Without a drawable, an absolute size span sets tmpPaint's text size before
                // measuring. The height then becomes that font's bottom minus top, even when this
                // is smaller than textHeight. Text with neither span is measured with the copied
                // paint unchanged.
                AbsoluteSizeSpan[] sizeSpans = realText.getSpans(entry.start, entry.end, AbsoluteSizeSpan.class);
                if(sizeSpans != null && sizeSpans.length > 0 ){
                    AbsoluteSizeSpan absoluteSizeSpan = sizeSpans[0];
                    absoluteSizeSpan.updateDrawState(tmpPaint);
                    width = tmpPaint.measureText(realText.subSequence(entry.start, entry.end).toString());
                    Paint.FontMetrics fontMetrics = tmpFontMetrics;
                    tmpPaint.getFontMetrics(fontMetrics);
                    textHeight = fontMetrics.bottom - fontMetrics.top;
                } else {
                    width = tmpPaint.measureText(realText.subSequence(entry.start, entry.end).toString());
                }
            }
        }

        float[] result = tmpSize;
        result[0] = width;
        result[1] = textHeight;
        return result;
    }

    /**
     * 分割Span
     */
    public static void splitText(Editable realText, List<Object> objects) {
        // Rebuilds objects from scratch, and a null text leaves it empty. Each drawable span
        // becomes one SpanEntry for its whole range. Each character inside another span becomes
        // its own SpanEntry. Every remaining character becomes a String piece.
        objects.clear();
        if(realText == null)
            return;
        String text = realText.toString();
        List<MTextView.SpanEntry> measureSpans = new ArrayList<>();
        CharacterStyle[] spans = realText.getSpans(0, realText.length(), CharacterStyle.class);
        List<DynamicDrawableSpan> dynamicSpans = new ArrayList<>();
        List<CharacterStyle> normalSpans = new ArrayList<>();
        for (CharacterStyle span : spans) {
            if(span instanceof DynamicDrawableSpan) {
                dynamicSpans.add((DynamicDrawableSpan)span);
            } else {
                normalSpans.add(span);
            }
        }

        // A drawable span is kept as one entry covering its whole range, so the image and the text
        // it replaces are measured and placed as a single piece.
        for(DynamicDrawableSpan span : dynamicSpans) {
            int s = realText.getSpanStart(span);
            int e = realText.getSpanEnd(span);
            MTextView.SpanEntry entry = new MTextView.SpanEntry();
            entry.start = s;
            entry.end = e;
            measureSpans.add(entry);
        }

        // Spans are sorted by start so that last, the end of the previously handled span, can trim
        // overlaps. If that span ended at 8, a span over 5..12 is split from 8 onward and a span
        // over 5..7 is skipped.
        Collections.sort(normalSpans, (o1, o2) -> { return Integer.compare(realText.getSpanStart(o1), realText.getSpanStart(o2)); });

        int last = -1;
        for (CharacterStyle span : normalSpans) {
            int s = realText.getSpanStart(span);
            int e = realText.getSpanEnd(span);
            if(last > s) {
                s = last;
            }
            if(s >= e)
                continue;
            // Each step takes one code point (two chars when it is supplementary) plus any
            // variation selectors after it, so an emoji and its selector stay one entry. A newline
            // char becomes an entry marked breakAfter.
            while(s < e) {
                MTextView.SpanEntry entry = new MTextView.SpanEntry();
                entry.start = s;
                int codePoint = text.codePointAt(s);
                if ('\n' == text.charAt(entry.start)) {
                    entry.breakAfter = true;
                } else {
                    entry.breakAfter = false;
                    if (Character.isSupplementaryCodePoint(codePoint)) {
                        ++s;
                    }
                }
                ++s;

                while(s < e) {
                    codePoint = text.codePointAt(s);
                    if (!isVariationSelector(codePoint)) {
                        break;
                    }

                    ++s;
                }

                entry.end = s;
                measureSpans.add(entry);
            }

            last = e;
        }

        // The walk below expects entries in start order. When i reaches an entry's start it emits
        // the entry and jumps to its end; otherwise it emits the next character with its trailing
        // variation selectors.
        Collections.sort(measureSpans, new MTextView.EntryStartComparator());
        int entryIndex = 0;
        for (int i = 0; i < text.length(); ) {
            MTextView.SpanEntry entry = entryIndex < measureSpans.size() ? measureSpans.get(entryIndex) : null;
            if (entry != null && i > entry.start) {
                // An entry starting inside content already emitted is skipped.
                ++entryIndex;
            } else if (entry != null && i == entry.start) {
                objects.add(entry);
                ++entryIndex;
                i = entry.end;
            } else {
                // Handles text outside every span. In the loop, j and count advance together for
                // each variation selector, so a one-char symbol followed by U+FE0F ends with count
                // 2 and both chars form one piece. Because text is a String, the piece is a
                // String, which lets isNewLine match a plain newline.
                int codePoint = text.codePointAt(i);
                int count = 1;

                if (Character.isSupplementaryCodePoint(codePoint)) {
                    ++count;
                }

                for (int j = i + count; j < text.length(); ++count) {
                    codePoint = text.codePointAt(j);
                    if (!isVariationSelector(codePoint)) {
                        break;
                    }

                    ++j;
                }

                CharSequence subSequence = text.subSequence(i, i + count);
                objects.add(subSequence);
                i += count;
            }
        }
    }

    /**
     * Supplies the pieces to fillLines and the append methods. It provides counts and item getters
     * for each group, and the Editable each group's span entries point into for measuring. It also
     * gives the widths reserved at a cut-off point and the position where truncated content is
     * placed.
     */
    public interface LineAdapter {
        public Editable getLeadText(int i);
        public Editable getBodyText();
        public Editable getTailText();
        public Editable getBodyTotal();
        public Editable getEndText(int i);
        public Editable getRestText();

        public int getEndCount();
        public int getLeadCount();
        public int getTailCount();
        public int getRestCount();
        public int getMiddleCount();
        public int getLeadTotal();

        public Object getLeadItem(int i);
        public Object getBodyItem(int i);
        public Object getTailItem(int i);
        public Object getEndItem(int i);
        public Object getMiddleItem(int i);
        public Object getEndItemAt(int i);

        float getIndentWidth();
        float getEllipsisWidth();
        float getSuffixWidth();

        LineBreak getTruncatePosition();
    }

    /**
     * A plain newline piece equals the String "\n". A SpanEntry marks a break through breakAfter,
     * which splitText sets for a newline inside a styled span.
     */
    public static boolean isNewLine(Object ob) {
        if ("\n".equals(ob)) {
            return true;
        } else if (ob instanceof MTextView.SpanEntry) {
            MTextView.SpanEntry entry = (MTextView.SpanEntry) ob;
            return entry.breakAfter;
        } else {
            return false;
        }
    }

    /**
     * Matches U+FE00 to U+FE0F, the sixteen Unicode variation selectors that choose how the
     * preceding character is drawn. splitText keeps them attached to that character.
     */
    public static boolean isVariationSelector(int codePoint) {
        return codePoint >= '\ufe00' && codePoint <= '\ufe0f';
    }

    /**
     * Orders two spans by their start offset in editable, the same ordering that splitText's sort
     * lambda uses.
     */
    public static int compareSpanStarts(Editable editable, CharacterStyle a, CharacterStyle b) {
        return Integer.compare(editable.getSpanStart(a) , editable.getSpanStart(b));
    }

    /**
     * Continues on the last existing line, or on a new one when lines is empty, so results build
     * up across calls. Middle objects are laid out first, then end items one by one until the line
     * limit blocks one. What follows depends on whether that happened and on the truncation
     * position.
     */
    public static void fillLines(Paint paint, List<TextLine> lines, int maxLine, float maxWidth, float textHeight, LineAdapter controller) {
        int lineCount = lines.size();
        TextLine line;
        if (lineCount > 0) {
            line = lines.get(lines.size() - 1);
        } else {
            line = new TextLine(maxWidth, textHeight);
            lines.add(line);
        }

        final float indentWidth = controller.getIndentWidth();
        final float ellipsisWidth = controller.getEllipsisWidth();
        final float suffixWidth = controller.getSuffixWidth();
        LineBreak truncatePosition = controller.getTruncatePosition();
        line = appendMiddleObjects(controller, lines, line, paint, textHeight, maxWidth);
        boolean inTemplate = true;
        int endCount = controller.getEndCount();

        for(int i = 0; i < endCount; i++) {
            Object obj = controller.getEndItemAt(i);
            Editable text = controller.getEndText(i);
            if(!isNewLine(obj)) {
                float[] result = measureObject(text, obj, paint, textHeight);
                float width = result[0];
                float height = result[1];
                //可用长度
                if(maxWidth > 0 && maxLine > 0 && lines.size() >= maxLine) {
                    float diff = indentWidth + suffixWidth + 5;
                    if(truncatePosition == LineBreak.END) {
                        diff += ellipsisWidth;
                    }
                    if(((maxWidth - line.width) - width) < diff) {
                        inTemplate = false;
                        break;
                    }
                }
                line = addObjectToLine(lines, line, obj, width, height, maxWidth, textHeight);
            } else {
                // A line break at the limit would open a line past maxLine, so it also stops the
                // loop; below the limit it starts a new line.
                if(maxWidth > 0 && maxLine > 0 && lines.size() >= maxLine) {
                    inTemplate = false;
                    break;
                }
                line = new TextLine(maxWidth, textHeight);
                lines.add(line);
            }
        }

        // content was cut off at the line limit
        if(!inTemplate) {
            // Body objects go onto the current line without wrapping. With NEW_LINE, the rest
            // objects follow and the tail gets a fresh line of its own; otherwise the tail stays
            // on the current line ahead of the rest objects.
            appendBodyObjects(controller, line, paint, textHeight);
            if(truncatePosition == LineBreak.NEW_LINE) {
                appendRestObjects(controller, lines, line, paint, textHeight, maxWidth);
                line = new TextLine(maxWidth, textHeight);
                lines.add(line);
                appendTailObjects(controller, line, paint, textHeight);
            } else {
                appendTailObjects(controller, line, paint, textHeight);
                appendRestObjects(controller, lines, line,  paint, textHeight, maxWidth);
            }
        } else {
            // lineCount is reused here for the lead total. Lead items are added only when lines
            // exceed maxLine, which holds for any non-empty list when maxLine is 0 or less. With
            // NEW_LINE they go on a fresh line after the rest objects; otherwise they come before
            // them.
            lineCount = controller.getLeadTotal();
            if(lines.size() > maxLine && lineCount > 0) {
                if(truncatePosition == LineBreak.NEW_LINE) {
                    appendRestObjects(controller, lines, line, paint, textHeight, maxWidth);
                    line = new TextLine(maxWidth, textHeight);
                    lines.add(line);
                    appendObjects(controller, lines, line, paint, textHeight, maxWidth);
                } else {
                    line = appendObjects(controller, lines, line, paint, textHeight, maxWidth);
                    appendRestObjects(controller, lines, line,  paint, textHeight, maxWidth);
                }
            } else {
                appendRestObjects(controller, lines, line,  paint, textHeight, maxWidth);
            }
        }
    }
}

/*
 * Renders a limited HTML subset as styled text in this view. setMText feeds Html.fromHtml a tag
 * handler that wraps the parser's content handler, so that p, div, li and ul are handled here, and
 * font, a and span also have their style attribute read. Opening a tag records each style as a
 * zero-width marker span at the current end of the output. Closing a tag turns the latest marker
 * of each kind into a real span that runs from the marker to the current end. Color and size spans
 * are then re-added in order of their start before the text is set.
 */
package com.ixlefen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import d8.ApiServiceProvider;
import d8.CardViewHolder;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class HTMLTextView extends EmojiTextView {
    /**
     * Lookup table for CSS color names, filled by the static block at the end of the class and
     * shared by every instance; its keys are lowercase.
     */
    public static final Map<String, Integer> namedColors = new HashMap();
    /**
     * Read once in the constructor; parseFontSize uses it to turn pt and dip values into pixels.
     */
    public final DisplayMetrics displayMetrics;
    /**
     * Each pattern below is compiled on first use by its getter and then cached in this static
     * field for all instances.
     */
    public static Pattern fontSizePattern;
    public static Pattern foregroundColorPattern;
    public static Pattern textAlignPattern;
    public static Pattern textDecorationPattern;
    public static Pattern textWeightPattern;
    public static Pattern rgbPattern;
    public final Html.TagHandler tagHandler = new Html.TagHandler() {
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            ContentHandler originalHandler = xmlReader.getContentHandler();
            // Once the content handler has been replaced, later calls find the wrapper and return
            // at once, so each parse is wrapped only once.
            if (originalHandler instanceof ApiServiceProvider) {
                return;
            }
            // The first call wraps the current content handler, so only elements parsed after
            // the first tag Html passes to this handler go through the overrides below.
            xmlReader.setContentHandler(new ApiServiceProvider(originalHandler) {
                // One entry per open style tag, recording whether it added any marks.
                private final ArrayDeque<Boolean> addedMarks = new ArrayDeque<>();

                public void endElement(String uri, String localName, String qName) throws SAXException {
                    // When closeTag handles the tag, Html's own end handling is skipped entirely.
                    if (!HTMLTextView.this.closeTag(localName, output)) {
                        super.endElement(uri, localName, qName);
                        // poll returns null on an empty stack, and null is not FALSE, so an end
                        // tag with no recorded entry still closes the latest markers.
                        if (HTMLTextView.this.isStyleTag(localName) && !Boolean.FALSE.equals(this.addedMarks.poll())) {
                            HTMLTextView.this.applyInlineSpans(output);
                        }
                    }
                }

                public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
                    // For p, div, li and ul, openTag takes over and Html never sees the start tag.
                    if (!HTMLTextView.this.openTag(localName, output, attributes)) {
                        // Html's own start handling for font, a and span runs before the style
                        // markers are added.
                        super.startElement(uri, localName, qName, attributes);
                        if (HTMLTextView.this.isStyleTag(localName)) {
                            // Counts every span before and after reading the style, so any change
                            // in the count means at least one marker was added.
                            int marks = output.getSpans(0, output.length(), Object.class).length;
                            HTMLTextView.this.applyInlineStyles(output, attributes);
                            this.addedMarks.push(output.getSpans(0, output.length(), Object.class).length != marks);
                        }
                    }

                }
            });
        }
    };

    public HTMLTextView(Context context) {
        this(context, (AttributeSet)null);
    }

    public HTMLTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HTMLTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.displayMetrics = this.getResources().getDisplayMetrics();
    }

    /**
     * Reads an optional sign character and then a prefix that selects base 8 or base 16, and
     * passes the remaining digits to Integer.parseInt with that base, multiplying the result by
     * the sign. A null value gives defaultValue, while an empty string throws from charAt(0). A
     * lone zero digit returns 0 before the next character is read.
     */
    public static final int parseIntOrHex(CharSequence value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        } else {
            String string = value.toString();
            int index = 0;
            int length = string.length();
            int sign = 1;
            int base = 10;
            if (45 == string.charAt(0)) {
                sign = -1;
                index = index + 1;
            }

            if (48 == string.charAt(index)) {
                if (index == length - 1) {
                    return 0;
                }

                char nextChar = string.charAt(index + 1);
                if (120 != nextChar && 88 != nextChar) {
                    base = 8;
                    index = index + 1;
                } else {
                    base = 16;
                    index += 2;
                }
            } else if (35 == string.charAt(index)) {
                base = 16;
                index++;
            }

            return Integer.parseInt(string.substring(index), base) * sign;
        }
    }

    /**
     * Returns the color as a 24-bit RGB value, or -1 when nothing usable is found. The caller adds
     * the alpha byte.
     */
    public static int parseColor(String value) {
        Integer color = (Integer)namedColors.get(value.toLowerCase(Locale.US));
        if (color != null) {
            // The mask drops the alpha byte of the table constant, so the named colors match the
            // rgb() and hex results.
            return color & 0xFFFFFF;
        } else {
            if (value.contains("rgb")) {
                if (rgbPattern == null) {
                    rgbPattern = Pattern.compile("rgb\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\)");
                }

                Matcher matcher = rgbPattern.matcher(value);
                // find means the rgb(...) group may sit anywhere in the value, not only at its
                // start.
                if (!matcher.find()) {
                    return -1;
                }

                int red = 0;
                int green = 0;
                int blue = 0;

                try {
                    red = Integer.parseInt(matcher.group(1));
                    green = Integer.parseInt(matcher.group(2));
                    blue = Integer.parseInt(matcher.group(3));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A component that failed to parse stays 0 in the packed result.
                return packRgb(red, green, blue);
            }

            // Shorthand hex is expanded by doubling each digit. For example, #abc becomes #aabbcc,
            // which is 0xAABBCC.
            if (value.length() == 4 && value.charAt(0) == '#') {
                value = "#" + value.charAt(1) + value.charAt(1) + value.charAt(2) + value.charAt(2) + value.charAt(3) + value.charAt(3);
            }

            try {
                // A malformed number is reported as -1, the same as an unknown color.
                return parseIntOrHex(value, -1);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }

    /**
     * Packs the channels into the low 24 bits. For example, rgb(255, 128, 0) gives 255<<16 |
     * 128<<8 | 0 = 0xFF8000 = 16744448.
     */
    public static int packRgb(int red, int green, int blue) {
        return red << 16 | green << 8 | blue;
    }

    private Pattern getFontSizePattern() {
        if (fontSizePattern == null) {
            // The property must sit at the start or after whitespace, and the value is the run of
            // non-space characters; for example, "font-size: 14px" gives "14px".
            fontSizePattern = Pattern.compile("(?:\\s+|\\A)font-size\\s*:\\s*(\\S*)\\b");
        }

        return fontSizePattern;
    }

    private Pattern getForegroundColorPattern() {
        if (foregroundColorPattern == null) {
            // The color value captures everything to the end of the declaration. Requiring
            // whitespace or the start before "color" means "background-color" does not match.
            foregroundColorPattern = Pattern.compile("(?:\\s+|\\A)color\\s*:\\s*((?:\\S|\\s)*)");
        }

        return foregroundColorPattern;
    }

    private static Pattern getTextAlignPattern() {
        if (textAlignPattern == null) {
            textAlignPattern = Pattern.compile("(?:\\s+|\\A)text-align\\s*:\\s*(\\S*)\\b");
        }

        return textAlignPattern;
    }

    private Pattern getTextDecorationPattern() {
        if (textDecorationPattern == null) {
            textDecorationPattern = Pattern.compile("(?:\\s+|\\A)text-decoration\\s*:\\s*(\\S*)\\b");
        }

        return textDecorationPattern;
    }

    private Pattern getTextWeightPattern() {
        if (textWeightPattern == null) {
            textWeightPattern = Pattern.compile("(?:\\s+|\\A)font-weight\\s*:\\s*(\\S*)\\b");
        }

        return textWeightPattern;
    }

    /**
     * Counts the newlines already at the end of the output and appends only enough to reach the
     * requested count. For example, with newlines = 1, "abc\n" is left alone and "abc" gains one
     * newline. Empty output is left untouched, so the first block never opens with a blank line.
     */
    public final void ensureNewlines(Editable output, int newlines) {
        int length = output.length();
        if (length != 0) {
            int currentNewlines = 0;

            for(int i = length - 1; i >= 0 && output.charAt(i) == '\n'; --i) {
                ++currentNewlines;
            }

            while(currentNewlines < newlines) {
                output.append("\n");
                ++currentNewlines;
            }

        }
    }

    /**
     * Closes the block marks of the latest block element. The newline count saved at open time is
     * enforced again at close, and any alignment is applied from the block's start to the current
     * end.
     */
    public final void applyBlockSpans(Editable output) {
        NewlineMark newlineMark = (NewlineMark) this.getLastSpan(output, NewlineMark.class);
        if (newlineMark != null) {
            this.ensureNewlines(output, NewlineMark.getNewlines(newlineMark));
            output.removeSpan(newlineMark);
        }

        AlignmentMark en = (AlignmentMark)this.getLastSpan(output, AlignmentMark.class);
        if (en != null) {
            this.applySpan(output, en, new AlignmentSpan.Standard(AlignmentMark.getAlignment(en)));
        }

    }

    /**
     * Turns the last marker of each inline kind into the matching span, covering the text from the
     * marker to the current end. Each marker is consumed, so an outer tag's marker of the same
     * kind becomes the last one for the next close.
     */
    public final void applyInlineSpans(Editable output) {
        HTMLTextView.AbsoluteSizeMark em = (HTMLTextView.AbsoluteSizeMark)this.getLastSpan(output, HTMLTextView.AbsoluteSizeMark.class);
        if (em != null) {
            this.applySpan(output, em, new AbsoluteSizeSpan(HTMLTextView.AbsoluteSizeMark.getSize(em), false));
        }

        HTMLTextView.ForegroundColorMark color = (HTMLTextView.ForegroundColorMark)this.getLastSpan(output, HTMLTextView.ForegroundColorMark.class);
        if (color != null) {
            this.applySpan(output, color, new ForegroundColorSpan(HTMLTextView.ForegroundColorMark.getColor(color)));
        }

        HTMLTextView.StrikethroughMark sm = (HTMLTextView.StrikethroughMark)this.getLastSpan(output, HTMLTextView.StrikethroughMark.class);
        if (sm != null) {
            this.applySpan(output, sm, new StrikethroughSpan());
        }

        HTMLTextView.UnderlineMark um = (HTMLTextView.UnderlineMark)this.getLastSpan(output, HTMLTextView.UnderlineMark.class);
        if (um != null) {
            this.applySpan(output, um, new UnderlineSpan());
        }

        HTMLTextView.NoUnderlineMark num = (HTMLTextView.NoUnderlineMark)this.getLastSpan(output, HTMLTextView.NoUnderlineMark.class);
        if (num != null) {
            // Clears the underline flag at draw time, which removes underlines that other spans,
            // such as link spans, would draw.
            this.applySpan(output, num, new CharacterStyle() {
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            });
        }

        HTMLTextView.BoldMark bm = (HTMLTextView.BoldMark)this.getLastSpan(output, HTMLTextView.BoldMark.class);
        if (bm != null) {
            this.applySpan(output, bm, new StyleSpan(Typeface.BOLD));
        }

    }

    /**
     * The number is parsed as an integer, so a value such as "12.5" throws and gives -1. Whatever
     * follows the matched digits is taken as the unit. "pt" is converted as points and every other
     * unit as dip; for example, "14px" at density 2 becomes 28 pixels.
     */
    public int parseFontSize(String value) {
        Pattern pattern = Pattern.compile("\\s*([\\d.]+)\\s*");
        Matcher matcher = pattern.matcher(value);
        if (matcher.find()) {
            float size;
            try {
                // The unit is cut off at the length of the whole match, which includes any
                // whitespace around the digits, and this assumes the match starts at index 0.
                String unit = value.substring(matcher.group().length());
                int sizeValue = Integer.parseInt(matcher.group());
                if ("pt".equalsIgnoreCase(unit)) {
                    size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, (float)sizeValue, this.displayMetrics);
                } else {
                    size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)sizeValue, this.displayMetrics);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return -1;
            }

            return (int)size;
        } else {
            return -1;
        }
    }

    /**
     * Returns the last span of the kind that getSpans reports, or null when there is none; the
     * close methods treat this as the marker to finish.
     */
    public final <T> T getLastSpan(Spanned text, Class<T> kind) {
        Object[] spans = text.getSpans(0, text.length(), kind);
        return spans.length == 0 ? null : (T) spans[spans.length - 1];
    }

    /**
     * Returns true when the tag is handled here, so the caller skips Html's default end handling.
     * Inline spans are closed before block spans because ensureNewlines appends text, and the
     * inline spans would otherwise stretch over the added newlines.
     */
    public final boolean closeTag(String tag, Editable output) {
        if (tag.equalsIgnoreCase("p")) {
            this.applyInlineSpans(output);
            this.applyBlockSpans(output);
            return true;
        } else if (tag.equalsIgnoreCase("ul")) {
            // ul produces no output of its own; each li supplies its own line break and bullet.
            return true;
        } else if (tag.equalsIgnoreCase("li")) {
            this.applyInlineSpans(output);
            this.applyBlockSpans(output);
            return true;
        } else if (tag.equalsIgnoreCase("div")) {
            this.applyInlineSpans(output);
            this.applyBlockSpans(output);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The item's inline styles are marked before the bullet text is appended, so the bullet is
     * styled along with the item.
     */
    public final void appendBullet(Editable output, Attributes attributes) {
        this.applyInlineStyles(output, attributes);
        output.append("\t\t•  ");
    }

    /**
     * Returns true when the tag is handled here, so Html never processes it. p and div both mark
     * inline styles and start a block with one newline before it; li also adds a bullet.
     */
    public final boolean openTag(String tag, Editable output, Attributes attributes) {
        if (tag.equalsIgnoreCase("p")) {
            this.applyInlineStyles(output, attributes);
            this.applyBlockStyle(output, attributes, 1);
            return true;
        } else if (tag.equalsIgnoreCase("ul")) {
            return true;
        } else if (tag.equalsIgnoreCase("li")) {
            this.applyBlockStyle(output, attributes, 1);
            this.appendBullet(output, attributes);
            return true;
        } else if (tag.equalsIgnoreCase("div")) {
            this.applyInlineStyles(output, attributes);
            this.applyBlockStyle(output, attributes, 1);
            return true;
        } else {
            return false;
        }
    }

    public final boolean isStyleTag(String tag) {
        return "font".equalsIgnoreCase(tag) || "a".equalsIgnoreCase(tag) || "span".equalsIgnoreCase(tag);
    }

    /**
     * Reads the marker's start, removes the marker, and sets each given span from that start to
     * the current end of the text. When nothing was appended since the marker, the marker is still
     * removed but no span is set.
     */
    public final void applySpan(Spannable sb, Object type, Object... what) {
        int start = sb.getSpanStart(type);
        sb.removeSpan(type);
        int end = sb.length();
        if (start != end) {
            Object[] targets = what;
            int count = what.length;

            for(int i = 0; i < count; ++i) {
                Object o = targets[i];
                sb.setSpan(o, start, end, 33);
            }

        }
    }

    /**
     * Removes the spans of one type and sets them again in ascending order of start, so that spans
     * starting later come after earlier ones in the text's span order. Spans with the same start
     * compare as equal in the TreeSet, so only one of them is re-added and the rest stay where
     * they were. Text that is not Spannable is left unchanged.
     */
    public final void reorderSpans(Spanned text, Class<? extends CharacterStyle> type) {
        CharacterStyle[] spans = (CharacterStyle[])text.getSpans(0, text.length(), type);
        Set<StyleSpanRange> ranges = new TreeSet();
        CharacterStyle[] styles = spans;
        int count = spans.length;

        int i;
        for(i = 0; i < count; ++i) {
            CharacterStyle span = styles[i];
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            ranges.add(new StyleSpanRange(span, start, end));
        }

        Iterator iterator = ranges.iterator();

        while(iterator.hasNext()) {
            StyleSpanRange range = (StyleSpanRange)iterator.next();
            if (text instanceof Spannable) {
                Spannable spannable = (Spannable)text;
                spannable.removeSpan(range.span);
                spannable.setSpan(range.span, range.start, range.end, 33);
            }
        }

    }

    /**
     * A zero-length span at the current end records where a style began; applySpan later reads its
     * start.
     */
    public final void addMark(Editable output, Object mark) {
        int len = output.length();
        output.setSpan(mark, len, len, 17);
    }

    /**
     * When spacingBefore is positive, the preceding text is separated by that many newlines, and a
     * NewlineMark stores the count so the close enforces it again after the block. Only the
     * text-align values start, center and end add an alignment mark; other values, such as left,
     * are ignored.
     */
    public final void applyBlockStyle(Editable output, Attributes attributes, int spacingBefore) {
        output.length();
        if (spacingBefore > 0) {
            this.ensureNewlines(output, spacingBefore);
            this.addMark(output, new NewlineMark(spacingBefore));
        }

        String value = attributes.getValue("", "style");
        if (value != null) {
            Matcher textAlignMatcher = getTextAlignPattern().matcher(value);
            if (textAlignMatcher.find()) {
                String alignment = textAlignMatcher.group(1);
                if (alignment.equalsIgnoreCase("start")) {
                    this.addMark(output, new AlignmentMark(Layout.Alignment.ALIGN_NORMAL));
                } else if (alignment.equalsIgnoreCase("center")) {
                    this.addMark(output, new AlignmentMark(Layout.Alignment.ALIGN_CENTER));
                } else if (alignment.equalsIgnoreCase("end")) {
                    this.addMark(output, new AlignmentMark(Layout.Alignment.ALIGN_OPPOSITE));
                }
            }
        }

    }

    /**
     * The style attribute is split on semicolons, and each declaration is tested against all four
     * patterns. An exception skips only the rest of that one declaration, so the declarations
     * after it are still applied.
     */
    public final void applyInlineStyles(Editable output, Attributes attributes) {
        String CSSValue = attributes.getValue("", "style");
        if (CSSValue != null) {
            String[] css = CSSValue.split(";");
            for (int i = 0; i < css.length; ++i) {
                String value = css[i];

                try {
                    Matcher textDecorationMatcher = null;

                    //--------------·--Color
                    Matcher colorMatcher = this.getForegroundColorPattern().matcher(value);
                    if (colorMatcher.find()) {
                        int color = parseColor(colorMatcher.group(1));
                        if (color != -1) {
                            // The alpha byte is forced to opaque. For example, #abc becomes
                            // 0xAABBCC and then 0xFFAABBCC.
                            this.addMark(output, new HTMLTextView.ForegroundColorMark(color | 0xff000000));
                        }
                    }

                    //---------------·-Size
                    textDecorationMatcher = this.getFontSizePattern().matcher(value);
                    if (textDecorationMatcher.find()) {
                        int fontSize = this.parseFontSize(textDecorationMatcher.group(1));
                        if (fontSize != -1) {
                            this.addMark(output, new HTMLTextView.AbsoluteSizeMark(fontSize));
                        }
                    }

                    //---------------·-线
                    textDecorationMatcher = this.getTextDecorationPattern().matcher(value);
                    if (textDecorationMatcher.find()) {
                        String textDecoration = textDecorationMatcher.group(1);
                        if (textDecoration.equalsIgnoreCase("line-through")) {
                            this.addMark(output, new HTMLTextView.StrikethroughMark());
                        } else if (textDecoration.equalsIgnoreCase("underline")) {
                            this.addMark(output, new HTMLTextView.UnderlineMark());
                        } else if (textDecoration.equalsIgnoreCase("none")) {
                            this.addMark(output, new HTMLTextView.NoUnderlineMark());
                        }
                    }

                    //---------------·-粗体
                    textDecorationMatcher = this.getTextWeightPattern().matcher(value);
                    if (textDecorationMatcher.find()) {
                        String styleMatcher = textDecorationMatcher.group(1);
                        if (styleMatcher.equalsIgnoreCase("bold")) {
                            this.addMark(output, new HTMLTextView.BoldMark());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Null or empty text clears the view with an empty builder. Otherwise the prepared HTML is
     * parsed with no image getter and with this view's tag handler, the color and size spans are
     * reordered, and the result is copied into a SpannableStringBuilder before being set.
     */
    public void setMText(String text) {
        if (!TextUtils.isEmpty(text)) {
            Spanned sequence = Html.fromHtml(CardViewHolder.prepareHtml(text), (Html.ImageGetter)null, this.tagHandler);
            this.reorderSpans(sequence, ForegroundColorSpan.class);
            this.reorderSpans(sequence, AbsoluteSizeSpan.class);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(sequence);
            setText(stringBuilder);
        }else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            setText(spannableStringBuilder);
        }
    }

    /**
     * Holds a span with its range so reorderSpans can sort spans by start; the end is kept so the
     * span can be set again over the same range.
     */
    public static class StyleSpanRange implements Comparable<StyleSpanRange> {
        public final CharacterStyle span;
        public final int start;
        public final int end;

        public StyleSpanRange(CharacterStyle span, int start, int end) {
            this.span = span;
            this.start = start;
            this.end = end;
        }

        public int compareTo(StyleSpanRange r) {
            // Ordering uses only the start, and text offsets are small, so the subtraction cannot
            // overflow.
            return this.start - r.start;
        }
    }

    /**
     * Block marker that holds the alignment until the closing tag turns it into an AlignmentSpan.
     */
    public static class AlignmentMark {
        public Layout.Alignment alignment;

        public AlignmentMark(Layout.Alignment alignment) {
            this.alignment = alignment;
        }

        public static Layout.Alignment getAlignment(AlignmentMark mark) {
            return mark.alignment;
        }
    }

    /**
     * Block marker that holds how many newlines must separate the block, and is enforced again
     * when the block closes.
     */
    public static class NewlineMark {
        public int newlines;

        public NewlineMark(int newlines) {
            this.newlines = newlines;
        }

        public static int getNewlines(NewlineMark mark) {
            return mark.newlines;
        }
    }

    public static class BoldMark {
    }

    public static class NoUnderlineMark {
    }

    public static class UnderlineMark {
    }

    public static class StrikethroughMark {
    }

    /**
     * Inline marker that holds a size already converted to pixels for the AbsoluteSizeSpan created
     * at close.
     */
    public static class AbsoluteSizeMark {
        public int size;

        public AbsoluteSizeMark(int size) {
            this.size = size;
        }

        public static int getSize(AbsoluteSizeMark mark) {
            return mark.size;
        }
    }

    /**
     * Inline marker that holds a color with its alpha byte already set.
     */
    public static class ForegroundColorMark {
        public int color;

        public ForegroundColorMark(int color) {
            this.color = color;
        }

        public static int getColor(ForegroundColorMark mark) {
            return mark.color;
        }
    }

    static {
        // Keys are lowercase to match the Locale.US lowercasing in parseColor, and alias pairs
        // such as aqua and cyan map to the same constant.
        namedColors.put("black", Color.BLACK);
        namedColors.put("darkgray", Color.DKGRAY);
        namedColors.put("gray", Color.GRAY);
        namedColors.put("lightgray", Color.LTGRAY);
        namedColors.put("white", Color.WHITE);
        namedColors.put("red", Color.RED);
        namedColors.put("green", Color.GREEN);
        namedColors.put("blue", Color.BLUE);
        namedColors.put("yellow", Color.YELLOW);
        namedColors.put("cyan", Color.CYAN);
        namedColors.put("magenta", Color.MAGENTA);
        namedColors.put("aqua", Color.CYAN);
        namedColors.put("fuchsia", Color.MAGENTA);
        namedColors.put("darkgrey", Color.DKGRAY);
        namedColors.put("grey", Color.GRAY);
        namedColors.put("lightgrey", Color.LTGRAY);
        namedColors.put("lime", Color.GREEN);
        namedColors.put("maroon", -8388608);
        namedColors.put("navy", -16777088);
        namedColors.put("olive", -8355840);
        namedColors.put("purple", -8388480);
        namedColors.put("silver", -4144960);
        namedColors.put("teal", -16744320);
    }
}

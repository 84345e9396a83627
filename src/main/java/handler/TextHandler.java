/*
 * Scans an editable from start for bracketed codes and, for each code found in EmojiTable, places
 * an ImageSpan of its icon as a square of the text size.
 */
package handler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.ixlefen.EmojiTable;

import d8.SpanFilter;
import model.EmojiInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the emoji codes of {@link EmojiTable} (such as "[微笑]") as their icons, one text size
 * high.
 */
public class TextHandler implements SpanFilter {
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    @Override
    public void filter(Context context, Editable spannable, float textSize, int start) {
        Matcher matcher = CODE.matcher(spannable);
        // Clamping keeps find in range: a start of -3 becomes 0, and one past the end becomes the
        // length.
        int from = Math.max(0, Math.min(start, spannable.length()));
        while (matcher.find(from)) {
            from = matcher.end();
            EmojiInfo emoji = EmojiTable.emojiByCode.get(matcher.group());
            // Unknown codes and ranges that already hold an image span are skipped, so running the
            // filter again over the same text adds no second span.
            if (emoji == null
                    || spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class).length > 0) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, emoji.iconRes);
            if (drawable == null) {
                continue;
            }
            int size = (int) textSize;
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}

/*
 * Runs TextHandler.filter twice over a mixed string, first from offset 3 and then from 0, with an
 * icon size of 30, and checks which bracketed codes end up as ImageSpans.
 */
package handler;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Content text: the table's emoji codes show as icons from the given start; other brackets stay text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextHandlerTest {

    @Test
    public void knownCodesFromStartBecomeIconsOnce() {
        SpannableStringBuilder text = new SpannableStringBuilder("[赞]好[微笑][不存在][爱心]");
        TextHandler handler = new TextHandler();
        // Starting at 3 leaves [赞], which sits at 0–3, without a span.
        handler.filter(RuntimeEnvironment.getApplication(), text, 30f, 3);
        assertEquals(0, text.getSpans(0, 3, ImageSpan.class).length);
        handler.filter(RuntimeEnvironment.getApplication(), text, 30f, 0);

        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(3, spans.length);
        // The offsets are [赞] 0–3, 好 3, [微笑] 4–8, [不存在] 8–13 and [爱心] 13–17. The unknown code at
        // 8–13 keeps no span, and its neighbours' spans only touch that range, so getSpans leaves
        // them out.
        assertEquals(0, text.getSpans(8, 13, ImageSpan.class).length);
        // The drawable's height equals the 30f size passed to filter.
        assertEquals(30, text.getSpans(3, 7, ImageSpan.class)[0].getDrawable().getBounds().height());
    }
}

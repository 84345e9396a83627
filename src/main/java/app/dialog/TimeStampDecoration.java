/*
 * RecyclerView decoration that groups chat items by time. It draws a centred time stamp above the
 * first item of each group and the tip text lines above the last item of each matching run.
 * getItemOffsets and drawTimeStamps use the same isGroupStart and isGroupEnd tests over the
 * adapter's ItemLookup methods, so the space reserved above an item matches what is drawn there.
 * Both unwrap a LazyListView.AdapterWrapper first and do nothing when the adapter is not an
 * ItemLookup. Subclasses change the grouping and wording by overriding formatDate and
 * isTimeGapExceeded.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat2.ChatMessageUtils;
import app.util2.ColorUtils;

import com.evrodor.common.util.DateUtil;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeStampDecoration extends RecyclerView.ItemDecoration {

    public int headerPadding;
    public int headerTopGap;
    public int lineHeight;
    public int tipsHeight;
    public final String[] tipLines;

    public final Paint textPaint;
    public int textColor;
    public int textSize;

    public TimeStampDecoration(Context context) {
        // Padding and top gap both start at dp_40.
        headerPadding = headerTopGap = context.getResources().getDimensionPixelSize(R.dimen.dp_40);
        lineHeight = context.getResources().getDimensionPixelSize(R.dimen.time_stamp_text_size);
        // The tip string is split on newlines and each line takes one lineHeight. For example,
        // three lines at a 30px line height reserve 90px.
        tipLines = context.getResources().getString(R.string.advisory_chat_item_tips).split("\n");
        tipsHeight = tipLines.length * lineHeight;

        textColor = ColorUtils.getColor(context, R.color.theme_text_descr_color);
        textSize = context.getResources().getDimensionPixelSize(R.dimen.time_stamp_text_size);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    public final void drawTimeStamps(Canvas c, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // The wrapper is unwrapped so positions and lookups refer to the real item adapter.
        if (adapter instanceof LazyListView.AdapterWrapper) {
            adapter = ((LazyListView.AdapterWrapper) adapter).getWrappedAdapter();
        }
        if (adapter instanceof ItemLookup) {
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                ItemLookup lookup = (ItemLookup) adapter;

                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The adapter position is the same index getItemOffsets used, so drawing lands
                // inside the space reserved for this item.
                int itemPosition = lp.getViewAdapterPosition();
                int left = view.getLeft() + lp.leftMargin;
                int right = view.getRight() + lp.rightMargin;
                int top = view.getTop() + lp.topMargin;

                // Half the view's width, where the centre-aligned paint places text. For example,
                // left 0 and right 1080 give x = 540.
                int contentX = (right - left) >> 1;
                int contentY = top;

                if (isGroupStart(lookup, itemPosition)) {
                    // Moves up through the reserved header band. With top 500, gap 40 and padding
                    // 40, contentY becomes 420 and the baseline is drawn at 420 + 40 = 460 when
                    // lineHeight equals textSize.
                    contentY = top - headerTopGap - headerPadding;
                    String timeStamp = formatDate(lookup.getTextAt(itemPosition));
                    if (timeStamp != null) {
                        c.drawText(timeStamp, contentX, contentY + headerPadding + (lineHeight - textSize) / 2.0f, textPaint);
                    }
                }

                if (tipLines != null && tipLines.length > 0 && isGroupEnd(lookup, itemPosition)) {
                    // Tips sit above the header band; the padding is subtracted and added back, so
                    // the net move is tipsHeight + headerTopGap. From contentY 500 with 90px of
                    // tips and a 40px gap, lines start at 370, 400 and 430 for a 30px line height.
                    contentY -= tipsHeight;
                    contentY -= headerTopGap;
                    contentY -= headerPadding;
                    contentY += headerPadding;
                    for (int j = 0; j < tipLines.length; j++) {
                        c.drawText(tipLines[j], contentX, contentY + lineHeight * j + (lineHeight - textSize) / 2.0f, textPaint);
                    }
                }
            }
        }
    }

    /**
     * Chooses a label by distance from now. The same day gives HH:mm. The previous day of the same
     * month gives the yesterday prefix. Other days this year give month, day, ChatMessageUtils'
     * time-of-day word and time. Earlier years also get the year. On the 1st of a month,
     * yesterday's items fall into the month-day form, because the day difference is only computed
     * when the months match.
     */
    public String formatDate(String currItemDate) {
        if (currItemDate == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.parseDate(currItemDate, "yyyy-MM-dd HH:mm:ss"));

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        calendar.setTime(new Date());

        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowDate = calendar.get(Calendar.DAY_OF_MONTH);

        if (nowYear == year) {
            if (nowMonth == month) {
                int sep = nowDate - date;
                if (sep == 0) {
                    return String.format(Locale.CHINESE, "%1$02d:%2$02d", hour, minute);
                } else if (sep == 1) {
                    return String.format(Locale.CHINESE, "昨天 %1$02d:%2$02d", hour, minute);
                }
            }
            return String.format(Locale.CHINESE, "%1$d月%2$d日 %3$s%4$02d:%5$02d", month + 1, date,
                    ChatMessageUtils.getTimeOfDay(hour), hour, minute);
        }

        return String.format(Locale.CHINESE, "%1$d年%2$d月%3$d日 %4$s%5$02d:%6$02d",
                year, month + 1, date, ChatMessageUtils.getTimeOfDay(hour), hour, minute);
    }

    public boolean isGroupEnd(ItemLookup adapter, int pos) {
        // An item ends a run when it matches and the next position does not.
        if (adapter.matchPosition(pos)) {
            return !adapter.matchPosition(pos + 1);
        }
        return false;
    }

    public final boolean isGroupStart(ItemLookup adapter, int position) {
        // Items failing checkPosition never start a group.
        if (!adapter.checkPosition(position)) {
            return false;
        }

        int pos = position - 1;
        // Skips back over items that fail checkPosition. For example, at position 5 with 4 and 3
        // failing and 2 passing, the item is compared with position 2; with none before it, the
        // previous text is null, which starts a group.
        while (pos >= 0 && !adapter.checkPosition(pos)) {
            pos -= 1;
        }
        String pre = pos >= 0 ? adapter.getTextAt(pos) : null;
        return isTimeGapExceeded(adapter.getTextAt(position), pre);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.Adapter rawAdapter = parent.getAdapter();
        if (rawAdapter instanceof LazyListView.AdapterWrapper) {
            rawAdapter = ((LazyListView.AdapterWrapper) rawAdapter).getWrappedAdapter();
        }
        if (rawAdapter instanceof ItemLookup) {
            int itemPosition = parent.getChildAdapterPosition(view);
            ItemLookup adapter = (ItemLookup) rawAdapter;

            // The bands add up. A run end adds tipsHeight + padding + gap, and a group start adds
            // lineHeight + padding + gap. For example, 90 + 40 + 40 plus 30 + 40 + 40 gives 280px
            // when both apply.
            int top = 0;
            if (tipLines != null && tipLines.length > 0 && isGroupEnd(adapter, itemPosition)) {
                top += tipsHeight + headerPadding + headerTopGap;
            }

            if (isGroupStart(adapter, itemPosition)) {
                top += lineHeight + headerPadding + headerTopGap;
            }

            outRect.set(0, top, 0, 0);
        }
    }

    /**
     * A null current time never starts a group, and a missing previous time always does. Otherwise
     * the times must differ by more than 5 minutes in either direction: exactly 300000 ms apart
     * stays in one group, 300001 ms starts a new one.
     */
    public boolean isTimeGapExceeded(String currItemDate, String preItemDate) {
        if (currItemDate == null) {
            return false;
        }
        boolean result = false;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.parseDate(currItemDate, "yyyy-MM-dd HH:mm:ss"));

        if (preItemDate == null) {
            result = true;
        } else {
            long currItemDateMilis = calendar.getTimeInMillis();
            calendar.setTime(DateUtil.parseDate(preItemDate, "yyyy-MM-dd HH:mm:ss"));
            if (Math.abs(calendar.getTimeInMillis() - currItemDateMilis) > 5 * 60 * 1000) {
                result = true;
            }
        }
        return result;
    }

    public void setTextColor(int color) {
        textColor = color;
        textPaint.setColor(color);
    }

    public void setTextSize(int size) {
        // Only the field changes; the paint keeps its current size, and the new value is used in
        // the vertical centring offset.
        textSize = size;
    }


    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Runs after the items are drawn, so the stamps appear in the gaps opened by
        // getItemOffsets.
        drawTimeStamps(c, parent);
    }
}

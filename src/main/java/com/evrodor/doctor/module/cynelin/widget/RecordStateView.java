/*
 * Shows a text line for a NextPlanNoticeRecord, choosing text and color by noticeStatus: 1 shows
 * an in-progress message, 2 and 3 a summary of answered and unanswered counts, and 0 a live
 * countdown to noticeTime. The countdown posts the view itself as a Runnable, and run reposts
 * itself each second until the time passes, then shows the in-progress message and calls the
 * CountdownListener. bind and onAttachedToWindow redraw the state, while each redraw and
 * onDetachedFromWindow remove queued ticks, so at most one countdown chain is pending.
 */
package com.evrodor.doctor.module.cynelin.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evrodor.common.util.DateUtil;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.NextPlanNoticeRecord;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RecordStateView extends AppCompatTextView implements Runnable {

    /**
     * Must be set through bind before updateStateText, isNoticeInFuture or run, which read it
     * without a null check.
     */
    public NextPlanNoticeRecord notice;
    /**
     * Milliseconds added to System.currentTimeMillis wherever the current time is read; 0 uses the
     * device clock as is.
     */
    public long diffTime;
    public CountdownListener listener;

    public RecordStateView(@NonNull Context context) {
        super(context);
    }

    public RecordStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A notice time equal to the shifted current time still counts as future.
     */
    public final boolean isNoticeInFuture() {
        long noticeTimeValue = DateUtil.parseMillis(notice.noticeTime);
        return noticeTimeValue >= System.currentTimeMillis() + diffTime;
    }

    public final void updateStateText() {
        // Cancels any queued tick first so rebinding never leaves two countdowns running.
        removeCallbacks(this);
        if (notice.noticeStatus == 1) {
            setText("管家正为您通知中…");
            setTextColor(getResources().getColor(R.color.theme_color));
        } else if (notice.noticeStatus == 2
                || notice.noticeStatus == 3) {
            // With answerTitle A, answerQty 3, unAnswerTitle B and unAnswerQty 1 the text is
            // A3个，B1个; an empty title drops its part, the comma appears only between two parts,
            // and both empty leave the text empty.
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(notice.answerTitle)) {
                builder.append(notice.answerTitle);
                builder.append(notice.answerQty);
                builder.append("个");
            }
            if (!TextUtils.isEmpty(notice.unAnswerTitle)) {
                if (builder.length() > 0) {
                    builder.append("，");
                }
                builder.append(notice.unAnswerTitle);
                builder.append(notice.unAnswerQty);
                builder.append("个");
            }
            setText(builder);
            setTextColor(getResources().getColor(R.color.theme_text_summary_color));
        } else if (notice.noticeStatus == 0) {
            // Only the color is set now; the countdown text is written when the posted run
            // executes. Status values other than 0 to 3 leave text and color unchanged.
            if (isNoticeInFuture()) {
                setTextColor(getResources().getColor(R.color.red_dc5f4f));
                post(this);
            } else {
                setText("管家正为您通知中…");
                setTextColor(getResources().getColor(R.color.theme_color));
            }
        }
    }

    public void bind(NextPlanNoticeRecord record, long diffTime, CountdownListener listener) {
        this.notice = record;
        this.diffTime = diffTime;
        this.listener = listener;
        updateStateText();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Redraws on reattach because detaching removed the countdown tick.
        if (notice != null) {
            updateStateText();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        // Any status other than 0 does nothing and posts no further tick, which ends the chain.
        if (notice.noticeStatus == 0) {
            Date noticeDate = DateUtil.parseDate(notice.noticeTime, "yyyy-MM-dd HH:mm:ss");

            // The hour, minute and second of the shifted now and of the notice are read out, then
            // each calendar is cut to midnight so whole days can be counted apart from the time of
            // day.
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTimeInMillis(System.currentTimeMillis() + diffTime);
            int nowHour = nowCalendar.get(Calendar.HOUR_OF_DAY);
            int nowMinute = nowCalendar.get(Calendar.MINUTE);
            int nowSecond = nowCalendar.get(Calendar.SECOND);
            nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
            nowCalendar.set(Calendar.MINUTE, 0);
            nowCalendar.set(Calendar.SECOND, 0);
            nowCalendar.set(Calendar.MILLISECOND, 0);
            long nowTime = nowCalendar.getTimeInMillis();

            nowCalendar.setTime(noticeDate);
            int noticeHour = nowCalendar.get(Calendar.HOUR_OF_DAY);
            int noticeMinute = nowCalendar.get(Calendar.MINUTE);
            int noticeSecond = nowCalendar.get(Calendar.SECOND);
            nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
            nowCalendar.set(Calendar.MINUTE, 0);
            nowCalendar.set(Calendar.SECOND, 0);
            nowCalendar.set(Calendar.MILLISECOND, 0);
            long time = nowCalendar.getTimeInMillis();

            StringBuilder stateBuilder = new StringBuilder();
            // Whole days between the two midnights, negative when the notice day is earlier.
            long daysLeft = Math.round((time - nowTime) / (double) (24 * 60 * 60 * 1000));
            // Each negative field borrows from the next larger one. Example: now 23:59:50, notice
            // 00:00:10 the next day gives days 1; seconds -40 become 20 and the notice minute
            // drops to -1; minutes -60 become 0 and the notice hour drops to -1; hours -24 become
            // 0 and days drop to 0, so the text reads 00:00:20.
            long secondLeft = noticeSecond - nowSecond;
            if (secondLeft < 0) {
                noticeMinute -= 1;
                secondLeft += 60;

            }
            long minuteLeft = noticeMinute - nowMinute;
            if (minuteLeft < 0) {
                noticeHour -= 1;
                minuteLeft += 60;
            }
            long hoursLeft = noticeHour - nowHour;
            if (hoursLeft < 0) {
                daysLeft -= 1;
                hoursLeft += 24;
            }

            // Zero or more days keeps ticking every second, and a count of 0 omits the day prefix;
            // a negative count means the notice time has passed, so the listener is called and no
            // tick is reposted.
            if (daysLeft >= 0) {
                if (daysLeft > 0) {
                    stateBuilder.append(daysLeft);
                    stateBuilder.append("天 ");
                }
                stateBuilder.append(String.format(Locale.CHINESE, "%02d:%02d:%02d 后进行通知", hoursLeft, minuteLeft, secondLeft));
                setText(stateBuilder.toString());
                postDelayed(this, 1000);
            } else {
                removeCallbacks(this);
                setText(String.format(Locale.CHINESE, "管家正为您通知中…", (int) 0, (int) 0, (int) 0));
                if (listener != null) {
                    listener.onCountdownFinished();
                }
            }
        }
    }

    public interface CountdownListener {
        void onCountdownFinished();
    }

}

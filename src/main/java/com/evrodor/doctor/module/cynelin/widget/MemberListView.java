/*
 * Draws a row of round member heads straight onto one View's canvas instead of using child views.
 * The first onMeasure derives headSize from the width and height so that seven heads and six gaps
 * fit. Once headSize is known, setMemberList or onMeasure starts Glide loads that put
 * circle-cropped drawables into a cache keyed by headUrl, and each arrival triggers a redraw.
 * onDraw uses a cached drawable, or the default head until one arrives, then adds a state overlay.
 * One Paint and one FontMetrics are reused across all of these draws.
 */
package com.evrodor.doctor.module.cynelin.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.enums.HospitalMember;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrodor.common.util.ImageUrlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberListView extends View {

    /**
     * Stays 0 until the first measure, which both gates image loading and sets the size of every
     * head, arc and badge.
     */
    private int headSize;
    private List<HospitalMember> members;
    /**
     * Keyed by the raw headUrl, not the thumbnail URL, and filled only by onResourceReady, so a
     * URL whose load is still running is not yet a key.
     */
    private final Map<String, Drawable> drawableCache = new HashMap<>();
    private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    private final RectF arcRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int gap = getResources().getDimensionPixelSize(R.dimen.dp_24);
    private final Drawable defaultHead = getResources().getDrawable(R.drawable.u_icon);

    public MemberListView(Context context) {
        this(context, null);
    }

    public MemberListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void loadHeadImages() {
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        if (members == null || members.size() <= 0) {
            return;
        }
        for (HospitalMember member : members) {
            // Members without a headUrl, or whose image is already cached, start no request; a
            // repeated call while a load is still running requests that URL again.
            if (member.headUrl != null && drawableCache.get(member.headUrl) == null) {
                // The thumbnail is requested and resized at headSize square and circle-cropped, so
                // it matches the default head's bounds.
                Glide.with(this).load(ImageUrlUtils.getThumbnailUrl(member.headUrl, headSize, headSize)).override(headSize, headSize).circleCrop().into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Drawable.draw paints inside the drawable's bounds, so they must be set;
                        // onDraw's canvas translation supplies the position.
                        resource.setBounds(0, 0, headSize, headSize);
                        drawableCache.put(member.headUrl, resource);
                        invalidate();
                    }
                });
            }
        }

    }

    // Up to seven heads are drawn; with more members, six heads are followed by a "+N" badge.
    @Override
    public void onDraw(Canvas canvas) {
        if (members == null || members.size() <= 0) {
            return;
        }
        int size = members.size();
        // Seven or fewer members are all drawn; with 10 members, six heads are drawn and the
        // seventh slot shows "+4".
        int realSize = size > 7 ? 6 : size;
        int radius = headSize >> 1;
        int translateX = 0;
        for (int q = 0; q < realSize; q++) {
            HospitalMember member = members.get(q);
            // Each head is drawn at the origin of a translated canvas, and restoreToCount undoes
            // the shift; translateX then moves one head plus one gap.
            int save = canvas.save();
            canvas.translate(translateX, 0);
            if (member.headUrl != null) {
                Drawable drawable = drawableCache.get(member.headUrl);
                if (drawable != null) {
                    drawable.draw(canvas);
                } else {
                    defaultHead.draw(canvas);
                }
            } else {
                defaultHead.draw(canvas);
            }
            // joinState other than 2 gets a translucent dark disc with a centered bold label;
            // joinState 2 with admin set gets a coloured band and a smaller label in the lower
            // half.
            if (member.joinState != 2) {
                paint.setColor(0x66000000);
                canvas.drawCircle(radius, radius, radius, paint);
                paint.setColor(Color.WHITE);
                paint.setFakeBoldText(true);
                paint.setTextAlign(Paint.Align.CENTER);
                int textSize = getResources().getDimensionPixelSize(R.dimen.dp_18);
                paint.setTextSize(textSize);
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // Centers the text box vertically: with headSize 100, top -20 and bottom 5, the
                // box starts at (100-5-20)/2 = 37.5, so the baseline at 37.5+20 = 57.5 puts the
                // text from 37.5 to 62.5, centered on 50.
                float textHalfHeight = (headSize - fontMetrics.bottom + fontMetrics.top) / 2;
                canvas.drawText("未知", radius, textHalfHeight - fontMetrics.top, paint);
            } else if (member.admin) {
                float radiusF = headSize * 0.5f;
                arcRect.set(0, 0, headSize, headSize);
                paint.setColor(getResources().getColor(R.color.theme_color));
                // Angles run clockwise from 3 o'clock, so 10° to 170° spans the bottom; useCenter
                // false with the paint's fill style fills the segment below the chord.
                canvas.drawArc(arcRect, 10, 160, false, paint);
                paint.setColor(Color.WHITE);
                int textSize = getResources().getDimensionPixelSize(R.dimen.dp_16);
                paint.setTextSize(textSize);
                paint.setFakeBoldText(false);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.getFontMetrics(fontMetrics);
                // Same centering as above, but within the lower half: the box is centered in the
                // span from radiusF to headSize.
                float textHalfHeight = (headSize - radiusF - fontMetrics.bottom + fontMetrics.top) / 2;
                canvas.drawText("管理员", radius, radiusF + textHalfHeight - fontMetrics.top, paint);
            }
            canvas.restoreToCount(save);
            translateX += headSize + gap;
        }
        if (size > 7) {
            int save = canvas.save();
            canvas.translate(translateX, 0);
            // Counts every member not shown as a head, not just the ones beyond seven.
            int count = size - 6;
            paint.setColor(getResources().getColor(R.color.theme_color_alpha_10));
            canvas.drawCircle(radius, radius, radius, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            int textSize = getResources().getDimensionPixelSize(R.dimen.dp_22);
            paint.setTextSize(textSize);
            paint.setFakeBoldText(true);
            paint.getFontMetrics(fontMetrics);
            float y = (headSize - fontMetrics.bottom + fontMetrics.top) / 2;
            paint.setColor(getResources().getColor(R.color.theme_color));
            canvas.drawText("+" + count, radius, y - fontMetrics.top, paint);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        if (headSize == 0) {
            // For example, width 1000 and gap 20 give (1000-120)/7 = 125 after integer division;
            // with height 150 the head is 125.
            headSize = Math.min((w - gap * 6) / 7, h);
            defaultHead.setBounds(0, 0, headSize, headSize);
            // A width too small for the gaps gives zero or a negative size, and then no images are
            // requested.
            if (headSize > 0) {
                loadHeadImages();
            }
        }
    }

    public void setMemberList(List<HospitalMember> list) {
        // Keeps the caller's list reference; if the view has not been measured yet, loading waits
        // for the first onMeasure.
        this.members = list;
        if (headSize > 0) {
            loadHeadImages();
        }
    }
}

/*
 * Lays out and draws one guide bubble for a target rectangle: a two-ring dot, a fading divider,
 * centered wrapped description lines and a pill-shaped step button. draw calls layoutText first,
 * which wraps the text into lines and sums bubbleHeight, then uses that height to pick drawAbove
 * or drawBelow, which stack the same pieces in mirror order. One anti-aliased paint is shared by
 * every step, so each method sets the style, color, size, alignment or shader it relies on before
 * drawing.
 */
package com.evrodor.doctor.module.main.guide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.text2.ColorAlphaUtil;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;

import java.util.ArrayList;
import java.util.List;

public class GuideBubble {


    public final Paint paint;

    public final int textSize;
    public final int textColor;

    public final int outerDotColor;
    public final int outerDotRadius;

    public final int innerDotColor;
    public final int innerDotRadius;

    public final int lineLength;
    public final int lineWidth;

    public final int lineSpacing;
    public final int paragraphSpacing;

    public final int borderWidth;
    public final int borderColor;

    public final int textMargin;

    public final int buttonColor;
    public final int buttonWidth;
    public final int buttonHeight;
    public final int buttonMargin;
    public final RectF buttonRect;

    public final int textPadding;

    /**
     * Wrapped lines of the current text, rebuilt by layoutText through wrapText and read both by
     * the height sum and by drawLines.
     */
    public final List<String> lines = new ArrayList<String>();
    public String text;
    private int lastTextWidth;
    /**
     * Font spacing at textSize, set by wrapText; it stays 0 until some text has been wrapped.
     */
    public float lineHeight;
    public float bubbleHeight;

    /**
     * An equal target makes layoutText return at once, keeping the previous lines and height.
     */
    public final Rect lastTarget = new Rect();

    public final int screenWidth;
    public final int screenHeight;

    public GuideBubble() {
        Context context = DoctorApp.getInstance3();
        Resources resources = context.getResources();

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.textSize = resources.getDimensionPixelSize(R.dimen.dp_32);
        this.textColor = Color.WHITE;

        this.innerDotColor = Color.WHITE;
        this.outerDotColor = resources.getColor(R.color.white_alpha_30);
        this.innerDotRadius = resources.getDimensionPixelSize(R.dimen.dp_10);
        this.outerDotRadius = resources.getDimensionPixelSize(R.dimen.dp_15);

        this.lineLength = resources.getDimensionPixelSize(R.dimen.dp_80);
        this.lineWidth = resources.getDimensionPixelSize(R.dimen.dp_4);
        this.lineSpacing = resources.getDimensionPixelSize(R.dimen.dp_14);
        this.paragraphSpacing = resources.getDimensionPixelSize(R.dimen.dp_18);

        this.textPadding = resources.getDimensionPixelSize(R.dimen.dp_12);
        this.borderColor = -1;
        this.borderWidth = resources.getDimensionPixelSize(R.dimen.dp_2);

        this.buttonColor = resources.getColor(R.color.white_alpha_12);
        this.buttonWidth = resources.getDimensionPixelSize(R.dimen.dp_204);
        this.buttonHeight = resources.getDimensionPixelSize(R.dimen.dp_72);
        this.buttonMargin = resources.getDimensionPixelSize(R.dimen.dp_46);
        this.buttonRect = new RectF();

        this.textMargin = resources.getDimensionPixelSize(R.dimen.dp_24);

        // If the window service is missing the metrics stay zero, so screenWidth is 0 and
        // layoutText never gets a positive text width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager systemService = (WindowManager) DoctorApp.getInstance3()
                .getSystemService(Context.WINDOW_SERVICE);
        if (systemService != null) {
            systemService.getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    /**
     * Returns early on a null target or one equal to lastTarget; otherwise the text width is the
     * widest span centered on the target's center that stays on screen, minus padding on both
     * sides.
     */
    public final void layoutText(String text, Rect target) {
        if (target == null) {
            return;
        }
        if (!lastTarget.equals(target)) {
            lastTarget.set(target);
        } else {
            return;
        }
        // Example: screenWidth 1080 and centerX 300 give min(780, 300) * 2 = 600, and a 12 px
        // textPadding leaves 576. A target centered off screen gives a negative width.
        int textWidth = Math.min(screenWidth - target.centerX(), target.centerX()) * 2 - textPadding * 2;
        if (textWidth > 0) {
            // Lines are rebuilt only for new text or a new width. When the width is not positive,
            // the old lines stay.
            if (this.text == null || !this.text.equals(text) || lastTextWidth != textWidth) {
                String[] t = text.split("\n");
                this.text = text;
                this.lastTextWidth = textWidth;
                this.lines.clear();
                for (String str : t) {
                    wrapText(str, textWidth);
                }
            }
        }

        // Sum of what the draw methods place: margin, dot radius (only up to the dot center),
        // divider, text block, button. The text block is paragraphSpacing plus n lines and n - 1
        // gaps; 3 lines of height 40 with lineSpacing 14 give 120 + 28 = 148.
        float bubbleHeight = 0;
        bubbleHeight += textMargin;
        bubbleHeight += outerDotRadius;

        bubbleHeight += lineLength;
        if (lines.size() > 0) {
            bubbleHeight += paragraphSpacing;
            if (lines.size() > 1) {
                bubbleHeight += (lineHeight * lines.size()) + ((lines.size() - 1) * lineSpacing);
            } else {
                bubbleHeight += lineHeight;
            }
        }

        bubbleHeight += buttonMargin;
        bubbleHeight += buttonHeight;

        this.bubbleHeight = bubbleHeight;
    }

    /**
     * TOP prefers above the target and falls back to below when the bubble would cross y 0; any
     * other direction prefers below and falls back to above when the bubble would reach
     * screenHeight.
     */
    public void draw(Canvas canvas, GuideView.GuideDirection direction, Rect target, String text, float progress, int current, int total) {
        layoutText(text, target);
        if (direction == GuideView.GuideDirection.TOP) {
            if (target.top - bubbleHeight > 0) {
                drawAbove(canvas, target.centerX(), target.top, progress, current, total);
            } else {
                drawBelow(canvas, target.centerX(), target.bottom, progress, current, total);
            }
        } else {
            if (target.bottom + bubbleHeight < screenHeight) {
                drawBelow(canvas, target.centerX(), target.bottom, progress, current, total);
            } else {
                drawAbove(canvas, target.centerX(), target.top, progress, current, total);
            }
        }
    }

    /**
     * The inner dot is drawn after the outer one at the same center, so it sits on a larger halo;
     * both colors go through ColorAlphaUtil.withAlpha with progress.
     */
    public final void drawDots(Canvas canvas, int centerX, int centerY, float progress) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorAlphaUtil.withAlpha(outerDotColor, progress));
        canvas.drawCircle(centerX, centerY, outerDotRadius, paint);
        paint.setColor(ColorAlphaUtil.withAlpha(innerDotColor, progress));
        canvas.drawCircle(centerX, centerY, innerDotRadius, paint);
    }

    public final void drawBelow(Canvas canvas, int centerX, int centerY, float progress, int current, int total) {
        // Walks downward from the target's bottom edge; each offset matches a term of
        // bubbleHeight, so the height check in draw stays accurate.
        int lineStartY = centerY + textMargin;

        int dotCy = lineStartY + outerDotRadius;
        drawDots(canvas, centerX, dotCy, progress);

        int lineEndY = dotCy + lineLength;
        drawDivider(canvas, centerX, dotCy, false, progress);

        int textTop = lineEndY;
        if (lines.size() > 0) {
            textTop += paragraphSpacing;
            // drawLines gets the top of the text block; textTop then moves past the block so the
            // button follows it.
            drawLines(canvas, centerX, textTop, progress);
            if (lines.size() > 1) {
                textTop += (lineHeight * lines.size()) + ((lines.size() - 1) * lineSpacing);
            } else {
                textTop += lineHeight;
            }
        }

        int buttonTop = textTop + buttonMargin;

        drawButton(canvas, centerX, buttonTop, current, total, progress);
    }

    /**
     * Fill and stroke use the same rect with corner radius buttonHeight / 2, giving a pill. The
     * label is one string when current equals total and another otherwise, followed by "/total" at
     * three quarters of textSize; the pair is centered by their summed width, and phase2 starts
     * where phase1 ends.
     */
    public final void drawButton(Canvas canvas, int centerX, int top, int current, int total, float progress) {
        buttonRect.set(centerX - buttonWidth / 2, top, centerX + buttonWidth / 2, top + buttonHeight);
        paint.setColor(ColorAlphaUtil.withAlpha(buttonColor, progress));
        RectF buttonRect = this.buttonRect;
        canvas.drawRoundRect(buttonRect, buttonHeight / 2, buttonHeight / 2, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(ColorAlphaUtil.withAlpha(borderColor, progress));
        RectF borderRect = this.buttonRect;
        canvas.drawRoundRect(borderRect, buttonHeight / 2, buttonHeight / 2, paint);
        paint.setStyle(Paint.Style.FILL);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);

        String phase1, phase2;
        if (current == total) {
            phase1 = "知道了 " + current;
        } else {
            phase1 = "下一步 " + current;
        }
        float phase1W = paint.measureText(phase1, 0, phase1.length());
        phase2 = "/" + total;
        paint.setTextSize(textSize * 0.75f);
        float phase2W = paint.measureText(phase2, 0, phase2.length());
        float totalW = phase1W + phase2W;

        paint.setTextSize(textSize);

        // Baseline estimate: top plus textSize, plus half the room the font spacing leaves inside
        // the button.
        float textCy = top + textSize + ((buttonHeight - paint.getFontSpacing()) / 2);
        float textCx = centerX - totalW / 2;
        canvas.drawText(phase1, textCx, textCy, paint);

        // The paint is left at this smaller size; drawLines and wrapText set textSize again before
        // using it.
        paint.setTextSize(textSize * 0.75f);
        canvas.drawText(phase2, textCx + phase1W, textCy, paint);
    }

    /**
     * Draws a vertical line of lineLength from startY with a gradient between white (alpha from
     * progress) and color 0, which is transparent. With changeSort false the white end is at
     * startY, the dot below the target; with true it is at startY + lineLength, the dot above. The
     * shader is cleared afterwards so later fills use plain colors.
     */
    public final void drawDivider(Canvas canvas, int centerX, int startY, boolean changeSort, float progress) {
        Shader shader;
        if (changeSort) {
            shader = new LinearGradient(centerX - lineWidth / 2, startY,
                    centerX + lineWidth / 2, startY + lineLength,
                    0,
                    ColorAlphaUtil.withAlpha(Color.WHITE, progress),
                    Shader.TileMode.CLAMP);
        } else {
            shader = new LinearGradient(centerX - lineWidth / 2, startY,
                    centerX + lineWidth / 2, startY + lineLength,
                    ColorAlphaUtil.withAlpha(Color.WHITE, progress),
                    0,
                    Shader.TileMode.CLAMP);
        }
        paint.setShader(shader);
        paint.setStrokeWidth(lineWidth);
        paint.setAlpha((int) (progress * 255f));
        canvas.drawLine(centerX, startY, centerX, startY + lineLength, paint);
        paint.setShader(null);
    }

    /**
     * startY is the block's top; each baseline lies lineSpacing (after the first) plus lineHeight
     * below the previous, so the first baseline is startY + lineHeight.
     */
    public final void drawLines(Canvas canvas, int centerX, int startY, float progress) {
        paint.setTextSize(textSize);
        paint.setColor(ColorAlphaUtil.withAlpha(textColor, progress));
        paint.setTextAlign(Paint.Align.CENTER);
        int textY = startY;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (i > 0) {
                textY += lineSpacing;
            }
            textY += lineHeight;
            canvas.drawText(line, centerX, textY, paint);
        }
    }

    /**
     * Mirror of drawBelow walking upward from the target's top edge: the divider ends at the dot,
     * and the text block's top is found by subtracting its whole height before drawLines draws
     * downward from it.
     */
    public final void drawAbove(Canvas canvas, int centerX, int centerY, float progress, int current, int total) {
        int dotCy = centerY - textMargin - outerDotRadius;
        drawDots(canvas, centerX, dotCy, progress);

        int lineStartY = dotCy - lineLength;
        drawDivider(canvas, centerX, lineStartY, true, progress);


        int textBottom = lineStartY;
        if (lines.size() > 0) {
            textBottom -= paragraphSpacing;

            if (lines.size() > 1) {
                textBottom -= (lineHeight * lines.size()) + ((lines.size() - 1) * lineSpacing);
            } else {
                textBottom -= lineHeight;
            }
            drawLines(canvas, centerX, textBottom, progress);
        }

        // Both margin and height are subtracted because drawButton draws downward from top.
        int buttonTop = textBottom - buttonMargin - buttonHeight;

        drawButton(canvas, centerX, buttonTop, current, total, progress);
    }

    /**
     * Appends one paragraph's lines to lines; a paragraph that fits, including an empty one from
     * consecutive newlines, is added whole. String.split drops trailing empty paragraphs.
     */
    public final void wrapText(String content, int width) {
        paint.setTextSize(textSize);
        float widthW = paint.measureText(content, 0, content.length());
        lineHeight = paint.getFontSpacing();
        if (widthW > width) {
            int start = 0;
            // Greedy by character: when the run from start up to i is wider than width, the line
            // ends before the last glyph of that run (a lone glyph stays alone). The rest becomes
            // the last line.
            for (int i = 1; i <= content.length(); i++) {
                // Example with width 100 and 30 px glyphs in "abcdef": the run reaches 120 at i =
                // 4, so "abc" is added and start becomes 3; "def" measures 90 and is added after
                // the loop.
                float itemWidth = paint.measureText(content, start, i);
                if (itemWidth > width) {
                    int end = i - 1 > start ? i - 1 : i;
                    String line = content.substring(start, end);
                    lines.add(line);
                    start = end;
                }
            }
            if (start < content.length()) {
                lines.add(content.substring(start));
            }
        } else {
            lines.add(content);
        }

    }
}

/*
 * Draws a speech bubble with a green gradient fill, a bitmap anchored at its lower left, and white
 * bold text wrapped to at most two lines with an ellipsis. onMeasure sizes the view from the text,
 * then rebuilds the gradient when the text size changes and rebuilds the bubble path every time;
 * onDraw only paints what onMeasure prepared. setText triggers a new layout. startAnimation bobs
 * the view up and down, fades it out, removes it from its parent and then notifies the listener.
 */
package com.evrodor.doctor.module.main.module.mine.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;

public class GrowthPromptView extends View {

    public String text;
    /**
     * Set while the bob-and-fade sequence runs, so repeated startAnimation calls are ignored; it
     * is cleared in finishAnimation.
     */
    public boolean animating;

    public final RectF bounds = new RectF();
    public final Path bubblePath;
    public final Paint paint;
    public final TextPaint textPaint;
    public final Bitmap bgBitmap;
    public Rect dstRect;
    public Rect srcRect;
    public final Paint.FontMetrics fontMetrics;

    /**
     * The tail's left edge is placed this far from the view's right edge, through arrowOffset =
     * finalWidth - arrowReference.
     */
    public float arrowReference;
    public float arrowOffset;

    public final int tailWidth;
    public final int tailHeight;
    public final int tailDepth;

    public final int textPadding;
    public float textWidth;
    public float textHeight;

    public final int maxWidth;
    public final int paddingTop;
    public final int paddingEnd;
    public final int paddingBottom;
    public final int minHeight;
    public final int leftMargin;

    /**
     * Empty space above the bubble that is added when the text block is shorter than minHeight, so
     * the bitmap still fits.
     */
    public float extraHeight;

    public OnPromptAnimationListener animationListener;


    public GrowthPromptView(Context context) {
        this(context, null);
    }

    public GrowthPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        bubblePath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        int ts = getResources().getDimensionPixelSize(R.dimen.sp_28);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(ts);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        fontMetrics = textPaint.getFontMetrics();


        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) DoctorApp.getInstance3().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        // The width cap is two thirds of the display width; e.g. 1080 px gives 719 px. If the
        // window manager is unavailable, the metrics stay zero and so does the cap.
        maxWidth = (int) (outMetrics.widthPixels * 0.666f);
        textPadding = getResources().getDimensionPixelSize(R.dimen.dp_6);
        paddingTop = getResources().getDimensionPixelSize(R.dimen.dp_15);
        paddingEnd = getResources().getDimensionPixelSize(R.dimen.dp_30);
        paddingBottom = getResources().getDimensionPixelSize(R.dimen.dp_15);
        leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_89);
        minHeight = getResources().getDimensionPixelSize(R.dimen.dp_82);

        bgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_yishengip);
        if (bgBitmap != null) {
            srcRect = new Rect();
            srcRect.set(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
            dstRect = new Rect();
            // Whether or not the bitmap decoded, srcRect and dstRect exist only in the non-null
            // case. The bitmap is scaled into a leftMargin by minHeight box at the origin, and
            // onDraw shifts that box down to the bubble's bottom.
            dstRect.set(0, 0, leftMargin, minHeight);
        }

        this.tailWidth = getResources().getDimensionPixelSize(R.dimen.dp_38);
        this.tailHeight = getResources().getDimensionPixelSize(R.dimen.dp_16);
        this.tailDepth = getResources().getDimensionPixelSize(R.dimen.dp_4);

        this.arrowReference = getResources().getDimensionPixelSize(R.dimen.dp_82);
    }

    public void startAnimation() {
        if (animating) {
            return;
        }
        animating = true;
        // The view rises by dp_20 and comes back down over 1000 ms. With REVERSE and 3 repeats it
        // plays 4 times, about 4 s, and then fades out over 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0, -getResources().getDimensionPixelOffset(R.dimen.dp_20), 0);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(3);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setDuration(200);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animator, alphaAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            private void finishAnimation() {
                animating = false;

                ViewParent viewParent = GrowthPromptView.this.getParent();
                if (viewParent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) viewParent;
                    // Once detached, the view can be added and animated again, since animating has
                    // been reset.
                    viewGroup.removeView(GrowthPromptView.this);
                }
                if (animationListener != null) {
                    animationListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // finishAnimation is posted, so removing the view from its parent happens after
                // the animator callback has returned, not inside it.
                GrowthPromptView.this.post(() -> finishAnimation());
            }
        });
        animatorSet.start();
    }

    /**
     * Called after the view has removed itself from its parent at the end of the fade.
     */
    public interface OnPromptAnimationListener {
        void onAnimationEnd();
    }


    public final void buildBubblePath(RectF rect) {
        // The corner radius is half the padded text block height, so a one-line bubble has fully
        // rounded ends; e.g. 38 px spacing plus 20 px padding on each side gives a radius of 39.
        // The path runs clockwise from the top edge, with the bottom corners raised by tailHeight
        // to leave room for the tail.
        final float radius = (getTextHeight() + paddingTop + paddingBottom) / 2f;
        bubblePath.reset();

        bubblePath.moveTo(rect.left + radius, rect.top);
        bubblePath.lineTo(rect.right - radius, rect.top);
        bubblePath.arcTo(new RectF(rect.right - (radius * 2), rect.top, rect.right, rect.top + (radius * 2)), 270, 90);
        bubblePath.lineTo(rect.right, rect.bottom - tailHeight - radius);
        bubblePath.arcTo(new RectF(rect.right - (radius * 2), rect.bottom - (radius * 2) - tailHeight, rect.right, rect.bottom - tailHeight), 0, 90);

        if (tailWidth > 0 && tailHeight > 0) {
            bubblePath.lineTo(rect.left + tailWidth + arrowOffset, rect.bottom - tailHeight);
            // The tail narrows from tailWidth at its base to a curved tip tailDepth above the
            // bottom; e.g. tailHeight 16, tailDepth 4 and tailWidth 38 give an inset of 12 * 38 /
            // 32 = 14.25 on each side.
            float rightOffset = (float) (tailHeight - tailDepth) * tailWidth / (2 * tailHeight);
            bubblePath.lineTo(rect.left + tailWidth + arrowOffset - rightOffset, rect.bottom - tailDepth);
            bubblePath.quadTo(rect.left + arrowOffset + tailWidth / 2.0f, rect.bottom, rect.left + arrowOffset + rightOffset, rect.bottom - tailDepth);
            bubblePath.lineTo(rect.left + arrowOffset, rect.bottom - tailHeight);
        }

        // The bottom edge stops at the corner radius, or sooner when the tail starts closer to the
        // left than that.
        bubblePath.lineTo(rect.left + Math.min(radius, arrowOffset), rect.bottom - tailHeight);
        bubblePath.arcTo(new RectF(rect.left, rect.bottom - (radius * 2) - tailHeight, rect.left + (radius * 2), rect.bottom - tailHeight), 90, 90);
        bubblePath.lineTo(rect.left, rect.top + radius);
        bubblePath.arcTo(new RectF(rect.left, rect.top, rect.left + (radius * 2), rect.top + (radius * 2)), 180, 90);
        bubblePath.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(bubblePath, paint);
        // The bitmap's box is placed so its bottom meets the bubble body just above the tail.
        int top = getMeasuredHeight() - tailHeight - minHeight;
        canvas.save();
        canvas.translate(0, top);
        canvas.drawBitmap(bgBitmap, srcRect, dstRect, paint);
        canvas.restore();

        if (text != null) {
            float wordX = 0;
            int wordJ = 0;
            int lineCount = 0;
            String wordI;
            float wordW;
            float wordTotalW = textPaint.measureText("...");
            // Despite its name, this is the baseline y of the first line: top padding plus leading
            // minus the negative ascent.
            float textSize = paddingTop + fontMetrics.leading - fontMetrics.ascent;

            canvas.save();
            canvas.translate(leftMargin + textPadding, extraHeight);
            // Text is laid out one char at a time, so wrapping can break anywhere in a word.
            for (int i = 0; i < text.length(); i++) {
                wordJ = i + 1;
                wordI = text.substring(i, wordJ);
                wordW = textPaint.measureText(wordI);
                // from the second line on, end with an ellipsis once the line is full
                if (lineCount > 0 && wordX + wordW + wordTotalW >= textWidth) {
                    canvas.drawText("...", wordX, textSize, textPaint);
                    break;
                }
                // A char that would pass textWidth starts a new line one font spacing lower;
                // combined with the ellipsis check above, the text never goes past two lines.
                if (wordX + wordW > textWidth) {
                    textSize += textPaint.getFontSpacing();
                    lineCount++;
                    wordX = 0;
                }
                canvas.drawText(wordI, wordX, textSize, textPaint);
                wordX = wordX + wordW;
            }
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //确定宽度
        int widthModeSpec = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        ViewGroup.LayoutParams lp = getLayoutParams();

        float wordTotalW = getTextWidth();//当前文字行宽度
        // The text width is capped in getTextWidth, so a long text gives exactly the width cap;
        // e.g. cap 719 with leftMargin 267, textPadding 18 and paddingEnd 90 leaves 344 for text,
        // and 267 + 344 + 90 + 18 = 719.
        float finalWidth = leftMargin + wordTotalW + paddingEnd + textPadding;
        switch (widthModeSpec) {
            case MeasureSpec.AT_MOST:
            // An explicit width wins, MATCH_PARENT takes the spec size and WRAP_CONTENT keeps the
            // text-based width; any other negative value gives 0. With UNSPECIFIED, only an
            // explicit width overrides.
            case MeasureSpec.EXACTLY:
                if (lp.width >= 0) {        //xml中指定了宽度值
                    finalWidth = lp.width;
                } else if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) { //xml中指定填充父窗口宽度
                    finalWidth = widthSpecSize;
                } else if (lp.width != ViewGroup.LayoutParams.WRAP_CONTENT) { //WRAP_CONTENT时依据文字宽度
                    finalWidth = 0;
                }
                break;
            case MeasureSpec.UNSPECIFIED:
                if (lp.width >= 0) {        //xml中指定了宽度值
                    finalWidth = lp.width;
                }
                break;
            default:
                finalWidth = 0;
                break;
        }

        //确定高度
        int heightModeSpec = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        //计算文本所占的高度
        float textTotalH = getTextHeight() + paddingTop + paddingBottom;

        // The body is padded up to minHeight; e.g. minHeight 246 with a text block of 98 gives
        // extraHeight 148 and a total height of tailHeight + 246.
        extraHeight = minHeight > textTotalH ? minHeight - textTotalH : 0f;
        float finalHeight = tailHeight + textTotalH + extraHeight;
        switch (heightModeSpec) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                //xml中指定了高度值的情况下
                if (lp.height >= 0) {
                    finalHeight = lp.height;
                } else if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    finalHeight = heightSpecSize;
                } else if (lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    finalHeight = 0;
                }
                break;
            case MeasureSpec.UNSPECIFIED:
                //xml中指定了高度值的情况下
                if (lp.height >= 0) {
                    finalHeight = lp.height;
                }
                break;
            default:
                finalHeight = 0;
                break;
        }

        // The gradient depends only on text width and height, so it is rebuilt only when they
        // change; it runs diagonally across the text area, below extraHeight.
        if (this.textWidth != wordTotalW || this.textHeight != textTotalH) {
            this.textWidth = wordTotalW;
            this.textHeight = textTotalH;

            float textLeft = leftMargin + textPadding;
            LinearGradient linearGradient = new LinearGradient(
                    textLeft,
                    extraHeight,
                    textLeft + getTextWidth(),
                    extraHeight + getTextHeight(),
                    new int[]{0xff00cd77, 0xff17d880},
                    null,
                    Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
        }

        // The bubble starts below extraHeight, and its path is rebuilt on every measure because
        // the width, and so the tail position, can change.
        bounds.set(0, extraHeight, finalWidth, finalHeight);
        // The tail is anchored from the right edge; e.g. a width of 719 and a reference of 246 put
        // the tail's left at 473.
        arrowOffset = finalWidth - arrowReference;
        buildBubblePath(bounds);
        setMeasuredDimension((int) finalWidth, (int) finalHeight);
    }

    private float getTextHeight() {
        // Two lines are reserved when the text is wider than the available width, and one line
        // otherwise.
        float wordH = !TextUtils.isEmpty(text) && textPaint.measureText(text) > maxWidth - leftMargin - textPadding - paddingEnd
                ? 2 * textPaint.getFontSpacing() : textPaint.getFontSpacing();
        return wordH;
    }


    private float getTextWidth() {
        if (TextUtils.isEmpty(text)) {
            // Empty or null text still reserves one font spacing of width, so the bubble keeps a
            // minimum size.
            return textPaint.getFontSpacing();
        }
        float wordTotalW = textPaint.measureText(text);
        if (wordTotalW > maxWidth - leftMargin - textPadding - paddingEnd) {
            wordTotalW = maxWidth - leftMargin - textPadding - paddingEnd;
        }

        return wordTotalW;
    }

    public void setOnPromptAnimationListener(OnPromptAnimationListener listener) {
        this.animationListener = listener;
    }

    public void setText(String text) {
        this.text = text;
        // The layout request makes onMeasure recompute size, gradient and bubble path before the
        // new text is drawn.
        requestLayout();
    }
}

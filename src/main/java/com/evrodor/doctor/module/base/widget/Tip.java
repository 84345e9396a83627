/*
 * Shows one message with an optional close icon at its right, and fades and collapses in height
 * when shown or hidden. The show methods store the text, mark the layout dirty and request a
 * layout. onMeasure then rebuilds a StaticLayout for the free width and reports viewHeight scaled
 * by alphaProgress. One shared ValueAnimator drives alphaProgress and requests a layout on each
 * frame, so height and text alpha change together. onDraw records where the close icon lands, and
 * onTouchEvent tests taps against those bounds to report a close click or a text click.
 */
package com.evrodor.doctor.module.base.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.evrodor.common.util.ImageUtils;
import com.evrodor.doctor.R;

import res.StyleableResources;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;
import java.lang.reflect.Constructor;

/**
 * 提示
 */
public class Tip extends View {
    /**
     * 内边距
     */
    public int paddingTop, paddingLeft, paddingBottom, paddingRight;
    /**
     * 关闭按钮宽高
     */
    public int closeIconWidth, closeIconHeight;
    /**
     * 文字和关闭按钮的边距
     */
    public int closeIconMargin;
    /**
     * 文本
     */
    public String text = "";
    /**
     * 文字样式
     */
    public int textStyle;
    /**
     * Used for both the text and the close bitmap, so the alpha that onDraw sets from
     * alphaProgress fades both.
     */
    public TextPaint textPaint;
    /**
     * 文字根据宽度计算的布局
     */
    public StaticLayout textLayout;
    /**
     * 是否单行
     */
    public boolean singleLine;
    /**
     * 显示关闭图标
     */
    public boolean showClose;
    /**
     * 关闭图标
     */
    public Bitmap closeBitmap;
    /**
     * Source rectangle covering the whole close bitmap, which is scaled into closeBounds; it is
     * only created when showClose is set.
     */
    public Rect closeBitmapBounds;
    /**
     * Screen area of the close icon as last drawn; onTouchEvent hit-tests taps against it.
     */
    public RectF closeBounds = new RectF();
    /**
     * 测量高度
     */
    public int viewHeight;
    /**
     * 动画
     */
    public ValueAnimator animator;
    /**
     * 当前的动画进度，1.f表示完全显示
     */
    public float alphaProgress = 1.f;
    /**
     * Adds anti-aliasing and bitmap filtering to every draw, so the scaled close bitmap is
     * smoothed.
     */
    public PaintFlagsDrawFilter drawFilter;
    /**
     * 布局变化，需要重新测量
     */
    public boolean layoutDirty;
    public static final int NONE = -1;
    /**
     * Id of the pointer tracked for the click; it stays NONE until the first touch.
     */
    public int activePointerId = NONE;
    public int downX;
    public int downY;
    public int touchSlop;
    /**
     * Squared slop, so move distances can be compared without taking a square root.
     */
    public int touchSlopSquare;
    /**
     * True from ACTION_DOWN until the tracked pointer moves farther than touchSlop; ACTION_UP
     * counts as a click only while it holds.
     */
    public boolean clickPending;

    public OnTipClickListener tipClickListener;

    public Tip(Context context) {
        super(context);
        init(context, null);
    }

    public Tip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Tip(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Tip(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Setter used by the animator's update listener; returns the value it stores.
     */
    public static float setAnimProgress(Tip tip, float value) {
        tip.alphaProgress = value;
        return value;
    }


    public interface OnTipClickListener {
        /**
         * 关闭点击
         */
        void onCloseClick();

        /**
         * 文本点击
         */
        void onTextClick();
    }

    public void hide() {
        hideTip(false);
    }

    /**
     * The animated hide runs from the current alphaProgress down to 0, so hiding a half-shown tip
     * continues from its present height. The view becomes GONE only when the animation ends.
     */
    public void hideTip(boolean anim) {
        if (anim) {
            ValueAnimator animator = obtainAnimator();
            if (hideListener == null) {
                // Created once and reused. It removes itself when the animation stops, because the
                // animator is shared with show animations.
                hideListener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        setVisibility(GONE);
                        animator.removeListener(this);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        animator.removeListener(this);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                };
            }
            animator.setFloatValues(alphaProgress, 0.f);
            animator.addListener(hideListener);
            animator.start();
        } else {
            // Without animation the tip collapses to zero height and disappears at once.
            alphaProgress = 0.f;
            setVisibility(GONE);
        }
    }


    public final void init(Context context, AttributeSet attrs) {
        // The TipLayout attributes are read by index: 3 text, 2 color, 0 text size, 6 showClose, 1
        // text style, 4 singleLine and 5 close drawable.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableResources.Styleable.TipLayout, 0, 0);
        int color = getResources().getColor(R.color.theme_text_descr_color);
        float textSize = getResources().getDimensionPixelSize(R.dimen.dp_26);
        if (array != null) {
            // This is null when the attribute is absent; onMeasure turns a null text into an empty
            // string.
            text = array.getString(3);
            color = array.getColor(2, color);
            textSize = array.getDimension(0, textSize);
            showClose = array.getBoolean(6, false);
            textStyle = array.getInteger(1, Typeface.NORMAL);
            // 是否单行
            singleLine = array.getBoolean(4, false);
            Drawable closeDrawable = array.getDrawable(5);
            if (closeDrawable != null) {
                closeBitmap = ImageUtils.drawableToBitmap(closeDrawable);
            }
            array.recycle();
        }
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(color);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.create((String) null, textStyle));
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Fixed padding from resources stands in for the view's own padding, which onMeasure and
        // onDraw never read.
        paddingLeft = paddingRight = getResources().getDimensionPixelSize(R.dimen.dp_30);
        paddingTop = paddingBottom = getResources().getDimensionPixelSize(R.dimen.dp_30);

        // Close icon sizes stay 0 when showClose is false, so onMeasure reserves no width for the
        // icon. A default bitmap is decoded when the attributes supplied none.
        if (showClose) {
            if (closeBitmap == null) {
                closeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.close_orange_dark);
            }
            closeBitmapBounds = new Rect(0, 0, closeBitmap.getWidth(), closeBitmap.getHeight());
            closeIconHeight = closeIconWidth = getResources().getDimensionPixelSize(R.dimen.dp_64);
            closeIconMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        }

        final ViewConfiguration configuration =
                ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        touchSlopSquare = touchSlop * touchSlop;
    }


    /**
     * Returns the one lazily created animator after cancelling any run in progress.
     * removeAllListeners drops lifecycle listeners such as hideListener but keeps the update
     * listener added here, so every reuse still feeds alphaProgress and requests layout.
     */
    public final ValueAnimator obtainAnimator() {
        if (animator == null) {
            animator = new ValueAnimator();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setAnimProgress(Tip.this, (Float) animation.getAnimatedValue());
                    requestLayout();
                }
            });
        }
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator.removeAllListeners();
        return animator;
    }

    /**
     * Keeps click tracking going when the tracked pointer lifts while another stays down. The
     * other of indices 0 and 1 becomes the tracked pointer, and its position becomes the new start
     * for the slop check.
     */
    public final void handlePointerUp(MotionEvent ev) {
        int pointerIndex = ev.getActionIndex();
        int pointerId = ev.getPointerId(pointerIndex);

        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new active pointer
            // and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newPointerIndex);
            downX = (int) (ev.getX(newPointerIndex) + 0.5f);
            downY = (int) (ev.getY(newPointerIndex) + 0.5f);

        }
    }

    public void showTipRes(int tipRes) {
        // Non-animated show: the delay is passed along, but only the animated branch of
        // showTipDelayed uses it.
        showTipResDelayed(tipRes, false, 100);
    }

    public void showTipResAnim(int tipRes, boolean anim) {
        showTipResDelayed(tipRes, anim, 450);
    }

    public void showTipResDelayed(int tipRes, boolean anim, int delayTime) {
        String delayText = getResources().getString(tipRes);
        showTipDelayed(delayText, anim, delayTime);
    }

    public void showTip(String tip) {
        showTipDelayed(tip, false, 100);
    }

    public void showTipDelayed(String tip, boolean anim, int delayTime) {
        if (this.text != null && this.text.equals(tip) && getVisibility() == VISIBLE) {
            // 重复的提示不再动画展示
            return;
        }
        if (tip != null) {
            this.text = tip;
        } else {
            this.text = "";
        }
        // Marks the text layout for a rebuild in the next onMeasure.
        layoutDirty = true;
        invalidate();
        requestLayout();
        ViewGroup.LayoutParams params = getLayoutParams();
        // Animation needs MarginLayoutParams. Without them, or when anim is false, the tip appears
        // at full height at once.
        if (anim && params instanceof ViewGroup.MarginLayoutParams) {
            // Starts collapsed at zero height; the animator then expands it after delayTime
            // milliseconds.
            alphaProgress = 0.f;
            setVisibility(VISIBLE);
            ValueAnimator animator = obtainAnimator();
            animator.setFloatValues(0.f, 1.f);
            animator.setStartDelay(delayTime);
            animator.start();
        } else {
            // A hide still in its start delay is not running yet but would still collapse the tip,
            // so any started animation is cancelled.
            if (animator != null && animator.isStarted()) {
                animator.cancel();
            }
            setVisibility(VISIBLE);
            alphaProgress = 1.f;
        }
    }

    public Animator.AnimatorListener hideListener;

    @Override
    public void onDraw(Canvas canvas) {
        if (textLayout != null) {
            canvas.setDrawFilter(drawFilter);

            int width = getMeasuredWidth();
            int lineCount = textLayout.getLineCount();
            lineCount = lineCount > 0 ? lineCount : 1;
            int lineHeight = textLayout.getHeight() / lineCount;
            float miniHeight = getResources().getDimensionPixelSize(R.dimen.dp_12);
            // Fades text and close icon together: alphaProgress 0.5 gives alpha 127.
            textPaint.setAlpha((int) (255 * alphaProgress));
            if (closeBitmap != null) {
                // The icon is centered vertically in the current measured height and sits
                // closeIconMargin plus paddingRight inside the right edge. For width 600, margin
                // 10, padding 20 and an icon of 40, it spans x 530 to 570.
                int closeTop = (getMeasuredHeight() - closeIconHeight) / 2;
                float closeRight = width - closeIconMargin - paddingRight - closeIconWidth;
                closeBounds.set(closeRight, closeTop, closeRight + closeIconWidth, closeTop + closeIconHeight);
                canvas.drawBitmap(closeBitmap, closeBitmapBounds, closeBounds, textPaint);
            }
            canvas.save();
            // Text is centered in viewHeight, the full unanimated height, so its position stays
            // fixed while the measured height animates.
            int startY = (viewHeight - textLayout.getHeight()) / 2;
            canvas.translate(paddingLeft, startY);
            textLayout.draw(canvas);
            canvas.restore();
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Width left for the text after padding and, with showClose, after the icon and its
        // margin. It is clamped to 0 so the layout never gets a negative width.
        int textDst = width - paddingLeft - paddingRight;
        if (showClose) {
            textDst -= (closeIconWidth + closeIconMargin);
        }
        textDst = textDst < 0 ? 0 : textDst;

        // The StaticLayout is rebuilt after new text, on the first measure, or while no height has
        // been computed yet.
        if (layoutDirty || textLayout == null || viewHeight == 0) {
            // 重新布局
            text = text == null ? "" : text;
            // From API 23 the builder supports maxLines, so a single-line tip is cut to one line
            // ending in an ellipsis.
            if (Build.VERSION.SDK_INT >= 23) {
                StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, textDst)
                        .setEllipsizedWidth(textDst)
                        .setIncludePad(true)
                        .setLineSpacing(0, 1.f)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setEllipsize(TextUtils.TruncateAt.END);
                if (singleLine) {
                    builder.setMaxLines(1);
                }
                textLayout = builder.build();
            } else {
                // Before API 23, single-line mode looks up by reflection a StaticLayout
                // constructor that takes an ellipsis mode and a max line count of 1. If that
                // throws, it falls back to the plain constructor, which wraps the text over as
                // many lines as it needs.
                if (singleLine) {
                    Class<StaticLayout> textLayoutClass = StaticLayout.class;
                    try {
                        Constructor<StaticLayout> textLayoutConstructor =
                                textLayoutClass.getConstructor(CharSequence.class, int.class, int.class,
                                        TextPaint.class, int.class, Layout.Alignment.class, TextDirectionHeuristic.class,
                                        float.class, float.class, boolean.class,
                                        TextUtils.TruncateAt.class, int.class, int.class);
                        textLayoutConstructor.setAccessible(true);
                        textLayout =
                                (StaticLayout) textLayoutConstructor.newInstance(text, 0, text.length(), textPaint,
                                        textDst, Layout.Alignment.ALIGN_NORMAL, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                                        1.0F, 0.0F, true,
                                        TextUtils.TruncateAt.END, textDst, 1);

                    } catch (Exception e) {
                        textLayout = new StaticLayout(text, textPaint, textDst, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                        e.printStackTrace();
                    }
                } else {
                    textLayout = new StaticLayout(text, textPaint, textDst, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                }
            }
        }
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Wrap-content height is the text height plus vertical padding; the AT_MOST limit
                // is not applied.
                viewHeight = textLayout.getHeight() + paddingTop + paddingBottom;
                break;

            case MeasureSpec.EXACTLY:
                viewHeight = heightSize;
                break;
            default:
                break;
        }
        // The reported height is scaled by alphaProgress: with viewHeight 120 and progress 0.5,
        // the view measures 60 pixels tall.
        super.setMeasuredDimension(width, (int) (viewHeight * alphaProgress));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MotionEvent vtev = MotionEvent.obtain(event);
        final int action = event.getActionMasked();
        final int actionIndex = event.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = event.getPointerId(0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                downX = (int) (event.getX() + 0.5f);
                downY = (int) (event.getY() + 0.5f);
                clickPending = true;
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                // A new finger takes over tracking from its own position; clickPending is left as
                // it was.
                activePointerId = event.getPointerId(actionIndex);
                downX = (int) (event.getX(actionIndex) + 0.5f);
                downY = (int) (event.getY(actionIndex) + 0.5f);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int index = event.findPointerIndex(activePointerId);
                // The tracked pointer is missing from this event, so the move is not handled.
                if (index < 0) {
                    vtev.recycle();
                    return false;
                }

                final int x = (int) (event.getX(index) + 0.5f);
                final int y = (int) (event.getY(index) + 0.5f);
                int dx = downX - x;
                int dy = downY - y;
                // With touchSlop 8, a move of 6 in x and 6 in y gives 72, which is more than 64,
                // and cancels the click.
                if (dx * dx + dy * dy > touchSlopSquare) {
                    clickPending = false;
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                handlePointerUp(event);
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (clickPending) {
                    final int index = event.findPointerIndex(activePointerId);
                    if (index < 0) {
                        vtev.recycle();
                        return false;
                    }
                    boolean closeClick = false;
                    final int x = (int) (event.getX(index) + 0.5f);
                    final int y = (int) (event.getY(index) + 0.5f);
                    // The close hit area is closeBounds grown by closeIconMargin on every side.
                    float minX = closeBounds.left - closeIconMargin;
                    float minY = closeBounds.top - closeIconMargin;
                    float maxX = closeBounds.right + closeIconMargin;
                    float maxY = closeBounds.bottom + closeIconMargin;
                    // Before any close icon is drawn the bounds are empty, and with no margin the
                    // area has zero size, so no tap counts as a close.
                    if (minX < maxX && minY < maxY) {
                        closeClick = (x >= minX) && (x < maxX) && (y >= minY) && (y < maxY);
                    }

                    if (closeClick) {
                        OnTipClickListener tipClickListener = this.tipClickListener;
                        if (tipClickListener != null) {
                            tipClickListener.onCloseClick();
                        }
                        // The tip hides itself after a close tap whether or not a listener is set.
                        hideTip(true);
                        vtev.recycle();
                        return true;
                    } else {

                        // Any other click counts as a text click only when a listener is set;
                        // without one the event falls through to the final return.
                        OnTipClickListener tipClickListener = this.tipClickListener;
                        if (tipClickListener != null) {
                            tipClickListener.onTextClick();
                            vtev.recycle();
                            return true;
                        }
                    }
                }
                break;
            }
        }
        vtev.recycle();
        // Returning true for ACTION_DOWN makes the view receive the rest of the gesture.
        return true;
    }

    public void setOnTipClickListener(OnTipClickListener tipClickListener) {
        this.tipClickListener = tipClickListener;
    }
}

/*
 * Builds a bubble's content row (a label plus an optional image, text and icon in a horizontal
 * LinearLayout), builds its arrow background, and keeps the bubble positioned next to an anchor
 * view inside a FrameLayout, RelativeLayout or ConstraintLayout parent. attachBubble is the entry
 * point. It hides the bubble, pads it for the arrow and adds it to the parent pinned at top-start,
 * then posts a first position pass and registers listeners. A BubbleAnchorTracker holds the state
 * shared across passes: offsets, arrow shift and the last visibility event. Its updatePosition
 * reruns whenever the anchor's bounds, scroll position or screen location change. Lifecycle events
 * reach the caller through main-looper posts.
 */
package com.evrodor.common.widget;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrodor.common.AppResources;
import com.evrodor.common.util.DrawableSpec;
import com.evrodor.common.util.ImageUtils;
import com.evrodor.common.util.TouchAreaUtil;

import dm.b_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util2.d_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Static helpers only; all per-bubble state lives in BubbleAnchorTracker instances and in the
 * listener closures made by bindAttachListener.
 */
public class BubbleLayouts {

  /**
   * Appends a TextView at the end of the row with a start margin. The styler runs last and
   * receives the same params instance passed to addView, so it can override any default set here.
   */
  @SuppressLint("NewApi")
  public static void addTextItem(Context context, LinearLayout linearLayout, @NonNull BubbleView.BodyText text,
      @Nullable View.OnClickListener listener) {
    TextView tv = new TextView(context);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    params.setMarginStart(b_2.b(AppResources.DimenIds.textItemMarginStart));
    linearLayout.addView(tv, params);
    tv.setGravity(Gravity.CENTER);
    tv.setText(text.text);
    // textSize is read as raw pixels, not sp, so callers must pass an already scaled value.
    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.textSize);
    tv.setTextColor(text.color);
    if (text.bold) {
      tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    tv.setIncludeFontPadding(false);
    if (listener != null) {
      tv.setOnClickListener(listener);
    }
    if (text.styler != null) {
      text.styler.accept(tv, params);
    }
  }

  /**
   * Adds an ImageView at the icon's exact width and height. A circular icon is inserted at index 0
   * with an end margin, so it lands before the label. Any other icon is appended with a start
   * margin. The compat params are a LinearLayout.LayoutParams subtype, which the row accepts.
   */
  @SuppressLint("NewApi")
  public static void addIconItem(Context context, LinearLayout linearLayout, @NonNull BubbleView.IconSpec icon,
      @Nullable View.OnClickListener listener) {
    ImageView iv = new ImageView(context);
    LinearLayout.LayoutParams iconParams = new LinearLayoutCompat.LayoutParams(icon.width, icon.height);
    if (icon.circular) {
      iconParams.setMarginEnd(b_2.b(AppResources.DimenIds.iconItemMargin));
      linearLayout.addView(iv, 0, iconParams);
    } else {
      iconParams.setMarginStart(b_2.b(AppResources.DimenIds.iconItemMargin));
      linearLayout.addView(iv, iconParams);
    }

    // A zero resource id skips loading entirely. With SRC_IN the tint replaces the drawable's
    // colors while keeping its alpha shape. A null drawable gets no tint and leaves the ImageView
    // empty.
    if (icon.gravityRes != 0) {
      Drawable drawable = d_2.i(context, icon.gravityRes);
      if (drawable != null && icon.tint != null) {
        drawable.setColorFilter(icon.tint, PorterDuff.Mode.SRC_IN);
      }
      iv.setImageDrawable(drawable);
    }
    // The touch area is grown by the same margin used for spacing. The listener is set even when
    // it is null.
    TouchAreaUtil.expandTouchArea(iv, b_2.b(AppResources.DimenIds.iconItemMargin));
    iv.setOnClickListener(listener);
    if (icon.styler != null) {
      icon.styler.accept(iv, iconParams);
    }
  }

  /**
   * Adds nothing unless a resource id or a non-empty url is given; a resource id wins when both
   * are present. A rounded image is inserted at index 0, ahead of the label; any other image is
   * appended.
   */
  @SuppressLint("NewApi")
  public static void addImageItem(Context context, LinearLayout contentLayout, @NonNull BubbleView.ImageSpec imageSpec) {
    if (imageSpec.resId != null || !TextUtils.isEmpty(imageSpec.url)) {
      LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageSpec.width, imageSpec.height);
      ImageView image;
      if (imageSpec.resId != null) {
        image = new ImageView(context);
        image.setImageResource(imageSpec.resId);
      } else {
        RemoteImageView riv = new RemoteImageView(context);
        image = riv;
        riv.setImageUri(imageSpec.url);
      }
      if (imageSpec.rounded) {
        contentLayout.addView(image, 0, imageParams);
      } else {
        contentLayout.addView(image, imageParams);
      }
      BiConsumer<ImageView, LinearLayout.LayoutParams> styler = imageSpec.styler;
      if (styler != null) {
        styler.accept(image, imageParams);
      }
    }
  }

  /**
   * Builds the main label. Unlike the text item it has no margin and centers only vertically. Line
   * spacing adds a fixed pixel gap from resources with a multiplier of 1, so only multi-line
   * labels change.
   */
  @SuppressLint("NewApi")
  public static void addLabelItem(Context context, LinearLayout linearLayout, BubbleView.TitleText label,
      @Nullable View.OnClickListener listener) {
    TextView tv = new TextView(context);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    linearLayout.addView(tv, params);
    tv.setGravity(Gravity.CENTER_VERTICAL);
    tv.setText(label.text);
    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.textSize);
    tv.setTextColor(label.color);
    if (label.bold) {
      tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    tv.setIncludeFontPadding(false);
    tv.setLineSpacing(context.getResources().getDimensionPixelSize(AppResources.DimenIds.labelLineSpacing), 1);
    if (listener != null) {
      tv.setOnClickListener(listener);
    }
    BiConsumer<TextView, LinearLayout.LayoutParams> styler = label.styler;
    if (styler != null) {
      styler.accept(tv, params);
    }
  }

  /**
   * Only these three parent types are accepted, because adaptLayoutParams only knows how to pin a
   * child to their top-start corner. Any other parent throws, with its class name at the end of
   * the message. A view that already has a parent is not moved; only its params are replaced.
   */
  public static void attachToGroup(ViewGroup parentGroup, View target) {
    if (!(parentGroup instanceof FrameLayout) && !(parentGroup instanceof RelativeLayout) && !(parentGroup instanceof ConstraintLayout)) {
      throw new IllegalArgumentException(
          "\u6c14\u6ce1\u7236\u89c6\u56fe\u53ea\u652f\u6301FrameLayout\u3001RelativeLayout\u548cConstraintLayout\uff0c\u5f53\u524d\u7236\u89c6\u56fe\u4e3a\uff1a" + parentGroup.getClass().getName());
    }
    ViewGroup.MarginLayoutParams params = adaptLayoutParams(parentGroup, target.getLayoutParams());
    if (target.getParent() == null) {
      parentGroup.addView(target, params);
    } else {
      target.setLayoutParams(params);
    }
  }

  /**
   * Returns params suited to parentGroup with the child pinned at top-start, so the bubble's real
   * place comes only from setX/setY in updatePosition. Existing margin params are reused and
   * mutated in place, with MATCH_PARENT turned into WRAP_CONTENT so the bubble sizes to its
   * content. Anything else starts as WRAP_CONTENT in both directions. An instance already of the
   * parent's type keeps its other fields; otherwise a new typed instance is built from it.
   */
  @NonNull
  public static ViewGroup.MarginLayoutParams adaptLayoutParams(ViewGroup parentGroup, @Nullable ViewGroup.LayoutParams fromLayoutParams) {
    ViewGroup.MarginLayoutParams params;
    if (fromLayoutParams instanceof ViewGroup.MarginLayoutParams) {
      params = (ViewGroup.MarginLayoutParams) fromLayoutParams;
      if (params.width == MATCH_PARENT) {
        params.width = WRAP_CONTENT;
      }
      if (params.height == MATCH_PARENT) {
        params.height = WRAP_CONTENT;
      }
    } else {
      params = new ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    }
    // 转换时按 ViewGroup.LayoutParams 复制，仅保留宽高
    if (parentGroup instanceof ConstraintLayout) {
      ConstraintLayout.LayoutParams constraintParams;
      if (params instanceof ConstraintLayout.LayoutParams) {
        constraintParams = (ConstraintLayout.LayoutParams) params;
      } else {
        constraintParams = new ConstraintLayout.LayoutParams((ViewGroup.LayoutParams) params);
      }
      // 0 表示父视图
      constraintParams.i = 0;
      constraintParams.t = 0;
      params = constraintParams;
    } else if (parentGroup instanceof FrameLayout) {
      FrameLayout.LayoutParams frameParams;
      if (params instanceof FrameLayout.LayoutParams) {
        frameParams = (FrameLayout.LayoutParams) params;
      } else {
        frameParams = new FrameLayout.LayoutParams((ViewGroup.LayoutParams) params);
      }
      params = frameParams;
    } else if (parentGroup instanceof RelativeLayout) {
      RelativeLayout.LayoutParams relativeParams;
      if (params instanceof RelativeLayout.LayoutParams) {
        relativeParams = (RelativeLayout.LayoutParams) params;
      } else {
        relativeParams = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) params);
      }
      // Pins the child to the parent's start and top edges, matching the other two branches.
      relativeParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
      relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
      params = relativeParams;
    }
    return params;
  }

  /**
   * Builds the row in a fixed call order: label, then image, text and icon when each is given.
   * Index-0 inserts reorder it. Example: a rounded image and a circular icon give icon, image,
   * label, text. Explicit padding wins. The default padding from resources is used only when there
   * is neither text nor icon; otherwise the row has no padding. parent supplies only the context,
   * and the row is not added to it.
   */
  @SuppressLint({"NewApi", "ClickableViewAccessibility"})
  @NonNull
  public static View buildBubbleContent(
      ViewGroup parent, BubbleView.TitleText label, @Nullable BubbleView.ImageSpec image,
      @Nullable View.OnClickListener mainOnClickListener,
      @Nullable Rect padding,
      @Nullable BubbleView.BodyText text, @Nullable View.OnClickListener textOnClickListener,
      @Nullable BubbleView.IconSpec icon, @Nullable View.OnClickListener iconOnClickListener) {
    Context context = parent.getContext();
    Resources resources = context.getResources();
    LinearLayout contentLayout = new LinearLayout(context);
    contentLayout.setOrientation(LinearLayout.HORIZONTAL);
    contentLayout.setGravity(Gravity.CENTER_VERTICAL);
    int padPix;
    if (padding != null) {
      contentLayout.setPadding(padding.left, padding.top, padding.right, padding.bottom);
    } else if (text == null && icon == null) {
      padPix = resources.getDimensionPixelSize(AppResources.DimenIds.contentPaddingHorizontal);
      int imPix = resources.getDimensionPixelSize(AppResources.DimenIds.contentPaddingVertical);
      contentLayout.setPadding(padPix, imPix, padPix, imPix);
    }

    addLabelItem(context, contentLayout, label, mainOnClickListener);
    if (image != null) {
      addImageItem(context, contentLayout, image);
    }
    if (text != null) {
      addTextItem(context, contentLayout, text, textOnClickListener);
    }
    if (icon != null) {
      addIconItem(context, contentLayout, icon, iconOnClickListener);
    }
    return contentLayout;
  }

  /**
   * Returns null when there is no arrow image. Otherwise the arrow side comes from the placement
   * subtype, checked in order: FixedWidthPlacement gives RIGHT, FixedHeightPlacement LEFT,
   * AlignedArrow BOTTOM, and anything else, including null, TOP. The first matching check wins.
   */
  @Nullable
  public static BubbleDrawable buildArrowConfig(@Nullable DrawableSpec arrowImage, @Nullable BubbleView.Placement bubbleStyle,
                                         float gap, boolean arrowSideMirror, int arrowWidth, int arrowHeight,
                                         float cornerRadius, float strokeWidth, float strokeOpacity) {
    BubbleDrawable arrowDrawable = null;
    if (arrowImage != null) {
      BubbleDrawable.BubbleArrowDirection direction;
      if (bubbleStyle instanceof BubbleView.Placement.FixedWidthPlacement) {
        direction = BubbleDrawable.BubbleArrowDirection.RIGHT;
      } else if (bubbleStyle instanceof BubbleView.Placement.FixedHeightPlacement) {
        direction = BubbleDrawable.BubbleArrowDirection.LEFT;
      } else if (bubbleStyle instanceof BubbleView.Placement.AlignedArrow) {
        direction = BubbleDrawable.BubbleArrowDirection.BOTTOM;
      } else {
        direction = BubbleDrawable.BubbleArrowDirection.TOP;
      }
      BubbleDrawable.Builder arrowBuilder = new BubbleDrawable.Builder()
          .setArrowDirection(direction)
          .setGap(gap)
          .setArrowSideMirror(arrowSideMirror)
          .setArrowWidth(arrowWidth)
          .setArrowHeight(arrowHeight)
          .setCornerRadius(cornerRadius)
          .setStrokeWidth(strokeWidth)
          .setStrokeOpacity(strokeOpacity);
      // The fill follows the spec subtype: a solid color, a two- or multi-color gradient, or a
      // bitmap. A wrapped drawable is converted to a bitmap first. An unknown spec type sets no
      // fill.
      if (arrowImage instanceof DrawableSpec.ColorSpec) {
        arrowBuilder.setColor(((DrawableSpec.ColorSpec) arrowImage).color);
      } else if (arrowImage instanceof DrawableSpec.TwoColorGradientSpec) {
        DrawableSpec.TwoColorGradientSpec twoColorGradientSpec = (DrawableSpec.TwoColorGradientSpec) arrowImage;
        arrowBuilder.setStartColor(twoColorGradientSpec.startColor).setEndColor(twoColorGradientSpec.endColor);
      } else if (arrowImage instanceof DrawableSpec.MultiColorGradientSpec) {
        DrawableSpec.MultiColorGradientSpec multiColorGradientSpec = (DrawableSpec.MultiColorGradientSpec) arrowImage;
        arrowBuilder.setGradientColors(multiColorGradientSpec.colors, multiColorGradientSpec.offsets);
      } else if (arrowImage instanceof DrawableSpec.BitmapSpec) {
        arrowBuilder.setContentType(BubbleDrawable.ContentType.BITMAP).setBitmap(((DrawableSpec.BitmapSpec) arrowImage).bitmap);
      } else if (arrowImage instanceof DrawableSpec.DrawableWrapperSpec) {
        arrowBuilder.setContentType(BubbleDrawable.ContentType.BITMAP).setBitmap(ImageUtils.drawableToBitmap(((DrawableSpec.DrawableWrapperSpec) arrowImage).drawable));
      }
      arrowDrawable = arrowBuilder.build();
    }
    return arrowDrawable;
  }

  /**
   * Placement state for one bubble, kept between passes. The four flags are fixed at construction.
   * leftAnchored selects placement beside the anchor, and rightAnchored then means on its left
   * side. Without leftAnchored, the bubble sits above the anchor (bottomAnchored) or below it. The
   * location arrays are buffers reused on every pass.
   */
  public static final class BubbleAnchorTracker {
    public final View bubbleView;
    public final ViewGroup parentGroup;
    public final View anchorView;
    public final boolean leftAnchored;
    public final boolean topAnchored;
    public final boolean rightAnchored;
    public final boolean bottomAnchored;
    @Nullable
    public final BubbleDrawable arrowDrawable;

    public final float gap;
    @NonNull
    public final BubbleView.Placement bubbleStyle;
    @Nullable
    public final Consumer<View> onShownCallback;
    @Nullable
    public final BubbleView.LifecycleListener stateListener;

    /**
     * Last computed position in parent coordinates. updatePosition applies it with setX/setY, and
     * resolveState compares offsetY with the previous Y.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Vertical shift applied by clamping on the last clamping pass of the side placement.
     * Non-clamping passes reuse it, so the bubble keeps the same offset from the anchor while it
     * scrolls.
     */
    public float arrowShift = 0;
    public final int[] anchorLocation = new int[2];
    public final int[] parentLocation = new int[2];


    /**
     * Result of the last resolveState call, which may be null. Some transitions are only reported
     * when this shows that a START_ event came first.
     */
    public BubbleView.LifecycleEvent lastState;

    public BubbleAnchorTracker(View bubbleView, ViewGroup parentGroup, View anchorView, @Nullable BubbleDrawable arrowDrawable, float gap,
                        @NonNull BubbleView.Placement bubbleStyle, @Nullable Consumer<View> onShownCallback,
                        @Nullable BubbleView.LifecycleListener stateListener) {
      super();
      this.bubbleView = bubbleView;
      this.parentGroup = parentGroup;
      this.anchorView = anchorView;
      this.arrowDrawable = arrowDrawable;
      this.gap = gap;
      this.bubbleStyle = bubbleStyle;
      this.onShownCallback = onShownCallback;
      this.stateListener = stateListener;

      // Each flag comes from its own instanceof check, so one placement may set several.
      // updatePosition reads leftAnchored to choose the path; the other flags pick the side within
      // it.
      leftAnchored = bubbleStyle instanceof BubbleView.Placement.SizedPlacement;
      topAnchored = bubbleStyle instanceof BubbleView.Placement.AlignedPlacement;
      rightAnchored = bubbleStyle instanceof BubbleView.Placement.FixedWidthPlacement;
      bottomAnchored = bubbleStyle instanceof BubbleView.Placement.AlignedArrow;
    }

    private void removeBubble() {
      parentGroup.removeView(bubbleView);
    }

    /**
     * Posted after a size change; reruns placement with clamping once the new size has been
     * applied.
     */
    private void showBubble() {
      updatePosition(true);
    }

    /**
     * Turns the vertical move from originalY (the bubble's Y before this pass) to offsetY into a
     * visibility event relative to the parent's height. START_ events mark beginning to cross an
     * edge. FULL_ events mark ending wholly inside or outside, and some of them need lastState to
     * confirm that a crossing had started. Returns null when no event applies.
     */
    @Nullable
    public final BubbleView.LifecycleEvent resolveState(float originalY) {
      BubbleView.LifecycleEvent currentEvent = null;
      if (originalY > 0) {// 在顶边界以下
        if (offsetY <= 0) {// 移动后在顶边界以上
          currentEvent = BubbleView.LifecycleEvent.START_INVISIBLE;
        } else {// 移动后在顶边界以下
          // Highest Y at which the whole bubble still fits. Example: parent 1000, bubble 100 gives
          // 900. A move from 500 to 950 yields START_INVISIBLE. The next move, from 950 to 1050,
          // takes the edge-straddling branch and yields FULL_INVISIBLE.
          float minMoveEdge = parentGroup.getHeight() - bubbleView.getHeight();
          if (originalY < minMoveEdge) {// 在底边界以上
            if (offsetY >= minMoveEdge) {// 移动后在底边界以下
              currentEvent = BubbleView.LifecycleEvent.START_INVISIBLE;
            } else if (lastState == BubbleView.LifecycleEvent.START_VISIBLE) {// 移动后在底边界以上
              currentEvent = BubbleView.LifecycleEvent.FULL_VISIBLE;
            }
          } else if (originalY > parentGroup.getHeight()) {// 在底边界以下
            if (offsetY <= parentGroup.getHeight()) {// 移动后在底边界以上
              currentEvent = BubbleView.LifecycleEvent.START_VISIBLE;
            } else {// 移动后在底边界以下
              if (lastState == BubbleView.LifecycleEvent.START_INVISIBLE) {
                currentEvent = BubbleView.LifecycleEvent.FULL_INVISIBLE;
              } else if (lastState == BubbleView.LifecycleEvent.START_VISIBLE) {
                currentEvent = BubbleView.LifecycleEvent.FULL_VISIBLE;
              }
            }
          } else {// 跨越底边界
            if (offsetY > parentGroup.getHeight()) {// 移动后在底边界以下
              currentEvent = BubbleView.LifecycleEvent.FULL_INVISIBLE;
            } else if (offsetY < minMoveEdge) {// 移动后在底边界以上
              currentEvent = BubbleView.LifecycleEvent.FULL_VISIBLE;
            }
          }
        }
      } else {//在顶边界上
        if (originalY < -bubbleView.getHeight()) {// 在顶边界之外
          if (offsetY >= -bubbleView.getHeight()) {// 往下移动
            currentEvent = BubbleView.LifecycleEvent.START_VISIBLE;
          } else {
            if (lastState == BubbleView.LifecycleEvent.START_INVISIBLE) {
              currentEvent = BubbleView.LifecycleEvent.FULL_INVISIBLE;
            } else if (lastState == BubbleView.LifecycleEvent.START_VISIBLE) {
              currentEvent = BubbleView.LifecycleEvent.FULL_VISIBLE;
            }
          }
        } else {//跨越顶边界
          // Starting across the top edge, an end position wholly outside either edge counts as
          // fully invisible at once, with no START_INVISIBLE first.
          if (offsetY < -bubbleView.getHeight() || offsetY > parentGroup.getHeight()) {
            currentEvent = BubbleView.LifecycleEvent.FULL_INVISIBLE;
          } else if (offsetY > 0) {
            currentEvent = BubbleView.LifecycleEvent.FULL_VISIBLE;
          } else if (lastState == BubbleView.LifecycleEvent.START_VISIBLE) {
            currentEvent = BubbleView.LifecycleEvent.FULL_VISIBLE;
          }
        }
      }
      return currentEvent;
    }

    /**
     * Recomputes and applies the bubble's position from the anchor's screen location relative to
     * the parent. If the adjust step changed the bubble's size, the new params are set and the
     * pass is retried on a later frame, because clamping uses measured sizes that are only valid
     * after layout. Otherwise it moves the bubble, aims the arrow, sets the pivot and reveals the
     * bubble on first placement, then reports an event. showAnimation true means clamp to the
     * parent; false reuses the earlier shift.
     */
    @SuppressLint("NewApi")
    public void updatePosition(boolean showAnimation) {
      // 设置气泡的位置
      ViewGroup.MarginLayoutParams bubbleParams = (ViewGroup.MarginLayoutParams) bubbleView.getLayoutParams();
      // 锚点相对父视图的位置x,y
      anchorView.getLocationOnScreen(anchorLocation);
      parentGroup.getLocationOnScreen(parentLocation);
      // Subtracting screen locations gives parent coordinates even when the anchor is not a direct
      // child. Example: anchor at (300, 800) and parent at (0, 200) give (300, 600).
      float anchorX = anchorLocation[0] - parentLocation[0];
      float anchorY = anchorLocation[1] - parentLocation[1];
      // Read before setY so resolveState can compare the old and new vertical positions.
      float originalY = bubbleView.getY();
      boolean reset;
      if (leftAnchored) {
        reset = adjustForSideAnchor(showAnimation, anchorX, anchorY, bubbleParams);
      } else {
        reset = adjustForTopAnchor(showAnimation, anchorX, anchorY, bubbleParams);
      }
      if (reset) {
        // A negative width or height other than WRAP_CONTENT (a size clamped below zero) zeroes
        // the size and removes the bubble on the next frame.
        if (bubbleParams.width < 0 && bubbleParams.width != ViewGroup.LayoutParams.WRAP_CONTENT
            || bubbleParams.height < 0 && bubbleParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
          bubbleParams.width = 0;
          bubbleParams.height = 0;
          parentGroup.post(this::removeBubble);
          return;
        }
        // The retry is posted instead of run directly, so the bubble is measured at its new size
        // before positions are computed again.
        bubbleView.setLayoutParams(bubbleParams);
        bubbleView.post(this::showBubble);
        return;
      }
      bubbleView.setX(offsetX);
      bubbleView.setY(offsetY);
      // The arrow is aimed only once the bubble has a height, that is, after it has been laid out.
      if (arrowDrawable != null && bubbleView.getHeight() > 0) {
        float arrowOffset;
        // The arrow offset runs from the bubble's top edge (side placement) or left edge to the
        // arrow's start, centering the arrow on the anchor. Example, below placement: anchorX 300,
        // offsetX 250, anchor width 40 and arrow width 20 give 300 - 250 + (40 - 20) / 2 = 60.
        if (leftAnchored) {
          arrowOffset = anchorY - offsetY + (anchorView.getHeight() - arrowDrawable.getArrowHeight()) / 2.0f;
        } else {
          arrowOffset = anchorX - offsetX + (anchorView.getWidth() - arrowDrawable.getArrowWidth()) / 2.0f;
        }
        // Offsets below the drawable's minimum are raised to it; there is no upper bound here.
        if (arrowOffset < arrowDrawable.getArrowMinOffset()) {
          arrowOffset = arrowDrawable.getArrowMinOffset();
        }
        arrowDrawable.setArrowOffset(arrowOffset);
        bubbleView.setBackground(arrowDrawable);
      }
      // The pivot sits on the bubble edge nearest the anchor, and at the anchor's center along the
      // other axis, so scaling grows out of the point facing the anchor.
      if (leftAnchored) {
        bubbleView.setPivotX(rightAnchored ? bubbleView.getWidth() : 0);
        bubbleView.setPivotY(anchorY + anchorView.getHeight() / 2.0f - offsetY);
      } else {
        bubbleView.setPivotY(bottomAnchored ? bubbleView.getHeight() : 0);
        bubbleView.setPivotX(anchorX + anchorView.getWidth() / 2.0f - offsetX);
      }
      // attachBubble set the bubble INVISIBLE. The first pass that gets this far calls
      // onShownCallback before showing it, and later passes skip this block.
      if (bubbleView.getVisibility() == View.INVISIBLE) {
        if (onShownCallback != null) {
          onShownCallback.accept(bubbleView);
        }
        bubbleView.setVisibility(View.VISIBLE);
      }
      // lastState is overwritten even with null, so a pass that yields no event clears it.
      lastState = resolveState(originalY);
      if (lastState != null && stateListener != null) {
        stateListener.onEvent(lastState);
      }
    }

    /**
     * Places the bubble gap away from the anchor, on its left (rightAnchored) or right, centered
     * vertically on it. The width shrinks when the bubble would pass the placement's horizontal
     * limit. Returns true when bubbleParams changed. Example, left side: anchorX 200, gap 10,
     * bubble width 300 and limit 16 give offsetX -110 < 16. So offsetX becomes 16 and the width
     * becomes (int)(200 - 10 - 16 + 0.5) = 174.
     */
    public final boolean adjustForSideAnchor(boolean showAnimation, float anchorX, float anchorY, ViewGroup.MarginLayoutParams bubbleParams) {
      boolean requestLayout = false;
      if (rightAnchored) {
        int subtractScreen = ((BubbleView.Placement.FixedWidthPlacement) bubbleStyle).width;
        offsetX = anchorX - bubbleView.getWidth() - gap;
        if (offsetX < subtractScreen) {
          offsetX = subtractScreen;
          bubbleParams.width = (int) (anchorX - gap - subtractScreen + 0.5f);
          requestLayout = true;
        }
      } else {
        int subtractScreen = ((BubbleView.Placement.FixedHeightPlacement) bubbleStyle).height;
        offsetX = anchorX + anchorView.getWidth() + gap;
        // On the right side only the width shrinks and offsetX stays next to the anchor. Example:
        // parent 1000, offsetX 700, bubble 300 and limit 20 give a width of 280.
        if (offsetX > parentGroup.getWidth() - bubbleView.getWidth() - subtractScreen) {
          bubbleParams.width = (int) (parentGroup.getWidth() - offsetX - subtractScreen + 0.5f);
          requestLayout = true;
        }
      }

      float offsetY0 = anchorY + (anchorView.getHeight() - bubbleView.getHeight()) / 2.0f;
      offsetY = offsetY0;

      int clampPadding = ((BubbleView.Placement.SizedPlacement) bubbleStyle).size;

      // Only clamping passes keep clampPadding clear at top and bottom. A bubble taller than the
      // space is placed at the padding, with its height set to the parent height minus both
      // paddings. Example: parent 1000, bubble 200, padding 20 and offsetY0 -50 give clampMaxY
      // 780, offsetY 20 and arrowShift 70.
      if (showAnimation) {
        int clampMaxY = parentGroup.getHeight() - bubbleView.getHeight() - clampPadding;
        if (offsetY < clampPadding) {
          offsetY = clampPadding;
          if (offsetY > clampMaxY) {
            bubbleParams.height = parentGroup.getHeight() - (clampPadding + clampPadding);
            requestLayout = true;
          }
        } else if (offsetY > clampMaxY) {
          offsetY = clampMaxY;
          if (offsetY < clampPadding) {
            offsetY = clampPadding;
            bubbleParams.height = parentGroup.getHeight() - (clampPadding + clampPadding);
            requestLayout = true;
          }
        }
        if (offsetY0 != offsetY) {
          arrowShift = offsetY - offsetY0;
        } else {
          arrowShift = 0;
        }
      } else {
        // Scroll and move passes skip clamping and reuse the stored shift, so the bubble follows
        // the anchor and may leave the parent; resolveState reports that.
        offsetY = offsetY0 + arrowShift;
      }
      return requestLayout;
    }

    /**
     * Centers the bubble horizontally on the anchor and clamps it between the placement's width
     * value on the left and its height value on the right. It then sits gap above the anchor
     * (bottomAnchored) or below it, with no vertical clamp. showAnimation is not read here.
     * Returns true only when the width was shrunk to fit between both paddings.
     */
    public final boolean adjustForTopAnchor(boolean showAnimation, float anchorX, float anchorY, ViewGroup.MarginLayoutParams bubbleParams) {
      BubbleView.Placement.AlignedPlacement aligned = (BubbleView.Placement.AlignedPlacement) bubbleStyle;
      int clampPaddingLeft = aligned.width;
      int clampPaddingRight = aligned.height;

      float offsetX0 = anchorX + (anchorView.getWidth() - bubbleView.getWidth()) / 2.0f;
      int maxX = parentGroup.getWidth() - bubbleView.getWidth() - clampPaddingRight;
      boolean requestLayout = false;


      offsetX = offsetX0;
      if (offsetX < clampPaddingLeft) {
        offsetX = clampPaddingLeft;
        if (offsetX > maxX) {
          bubbleParams.width = parentGroup.getWidth() - clampPaddingLeft - clampPaddingRight;
          requestLayout = true;
        }
      } else if (offsetX > maxX) {
        offsetX = maxX;
        if (offsetX < clampPaddingLeft) {
          offsetX = clampPaddingLeft;
          bubbleParams.width = parentGroup.getWidth() - clampPaddingLeft - clampPaddingRight;
          requestLayout = true;
        }
      }
      // Limits how far an alignment may slide the bubble from centered: its width minus the arrow
      // width and the arrow's minimum offset, floored at 0. Example: width 300, arrow 20 and
      // minimum 12 give 268.
      float maxDeltaX = bubbleView.getWidth() - (arrowDrawable == null ? 0 : arrowDrawable.getArrowWidth() + arrowDrawable.getArrowMinOffset());
      if (maxDeltaX < 0) {
        maxDeltaX = 0;
      }
      // LEFT slides toward the left padding and RIGHT toward maxX, each by at most maxDeltaX; null
      // and any other value keep the centered position. Example, LEFT: offsetX 400, padding 16 and
      // maxDeltaX 268 give a delta of 384, capped at 268, so offsetX becomes 132.
      if (aligned.alignment != null) {
        switch (aligned.alignment) {
          case LEFT:
            if (offsetX > clampPaddingLeft) {
              float deltaX = offsetX - clampPaddingLeft;
              offsetX = offsetX - Math.min(deltaX, maxDeltaX);
            }
            break;
          case RIGHT:
            if (offsetX < maxX) {
              float deltaX = maxX - offsetX;
              offsetX = offsetX + Math.min(deltaX, maxDeltaX);
            }
            break;
        }
      }
      if (bottomAnchored) {
        offsetY = anchorY - bubbleView.getHeight() - gap;
      } else {
        offsetY = anchorY + anchorView.getHeight() + gap;
      }
      return requestLayout;
    }
  }

  /**
   * Compares the anchor's screen location with the one stored by the previous call, then stores
   * the new one. Only a change triggers a non-clamping pass. The array starts at (0, 0), so the
   * first call updates unless the anchor sits at the screen origin.
   */
  public static void checkScreenLocation(int[] screenLocation, View anchorView, BubbleAnchorTracker bubbleAnchorTracker) {
    int px = screenLocation[0];
    int py = screenLocation[1];
    anchorView.getLocationOnScreen(screenLocation);
    if (px != screenLocation[0] || py != screenLocation[1]) {
      bubbleAnchorTracker.updatePosition(false);
    }
  }

  /**
   * Scroll callback: runs the location check and sets the flag so the next draw callback skips its
   * own check.
   */
  public static void runAndFlag(AtomicBoolean scrollChanged, Runnable tracker) {
    scrollChanged.set(true);
    tracker.run();
  }

  /**
   * Any change in the anchor's bounds triggers a clamping pass. A relayout with identical bounds
   * does nothing.
   */
  public static void checkLayoutChange(BubbleAnchorTracker bubbleAnchorTracker, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
      bubbleAnchorTracker.updatePosition(true);
    }
  }

  /**
   * Draw callback: checks the location only when no scroll check ran since the last draw.
   * Otherwise it just clears the flag, so a draw right after a scroll does not repeat the check.
   */
  public static void runUnlessFlagged(AtomicBoolean scrollChanged, Runnable tracker) {
    if (!scrollChanged.get()) {
      tracker.run();
    } else {
      scrollChanged.set(false);
    }
  }

  /**
   * Clamping pass that attachBubble posts for the first placement.
   */
  public static void refreshAnchor(BubbleAnchorTracker bubbleAnchorTracker) {
    bubbleAnchorTracker.updatePosition(true);
  }


  /**
   * Ties anchor tracking to the bubble's window attachment. On attach it reports ATTACH, adds a
   * layout-change listener to the anchor, and adds scroll and draw listeners to the anchor's
   * ViewTreeObserver. On detach it reports DETACH and removes them. The location array and scroll
   * flag belong to this bubble's closures alone. If the bubble is already attached, the attach
   * handler runs at once, because no attach callback would otherwise follow.
   */
  @SuppressLint({"NewApi"})
  public static void bindAttachListener(View bubbleView,
                                 View anchorView, BubbleAnchorTracker bubbleAnchorTracker,
                                 @Nullable BubbleView.LifecycleListener contentLifecycleListener) {
    int[] screenLocation = new int[2];
    Runnable screenLocationTracker = () -> checkScreenLocation(screenLocation, anchorView, bubbleAnchorTracker);
    AtomicBoolean scrollChanged = new AtomicBoolean(false);
    ViewTreeObserver.OnScrollChangedListener scrollDetector = () -> runAndFlag(scrollChanged, screenLocationTracker);
    // 布局变化监听者
    View.OnLayoutChangeListener layoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
      checkLayoutChange(bubbleAnchorTracker, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    };
    ViewTreeObserver.OnDrawListener bubbleTracker = () -> runUnlessFlagged(scrollChanged, screenLocationTracker);
    View.OnAttachStateChangeListener attachmentListener = new View.OnAttachStateChangeListener() {
      // Observer captured at attach, so detach removes the listeners from the same instance they
      // were added to; it is null until the first attach.
      ViewTreeObserver vto;

      @Override
      public void onViewAttachedToWindow(@NonNull View v) {
        if (contentLifecycleListener != null) contentLifecycleListener.onEvent(BubbleView.LifecycleEvent.ATTACH);
        anchorView.addOnLayoutChangeListener(layoutChangeListener);
        // 屏幕滚动监听者
        vto = anchorView.getViewTreeObserver();
        vto.addOnScrollChangedListener(scrollDetector);
        vto.addOnDrawListener(bubbleTracker);
      }

      @Override
      public void onViewDetachedFromWindow(@NonNull View v) {
        if (contentLifecycleListener != null) contentLifecycleListener.onEvent(BubbleView.LifecycleEvent.DETACH);
        anchorView.removeOnLayoutChangeListener(layoutChangeListener);
        if (vto != null) {
          vto.removeOnScrollChangedListener(scrollDetector);
          vto.removeOnDrawListener(bubbleTracker);
        }
      }
    };
    bubbleView.addOnAttachStateChangeListener(attachmentListener);
    if (bubbleView.isAttachedToWindow()) {
      attachmentListener.onViewAttachedToWindow(bubbleView);
    }
  }

  /**
   * Entry point that places bubbleView in parentGroup next to anchorView. Order matters. It hides
   * the bubble so it is never seen unplaced, pads it for the arrow and attaches it pinned at
   * top-start. It then posts the first clamping pass so that pass runs after layout, and finally
   * binds the listeners. A non-null listener is wrapped so that every event, including ATTACH and
   * DETACH, reaches the caller through a main-looper Handler post.
   */
  @SuppressLint("NewApi")
  public static void attachBubble(View bubbleView, ViewGroup parentGroup, View anchorView,
                           @Nullable BubbleDrawable arrowDrawable,
                           float gap,
                           @NonNull BubbleView.Placement bubbleStyle, @Nullable BubbleView.LifecycleListener lifecycleListener, @Nullable Consumer<View> onShownCallback) {
    BubbleView.LifecycleListener mainThreadListener = lifecycleListener;
    if (lifecycleListener != null) {
      // 将回调切换到主线程
      mainThreadListener = new BubbleView.LifecycleListener() {
        final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void onEvent(BubbleView.LifecycleEvent event) {
          handler.post(() -> lifecycleListener.onEvent(event));
        }
      };
    }
    // These repeat the tracker's instanceof checks to choose which side gets the arrow padding.
    boolean leftAnchored = bubbleStyle instanceof BubbleView.Placement.SizedPlacement;
    boolean rightAnchored = bubbleStyle instanceof BubbleView.Placement.FixedWidthPlacement;
    boolean bottomAnchored = bubbleStyle instanceof BubbleView.Placement.AlignedArrow;
    BubbleAnchorTracker bubbleAnchorTracker =
        new BubbleAnchorTracker(bubbleView, parentGroup, anchorView, arrowDrawable, gap, bubbleStyle, onShownCallback, mainThreadListener);
    bubbleView.setVisibility(View.INVISIBLE);
    if (arrowDrawable != null) {
      float arrowMaxWidth = arrowDrawable.getArrowWidth();
      float arrowMaxHeight = arrowDrawable.getArrowHeight();

      // Padding grows only on the arrow's side, by the arrow size rounded to the nearest pixel,
      // and only when both arrow sizes are positive. Example: top padding 12 and arrow height 8.4
      // give (int)(12 + 8.4 + 0.5) = 20.
      if (arrowMaxWidth > 0 && arrowMaxHeight > 0) {
        if (leftAnchored) {
          if (rightAnchored) {
            bubbleView.setPadding(bubbleView.getPaddingLeft(), bubbleView.getPaddingTop(), (int) (bubbleView.getPaddingRight() + arrowMaxWidth + 0.5f), bubbleView.getPaddingBottom());
          } else {
            bubbleView.setPadding((int) (bubbleView.getPaddingLeft() + arrowMaxWidth + 0.5f), bubbleView.getPaddingTop(), bubbleView.getPaddingRight(), bubbleView.getPaddingBottom());
          }
        } else {
          if (bottomAnchored) {
            bubbleView.setPadding(bubbleView.getPaddingLeft(), bubbleView.getPaddingTop(), bubbleView.getPaddingRight(), (int) (bubbleView.getPaddingBottom() + arrowMaxHeight + 0.5f));
          } else {
            bubbleView.setPadding(bubbleView.getPaddingLeft(), (int) (bubbleView.getPaddingTop() + arrowMaxHeight + 0.5f), bubbleView.getPaddingRight(), bubbleView.getPaddingBottom());
          }
        }
      }
    }
    attachToGroup(parentGroup, bubbleView);
    bubbleView.post(() -> refreshAnchor(bubbleAnchorTracker));
    bindAttachListener(bubbleView, anchorView, bubbleAnchorTracker, mainThreadListener);
  }
}

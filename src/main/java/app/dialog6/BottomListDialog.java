/*
 * A dialog pinned to the bottom of the screen that shows either a vertical list of tappable text
 * rows or any custom view inside one container, which slides up on show and slides down on
 * dismiss. setItems turns Item values into TextViews with dividers between them and installs the
 * result through setCustomView. show() then posts a delayed slide-in on the main-thread handler. A
 * row tap passes the Item and its index to the listener and dismisses. A tap outside the container
 * calls the cancel callback and dismisses only when cancelable. Dismissal posts a slide-down whose
 * DismissAnimationListener closes the window through the base Dialog.dismiss.
 */
package app.dialog6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

@SuppressLint("NewApi")
public class BottomListDialog extends LifecycleDialog implements View.OnClickListener {
    /**
     * Holds exactly one child once setCustomView has run, because that method removes all views
     * first. show and startShowAnimation both read child 0.
     */
    public final LinearLayout container;
    /**
     * Kept so onClick can turn the tapped Item back into its position with indexOf.
     */
    public List<Item> items;
    public OnItemClickListener itemClickListener;
    public OnCancelCallback cancelCallback;
    public Object tag;
    /**
     * Holds the animation started most recently; each show or hide replaces it.
     */
    public TranslateAnimation animation;
    /**
     * Bound to the main looper, so the posted animation runnables always run on the UI thread.
     */
    public final Handler handler;
    public final Interpolator interpolator;
    /**
     * Mirrors whichever of setCancelable or setCanceledOnTouchOutside was called last, and decides
     * whether a background tap dismisses.
     */
    public boolean cancelable = true;

    /**
     * Size in sp, used only when an Item has no positive pixel size of its own.
     */
    public int textSize;
    public int itemHeight;
    public int dividerHeight;
    /**
     * Created lazily and then reused, so removeCallbacks can find and cancel a post that is still
     * pending.
     */
    public Runnable showRunnable;
    public Runnable dismissRunnable;

    public BottomListDialog(Context context) {
        // Gravity.BOTTOM is written into the window attributes by LifecycleDialog, which anchors
        // the window to the bottom edge.
        super(context, R.style.BottomListDialogTheme, Gravity.BOTTOM);
        this.interpolator = AnimationUtils.loadInterpolator(context, android.R.anim.decelerate_interpolator);
        this.handler = new Handler(Looper.getMainLooper());
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_list, null);
        super.setContentView(contentView);
        // A tap on the root view, outside the list container, counts as a background tap.
        contentView.setOnClickListener(v -> {
            onBackgroundClick(v);
        });
        this.textSize = 14;
        // For example, at density 2.75 this gives 58 * 2.75 + 0.5 = 160 px.
        this.itemHeight = dpToPx(58);
        this.dividerHeight = dpToPx(8);
        this.container = contentView.findViewById(R.id.container);
        // Setting a listener, even a null one, marks the container clickable. Taps inside it are
        // consumed and never reach the root's background handler.
        container.setOnClickListener(null);
    }

    public void addContent(View view) {
        container.addView(view);
    }

    @NonNull
    public final TextView createItemView(Item item) {
        TextView itemView = new TextView(getContext());
        itemView.setGravity(Gravity.CENTER);

        // 设置文字样式
        if (item.bold) {
            itemView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // A positive Item.textSize is taken as pixels; zero or less falls back to the dialog-wide
        // size in sp.
        if (item.textSize > 0) {
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize);
        } else {
            itemView.setTextSize(textSize);
        }
        itemView.setTextColor(item.textColor);
        itemView.setBackgroundColor(item.backgroundColor);

        // 设置点击
        itemView.setText(item.text);
        // The tag carries the Item so that onClick can recover it from the view.
        itemView.setTag(item);
        itemView.setOnClickListener(this);
        if (item.decorator != null) {
            // The decorator runs last, so it can override any style set above; it receives the
            // item id, not the position.
            item.decorator.accept(item.id, itemView);
        }
        return itemView;
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    @TrackClick
    private void onBackgroundClick(View v) {
        ClickTracker.trackViewOnClick(v);
        OnCancelCallback cancelCallback = this.cancelCallback;
        if (cancelCallback != null) {
            cancelCallback.onCancelClick(this);
        }
        // The cancel callback has already run by this point, even when the dialog then stays open.
        if (cancelable) {
            dismiss();
        }
    }

    /**
     * Bypasses the overridden dismiss and closes the window right away with no animation; the two
     * static helpers reach it this way.
     */
    private void superDismiss() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        dismissWithAnimation(true);
    }

    /**
     * With true, any pending show is cancelled and the hide is posted to run on a later loop pass.
     * With false, the window closes at once.
     */
    public void dismissWithAnimation(boolean animation) {
        if (animation) {
            if (showRunnable != null) {
                handler.removeCallbacks(showRunnable);
            }
            if (dismissRunnable == null) {
                dismissRunnable = this::startHideAnimation;
            }
            // Removing before posting means that several dismiss calls in one pass queue only a
            // single hide animation.
            handler.removeCallbacks(dismissRunnable);
            handler.post(dismissRunnable);
        } else {
            dismissDirect(this);
        }
    }

    private void startHideAnimation() {
        // Moves the container down by its own height, so it ends fully below its resting place.
        // fillAfter keeps it there until the window closes.
        animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float) container.getHeight());
        animation.setInterpolator(interpolator);
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setAnimationListener(new DismissAnimationListener(this));
        container.startAnimation(animation);
    }

    public static void dismissFromAnimation(BottomListDialog dialog) {
        dialog.superDismiss();
    }

    public static void dismissDirect(BottomListDialog dialog) {
        dialog.superDismiss();
    }

    public void setCancelCallback(OnCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * A null view is ignored. Otherwise the view replaces all current content and stays invisible
     * until startShowAnimation reveals it.
     */
    public void setCustomView(View view) {
        if (view != null) {
            container.removeAllViews();
            // 先隐藏，然后显示的时候再显示
            view.setVisibility(View.INVISIBLE);
            container.addView(view);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Rows get the fixed itemHeight, so setItemHeight, setDividerHeight and the text size must be
     * set before this call. For 3 items the layout is: row0, 1px divider in 0xffededed, row1, a
     * dividerHeight divider in 0xfff8f8f8, row2. An empty list installs an empty layout.
     */
    public void setItems(List<Item> items) {
        this.items = items;
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            int itemIndex = i;
            linearLayout.addView(createItemView(items.get(itemIndex)), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            // 添加分割线
            if (itemIndex < size - 1) {
                View divider = new View(getContext());
                // Only the gap before the last row uses the taller, lighter divider, which sets
                // that row apart.
                if (itemIndex == size - 2) {
                    divider.setBackgroundColor(0xfff8f8f8);
                    linearLayout.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight));
                } else {
                    divider.setBackgroundColor(0xffededed);
                    linearLayout.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                }
            }
        }
        setCustomView(linearLayout);
    }

    /**
     * Affects only rows built by later setItems calls.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        this.cancelable = cancel;
    }

    @Override
    public void show() {
        // The window is created first, then the content is hidden. container.getHeight is read
        // only when the delayed runnable runs.
        super.show();
        container.getChildAt(0).setVisibility(View.INVISIBLE);
        if (showRunnable == null) {
            showRunnable = this::startShowAnimation;
        }
        // Cancelling a pending show means a repeated show restarts the 100 ms delay instead of
        // animating twice.
        handler.removeCallbacks(showRunnable);
        // 延迟显示
        handler.postDelayed(showRunnable, 100);
    }

    private void startShowAnimation() {
        // Starts one container-height below rest and slides up to zero. The child becomes visible
        // in the same step that the animation starts.
        animation = new TranslateAnimation(0.0F, 0.0F, (float) container.getHeight(), 0.0F);
        animation.setFillEnabled(true);
        animation.setInterpolator(interpolator);
        animation.setDuration(200);
        container.startAnimation(animation);
        container.getChildAt(0).setVisibility(View.VISIBLE);
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // With no listener, a row tap does nothing and the dialog stays open.
        if (itemClickListener != null) {
            Item item = (Item) v.getTag();
            itemClickListener.onItemClick(this, item, items.indexOf(item));
            // Clearing the listener before dismissing makes any further taps during the 200 ms
            // hide pass the null check and do nothing.
            itemClickListener = null;
            dismiss();
        }
    }

    public interface OnCancelCallback {

        void onCancelClick(BottomListDialog dialog);

    }

    public interface OnItemClickListener {

        void onItemClick(BottomListDialog dialog, Item item, int index);

    }

    public static class ItemBuilder {
        /**
         * -1 means no id was given; build then uses the new Item's identity hash code instead.
         */
        public int id = -1;
        public SpannableStringBuilder text;
        public boolean bold = true;
        public int textColor = 0xff030303;
        public int backgroundColor = Color.WHITE;
        public int textSize;
        @Nullable
        public BiConsumer<Integer, TextView> decorator;

        public ItemBuilder() {
        }

        public ItemBuilder(String text) {
            if (text != null) {
                // Equal labels give equal ids. A null text leaves id at -1 and text at null.
                this.id = text.hashCode();
                this.text = new SpannableStringBuilder(text);
            }
        }

        public ItemBuilder(Spannable text) {
            if (text != null) {
                this.id = text.hashCode();
                this.text = new SpannableStringBuilder(text);
            }
        }

        public ItemBuilder(int id) {
            this.id = id;
        }

        public ItemBuilder setSpannableText(Spannable spannable) {
            this.text = new SpannableStringBuilder(spannable);
            return this;
        }

        public ItemBuilder setId(int id) {
            this.id = id;
            return this;
        }

        public ItemBuilder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public ItemBuilder setText(String text) {
            this.text = new SpannableStringBuilder(text);
            return this;
        }

        public ItemBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public ItemBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public ItemBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public ItemBuilder setDecorator(@Nullable BiConsumer<Integer, TextView> decorator) {
            this.decorator = decorator;
            return this;
        }

        public ItemBuilder appendText(Spannable text) {
            if (this.text == null) {
                this.text = new SpannableStringBuilder(text);
            } else {
                this.text.append(text);
            }
            return this;
        }

        /**
         * Null or empty text is ignored. For example, appending "ab" to "Pay " spans positions 4
         * to 6 with the color.
         */
        public ItemBuilder appendColoredText(String text, int color) {
            if (text != null && !text.isEmpty()) {
                if (this.text == null) {
                    this.text = new SpannableStringBuilder();
                }
                int start = this.text.length();
                this.text.append(text);
                this.text.setSpan(new ForegroundColorSpan(color), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return this;
        }


        public Item build() {
            Item item = new Item();
            // The SpannableStringBuilder reference is assigned, not copied. Items built from one
            // builder share it, and later appends show up in all of them.
            item.id = id == -1 ? item.hashCode() : id;
            item.text = text;
            item.bold = bold;
            item.textColor = textColor;
            item.textSize = textSize;
            item.backgroundColor = backgroundColor;
            item.decorator = decorator;
            return item;
        }

    }

    public static class ListBuilder {
        public final String[] labels;
        @Nullable
        public BiConsumer<Integer, TextView> decorator;

        public ListBuilder(String[] labels) {
            this.labels = labels;
        }

        public ListBuilder setDecorator(@Nullable BiConsumer<Integer, TextView> decorator) {
            this.decorator = decorator;
            return this;
        }

        /**
         * Each item's id is its label position (0, 1, 2…), so the shared decorator can tell rows
         * apart by position.
         */
        public List<Item> build() {
            List<Item> items = new ArrayList<>();
            for (int index = 0; index < labels.length; index++) {
                items.add(new ItemBuilder(index).setText(labels[index]).setDecorator(decorator).build());
            }
            return items;
        }
    }

    /**
     * Plain data read by createItemView. The defaults match ItemBuilder's defaults.
     */
    public static class Item {
        public int id;
        public SpannableStringBuilder text;
        public boolean bold = true;
        public int textColor = 0xff030303;
        public int backgroundColor = Color.WHITE;
        public int textSize;
        @Nullable
        public BiConsumer<Integer, TextView> decorator;

    }


}

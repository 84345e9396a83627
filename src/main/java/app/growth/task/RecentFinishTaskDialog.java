/*
 * Shows a dialog listing recently finished tasks and counts up a score gain in its title. When
 * closed, the dialog shrinks and slides toward a view in the host activity, then counts the same
 * score up again on that view. The constructor must run initView before bindData, since bindData
 * writes into the views that initView looks up. Every dismissal goes through the overridden
 * dismiss, then animateToTaskMore, whose end listener calls dismissDialog and showIncreaseScore.
 * One scoreAnimator is shared by both count-ups, and showBubble separately pops a score bubble
 * above another view in the activity.
 */
package app.growth.task;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemListAdapter;
import androidx.annotation.NonNull;
import app.dialog6.LifecycleDialog;
import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.Bubble;
import com.evrodor.common.widget.BubbleTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.growequity.model.GrowthRecentFinishTaskInfo;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;
import java.util.Locale;

public class RecentFinishTaskDialog extends LifecycleDialog {

    /**
     * Length in milliseconds of the shrink-and-slide close animation built in animateToTaskMore.
     */
    public static final long DURATION = 350L;
    /**
     * Host activity, searched for the anchor views that the close animation, the bubble and the
     * final score text target.
     */
    public final Activity activity;

    public View dialogView;
    public View contentView;
    public View titleLayout;
    public TextView title;
    public TextView subTitle;
    public RecyclerView taskList;
    public TextView clxTitle;
    /**
     * Reused by animateScore and animateScoreOnView; each clears the old update listeners first,
     * so starting the second count-up stops frames reaching the dialog title.
     */
    public ValueAnimator scoreAnimator = new ValueAnimator();
    /**
     * Kept after binding because showBubble and showIncreaseScore read increaseScore from it
     * later.
     */
    public GrowthRecentFinishTaskInfo finishTaskInfo;
    /**
     * Stays null until the first close; while it runs, further close requests are ignored.
     */
    public AnimatorSet animatorSet;

    /**
     * requestWindowFeature has to come before setContentView, which initView calls.
     */
    public RecentFinishTaskDialog(Activity context, GrowthRecentFinishTaskInfo taskInfo) {
        super(context, R.style.AlertDialog);
        activity = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView(context);
        bindData(taskInfo);
    }

    /**
     * The list is shown only for a non-empty task list, and that same emptiness check picks the
     * header style. With no tasks, a dp_100 icon sits above the title and the subtitle shows. With
     * tasks, a dp_80 icon sits left of the title, the subtitle hides and the gradient title layout
     * shows.
     */
    public final void bindData(GrowthRecentFinishTaskInfo taskInfo) {
        finishTaskInfo = taskInfo;
        List<GrowthRecentFinishTaskInfo.RecentFinishTask> finishTasks = taskInfo.finishTasks;
        if (finishTasks != null && !finishTasks.isEmpty()) {
            RecentTaskAdapter adapter = new RecentTaskAdapter();
            adapter.replaceItems(taskInfo.finishTasks);
            taskList.setAdapter(adapter);
            taskList.setVisibility(View.VISIBLE);
        } else {
            taskList.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty also covers null, so with no score the header keeps its layout text
        // and no count-up starts.
        if (!TextUtils.isEmpty(taskInfo.increaseScore)) {

            if (taskInfo.finishTasks == null || taskInfo.finishTasks.isEmpty()) {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_nlq_100x100);
                int iconSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp_100);
                drawable.setBounds(0, 0, iconSize, iconSize);
                title.setCompoundDrawables(null, drawable, null, null);
                title.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelSize(R.dimen.dp_24));
                subTitle.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.GONE);
            } else {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_nlq_100x100);
                int iconSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp_80);
                drawable.setBounds(0, 0, iconSize, iconSize);
                title.setCompoundDrawables(drawable, null, null, null);
                title.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelSize(R.dimen.dp_12));

                subTitle.setVisibility(View.GONE);
                titleLayout.setVisibility(View.VISIBLE);

                String target = "获得贡献值";
                // The gradient runs from x 0 to the measured width of this string, and CLAMP holds
                // the end colour past that width.
                float width = clxTitle.getPaint().measureText(target);
                Shader shader = new LinearGradient(0, 0, width, 0,
                        new int[]{0xFFFFAE0F, 0xFFFFC323},
                        null, Shader.TileMode.CLAMP);
                clxTitle.getPaint().setShader(shader);
            }
            animateScore(taskInfo.increaseScore);

            // This runs in both branches, so the subtitle text and gradient are set even when the
            // subtitle is hidden.
            String subTarget = "已成功获得贡献值";
            float subWidth = subTitle.getPaint().measureText(subTarget);
            Shader subShader = new LinearGradient(0, 0, subWidth, 0,
                    new int[]{0xFFFFAE0F, 0xFFFFC323},
                    null, Shader.TileMode.CLAMP);
            subTitle.getPaint().setShader(subShader);
            subTitle.setText(subTarget);
        }
    }

    /**
     * Sizes the outer area to the full screen width and to the screen height minus the status bar,
     * then caches the views that the binding and animation methods use. The content background is
     * a diagonal gradient with dp_24 corners built in code.
     */
    public final void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_recent_finished, null);

        View areaView = root.findViewById(R.id.task_dialog_area_view);
        ViewGroup.LayoutParams layoutParams = areaView.getLayoutParams();
        layoutParams.width = ResUtils.getScreenWidth();
        layoutParams.height = ResUtils.getScreenHeight() - ResUtils.getStatusBarHeight();
        areaView.requestLayout();
        dialogView = root.findViewById(R.id.task_dialog_view);
        contentView = root.findViewById(R.id.task_content_view);
        GradientDrawable contentDrawable = new GradientDrawable();
        contentDrawable.setColors(new int[]{0xFFFFFDF7, 0xFFFFF9DF});
        contentDrawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.dp_24));
        contentDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        contentView.setBackground(contentDrawable);
        titleLayout = root.findViewById(R.id.task_dialog_clx_title_layout);
        clxTitle = root.findViewById(R.id.task_dialog_clx_title);
        title = root.findViewById(R.id.task_dialog_title);
        subTitle = root.findViewById(R.id.task_dialog_sub_title);
        taskList = root.findViewById(R.id.task_list);

        // The close button starts the close animation instead of dismissing at once.
        root.findViewById(R.id.close_btn).setOnClickListener(this::onCloseClick);
        taskList.setLayoutManager(new LinearLayoutManager(context));
        setContentView(root);
    }

    /**
     * Records the click before starting the animated close.
     */
    @TrackClick
    private void onCloseClick(View view) {
        ClickTracker.trackViewOnClick(view);
        animateToTaskMore();
    }

    /**
     * 展示气泡
     */
    public final void showBubble() {

        // Nothing is shown if the anchor is absent or its top is within dp_100 of the screen top,
        // since the bubble goes above it.
        View taskMore = activity.findViewById(R.id.tv_task_card_title);
        if (taskMore == null) {
            return;
        }

        int[] ints = new int[2];
        taskMore.getLocationOnScreen(ints);
        int x = ints[0];
        int y = ints[1];
        if (y < activity.getResources().getDimensionPixelSize(R.dimen.dp_100)) {
            return;
        }
        // 创建一个显示气泡文本的视图
        View bubbleView = LayoutInflater.from(activity).inflate(R.layout.pupwindow_finished_task_bubble_view, null);
        // 创建 PopupWindow 实例
        PopupWindow popupWindow = new PopupWindow(bubbleView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置 PopupWindow 属性
        popupWindow.setOutsideTouchable(true);

        ShimmerLayout shimmerLayout = bubbleView.findViewById(R.id.shimmer_text);
        BubbleTextView bubbleTextView = bubbleView.findViewById(R.id.bubbleTextView);
        // The text stays invisible until showBubbleTip has placed the arrow, so it never shows
        // with a wrong arrow position.
        bubbleTextView.setVisibility(View.INVISIBLE);
        bubbleTextView.setText(String.format("贡献值+%s", finishTaskInfo.increaseScore));
        // The popup is measured before it is shown because placement needs its width and height.
        bubbleView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int w = bubbleView.getMeasuredWidth();
        // Adding dp_8 to the height leaves that gap between the bubble's bottom and the anchor's
        // top, because gravityY is y - h.
        int h = bubbleView.getMeasuredHeight() + activity.getResources().getDimensionPixelSize(R.dimen.dp_8);
        int screenWidth = ResUtils.getScreenWidth();
        // The bubble is centred over the anchor unless that would overflow. Example with screen
        // 1080, anchor x 900 width 200, bubble 400: 900 + 300 = 1200 > 1080, so it is pinned dp_26
        // from the right edge. With anchor x 50 width 100, (400 - 100) / 2 = 150 > 50, so it is
        // pinned dp_26 from the left.
        int gravityX;
        if (screenWidth < x + (taskMore.getMeasuredWidth() + w) / 2) {
            gravityX = screenWidth - w - activity.getResources().getDimensionPixelSize(R.dimen.dp_26);
        } else if (x < (w - taskMore.getMeasuredWidth()) / 2) {
            gravityX = activity.getResources().getDimensionPixelSize(R.dimen.dp_26);

        } else {
            gravityX = x - (w - taskMore.getMeasuredWidth()) / 2;
        }
        int gravityY = y - h;
        bubbleTextView.setArrowLocation(Bubble.BubbleArrowDirection.BOTTOM);
        popupWindow.showAtLocation(taskMore, Gravity.NO_GRAVITY, gravityX, gravityY);

        // Posting waits until the popup is laid out, so showBubbleTip reads the bubble's real
        // screen position, which may differ from gravityX.
        bubbleView.post(() -> {
            showBubbleTip(bubbleView, x, taskMore, bubbleTextView, shimmerLayout);
        });
    }

    // Points the bubble's arrow at the centre of the target view, then shimmers for a moment
    private void showBubbleTip(View bubbleView, int x, View taskMore, BubbleTextView bubbleTextView, ShimmerLayout shimmerLayout) {
        // Arrow offset = anchor centre - bubble left - dp_15 / 2. Example: anchor x 300 width 200
        // gives centre 400; with the bubble left at 250 the offset is 150 - dp_15 / 2.
        int[] location = new int[2];
        bubbleView.getLocationOnScreen(location);
        int startX = location[0];
        bubbleTextView.setArrowPosition(x + taskMore.getMeasuredWidth() / 2 - startX - activity.getResources().getDimensionPixelSize(R.dimen.dp_15) / 2);
        bubbleTextView.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();
        shimmerLayout.postDelayed(() -> {
            shimmerLayout.stopShimmerAnimation();
        }, 3000L);
    }

    /**
     * Falls back to an immediate dismissDialog when the anchor is missing or its bottom is within
     * dp_100 of the screen top. Otherwise it moves dialogView by anchor bottom minus content
     * centre while scaling it to zero and fading it to half. Example: anchor bottom 1500, content
     * top 600 with height 800 gives centre 1000, so the dialog moves down 500 px.
     */
    public final void animateToTaskMore() {
        View taskMore = activity.findViewById(R.id.tv_task_more);
        if (taskMore == null) {
            dismissDialog();
            return;
        }
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }

        int[] ints = new int[2];
        taskMore.getLocationOnScreen(ints);
        // getLocationOnScreen fills the array with the anchor's screen position, and the array is
        // refilled below with the content view's.
        float moreY = ints[1] + taskMore.getMeasuredHeight();
        if (moreY < activity.getResources().getDimensionPixelSize(R.dimen.dp_100)) {
            dismissDialog();
            return;
        }
        contentView.getLocationOnScreen(ints);
        float dialogY = ints[1] + contentView.getMeasuredHeight() / 2f;
        float distance = moreY - dialogY;

        animatorSet = new AnimatorSet();
        // Despite their names, alphaX and alphaY animate scale, not alpha.
        ObjectAnimator alphaX = ObjectAnimator.ofFloat(dialogView, "scaleX", 1, 0);
        ObjectAnimator alphaY = ObjectAnimator.ofFloat(dialogView, "scaleY", 1, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialogView, "alpha", 1, 0.5f);
        ObjectAnimator move = ObjectAnimator.ofFloat(dialogView, "translationY", 0, distance);
        animatorSet.playTogether(alphaX, alphaY, alpha, move);
        // The real dismissal happens here at the end; calling dismiss() instead would restart this
        // animation rather than close the window.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismissDialog();
            }
        });
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.setDuration(DURATION);
        animatorSet.start();
    }

    /**
     * Every dismiss() call plays the close animation first, and dismissDialog is the path that
     * actually closes the window.
     */
    @Override
    public void dismiss() {
        animateToTaskMore();
    }

    /**
     * Closes the window through the superclass, then starts the score count-up on the host view.
     */
    public final void dismissDialog() {
        super.dismiss();
        showIncreaseScore();
    }

    /**
     * The cast assumes tv_task_more is a TextView, and nothing happens without a score.
     */
    public final void showIncreaseScore() {
        View taskMore = activity.findViewById(R.id.tv_task_more);
        if (taskMore == null || TextUtils.isEmpty(finishTaskInfo.increaseScore)) {
            return;
        }
        TextView scoreView = (TextView) taskMore;
        animateScoreOnView(scoreView, finishTaskInfo.increaseScore);
    }

    /**
     * Counts up to the score on a host view, keeping the input's decimal count. Example: "12.50"
     * gives afterDecimal 2 and format "%.2f", so frames read like "+6.25" and end at "+12.50".
     * Small scores (float under 10 with at most one decimal, or int under 10) animate for 1000 ms;
     * others take 2000 ms. Input that passes isNumeric but fails parsing, such as "1e5" sent to
     * Integer.parseInt or a value beyond int range, falls into the catch and is shown as raw text.
     */
    public final void animateScoreOnView(TextView scoreView, String increaseScore) {
        try {
            if (isNumeric(increaseScore)) {
                scoreAnimator.removeAllUpdateListeners();
                if (increaseScore.contains(".")) {
                    float floatScore = Float.parseFloat(increaseScore);
                    int afterDecimal = increaseScore.substring(increaseScore.indexOf(".") + 1).length();
                    String format = String.format(Locale.CHINESE, "贡献值+%%.%df，查看更多", afterDecimal);
                    scoreAnimator.setFloatValues(0, floatScore);
                    if (floatScore < 10 && afterDecimal < 2) {
                        scoreAnimator.setDuration(1000);
                    } else {
                        scoreAnimator.setDuration(2000);
                    }
                    scoreAnimator.addUpdateListener(valueAnimator -> updateFloatText(scoreView, format, valueAnimator));
                } else {
                    int intScore = Integer.parseInt(increaseScore);
                    scoreAnimator.setIntValues(0, intScore);
                    if (intScore < 10) {
                        scoreAnimator.setDuration(1000);
                    } else {
                        scoreAnimator.setDuration(2000);
                    }
                    scoreAnimator.addUpdateListener(valueAnimator -> updateIntText(scoreView, valueAnimator));
                }
                scoreAnimator.start();
            } else {
                scoreView.setText(String.format("贡献值+%s，查看更多", increaseScore));
            }
        } catch (Exception e) {
            scoreView.setText(String.format("贡献值+%s，查看更多", increaseScore));
        }
    }

    /**
     * Accepts an optional sign, digits, an optional fraction and an optional exponent. A point
     * needs a digit after it, so ".5" passes and "5." fails.
     */
    public static boolean isNumeric(String str) {
        return str.matches("^[-+]?\\d*\\.?\\d+([eE][-+]?\\d+)?$");
    }

    /**
     * Same count-up as animateScoreOnView, but it writes "+value" into the dialog title and prints
     * the stack trace before falling back to raw text.
     */
    public final void animateScore(String increaseScore) {
        try {
            if (isNumeric(increaseScore)) {
                scoreAnimator.removeAllUpdateListeners();
                if (increaseScore.contains(".")) {
                    float floatScore = Float.parseFloat(increaseScore);
                    int afterDecimal = increaseScore.substring(increaseScore.indexOf(".") + 1).length();
                    String format = String.format(Locale.CHINESE, "+%%.%df", afterDecimal);
                    scoreAnimator.setFloatValues(0, floatScore);
                    if (floatScore < 10 && afterDecimal < 2) {
                        scoreAnimator.setDuration(1000);
                    } else {
                        scoreAnimator.setDuration(2000);
                    }
                    scoreAnimator.addUpdateListener(valueAnimator -> updateFloatScore(format, valueAnimator));
                } else {
                    int intScore = Integer.parseInt(increaseScore);
                    scoreAnimator.setIntValues(0, intScore);
                    if (intScore < 10) {
                        scoreAnimator.setDuration(1000);
                    } else {
                        scoreAnimator.setDuration(2000);
                    }
                    scoreAnimator.addUpdateListener(valueAnimator -> updateIntScore(valueAnimator));
                }
                scoreAnimator.start();
            } else {
                title.setText(String.format("+%s", increaseScore));
            }
        } catch (Exception e) {
            e.printStackTrace();
            title.setText(String.format("+%s", increaseScore));
        }
    }

    /**
     * The format already fixes the number of decimals, so every frame has the same text width
     * pattern as the final value.
     */
    private void updateFloatScore(String format, ValueAnimator animator) {
        Float currentAnimatedValue = (Float) animator.getAnimatedValue();
        title.setText(String.format(Locale.CHINESE, format, currentAnimatedValue));
    }

    private void updateIntScore(ValueAnimator animator) {
        Integer currentAnimatedValue = (Integer) animator.getAnimatedValue();
        title.setText(String.format("+%s", currentAnimatedValue));
    }

    /**
     * Static counterpart used for the host view; the format carries that view's surrounding text.
     */
    public static void updateFloatText(TextView textView, String format, ValueAnimator animator) {
        Float currentAnimatedValue = (Float) animator.getAnimatedValue();
        textView.setText(String.format(Locale.CHINESE, format, currentAnimatedValue));
    }

    /**
     * Whole-number frames for the host view use the same wording as the non-animated fallback in
     * animateScoreOnView.
     */
    public static void updateIntText(TextView textView, ValueAnimator animator) {
        Integer currentAnimatedValue = (Integer) animator.getAnimatedValue();
        textView.setText(String.format("贡献值+%s，查看更多", currentAnimatedValue));
    }

    /**
     * Binds each finished task's name and finish count into one row, with the list supplied once
     * through replaceItems in bindData.
     */
    public static class RecentTaskAdapter extends ItemListAdapter<TaskViewHolder, GrowthRecentFinishTaskInfo.RecentFinishTask> {

        @NonNull
        @Override
        public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TaskViewHolder(inflateView(R.layout.item_recent_finished_task, parent));
        }

        @Override
        public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
            holder.taskName.setText(getItem(position).taskName);
            holder.finishNum.setText(getItem(position).finishNum);
        }
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder {

        public final TextView taskName;
        public final TextView finishNum;

        /**
         * Each holder builds its own white rounded background with a dp_2 stroke, so rows do not
         * share one drawable's state.
         */
        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(0xFFFFFFFF);
            drawable.setCornerRadius(itemView.getResources().getDimensionPixelSize(R.dimen.dp_10));
            drawable.setStroke(itemView.getResources().getDimensionPixelSize(R.dimen.dp_2), 0xFFFFF2CF);
            itemView.setBackground(drawable);
            taskName = itemView.findViewById(R.id.task_name);
            finishNum = itemView.findViewById(R.id.task_num);
        }
    }
}

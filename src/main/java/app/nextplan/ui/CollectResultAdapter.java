/*
 * Shows a collect result list with six row kinds: banner, category title, growth value group,
 * notice, task title and task card. The row kind comes from each Slot's index field, and
 * onCreateViewHolder and onBindViewHolder branch on it and cast the Slot payload to the type that
 * kind expects. Banner and notice clicks are tracked and then sent to the CollectListener, and the
 * same listener is handed to each task card when its holder is created. Attach and detach
 * callbacks feed ItemVisibilityHelper, which reports back through setItemExposed to task cards and
 * the banner holder. A growth value row spins its state icon, then posts a delayed step that
 * slides the status text left while the raise button widens in.
 */
package app.nextplan.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import analytics.event.EventPacket;
import app.adapter.ItemListAdapter;
import app.adapter.Slot;
import app.media.NumberFormatter;
import app.media.PageRouter;
import tracking.ClickTracker;
import tracking.TrackClick;
import com.hjq.shape.view.ShapeTextView;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.ExposureAdapter;
import com.evrodor.common.widget.ItemVisibilityHelper;
import com.evrodor.common.widget.ItemViewHolder;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.CollectGrowthValueResult;
import com.evrodor.doctor.module.base.model.PeasItem;
import com.evrodor.doctor.module.base.model.ServiceJob;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixTaskEntity;
import com.evrodor.doctor.module.user.widget.TaskCardView;

import java.util.List;

public class CollectResultAdapter extends ItemListAdapter<RecyclerView.ViewHolder, Slot> implements ExposureAdapter {
    /**
     * View type constants. Each Slot's index holds one of them, and getItemViewType returns it
     * unchanged.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_GROWTH_VALUE = 3;
    public static final int TYPE_NOTICE = 4;
    public static final int TYPE_TASK_TITLE = 5;
    public static final int TYPE_TASK = 6;

    /**
     * 查找某个品类的索引
     */
    public int indexOfCategory(String category) {
        // Stays -1 when the list is null, the category is null or empty, or no slot matches.
        int index = -1;
        List<Slot> data = getItems();
        if (data != null && !TextUtils.isEmpty(category)) {
            // Scans from the end, so the last matching slot wins. Growth value and notice slots are
            // read as PeasItem<ServiceJob.Group>, and other slots with a ServiceJob payload as ServiceJob.
            for (int i = data.size() - 1; i >= 0; i--) {
                Slot item = data.get(i);
                if (item.index == TYPE_GROWTH_VALUE || item.index == TYPE_NOTICE) {
                    // Relies on every growth value and notice slot carrying a PeasItem whose data
                    // is a non-null group.
                    PeasItem<ServiceJob.Group> job = (PeasItem<ServiceJob.Group>) item.payload;
                    if (category.equals(job.data.categoryCode)) {
                        index = i;
                        break;
                    }
                } else if (item.payload instanceof ServiceJob) {
                    ServiceJob job = (ServiceJob) item.payload;
                    if (category.equals(job.categoryCode)) {
                        index = i;
                        break;
                    }
                }
            }
        }
        return index;
    }

    public void setCollectListener(CollectListener collectListener) {
        this.collectListener = collectListener;
    }

    /**
     * Extends the task card listener, so one object receives banner, notice and task card events.
     */
    public interface CollectListener extends TaskCardView.OnTaskCardListener {

        void onBannerClick();

        void onNoticeClick();
    }

    /**
     * The click handlers call this without a null check, so it must be set before rows can be
     * clicked. It is also passed to task cards when their holders are created, so a later call to
     * setCollectListener does not reach task holders that already exist.
     */
    public CollectResultAdapter.CollectListener collectListener;

    @Override
    public int getItemViewType(int position) {
        // Any index that is not a TYPE_ constant falls through to an empty placeholder view in
        // onCreateViewHolder.
        return getItem(position).index;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        Slot item = getItem(position);
        // TYPE_TASK_TITLE has no branch here because its row is a fixed layout with nothing to
        // bind.
        if (type == TYPE_TITLE) {
            ServiceJob info = (ServiceJob) item.payload;
            TitleHolder h = (TitleHolder) holder;
            h.titleView.setText(info.categoryName);
            h.iconView.loadUrl(info.iconUrl, R.drawable.u_icon);
        } else if (type == TYPE_GROWTH_VALUE) {
            GrowthValueHolder h = (GrowthValueHolder) holder;
            PeasItem<ServiceJob.Group> group = (PeasItem<ServiceJob.Group>) item.payload;
            h.bindGroup(group);
        } else if (type == TYPE_BANNER) {
            GrowthBannerHolder h = (GrowthBannerHolder) holder;
            // The click handler is set again on every bind, which replaces the previous one.
            h.growthValueView.setOnClickListener(v -> onBannerClicked(v));
        } else if (type == TYPE_NOTICE) {
            NoticeJobHolder t = (NoticeJobHolder) holder;
            PeasItem<ServiceJob.Group> groupItem = (PeasItem<ServiceJob.Group>) item.payload;
            ServiceJob.Group group = groupItem.data;

            t.titleView.setText(group.groupName);
            t.goView.setOnClickListener(v -> {
                this.onNoticeClicked(v);
            });

            // Sent on every bind of a notice row, so the event repeats each time the row is
            // rebound.
            EventPacket.obtainWithView("collectresult_remindcard_s", holder.itemView).send();
        } else if (type == TYPE_TASK) {
            TaskCardHolder t = (TaskCardHolder) holder;
            DalraNixTaskEntity task = (DalraNixTaskEntity) item.payload;
            t.taskCardView.setCardData(task);
        }
    }

    @TrackClick
    private void onBannerClicked(View v) {
        // Records the click, sends the banner click event, then notifies the listener.
        ClickTracker.trackViewOnClick(v);
        EventPacket.obtainPlain("collectresult_banner_c").send();
        collectListener.onBannerClick();
    }

    @TrackClick
    private void onNoticeClicked(View v) {
        ClickTracker.trackViewOnClick(v);
        collectListener.onNoticeClick();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROWTH_VALUE) {
            return new GrowthValueHolder(inflateView(R.layout.item_collect_growth_value_item, parent));
        } else if (viewType == TYPE_NOTICE) {
            return new NoticeJobHolder(inflateView(R.layout.item_notice_job_item, parent));
        } else if (viewType == TYPE_BANNER) {
            return new GrowthBannerHolder(inflateView(R.layout.item_growth_equity_banner, parent));
        } else if (viewType == TYPE_TITLE) {
            return new TitleHolder(inflateView(R.layout.item_collect_title, parent));
        } else if (viewType == TYPE_TASK_TITLE) {
            return new ItemViewHolder(inflateView(R.layout.item_collect_task_title, parent));
        } else if (viewType == TYPE_TASK) {
            // The task card listener is set once per holder here, not on each bind.
            TaskCardHolder holder = new TaskCardHolder(inflateView(R.layout.item_collect_task, parent));
            holder.taskCardView.setOnTaskCardListener(collectListener);
            return holder;
        }
        // Unknown view types still get a holder, backed by an empty View.
        return new ItemViewHolder(new View(parent.getContext()));
    }

    @Override
    public void setItemExposed(RecyclerView.ViewHolder viewHolder, int adapterPos, boolean exposure) {
        // Only task cards and the banner react to exposure. Other row types ignore it.
        if (viewHolder instanceof TaskCardHolder) {
            TaskCardHolder h = (TaskCardHolder) viewHolder;
            h.taskCardView.setExposed(exposure);
        } else if (viewHolder instanceof GrowthBannerHolder) {
            GrowthBannerHolder h = (GrowthBannerHolder) viewHolder;
            h.setItemExposed(viewHolder, adapterPos, exposure);
        }
    }

    public void onItemAttached(RecyclerView.ViewHolder viewHolder, boolean attach) {
        ItemVisibilityHelper.updateExposure(this, viewHolder, attach);
    }

    public void onItemDetached(RecyclerView.ViewHolder viewHolder, boolean detach) {
        // Inverts its flag, so detach=true reports the row as no longer visible.
        ItemVisibilityHelper.updateExposure(this, viewHolder, !detach);
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RemoteImageView iconView;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            iconView = itemView.findViewById(R.id.icon_iv);
        }
    }

    /**
     * One growth value group: a title, a status line with a state icon, and a raise button that
     * animates in after the status.
     */
    public static class GrowthValueHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView stateView;
        public ImageView stateIconView;
        public ShapeTextView raiseView;
        /**
         * Holds the last status step posted with postDelayed. bindGroup removes it first, so a
         * recycled holder does not later show another group's text.
         */
        private Runnable pendingStatus;

        public GrowthValueHolder(@NonNull View itemView) {
            super(itemView);
            raiseView = itemView.findViewById(R.id.tv_raise);
            stateIconView = itemView.findViewById(R.id.iv_state);
            titleView = itemView.findViewById(R.id.tv_title);
            stateView = itemView.findViewById(R.id.tv_state);
        }


        private void showGroupCollectStatus(String status, ServiceJob.Group group) {
            animateCollectStatus(status, group.buttonName);
        }


        @TrackClick
        public static void onCollectButtonClick(Context context, ServiceJob.Group group, View view) {
            ClickTracker.trackViewOnClick(view);
            // Opens the group's buttonUrl through PageRouter.
            PageRouter.openUrl(context, group.buttonUrl);
        }


        private void updateRaiseWidth(int maxWidth, ValueAnimator animator) {
            float value = (float) animator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = raiseView.getLayoutParams();
            // Scales the measured width by the animated fraction. For example, a 200 px button at
            // fraction 0.5 gets a width of 100 px.
            layoutParams.width = (int) (maxWidth * value);
            raiseView.setLayoutParams(layoutParams);
        }

        public void animateCollectStatus(CharSequence status, String buttonText) {
            stateView.setText(status);
            raiseView.setText(buttonText);

            // Measures without constraints to get the natural width of the new button text, which
            // is the target of the width animation.
            int measureWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            raiseView.measure(measureWidth, measureWidth);
            int raiseWidth = raiseView.getMeasuredWidth();

            ObjectAnimator raiseShowAnimator = ObjectAnimator.ofFloat(raiseView, "alpha", 0f, 0.2f, 1.0f);

            int horEdge = ResUtils.getDimenPixelSize(R.dimen.dp_16);
            int rightDelta = ResUtils.getDimenPixelSize(R.dimen.dp_40);
            // For example, if the button is 200 px, horEdge is 48 px and rightDelta is 120 px, the
            // status text slides 128 px to the left.
            float translateX = (raiseWidth + horEdge) - rightDelta;
            ObjectAnimator stateHideAnimator = ObjectAnimator.ofFloat(stateView, "translationX", 0f, -translateX);


            ValueAnimator raiseWidthAnimator = ValueAnimator.ofFloat(0f, 1.0f);
            raiseWidthAnimator.addUpdateListener((a) -> updateRaiseWidth(raiseWidth, a));
            AnimatorSet animatorSet = new AnimatorSet();
            // The width, fade-in and slide run together for 300 ms on a shared accelerating
            // interpolator.
            animatorSet.playTogether(raiseWidthAnimator, raiseShowAnimator, stateHideAnimator);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.setDuration(300);
            animatorSet.start();
        }

        private void showCollectedValue(CharSequence value, ServiceJob.Group group) {
            animateCollectStatus(value, group.buttonName);
        }

        private void showErrorMessage(String errorText, ServiceJob.Group group) {
            animateCollectStatus(errorText, group.buttonName);
        }

        public void bindGroup(PeasItem<ServiceJob.Group> groupItem) {
            ServiceJob.Group group = groupItem.data;
            Context context = itemView.getContext();
            // Cancels any step still pending from an earlier bind of this holder.
            itemView.removeCallbacks(pendingStatus);
            // Groups with nothing to collect skip the icon animation and show the none message
            // instead.
            if (group.beanNum > 0) {
                // The rotation animator is kept in the icon's tag. A rotating rebind replaces it.
                if (stateIconView.getTag() == null || groupItem.rotateState == PeasItem.RotateState.rotating) {
                    if (groupItem.rotateState == PeasItem.RotateState.rotating) {
                        // Reset to normal so that only this bind plays the spin for this request.
                        groupItem.rotateState = PeasItem.RotateState.normal;
                        ObjectAnimator oldRotation = (ObjectAnimator) stateIconView.getTag();
                        if (oldRotation != null) {
                            // Listeners are removed before cancel because cancelling ends the
                            // animator, and the old end callback would otherwise post a status for
                            // an earlier group.
                            oldRotation.removeAllListeners();
                            oldRotation.cancel();
                        }
                        ObjectAnimator imgRotation = ObjectAnimator.ofFloat(stateIconView, "rotation", 0f, 360);
                        imgRotation.setInterpolator(new LinearInterpolator());
                        imgRotation.setDuration(1000);
                        // A repeat count of 2 gives three turns of 1000 ms each, which is 3
                        // seconds in all.
                        imgRotation.setRepeatCount(2);
                        imgRotation.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationRepeat(Animator animation) {
                                stateView.setText(R.string.tip_item_state_collecting);
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                // At the start, the text shows the amount still to be collected,
                                // formatted to four decimals.
                                stateView.setText(context.getString(R.string.un_collected_growth_value_placeholder, NumberFormatter.formatFourDecimals(group.beanNum)));
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                stateIconView.setRotation(0);
                                // The outcome is read from groupItem.data.collectState only when
                                // the spin ends, so the state can arrive while the icon is still
                                // turning.
                                if (groupItem.data.collectState == CollectGrowthValueResult.STATE.SUCCESS) {
                                    stateIconView.setImageResource(R.drawable.icon_checked);
                                    Spanned spanned = Html.fromHtml(context.getString(R.string.tip_item_state_collected, NumberFormatter.formatFourDecimals(groupItem.data.beanNum)));
                                    stateView.setText(spanned);
                                    CharSequence value = Html.fromHtml(context.getString(R.string.tip_item_state_collected_value, NumberFormatter.formatFourDecimals(group.beanNum)));
                                    pendingStatus = () -> showCollectedValue(value, group);
                                    // 800 ms after the result text appears, the status slides
                                    // aside and the raise button shows the collected value.
                                    itemView.postDelayed(pendingStatus, 800);
                                } else {
                                    String errorText = context.getString(R.string.tip_item_state_collect_error);
                                    stateIconView.setImageResource(R.drawable.icon_checked_error);
                                    stateView.setText(errorText);
                                    pendingStatus = () -> showErrorMessage(errorText, group);
                                    itemView.postDelayed(pendingStatus, 800);
                                }
                            }
                        });
                        imgRotation.start();
                        stateIconView.setImageResource(R.drawable.ic_rotating);
                        // The animator is kept on the icon. Its listener holds this bind's
                        // groupItem, group and context, so a rotating rebind builds a new one.
                        stateIconView.setTag(imgRotation);
                    } else {
                        // If no animator is stored and no spin is requested, the icon shows as
                        // checked and the status text is left unchanged.
                        stateIconView.setImageResource(R.drawable.icon_checked);
                    }
                } else {
                    ObjectAnimator imgRotation = (ObjectAnimator) stateIconView.getTag();
                    if (groupItem.rotateState == PeasItem.RotateState.rotating) {
                        groupItem.rotateState = PeasItem.RotateState.normal;
                        stateIconView.setImageResource(R.drawable.ic_rotating);
                        imgRotation.start();
                    } else {
                        // If an earlier animator exists but no spin is requested, this stops the
                        // spin, resets the angle and shows the checked icon.
                        imgRotation.cancel();
                        stateIconView.setRotation(0);
                        stateIconView.setImageResource(R.drawable.icon_checked);
                    }
                }
            } else {
                // A beanNum of zero or less shows the none message, then animates the button in
                // after 800 ms.
                String message = context.getString(R.string.tip_item_state_collect_none);
                stateIconView.setImageResource(R.drawable.icon_checked);
                stateView.setText(message);
                pendingStatus = () -> showGroupCollectStatus(message, group);
                itemView.postDelayed(pendingStatus, 800);
            }
            titleView.setText(group.groupName);
            // The handler captures this bind's group, so a click opens the URL of the group that
            // is currently bound.
            raiseView.setOnClickListener(v -> onCollectButtonClick(context, group, v));
        }
    }


    /**
     * Acts as its own exposure adapter. It sends the banner show event only when exposure becomes
     * true.
     */
    public static class GrowthBannerHolder extends RecyclerView.ViewHolder implements ExposureAdapter {
        public TextView growthValueView;

        public GrowthBannerHolder(@NonNull View itemView) {
            super(itemView);
            growthValueView = itemView.findViewById(R.id.get_growth_value_tv);
        }

        @Override
        public void setItemExposed(RecyclerView.ViewHolder viewHolder, int adapterPos, boolean exposure) {
            if (viewHolder instanceof GrowthBannerHolder) {
                if (exposure) {
                    // Tied to the holder's view, which is the same view the banner click handler
                    // is attached to.
                    EventPacket.obtainWithView("collectresult_banner_s", viewHolder.itemView).send();
                }
            }
        }

        public void onItemAttached(RecyclerView.ViewHolder viewHolder, boolean attach) {
            ItemVisibilityHelper.updateExposure(this, viewHolder, attach);
        }

        public void onItemDetached(RecyclerView.ViewHolder viewHolder, boolean detach) {
            ItemVisibilityHelper.updateExposure(this, viewHolder, !detach);
        }
    }

    /**
     * Notice row with a title and a go button. The button's click is set in onBindViewHolder.
     */
    public static class NoticeJobHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView goView;

        public NoticeJobHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            goView = itemView.findViewById(R.id.tv_go_done);
        }
    }

    /**
     * Wraps one TaskCardView, which binds the task entity and handles its own exposure.
     */
    public static class TaskCardHolder extends RecyclerView.ViewHolder {

        public TaskCardView taskCardView;

        public TaskCardHolder(@NonNull View itemView) {
            super(itemView);
            taskCardView = itemView.findViewById(R.id.tcv_task);
        }

    }


}

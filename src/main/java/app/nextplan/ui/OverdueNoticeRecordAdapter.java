/*
 * Binds notice record rows for one notice type chosen at construction. The type decides which date
 * and label are shown and whether a waiting record can be revoked. Each row shows the notice time,
 * document count and optional notice user. Its status picks the top label, its color and which
 * action buttons appear, and export is also hidden unless the user holds a given permission.
 * Export and revoke taps hand the record, taken from the button's tag, to the listener, and the
 * state view can ask the listener to refresh.
 */
package app.nextplan.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.resource.PermissionResManager;
import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.DateUtil;
import com.evrodor.common.widget.list.NoHeaderLazyListAdapter;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.NextPlanNoticeRecord;
import com.evrodor.doctor.module.base.service.cynelin.model.CatchUpImmunization;
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination;

import java.util.Locale;

/**
 * 逾期通知记录，Adapter
 */
public class OverdueNoticeRecordAdapter extends NoHeaderLazyListAdapter<NoticeRecordViewHolder, NextPlanNoticeRecord> {

    /**
     * Fixed per adapter and compared against the overdue and catch-up type values on every bind.
     */
    public int noticeType;

    public OverdueNoticeRecordAdapter(int noticeType) {
        this.noticeType = noticeType;
    }

    public OverdueNoticeListener listener;

    /**
     * Passed to each row's state view on bind. setDiffTime does not rebind, so rows already shown
     * keep the old value until they are bound again.
     */
    public long diffTime;

    public void setDiffTime(long diffTime) {
        this.diffTime = diffTime;
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeRecordViewHolder holder, int position) {
        // noticeTime, reseedTime and obmetixTime are all parsed as "yyyy-MM-dd HH:mm:ss". The
        // two row dates drop the time part.
        final NextPlanNoticeRecord record = getItem(position);
        holder.recordDatetime.setText(DateUtil.convertDateFormat(record.noticeTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"));
        // Shows documentQty with a count suffix, so 3 shows "3个".
        holder.recordCount.setText(String.format(Locale.CHINESE, "%d个", record.documentQty));

        // Overdue and catch-up notices show the reseed date under the repair-cynelin label.
        // Every other type shows the cynelin date.
        if(noticeType == OverdueVaccination.INSTANCE.getType() || noticeType == CatchUpImmunization.INSTANCE.getType()){
            holder.obmetixDate.setText(DateUtil.convertDateFormat(record.reseedTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
            holder.obmetixDateTitle.setText(holder.obmetixDateTitle.getContext().getString(R.string.record_repair_obmetix_date));
        }else {
            holder.obmetixDate.setText(DateUtil.convertDateFormat(record.obmetixTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
            holder.obmetixDateTitle.setText(holder.obmetixDateTitle.getContext().getString(R.string.record_obmetix_date));
        }

        // An empty or null noticeUser hides both the label and the value.
        if (TextUtils.isEmpty(record.noticeUser)) {
            holder.noticeUserTitle.setVisibility(View.GONE);
            holder.noticeUser.setVisibility(View.GONE);
        }else {
            holder.noticeUserTitle.setVisibility(View.VISIBLE);
            holder.noticeUser.setVisibility(View.VISIBLE);
            holder.noticeUser.setText(record.noticeUser);
        }
        // The method reference lets the state view trigger a listener refresh, which does nothing
        // when no listener is set.
        holder.stateInfo.bind(record, diffTime,this::notifyListenerRefresh);
        switch (record.noticeStatus) {
            case 0://待通知
                // Only overdue notices can be revoked while waiting; catch-up and other types hide
                // the revoke button.
                if(noticeType == OverdueVaccination.INSTANCE.getType()){
                    holder.revokeButton.setVisibility(View.VISIBLE);
                }else {
                    holder.revokeButton.setVisibility(View.GONE);
                }
                holder.exportButton.setVisibility(View.GONE);
                holder.topStateText.setText("等待通知");
                holder.topStateText.setRectColor(holder.topStateText.getContext().getResources().getColor(R.color.red_f4802e));
                break;
            case 1://通知中
                holder.exportButton.setVisibility(View.GONE);
                holder.revokeButton.setVisibility(View.GONE);
                holder.topStateText.setText("通知中");
                holder.topStateText.setRectColor(holder.topStateText.getContext().getResources().getColor(R.color.red_f4802e));
                break;
            case 2://已完成
                // Only completed records offer export.
                holder.exportButton.setVisibility(View.VISIBLE);
                holder.revokeButton.setVisibility(View.GONE);
                holder.topStateText.setText("已完成");
                holder.topStateText.setRectColor(holder.topStateText.getContext().getResources().getColor(R.color.theme_color));
                break;
            case 3://已撤回
                holder.exportButton.setVisibility(View.GONE);
                holder.revokeButton.setVisibility(View.GONE);
                holder.topStateText.setText("已撤回");
                holder.topStateText.setRectColor(holder.topStateText.getContext().getResources().getColor(R.color.gray_d7d7d7));
                break;
        }

        // Checked after the switch so that a missing permission overrides the export visibility
        // chosen by status.
        if (!PermissionResManager.INSTANCE.hasPermission("0110070301")) {
            holder.exportButton.setVisibility(View.GONE);
        }

        // Set on every bind so that the click handlers, attached once per holder, act on the
        // record currently shown.
        holder.exportButton.setTag(record);
        holder.revokeButton.setTag(record);
    }

    private void notifyListenerRefresh() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @NonNull
    @Override
    public NoticeRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final NoticeRecordViewHolder holder = new NoticeRecordViewHolder(inflateView(R.layout.item_next_plan_overdue_notice_record, parent));
        holder.exportButton.setOnClickListener(v -> onExportClick(v));
        holder.revokeButton.setOnClickListener(v -> onRevokeClick(v));
        return holder;
    }

    @TrackClick
    private void onExportClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // With no listener, the tap is only tracked.
        if (listener != null) {
            NextPlanNoticeRecord record = (NextPlanNoticeRecord) v.getTag();
            listener.onExport(record);
        }
    }

    @TrackClick
    private void onRevokeClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (listener != null) {
            NextPlanNoticeRecord record = (NextPlanNoticeRecord) v.getTag();
            listener.onRevoke(record);
        }
    }

    public void setListener(OverdueNoticeListener listener) {
        this.listener = listener;
    }

    public interface OverdueNoticeListener {
        void onExport(NextPlanNoticeRecord record);

        void onRefresh();

        void onRevoke(NextPlanNoticeRecord record);
    }
}

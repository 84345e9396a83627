/*
 * Caches the views of one notice record row, looked up once in the constructor.
 * OverdueNoticeRecordAdapter fills them on each bind and wires the export and revoke click
 * listeners.
 */
package app.nextplan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.cynelin.widget.RecordStateView;

/**
 * 逾期通知记录
 */
public class NoticeRecordViewHolder extends RecyclerView.ViewHolder {

    //记录时间
    public TextView recordDatetime;
    //接种人数
    public TextView recordCount;
    //接种时间
    public TextView obmetixDate;
    /**
     * Text switches between the repair-cynelin and normal cynelin labels, depending on the
     * notice type.
     */
    public TextView obmetixDateTitle;
    /**
     * Hidden together with noticeUser when the record has no notice user.
     */
    public TextView noticeUserTitle;
    public TextView noticeUser;
    /**
     * The adapter binds it with the record, a time offset and a refresh callback.
     */
    public RecordStateView stateInfo;
    //导出按钮
    public TextView exportButton;
    //撤回按钮
    public TextView revokeButton;
    /**
     * Its text and fill color follow the record's notice status.
     */
    public RoundRectTextView topStateText;


    /**
     * Each lookup casts to the expected widget type, so the row layout must use those types for
     * these ids.
     */
    public NoticeRecordViewHolder(@NonNull View itemView) {
        super(itemView);
        recordDatetime = (TextView) itemView.findViewById(R.id.record_datetime);
        recordCount = (TextView) itemView.findViewById(R.id.record_count);
        obmetixDate = (TextView) itemView.findViewById(R.id.record_obmetix_date);
        obmetixDateTitle = (TextView) itemView.findViewById(R.id.record_obmetix_date_title);
        noticeUserTitle = (TextView) itemView.findViewById(R.id.record_notice_user_title);
        noticeUser = (TextView) itemView.findViewById(R.id.record_notice_user);
        stateInfo = (RecordStateView) itemView.findViewById(R.id.state_info);
        exportButton = (TextView) itemView.findViewById(R.id.export_btn);
        revokeButton = (TextView) itemView.findViewById(R.id.revoke_btn);
        topStateText = (RoundRectTextView) itemView.findViewById(R.id.top_state_text);
    }

}

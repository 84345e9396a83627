/*
 * Caches the views of one overdue child row. OverdueListAdapter fills them from a
 * NextPlanOverdueData item and hides the call button.
 */
package app.nextplan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

/**
 * 逾期列表的Child
 */
public class OverdueChildViewHolder extends RecyclerView.ViewHolder {

    //接种小孩
    public TextView recipient;
    //逾期接种接种的疫苗
    public TextView overdueVaccine;
    //逾期接种接种日期
    public TextView overdueObmetixDate;
    //通知次数
    public TextView countNum;
    //电话按钮
    public TextView callButton;
    /**
     * Mirrors the item's checked flag. The adapter clears its listener before setting the state on
     * bind, and a tap on the whole row toggles it.
     */
    public CheckBox checkBox;

    public OverdueChildViewHolder(@NonNull View itemView) {
        super(itemView);
        recipient = (TextView) itemView.findViewById(R.id.recipient);
        overdueVaccine = (TextView) itemView.findViewById(R.id.overdue_vaccine);
        overdueObmetixDate = (TextView) itemView.findViewById(R.id.overdue_obmetix_date);
        countNum = (TextView) itemView.findViewById(R.id.count_num);
        callButton = (TextView) itemView.findViewById(R.id.call_btn);
        checkBox = (CheckBox) itemView.findViewById(R.id.cb);
    }
}

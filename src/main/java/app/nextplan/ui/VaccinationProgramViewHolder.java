/*
 * Binds one program customization order row: the child's avatar, name, gender icon, age with
 * birthday, the order time, a status line and, for finished orders, the operator's name. Status 30
 * is treated as finished and any other status as pending; this choice sets the texts and the
 * exposure event sent on each bind. A click listener, reset on each bind, logs a click event and
 * then either opens the order's link or, for a status-20 order held by another user, shows a
 * locked-order dialog.
 */
package app.nextplan.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.util.DateUtil;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.SimpleAlertDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.VaccinationProgramCustomizationData;
import com.evrodor.doctor.module.base.service.cynelin.param.GetProgramCustomization;

import analytics.event.EventPacket;

import app.media.PageRouter;

import app.session.UserSession;

import tracking.ClickTracker;
import tracking.TrackClick;
import java.util.Date;

public class VaccinationProgramViewHolder extends RecyclerView.ViewHolder {

    public RemoteImageView headImage;
    public TextView babyNameView;
    public ImageView sexIcon;
    public TextView birthDayView;
    public TextView publishTimeView;
    public TextView stateInfoView;
    public TextView contraindicationsView;
    public TextView doctorNameView;
    public ViewGroup doctorNameLayout;
    public View dividerLine;
    public ViewGroup programLayout;

    public VaccinationProgramViewHolder(@NonNull View itemView) {
        super(itemView);
        headImage = itemView.findViewById(R.id.riv_head);
        babyNameView = itemView.findViewById(R.id.tv_baby_name);
        sexIcon = itemView.findViewById(R.id.iv_sex);
        birthDayView = itemView.findViewById(R.id.tv_birth_day);
        publishTimeView = itemView.findViewById(R.id.tv_publish_time);
        stateInfoView = itemView.findViewById(R.id.tv_state_info);
        programLayout = itemView.findViewById(R.id.program_layout);
        contraindicationsView = itemView.findViewById(R.id.tv_contraindications);
        doctorNameView = itemView.findViewById(R.id.tv_doctor_name);
        doctorNameLayout = itemView.findViewById(R.id.doctor_name_layout);
        dividerLine = itemView.findViewById(R.id.divider_line);
    }

    public void bindData(final VaccinationProgramCustomizationData item, int position) {
        // A null item leaves the row showing whatever was bound to it before.
        if (item == null) {
            return;
        }
        // The divider line is visible only on the first row.
        if (position == 0) {
            dividerLine.setVisibility(View.VISIBLE);
        } else {
            dividerLine.setVisibility(View.GONE);
        }
        headImage.loadUrlRounded(item.documentHearUrl, R.drawable.u_icon);
        babyNameView.setText(TextUtils.isEmpty(item.documentName) ? "" : item.documentName);

        // The birthday string is parsed as yyyy-MM-dd. The same Date feeds both the relative age
        // text and the formatted date, which are joined as "age / date".
        Date birthday = DateUtil.parseDate(item.documentBirthday, "yyyy-MM-dd");
        String describeTime = DateUtil.describeDateSpan(birthday, new Date());
        String formatTime = DateUtil.formatDate(birthday, "yyyy年MM月dd日");

        birthDayView.setText(describeTime + " / " + formatTime);

        // Gender 1 shows the boy icon; every other value shows the girl icon.
        sexIcon.setImageResource(item.documentGender == 1 ? R.drawable.icon_boy : R.drawable.icon_girl);

        // Only the visibility depends on the contraindications; this view's text is not set here.
        if (TextUtils.isEmpty(item.contraindications)) {
            contraindicationsView.setVisibility(View.GONE);
        } else {
            contraindicationsView.setVisibility(View.VISIBLE);
        }

        // A missing operator is replaced by an empty one stored on the item, so later reads of
        // userName and userId, including those in the click listener, find an object.
        if (item.operator == null) {
            item.operator = new VaccinationProgramCustomizationData.Operator();
        }
        // Status 30 shows the operator line, the finish time and the finished label.
        if (item.orderStatus == 30) {
            doctorNameLayout.setVisibility(View.VISIBLE);
            doctorNameView.setText(String.format(doctorNameView.getResources().getString(R.string.vaccination_program_operator), item.operator.userName));
            publishTimeView.setText(item.finishTime + "完成");
            stateInfoView.setText(R.string.programing_done);
            // An exposure event is sent on every bind, so a row scrolled back into view reports
            // again.
            EventPacket.obtainWithView("program_vaccine_confirmed_order_s", itemView)
                    .put("orderId", item.id).send();
        } else {
            doctorNameLayout.setVisibility(View.GONE);
            publishTimeView.setText(item.createTime + "发布");
            // For a pending order, the in-progress label appears when the signed-in user is the
            // operator. Otherwise the status text is built from the operator's name and the order
            // status.
            if (item.operator.userId == UserSession.getInstance().getUserId()) {
                stateInfoView.setText(R.string.is_programing);
            } else {
                stateInfoView.setText(GetProgramCustomization.getOrderStatusName(item.operator.userName, item.orderStatus));
            }
            EventPacket.obtainWithView("program_vaccine_tbc_order_s", itemView)
                    .put("orderId", item.id).send();
        }

        // The listener is replaced on every bind and captures the final item, so it acts on the
        // order most recently bound to this row.
        programLayout.setOnClickListener(new View.OnClickListener() {
            @TrackClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                if (item.orderStatus == 30) {
                    EventPacket.obtainPlain("program_vaccine_confirmed_order_c")
                            .put("orderId", item.id).send();
                } else {
                    EventPacket.obtainPlain("program_vaccine_tbc_order_c")
                            .put("orderId", item.id).send();
                }
                // Opens the link unless the order is in status 20 and its operator is another
                // user. For example, status 10 always opens, while status 20 opens only for its
                // own operator.
                if (item.orderStatus != 20 || item.operator.userId == UserSession.getInstance().getUserId()) {
                    PageRouter.openUrl(programLayout.getContext(), item.linkUrl);
                } else {
                    // Order is locked by another operator: show a tip instead of opening it
                    MessageDialog dialog = (MessageDialog) new MessageDialog.MessageBuilder(programLayout.getContext())
                            .setMessageRes(R.string.vaccination_program_locked_text)
                            .setTitleRes(R.string.text_tip)
                            .setOkLabelRes(R.string.ok)
                            .setButtonFlags(SimpleAlertDialog.FLAG_OK)
                            .setListener(new SimpleAlertDialog.DialogListener() {
                                @Override
                                public boolean onOkClick() {
                                    return super.onOkClick();
                                }
                            })
                            .build();
                    dialog.show();
                }
            }
        });
    }
}

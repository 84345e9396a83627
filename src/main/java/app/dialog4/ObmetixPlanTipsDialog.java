/*
 * Shows a tips dialog with a title, a body text and a variable list of info rows taken from an
 * ObmetixPlanTipsData object; a single OK button closes it. The constructors inflate the layout
 * and look up the views, so setData works any time after construction. Calling setData again
 * replaces the texts and, when an info list is given, the rows.
 */
package app.dialog4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.ObmetixPlanTipsData;

import app.dialog6.LifecycleDialog;

public class ObmetixPlanTipsDialog extends LifecycleDialog implements View.OnClickListener {

    public TextView titleView;
    public TextView contentView;
    public ViewGroup infoLayout;

    public ObmetixPlanTipsDialog(Context context) {
        super(context);
        initViews();
    }

    public ObmetixPlanTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public ObmetixPlanTipsDialog(Context context, int themeResId, int center) {
        super(context, themeResId, center);
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_obmetix_plan_tips);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        infoLayout = findViewById(R.id.plan_tips_info_layout);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    public void setData(ObmetixPlanTipsData data) {
        // A null data object leaves the texts and rows that are already shown.
        if (data == null) {
            return;
        }
        titleView.setText(data.title);
        contentView.setText(data.content);
        // When info is null the existing rows are kept. When info is an empty list, the rows are
        // cleared and none are added.
        if (data.info != null) {
            infoLayout.removeAllViews();
            for (int i = 0; i < data.info.size(); i++) {
                String text = data.info.get(i);
                // Each string gets its own row, inflated with no parent, so layout params are set
                // by hand: wrap-content size and a bottom margin from the dp_25 dimension, which
                // spaces the rows apart.
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_plan_tips_info, null);
                TextView itemTextView = itemView.findViewById(R.id.tv_plan_tip_info);
                itemTextView.setText(text);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = (int) getContext().getResources().getDimension(R.dimen.dp_25);
                itemTextView.setLayoutParams(params);
                // The text view found in the inflated item is what gets added to infoLayout, in
                // list order.
                infoLayout.addView(itemTextView);
            }
        }
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if(v.getId() == R.id.tv_ok){
            dismiss();
        }
    }
}

/*
 * Lists parents' phone numbers with the relative's name. Each row's view tag holds its
 * ParentsPhone, and a click on the row reads that tag and passes the phone to callListener when
 * one is set.
 */
package app.nextplan.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.adapter.ItemListAdapter;
import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.ParentsPhone;

public class ParentsPhoneAdapter extends ItemListAdapter<PhoneHolder,ParentsPhone> {
    public interface OnCallListener{
        void onCall(ParentsPhone phone);
    }

    public OnCallListener callListener;


    @TrackClick
    private void onPhoneClicked(View view){
        ClickTracker.trackViewOnClick(view);
        // The tag is refreshed in onBindViewHolder, so a recycled row reports the phone that is
        // currently bound to it.
        ParentsPhone phone= (ParentsPhone) view.getTag();
        if(callListener!=null){
            callListener.onCall(phone);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneHolder holder, int position) {
        ParentsPhone phone = getItem(position);

        holder.callView.setText(phone.mobile);
        holder.relativeNameView.setText(phone.relativeName);
        holder.itemView.setTag(phone);
    }

    @NonNull
    @Override
    public PhoneHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PhoneHolder holder = new PhoneHolder(inflateView(R.layout.item_next_plan_phone, parent));
        // The click handler is attached once per holder. The data it uses comes from the tag at
        // click time.
        holder.itemView.setOnClickListener(v -> onPhoneClicked(v));
        return holder;
    }

    public void setOnCallListener(OnCallListener callListener) {
        this.callListener = callListener;
    }
}

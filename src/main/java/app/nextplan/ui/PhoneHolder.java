/*
 * Holds the phone number view and the relative name view for one parent phone row in
 * ParentsPhoneAdapter.
 */
package app.nextplan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

public class PhoneHolder extends RecyclerView.ViewHolder {
    public TextView callView;
    public TextView relativeNameView;
    public PhoneHolder(@NonNull View itemView) {
        super(itemView);
        callView = itemView.findViewById(R.id.call_btn);
        relativeNameView = itemView.findViewById(R.id.relative_name);
    }

}

/*
 * Caches the checkbox and name view of one certified-function row so binding does not search the
 * view tree again.
 */
package certificate.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

public class CertifiedFuncViewHolder extends RecyclerView.ViewHolder {

    public CheckBox checkBox;

    public TextView nameView;

    public CertifiedFuncViewHolder(@NonNull View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.cb);
        nameView = itemView.findViewById(R.id.func_name);
    }
}

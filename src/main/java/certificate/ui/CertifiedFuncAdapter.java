/*
 * Shows each CertifiedFunc as a row with a checkbox and name, both driven by the item's checked
 * flag. Rows are inflated from item_certified_func.
 */
package certificate.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.adapter.ItemListAdapter;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.certificate.model.CertifiedFunc;

/**
 * 证件认证功能
 */
public class CertifiedFuncAdapter extends ItemListAdapter<CertifiedFuncViewHolder, CertifiedFunc> {

    @Override
    public void onBindViewHolder(@NonNull CertifiedFuncViewHolder holder, int position) {
        CertifiedFunc item = getItem(position);
        holder.checkBox.setChecked(item.checked);
        holder.nameView.setText(item.name);

        // Checked items use the main text color and unchecked ones the dimmer summary color, so
        // the name's color always matches the checkbox state.
        if (item.checked) {
            holder.nameView.setTextColor(holder.nameView.getResources().getColor(R.color.theme_text_color));
        } else {
            holder.nameView.setTextColor(holder.nameView.getResources().getColor(R.color.theme_text_summary_color));
        }
    }

    @NonNull
    @Override
    public CertifiedFuncViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CertifiedFuncViewHolder(inflateView(R.layout.item_certified_func, parent));
    }
}

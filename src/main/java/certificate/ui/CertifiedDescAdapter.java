/*
 * Binds CertifiedDesc items to list rows: the title shows a small circular left-to-right gradient
 * drawn inline before the tip text, and the description text is set unchanged. Each row is
 * inflated from item_certified_desc and held in a CertifiedDescViewHolder.
 */
package certificate.ui;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.adapter.ItemListAdapter;

import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.CenteredImageSpan;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.certificate.model.CertifiedDesc;

/**
 * 认证描述适配器
 */
public class CertifiedDescAdapter extends ItemListAdapter<CertifiedDescViewHolder, CertifiedDesc> {

    @Override
    public void onBindViewHolder(@NonNull CertifiedDescViewHolder holder, int position) {
        CertifiedDesc desc = getItem(position);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        drawable.setColors(new int[]{ResUtils.getColor(R.color.theme_color), ResUtils.getColor(R.color.blue_2FC1FF)});
        int size = ResUtils.getDimenPixelSize(R.dimen.dp_16);
        // Half the side as radius turns the square into a circle: a 16dp side gives an 8dp radius.
        drawable.setCornerRadius(size * 1f / 2f);
        // The image span sizes and places the drawable by its bounds, so they must be set before
        // it is drawn.
        drawable.setBounds(0, 0, size, size);

        // The span covers characters 0 to 4, so the word "icon" is replaced by the dot and the
        // trailing space separates it from the tip.
        SpannableString string = new SpannableString("icon " + desc.tip);
        string.setSpan(new CenteredImageSpan(drawable), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.titleView.setText(string);
        holder.descView.setText(desc.desc);
    }

    @NonNull
    @Override
    public CertifiedDescViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CertifiedDescViewHolder(inflateView(R.layout.item_certified_desc, parent));
    }
}

/*
 * Binds Combo records into cards of a RecyclerView. Each card gets margins by position, a cover,
 * title, count and a status line whose text, color and add-button visibility depend on the combo
 * status. Both cover backgrounds are built once in the constructor and shared by every holder.
 * Click listeners are attached once per holder in onCreateViewHolder, while each bind writes the
 * current Combo into the tags of the item view and the add button. The click handlers read those
 * tags back and forward the Combo to the registered OnComboClickListener.
 */
package courseadapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundCornerDrawable;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Combo;

import app.adapter.ItemListAdapter;

import androidx.annotation.NonNull;
import java.util.Locale;

import app.util2.ColorUtils;

/**
 * 组合套组适配器.
 */

public class ComboAdapter extends ItemListAdapter<ComboAdapter.ComboViewHolder, Combo> {
    /**
     * 监听器
     */
    public OnComboClickListener listener;

    /**
     * 左侧背景
     */
    public final RoundCornerDrawable firstBackground;
    /**
     * 右侧背景
     */
    public final RoundCornerDrawable secondBackground;

    /**
     * Creates two rounded drawables with the same corner radius and different gray fills; every
     * holder reuses these same two instances instead of getting its own.
     */
    public ComboAdapter(Activity activity) {
        super();
        int corner = ResUtils.getDimenPixelSize(R.dimen.dp_10);
        firstBackground = new RoundCornerDrawable(corner, ColorUtils.getColor(activity, R.color.gray_e1e1e1));
        secondBackground = new RoundCornerDrawable(corner, ColorUtils.getColor(activity, R.color.gray_e9ebee));
    }

    /**
     * Handles taps on the whole card. The view's tag holds the Combo set by the most recent bind,
     * so a recycled card reports the item it currently shows. Only tracking happens when no
     * listener is set.
     */
    @TrackClick
    private void onItemClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (listener != null) {
            listener.onItemClick((Combo) view.getTag());
        }
    }

    /**
     * Works like onItemClick but for the add button, which carries its own tag set in the same
     * bind.
     */
    @TrackClick
    private void onAddClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (listener != null) {
            listener.onAddClick((Combo) view.getTag());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ComboViewHolder holder, int position) {
        // Both margins are reassigned in every branch because recycled views keep the values from
        // their previous position. The first item gets dp_30 on the left, the last gets dp_20 left
        // and dp_30 right, and the rest get dp_20 left. With a single item, position 0 matches the
        // first branch, so it gets no dp_30 right margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            layoutParams.leftMargin = ResUtils.getDimenPixelSize(R.dimen.dp_30);
            layoutParams.rightMargin = 0;
        } else if (position == getItemCount() - 1) {
            layoutParams.rightMargin = ResUtils.getDimenPixelSize(R.dimen.dp_30);
            layoutParams.leftMargin = ResUtils.getDimenPixelSize(R.dimen.dp_20);
        } else {
            layoutParams.leftMargin = ResUtils.getDimenPixelSize(R.dimen.dp_20);
            layoutParams.rightMargin = 0;
        }
        // Needed so the changed margins take effect on a view that has already been laid out.
        holder.itemView.requestLayout();
        Combo item = getItem(position);
        holder.itemView.setTag(item);
        holder.addButton.setTag(item);

        // For num 12 this yields 共12张; the fixed locale keeps the number formatting the same on
        // every device.
        holder.countText.setText(String.format(Locale.CHINESE, "共%d张", item.num));
        holder.coverImage.setImageUri(item.cover);
        holder.titleText.setText(item.title);
        // Status 30 shows all_combo_using and hides the add button. Status 20 shows
        // part_combo_using with the button shown. Any other value, including 0, falls to
        // combo_not_use in the description color. Visibility is set in each branch so a recycled
        // holder does not keep a hidden button.
        if (item.status == 30) {
            holder.statusText.setText(R.string.all_combo_using);
            holder.statusText.setTextColor(ColorUtils.getColor(holder.itemView.getContext(), R.color.theme_color));
            holder.addButton.setVisibility(View.GONE);
        } else if (item.status == 20) {
            holder.statusText.setText(R.string.part_combo_using);
            holder.statusText.setTextColor(ColorUtils.getColor(holder.itemView.getContext(), R.color.theme_color));
            holder.addButton.setVisibility(View.VISIBLE);
        } else {
            holder.statusText.setText(R.string.combo_not_use);
            holder.statusText.setTextColor(ColorUtils.getColor(holder.itemView.getContext(), R.color.theme_text_descr_color));
            holder.addButton.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ComboViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ComboViewHolder viewHolder = new ComboViewHolder(inflateView(R.layout.item_combo, parent));
        viewHolder.coverLeftView.setBackground(firstBackground);
        viewHolder.coverRightView.setBackground(secondBackground);
        // The method references call back into this adapter, so a click uses whatever listener is
        // set at that moment, even one set after the holders were created.
        viewHolder.itemView.setOnClickListener(this::onItemClick);
        viewHolder.addButton.setOnClickListener(this::onAddClick);
        return viewHolder;
    }

    public void setOnComboClickListener(OnComboClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the child views of one item_combo card, looked up once when the holder is created.
     */
    public static class ComboViewHolder extends RecyclerView.ViewHolder {

        public final TextView countText;
        public final RemoteImageView coverImage;
        public final View coverLeftView;
        public final View coverRightView;
        public final TextView titleText;
        public final TextView statusText;
        public View addButton;

        public ComboViewHolder(@NonNull View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.count);
            coverImage = itemView.findViewById(R.id.cover);
            coverLeftView = itemView.findViewById(R.id.cover1);
            coverRightView = itemView.findViewById(R.id.cover2);
            titleText = itemView.findViewById(com.youth.banner.R.id.title);
            statusText = itemView.findViewById(R.id.status);

            addButton = itemView.findViewById(R.id.add_btn);
        }
    }
}

/*
 * Shows course tags as a single-choice list in which selectedPosition marks the chosen tag. A tap
 * notifies the listener, moves the selection and rebinds every row. Binding derives each row's
 * checked state, bold text and arrow icon from selectedPosition and from whether the tag has
 * sub-labels.
 */
package app.course;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemListAdapter;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.CourseTag;

import androidx.annotation.NonNull;

public class CourseTagAdapter extends ItemListAdapter<CourseTagAdapter.TagViewHolder, CourseTag> {
    /**
     * Index of the chosen tag, or -1 when nothing is selected; clearSelection resets it to -1.
     */
    public int selectedPosition = -1;
    public OnTagClickListener listener;

    @TrackClick
    private void handleTagClick(CourseTag tag, int position, View view) {
        ClickTracker.trackViewOnClick(view);
        if (listener != null) {
            // A tag whose labelList is null or empty counts as the all choice and is passed to the
            // listener as true.
            boolean isAll = tag.labelList == null || tag.labelList.isEmpty();
            listener.onTagSelected(tag, isAll);
        }
        selectedPosition = position;
        // A full rebind makes the row that was selected before lose its check and bold style; for
        // example, tapping row 2 while row 0 is selected redraws both rows.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        final int currentPosition = holder.getAdapterPosition();
        final CourseTag tag = this.getItem(currentPosition);
        holder.tagNameView.setText(tag.tagName);
        holder.tagNameView.setChecked(selectedPosition == currentPosition);
        // Only tags with sub-labels get an arrow, pointing up while selected and down otherwise.
        // Other tags have the image cleared, since a recycled holder may still show an old arrow.
        if (!(tag.labelList == null || tag.labelList.isEmpty())) {
            holder.arrowView.setImageResource(
                    selectedPosition == currentPosition ? R.drawable.icon_arrow_green_up : R.drawable.icon_arrow_black_down
            );
        } else {
            holder.arrowView.setImageDrawable(null);
        }

        // The listener is replaced on every bind so that it captures this row's tag and position.
        holder.tagView.setOnClickListener((v) -> handleTagClick(tag, currentPosition, v));
        if (position == selectedPosition) {
            holder.tagNameView.setChecked(true);
            holder.tagNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.tagNameView.setChecked(false);
            holder.tagNameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflateView(R.layout.item_layout_tag, parent);
        return new TagViewHolder(view);
    }

    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public interface OnTagClickListener {
        void onTagSelected(CourseTag tag, boolean all);
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        public View tagView;
        public CheckedTextView tagNameView;
        public ImageView arrowView;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tag_view);
            tagNameView = itemView.findViewById(R.id.tv_tag_name);
            arrowView = itemView.findViewById(R.id.iv_arrow);
        }
    }
}

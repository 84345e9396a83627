/*
 * Lists course sections as numbered chapter rows and reports taps to an optional listener. Each
 * bound row stores its section as the view tag, and the click handler reads that tag back to find
 * both the section and its index, so clicks never depend on the holder's position.
 */
package app.course;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemListAdapter;
import app.widget2.ChineseNumberFormatter;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.CourseSectionInfo;

import androidx.annotation.NonNull;

import java.util.Locale;

public class CourseChapterAdapter extends ItemListAdapter<CourseChapterAdapter.ChapterViewHolder, CourseSectionInfo> {

    public OnChapterClickListener listener;

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChapterViewHolder chapterViewHolder = new ChapterViewHolder(inflateView(R.layout.item_dialog_parent_course_chapter, parent));
        // The listener is attached once per holder; which row it acts on is decided at click time
        // from the tag set in onBindViewHolder.
        chapterViewHolder.itemView.setOnClickListener(view -> handleItemClick(view));
        return chapterViewHolder;
    }

    @TrackClick
    private void handleItemClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (listener != null) {
            // The index comes from indexOfItem on the bound section, not from the holder, so a
            // recycled view reports the section it now shows.
            CourseSectionInfo tag = (CourseSectionInfo) view.getTag();
            listener.onChapterClicked(indexOfItem(tag), tag);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        CourseSectionInfo chapter = this.getItem(position);
        // Chapter numbers are one-based: position 0 is passed to ChineseNumberFormatter.toChinese
        // as 1.
        holder.chapterNameView.setText(String.format(Locale.CHINESE, "第%1$s章 %2$s", ChineseNumberFormatter.toChinese(position + 1), chapter.classifyName));
        holder.itemView.setTag(chapter);

    }

    public void setOnChapterClickListener(OnChapterClickListener listener) {
        this.listener = listener;
    }

    public interface OnChapterClickListener {
        void onChapterClicked(int index, CourseSectionInfo tag);
    }

    public static class ChapterViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterNameView;

        public ChapterViewHolder(@NonNull View itemView) {
            super(itemView);
            chapterNameView = itemView.findViewById(R.id.chapter_name);
        }
    }
}

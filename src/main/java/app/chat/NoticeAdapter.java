/*
 * Shows each notice item as one text row. Binding builds the title as a span, appends a rounded
 * badge drawable when the item's top flag is 1, and sets a row click that records the click and
 * opens the notice detail by id. ItemLookup is answered with each item's publish date.
 */
package app.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ItemLookup;
import app.router.ChatRouter;
import app.util2.ColorUtils;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.CenteredImageSpan;
import com.evrodor.common.widget.TextIconDrawable;
import com.evrodor.common.widget.list.NoHeaderPtrListAdapter;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.model.NoticeItem;

public class NoticeAdapter extends NoHeaderPtrListAdapter<RecyclerView.ViewHolder, NoticeItem> implements ItemLookup {

    public static final String SPACE = " ";

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NoticeViewHolder) {
            NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
            NoticeItem item = getItem(position);
            // The listener is reassigned on every bind, so a recycled row always opens the item it
            // now shows.
            noticeHolder.itemView.setOnClickListener(view -> openNoticeDetail(item, view));
            SpannableStringBuilder spannable = new SpannableStringBuilder(item.getTitle());
            // 置顶标记
            if (item.isTop() == 1) {
                // Only an isTop value of exactly 1 gets the badge; its text size, corner radius
                // and bounds all come from dimension resources of this view's context.
                Context context = holder.itemView.getContext();
                TextIconDrawable drawable = new TextIconDrawable("置顶");
                drawable.setFillColor(ColorUtils.getColor(context, R.color.theme_color));
                drawable.setTextColor(Color.WHITE);
                drawable.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.dp_24));
                drawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.dp_8));
                drawable.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.dp_72),
                        (int) context.getResources().getDimension(R.dimen.dp_40));
                CenteredImageSpan span = new CenteredImageSpan(drawable);
                // Two spaces are appended and the span covers only the last one. A title "Hi"
                // becomes "Hi  " of length 4, the badge replaces index 3, and index 2 stays as a
                // visible gap before it.
                spannable.append(SPACE).append(SPACE);
                spannable.setSpan(span, spannable.length() - 1, spannable.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            noticeHolder.noticeTextView.setText(spannable);
        }

    }

    @TrackClick
    public static void openNoticeDetail(NoticeItem item, View view) {
        // Records the click, then opens the detail screen for the item's id using the clicked
        // view's context.
        ClickTracker.trackViewOnClick(view);
        ChatRouter.openNoticeDetail(view.getContext(), item.getId());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeViewHolder(inflateView(R.layout.item_notice, parent));
    }

    @Override
    public String getTextAt(int position) {
        NoticeItem o = getItem(position);
        if (o != null) {
            // Returns null for a missing item, otherwise the publish date string unchanged.
            return o.getPublishDate();
        }
        return null;
    }

    @Override
    public boolean checkPosition(int position) {
        // All positions are valid, and none match.
        return true;
    }

    @Override
    public boolean matchPosition(int position) {
        return false;
    }

    public static class NoticeViewHolder extends RecyclerView.ViewHolder {

        public TextView noticeTextView;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            // The text view is looked up once per holder and reused across binds.
            noticeTextView = itemView.findViewById(R.id.tv_notice);

        }
    }

}

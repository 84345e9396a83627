/*
 * Shows a list of EmojiInfo items as RecyclerView rows, each with an icon and a text, and reports
 * taps on them. onCreateViewHolder inflates a row and makes the adapter itself that row's click
 * listener. onBindViewHolder fills the row's views and stores the bound EmojiInfo as the row
 * view's tag. onClick logs the tap through ClickTracker, then reads that tag back and passes it to
 * the listener set with setOnEmojiClickListener.
 */
package com.ixlefen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import model.EmojiInfo;

import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> implements View.OnClickListener {

    public List<EmojiInfo> emojis;
    public OnEmojiClickListener listener;

    public EmojiAdapter(List<EmojiInfo> emojis) {
        this.emojis = emojis;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows, so onBindViewHolder, which indexes the list without a
        // null check, is never reached for it.
        return emojis == null ? 0 : emojis.size();
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // A tap is tracked even when no listener is set. The tag read below is rewritten on every
        // bind, so a recycled row reports the item it currently shows.
        if (listener != null) {
            EmojiInfo emojiInfo = (EmojiInfo) v.getTag();
            listener.onEmojiClick(emojiInfo);
        }
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, int position) {
        EmojiInfo emoji = emojis.get(position);
        EmojiViewHolder.getIcon(holder).setImageResource(emoji.iconRes);
        EmojiViewHolder.getText(holder).setText(emoji.text);
        holder.itemView.setTag(emoji);
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false);
        v.setOnClickListener(this);
        return new EmojiViewHolder(v);
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    public static class EmojiViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView text;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.emoji_icon);
            text = (TextView) itemView.findViewById(R.id.emoji_text);
        }

        public static ImageView getIcon(EmojiViewHolder obj) {
            return obj.icon;
        }

        public static TextView getText(EmojiViewHolder obj) {
            return obj.text;
        }
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(EmojiInfo emojiInfo);
    }
}

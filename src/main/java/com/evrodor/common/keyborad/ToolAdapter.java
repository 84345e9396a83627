/*
 * Binds a list of KeyboardSize entries to tool buttons. Each item shows the entry's width as an
 * icon resource and its height as a label resource, and stores the entry as its view tag. One
 * click listener, the adapter itself, tracks each click, reads the tag back and passes the entry
 * to OnToolButtonClickListener, which KeyboardLayout implements.
 */
package com.evrodor.common.keyborad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;

import java.util.List;

import keyboard.KeyboardSize;

public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolViewHolder> implements View.OnClickListener {

    /**
     * Held as passed, not copied.
     */
    public List<KeyboardSize> tools;

    public ToolAdapter(List<KeyboardSize> tools) {
        this.tools = tools;
    }

    public interface OnToolButtonClickListener {
        public void onToolClick(KeyboardSize info);
    }

    public OnToolButtonClickListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return tools == null ? 0 : tools.size();
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (listener != null) {
            // The tag set in onBindViewHolder identifies the item, so one listener instance serves
            // every row.
            KeyboardSize info = (KeyboardSize) v.getTag();
            listener.onToolClick(info);
        }
    }

    @Override
    public void onBindViewHolder(ToolViewHolder holder, int position) {
        KeyboardSize info = tools.get(position);
        holder.icon.setImageResource(info.width);
        holder.label.setText(info.height);
        holder.itemView.setTag(info);
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_key_borad_tool, viewGroup, false);
        // Clicks are routed through the adapter so the listener can be set or replaced after rows
        // exist.
        view.setOnClickListener(this);
        return new ToolViewHolder(view);
    }

    public void setOnToolButtonClickListener(OnToolButtonClickListener listener) {
        this.listener = listener;
    }

    public static class ToolViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public ToolViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
            label = itemView.findViewById(com.youth.banner.R.id.text);
        }
    }
}

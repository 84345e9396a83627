/*
 * Shows a list of user-info rows in a RecyclerView and sends taps on any row to one listener. Each
 * row uses one of four layouts, chosen by the item's viewType. UserData items are set up through
 * chained setters that fix the viewType and the fields the binder reads. onCreateViewHolder picks
 * the layout and holder class, and onBindViewHolder fills the holder by checking its class. Each
 * bound row's view is tagged with its UserData so the shared click handler can hand that item
 * back. Any viewType other than tip, title or head gets the normal key/value layout.
 */
package com.evrodor.doctor.module.user.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.Tip;

import androidx.annotation.NonNull;
import java.io.File;

import app.adapter.ItemListAdapter;
import link.router.UrlUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class UserInfoAdapter extends ItemListAdapter<RecyclerView.ViewHolder, UserInfoAdapter.UserData> {

    /**
     * Receives row taps; while it is null, taps are still tracked but go nowhere else.
     */
    public OnUserInfoListener listener;

    public void setOnUserInfoListener(OnUserInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the item, so RecyclerView reuses holders only among
        // rows built by the same kind of UserData setter.
        return getItem(position).viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserData userData = getItem(position);
        // Dispatches on the holder's class instead of the viewType; this matches because
        // onCreateViewHolder maps each view type to exactly one holder class.
        if (holder instanceof TipViewHolder) {
            ((TipViewHolder) holder).tip.showTip(userData.key);
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).titleText.setText(userData.key);
        } else if (holder instanceof HeadViewHolder) {
            HeadViewHolder vh = (HeadViewHolder) holder;
            // For head rows, value is either a remote URL or a local file path. Anything not
            // recognized as an http URL is tried as a file, and a failure there is only printed,
            // so the split line and tag below are still set.
            if (UrlUtils.isHttpUrl(userData.value)) {
                vh.headImage.loadUrlRounded(userData.value, R.drawable.u_icon);
            } else {
                try {
                    vh.headImage.loadFile(new File(userData.value), R.drawable.u_icon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            vh.splitLine.setVisibility(userData.showSplitLine ? View.VISIBLE : View.GONE);
        } else if (holder instanceof NormalViewHolder) {
            NormalViewHolder vh = (NormalViewHolder) holder;
            vh.keyText.setText(userData.key);
            vh.valueText.setText(userData.value);
            vh.valueText.setHint(userData.hint);
            // status stays -1 unless data holds an Integer, so rows built with setInputItem never
            // match the 0/2/4 cases below and keep the default gray.
            int status = -1;
            if (userData.data instanceof Integer) {
                status = (int) userData.data;
            }
            int color = ResUtils.getColor(R.color.gray_484848);
            // Only DATA_TYPE_12 rows change the value color: status 0 uses the description text
            // color, and 2 or 4 use red. For example, data = 4 gives red, while data = 1 or a
            // String keeps gray. The color is set on every bind so a recycled holder never keeps
            // an earlier row's color.
            switch (userData.dataType) {
                case UserData.DATA_TYPE_12:
                    switch (status) {
                        case 0:
                            color = ResUtils.getColor(R.color.theme_text_descr_color);
                            break;
                        case 2:
                        case 4:
                            color = ResUtils.getColor(R.color.red_dc5f4f);
                            break;
                    }
                    break;
            }
            vh.valueText.setTextColor(color);
            vh.splitLine.setVisibility(userData.showSplitLine ? View.VISIBLE : View.GONE);
        }
        // onItemClick reads this tag back, so it is set on every bind, including tip and title
        // rows, so that a recycled view never reports a previous item.
        holder.itemView.setTag(userData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == UserData.TYPE_TIP) {
            holder = new TipViewHolder(inflateView(R.layout.item_user_info_tip, parent));
        } else if (viewType == UserData.TYPE_TITLE) {
            holder = new TitleViewHolder(inflateView(R.layout.item_user_info_title, parent));
        } else if (viewType == UserData.TYPE_HEAD) {
            HeadViewHolder vh = new HeadViewHolder(inflateView(R.layout.item_user_info_head, parent));
            // The circle crop is set once when the holder is created, because this holder is only
            // ever reused for head rows.
            vh.headImage.setTransformation(new CircleCrop());
            holder = vh;
        } else {
            holder = new NormalViewHolder(inflateView(R.layout.item_user_info_normal, parent));
        }
        // One handler serves every row; the clicked item is recovered from the view tag set in
        // onBindViewHolder, not from the adapter position.
        holder.itemView.setOnClickListener(this::onItemClick);
        return holder;
    }

    @TrackClick
    private void onItemClick(View v) {
        // Tracking runs before the listener check, so taps are counted even when no listener is
        // set.
        ClickTracker.trackViewOnClick(v);
        if (listener != null) {
            listener.onUserInfoClick((UserData) v.getTag());
        }
    }

    public static class TipViewHolder extends RecyclerView.ViewHolder {
        public Tip tip;

        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
            tip = itemView.findViewById(R.id.tip);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
        }
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        public TextView keyText;
        public TextView valueText;
        public View splitLine;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            keyText = itemView.findViewById(R.id.key);
            valueText = itemView.findViewById(R.id.value);
            splitLine = itemView.findViewById(R.id.item_split_line);
        }
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        public RemoteImageView headImage;
        public View splitLine;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.head);
            splitLine = itemView.findViewById(R.id.item_split_line);
        }
    }

    /**
     * Mutable row model whose meaningful fields depend on the setter used: tip and title rows use
     * only key, input rows use key, value, hint, dataType and optionally data, and image rows use
     * value as the image source. Setters return this for chaining and leave untouched any field
     * they don't assign, so reusing an instance can carry over an earlier hint or data.
     */
    public static class UserData {
        public static final int TYPE_TIP = 1;
        public static final int TYPE_TITLE = 2;
        public static final int TYPE_HEAD = 3;
        public static final int TYPE_NORMAL = 4;

        public static final int DATA_TYPE_1 = 1;
        public static final int DATA_TYPE_2 = 2;
        public static final int DATA_TYPE_3 = 3;
        public static final int DATA_TYPE_4 = 4;
        public static final int DATA_TYPE_5 = 5;
        public static final int DATA_TYPE_6 = 6;
        public static final int DATA_TYPE_7 = 7;
        public static final int DATA_TYPE_8 = 8;
        public static final int DATA_TYPE_9 = 9;
        public static final int DATA_TYPE_10 = 10;
        public static final int DATA_TYPE_11 = 11;
        public static final int DATA_TYPE_12 = 12;
        public static final int DATA_TYPE_13 = 13;
        public static final int DATA_TYPE_14 = 14;
        public static final int DATA_TYPE_15 = 15;

        /**
         * Any value other than TYPE_TIP, TYPE_TITLE or TYPE_HEAD is bound as a normal key/value
         * row.
         */
        public int viewType;
        public int dataType;
        /**
         * Set true only by the input setters; this adapter never reads it.
         */
        public boolean editable;
        public String key;
        public String value;
        public String hint;
        public boolean showSplitLine;
        /**
         * Optional payload; the binder uses it only when it is an Integer status for DATA_TYPE_12
         * rows.
         */
        public Object data;

        public UserData setTipItem(String tip) {
            viewType = TYPE_TIP;
            editable = false;
            key = tip;
            showSplitLine = false;
            return this;
        }

        public UserData setTitleItem(String title) {
            viewType = TYPE_TITLE;
            editable = false;
            key = title;
            showSplitLine = false;
            return this;
        }

        public UserData setInputItem(int dataType, String key, String value, String hint, boolean showSplitLine) {
            viewType = TYPE_NORMAL;
            editable = true;
            this.dataType = dataType;
            this.key = key;
            this.value = value;
            this.hint = hint;
            this.showSplitLine = showSplitLine;
            return this;
        }

        /**
         * Same as setInputItem, but it also stores data, which selects the value color for
         * DATA_TYPE_12 rows.
         */
        public UserData setInputItemWithData(int dataType, String key, String value, String hint, Object data, boolean showSplitLine) {
            viewType = TYPE_NORMAL;
            editable = true;
            this.dataType = dataType;
            this.key = key;
            this.value = value;
            this.hint = hint;
            this.data = data;
            this.showSplitLine = showSplitLine;
            return this;
        }

        /**
         * key is stored but not shown by the head binding; value is taken as a URL or a file path.
         */
        public UserData setImageItem(int dataType, String key, String value, boolean showSplitLine) {
            viewType = TYPE_HEAD;
            editable = false;
            this.dataType = dataType;
            this.key = key;
            this.value = value;
            this.showSplitLine = showSplitLine;
            return this;
        }

        @Override
        public String toString() {
            // Leaves out dataType, editable, showSplitLine and data.
            return "UserData{" +
                    "type=" + viewType +
                    ", key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    ", hint='" + hint + '\'' +
                    '}';
        }
    }

    public interface OnUserInfoListener {
        void onUserInfoClick(UserData userData);
    }
}

/*
 * Shows the resource list of one rich message in a vertical RecyclerView and turns touches on its
 * rows into callbacks. setData keeps the MessageInfo and hands its RichExtra resources to the
 * nested RichTypeAdapter. The adapter picks one of three row layouts from each resource's
 * resourceType. Taps and long presses on a row go to the adapter's RichItemListener. The anonymous
 * listener built in initView forwards them to the outer RichClickListener, adding the stored
 * MessageInfo to resource taps. Either listener may be unset, and then the event is dropped.
 */
package com.evrodor.doctor.module.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemListAdapter;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.MessageInfo;
import com.evrodor.doctor.module.base.service.message.bean.RichExtra;

import transform.CornerTransform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
/**
 * 描述：消息内容类型-富文本类型。
 */
public class MessageRichTypeView extends LinearLayout {
    /**
     * Created in initView from the inflated layout; the adapter below is attached to it there.
     */
    public RecyclerView recyclerView;
    public RichTypeAdapter adapter;
    /**
     * Holds the last value given to setData, null included. Resource taps report this value, so it
     * must match the items shown.
     */
    public MessageInfo messageInfo;
    /**
     * Outer callback, null until setClickListener is called; every forward checks it for null
     * first.
     */
    public RichClickListener clickListener;

    public MessageRichTypeView(Context context) {
        super(context);
        initView();
    }

    public MessageRichTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MessageRichTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor. It is final, so a subclass cannot override a method the
     * constructor calls. Inflating with this view as the root attaches the layout before
     * findViewById runs, so the lookup finds recycler_view. The adapter's listener is bound once
     * here and reads clickListener and messageInfo only when an event happens, so setting them
     * later still takes effect.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.message_rich_type_layout, this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RichTypeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RichTypeAdapter.RichItemListener() {
            @Override
            public void onAddClick() {
                if (clickListener != null) {
                    clickListener.onItemClick();
                }
            }

            @Override
            public void onResourceClick(RichExtra.Resource resource) {
                if (clickListener != null) {
                    clickListener.onResourceClick(messageInfo, resource);
                }
            }
        });
    }

    public void setClickListener(RichClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * With no message or no RichExtra, the adapter is given null instead of keeping the old list,
     * so rows from an earlier message are not passed on.
     */
    public void setData(MessageInfo info) {
        this.messageInfo = info;
        if (info != null && info.getRichExtra() != null) {
            adapter.replaceItems(info.getRichExtra().resource);
        } else {
            adapter.replaceItems(null);
        }
    }


    /**
     * 描述：富文本类型的adapter
     */
    public static class RichTypeAdapter extends ItemListAdapter<RecyclerView.ViewHolder, RichExtra.Resource> {
        /**
         * One transform shared by all rows, built once per adapter from the dp_8 dimension in
         * pixels and applied to each cover before it loads.
         */
        public final CornerTransform spaceDecoration = new CornerTransform(ResUtils.getDimenPixelSize(R.dimen.dp_8), 0);
        /**
         * Set through setOnItemClickListener; every click handler below tolerates null.
         */
        public RichItemListener itemListener;

        @Override
        public int getItemViewType(int position) {
            // resourceType 1 and 2 map to their own layouts. Any other value, including 0 or a
            // negative one, falls into type 3, the text-image row; for example, resourceType 7 is
            // drawn as a text-image row.
            int resourceType = getItem(position).resourceType;
            if (resourceType == 1) {
                return 1;
            } else if (resourceType == 2) {
                return 2;
            } else {
                return 3;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            // Must stay in step with getItemViewType. The type chosen there decides the holder
            // class, and onBindViewHolder picks its branch by that class.
            if (viewType == 1) {
                View view = inflateView(R.layout.item_message_title_image, parent);
                viewHolder = new TitleImageViewHolder(view);
            } else if (viewType == 2) {
                View view = inflateView(R.layout.item_message_title_video, parent);
                viewHolder = new VideoViewHolder(view);
            } else {
                View view = inflateView(R.layout.item_message_text_image, parent);
                viewHolder = new TextImageViewHolder(view);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Listeners are set again on every bind, replacing those of the row's previous item,
            // so a recycled row reports its current resource.
            RichExtra.Resource resource = getItem(position);
            if (holder instanceof TitleImageViewHolder) {
                TitleImageViewHolder viewHolder = (TitleImageViewHolder) holder;
                viewHolder.title.setText(resource.title);
                viewHolder.cover.setTransformation(spaceDecoration);
                // The title-image row loads resourceUrl while the other two rows load url, so a
                // resource's layout decides which field must be filled.
                viewHolder.cover.loadUrl(resource.resourceUrl, R.drawable.ic_default);

                holder.itemView.setOnClickListener(v -> onTitleImageClicked(resource, v));
                holder.itemView.setOnLongClickListener(v -> onTitleImageLongClicked(v));

            } else if (holder instanceof VideoViewHolder) {
                VideoViewHolder viewHolder = (VideoViewHolder) holder;
                viewHolder.title.setText(resource.title);
                viewHolder.cover.setTransformation(spaceDecoration);
                viewHolder.cover.loadUrl(resource.url, R.drawable.ic_default);

                holder.itemView.setOnClickListener(v -> onVideoClicked(resource, v));
                holder.itemView.setOnLongClickListener(v -> onVideoLongClicked(v));

            } else if (holder instanceof TextImageViewHolder) {
                TextImageViewHolder viewHolder = (TextImageViewHolder) holder;
                viewHolder.title.setText(resource.title);
                viewHolder.cover.setTransformation(spaceDecoration);
                viewHolder.cover.loadUrl(resource.url, R.drawable.ic_default);

                holder.itemView.setOnClickListener(v -> onTextImageClicked(resource, v));
                holder.itemView.setOnLongClickListener(v -> onTextImageLongClicked(v));
            }
        }

        @TrackClick
        private void onTitleImageClicked(RichExtra.Resource resource, View view) {
            ClickTracker.trackViewOnClick(view);
            if (itemListener != null) {
                itemListener.onResourceClick(resource);
            }
        }

        /**
         * Returns true so the long press is consumed and no click follows it; the other two
         * long-press handlers do the same.
         */
        private boolean onTitleImageLongClicked(View view) {
            if (itemListener != null) {
                itemListener.onAddClick();
            }
            return true;
        }

        @TrackClick
        private void onVideoClicked(RichExtra.Resource resource, View view) {
            ClickTracker.trackViewOnClick(view);
            if (itemListener != null) {
                itemListener.onResourceClick(resource);
            }
        }

        private boolean onVideoLongClicked(View view) {
            if (itemListener != null) {
                itemListener.onAddClick();
            }
            return true;
        }

        @TrackClick
        private void onTextImageClicked(RichExtra.Resource resource, View view) {
            ClickTracker.trackViewOnClick(view);
            if (itemListener != null) {
                itemListener.onResourceClick(resource);
            }
        }

        private boolean onTextImageLongClicked(View view) {
            if (itemListener != null) {
                itemListener.onAddClick();
            }
            return true;
        }

        /**
         * Holder for type 1. Its cover is found by the id image, while the other two holders use
         * iv_cover.
         */
        public static class TitleImageViewHolder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final RemoteImageView cover;

            public TitleImageViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_title);
                cover = itemView.findViewById(R.id.image);
            }
        }

        public static class VideoViewHolder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final RemoteImageView cover;

            public VideoViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_title);
                cover = itemView.findViewById(R.id.iv_cover);
            }
        }

        public static class TextImageViewHolder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final RemoteImageView cover;

            public TextImageViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_title);
                cover = itemView.findViewById(R.id.iv_cover);
            }
        }

        public void setOnItemClickListener(RichItemListener itemListener) {
            this.itemListener = itemListener;
        }

        /**
         * Internal bridge to MessageRichTypeView, set once in initView.
         */
        public interface RichItemListener {
            void onAddClick();

            void onResourceClick(RichExtra.Resource resource);
        }
    }

    /**
     * Contract for users of this view: onItemClick comes from long presses, and onResourceClick
     * comes from taps, with the message given to setData.
     */
    public interface RichClickListener {
        void onItemClick();

        void onResourceClick(MessageInfo messageInfo, RichExtra.Resource resource);
    }
}

/*
 * Renders a message's template resources inside an ExpandableLayout, one RecyclerView row per
 * resource. setData resets the expand state and then replaces the adapter's items. TemplateAdapter
 * maps each resource's type string to one of six view types, inflates the matching row and binds
 * its typed extra. Image, link and video rows handle their own taps by opening a detail screen, a
 * URL or a video. Taps and long presses on a whole row go through TemplateItemListener to the
 * outer TemplateClickListener. Images load with Glide into a CustomTarget kept in the view's tag,
 * and when the bitmap arrives the view's height is set to match its aspect ratio.
 */
package com.evrodor.doctor.module.message.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemListAdapter;
import app.media.PageRouter;
import app.router.ChatRouter;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrodor.common.util.GsonUtils;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.ExpandableLayout;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.bean.TemplateExtra;
import com.evrodor.doctor.module.message.ui.MessageImageDetailActivity;

import transform.CornerTransform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;

/**
 * 描述：可收拢的消息体布局
 */
public class MessageTemplateView extends LinearLayout {
    /**
     * View type ids returned by getItemViewType; onCreateViewHolder must test the same values.
     * TYPE_UNRECOGNIZED catches any type string not listed.
     */
    public static final int TYPE_MAP = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_LINK = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_UNRECOGNIZED = 5;

    public RecyclerView recyclerView;
    public TemplateAdapter adapter;
    public ExpandableLayout expandLayout;

    /**
     * Outer callback; it may stay null, and then row events are dropped.
     */
    public TemplateClickListener clickListener;

    public MessageTemplateView(Context context) {
        super(context);
        initView();
    }

    public MessageTemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MessageTemplateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shared by all constructors and final, so no constructor calls an overridable method. The
     * layout must be inflated into this view before expand_layout and recycler_view can be found.
     * The ExpandableLayout is handed to the adapter when the adapter is built.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.message_template_layout, this);
        expandLayout = findViewById(R.id.expand_layout);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TemplateAdapter(expandLayout);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TemplateAdapter.TemplateItemListener() {
            @Override
            public void onItemClick() {
                if (clickListener != null) {
                    clickListener.onExpandClick();
                }
            }

            @Override
            public void onItemLongClick() {
                if (clickListener != null) {
                    clickListener.onCollapseClick();
                }
            }
        });
    }

    public interface TemplateClickListener {
        void onExpandClick();

        void onCollapseClick();
    }

    public void setClickListener(TemplateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The expand state is reset before the new items go in, so a reused view does not keep the
     * expanded or collapsed state of the previous message.
     */
    public void setData(List<TemplateExtra.Resource> data) {
        expandLayout.resetExpandState();
        adapter.replaceItems(data);
    }

    /**
     * Adapter
     */
    public static class TemplateAdapter extends ItemListAdapter<RecyclerView.ViewHolder, TemplateExtra.Resource> {
        public TemplateItemListener itemListener;
        public ExpandableLayout expandLayout;

        public TemplateAdapter(ExpandableLayout expand) {
            expandLayout = expand;
        }

        @Override
        public int getItemViewType(int position) {
            // Matching is exact and case-sensitive. A null type, or for example "Image", gives
            // TYPE_UNRECOGNIZED and a blank row.
            String type = getItem(position).type;
            if ("map".equals(type)) {
                return TYPE_MAP;
            } else if ("text".equals(type)) {
                return TYPE_TEXT;
            } else if ("image".equals(type)) {
                return TYPE_IMAGE;
            } else if ("link".equals(type)) {
                return TYPE_LINK;
            } else if ("video".equals(type)) {
                return TYPE_VIDEO;
            } else {
                return TYPE_UNRECOGNIZED;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            // Each branch inflates a different layout, and the holder class created here is what
            // onBindViewHolder checks with instanceof.
            if (viewType == TYPE_MAP) {
                View view = inflateView(R.layout.item_message_template_map, parent);
                viewHolder = new MapViewHolder(view);
            } else if (viewType == TYPE_TEXT) {
                View view = inflateView(R.layout.item_message_template_text, parent);
                viewHolder = new TextViewHolder(view);
            } else if (viewType == TYPE_IMAGE) {
                View view = inflateView(R.layout.item_message_template_image, parent);
                viewHolder = new ImageViewHolder(view);
            } else if (viewType == TYPE_LINK) {
                View view = inflateView(R.layout.item_message_template_link, parent);
                viewHolder = new LinkViewHolder(view);
            } else if (viewType == TYPE_VIDEO) {
                View view = inflateView(R.layout.item_message_template_video, parent);
                viewHolder = new TemplateVideoViewHolder(view);
            } else {
                View view = inflateView(R.layout.item_message_template_unrecognized, parent);
                viewHolder = new UnrecognizedViewHolder(view);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TemplateExtra.Resource resource = getItem(position);
            // A null resource or extra skips binding entirely, click listeners included, so a
            // recycled row keeps whatever its last item set on it.
            if (resource != null && resource.extra != null) {
                TemplateExtra.Resource.ResourceExtra extra = resource.extra;
                if (holder instanceof MapViewHolder) {
                    // The extra's class is checked apart from the holder's class. A type string
                    // that disagrees with the parsed extra leaves the row's views as they were.
                    if (extra instanceof TemplateExtra.Resource.MapResourceExtra) {
                        TemplateExtra.Resource.MapResourceExtra mExtra = (TemplateExtra.Resource.MapResourceExtra) extra;
                        MapViewHolder viewHolder = (MapViewHolder) holder;
                        // The key gets a full-width colon appended, so key "A" shows as "A：".
                        viewHolder.keyView.setText(String.format("%s：", mExtra.key));
                        viewHolder.valueView.setText(mExtra.value);
                    }
                } else if (holder instanceof TextViewHolder) {
                    if (extra instanceof TemplateExtra.Resource.TextResourceExtra) {
                        TemplateExtra.Resource.TextResourceExtra textExtra = (TemplateExtra.Resource.TextResourceExtra) extra;
                        TextViewHolder viewHolder = (TextViewHolder) holder;
                        viewHolder.textView.setText(Html.fromHtml(textExtra.text));
                    }
                } else if (holder instanceof ImageViewHolder) {
                    if (extra instanceof TemplateExtra.Resource.ImageResourceExtra) {
                        TemplateExtra.Resource.ImageResourceExtra imageExtra = (TemplateExtra.Resource.ImageResourceExtra) extra;
                        ImageViewHolder viewHolder = (ImageViewHolder) holder;
                        viewHolder.bindImage(imageExtra);
                    }
                } else if (holder instanceof LinkViewHolder) {
                    if (extra instanceof TemplateExtra.Resource.LinkResourceExtra) {
                        TemplateExtra.Resource.LinkResourceExtra linkExtra = (TemplateExtra.Resource.LinkResourceExtra) extra;
                        LinkViewHolder viewHolder = (LinkViewHolder) holder;
                        viewHolder.bind(linkExtra);
                    }
                } else if (holder instanceof TemplateVideoViewHolder) {
                    if (extra instanceof TemplateExtra.Resource.VideoResourceExtra) {
                        TemplateExtra.Resource.VideoResourceExtra videoExtra =
                                (TemplateExtra.Resource.VideoResourceExtra) extra;
                        TemplateVideoViewHolder viewHolder = (TemplateVideoViewHolder) holder;
                        viewHolder.bind(videoExtra);
                    }
                }

                // Set for every row type that has an extra, the unrecognized row included. It
                // replaces the listeners from the row's earlier binding.
                holder.itemView.setOnClickListener(v -> onItemClick(v));
                holder.itemView.setOnLongClickListener(v -> onItemLongClick(v));
            }
        }

        /**
         * A tap records the click and then calls the listener's onItemLongClick, which initView
         * turns into onCollapseClick.
         */
        @TrackClick
        private void onItemClick(View view) {
            ClickTracker.trackViewOnClick(view);
            if (itemListener != null) {
                itemListener.onItemLongClick();
            }
        }

        /**
         * A long press calls the listener's onItemClick, which leads to onExpandClick. It returns
         * true so no tap follows.
         */
        private boolean onItemLongClick(View view) {
            if (itemListener != null) {
                itemListener.onItemClick();
            }
            return true;
        }


        /**
         * ViewHolder
         */
        public static class MapViewHolder extends RecyclerView.ViewHolder {
            public final TextView keyView;
            public final TextView valueView;

            public MapViewHolder(View itemView) {
                super(itemView);
                keyView = itemView.findViewById(R.id.tv_key);
                valueView = itemView.findViewById(R.id.tv_value);
            }
        }

        public static class TextViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public TextViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv_expandable_content);
            }
        }

        public static class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_image);
            }

            /**
             * A null extra returns before touching the view, leaving the image and listener from
             * the last bind. Otherwise the image loads through the aspect-fit loader below, and a
             * tap opens MessageImageDetailActivity with the whole extra turned into JSON.
             */
            public final void bindImage(TemplateExtra.Resource.ImageResourceExtra extra) {
                if (extra == null) {
                    return;
                }
                loadImage(imageView, extra.imageUrl);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @TrackClick
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackViewOnClick(v);
                        MessageImageDetailActivity.start(imageView.getContext(), GsonUtils.toJson(extra));
                    }
                });
            }
        }

        public static class LinkViewHolder extends RecyclerView.ViewHolder {
            public ViewGroup linkLayout;
            public TextView titleView;
            public RemoteImageView coverView;

            public LinkViewHolder(@NonNull View itemView) {
                super(itemView);
                linkLayout = itemView.findViewById(R.id.link_layout);
                titleView = itemView.findViewById(R.id.tv_link_title);
                coverView = itemView.findViewById(R.id.riv_link_cover);
            }

            /**
             * A new right-corner transform is built on each bind from the dp_16 dimension in
             * pixels. The whole link_layout, not just the cover, opens linkUrl through PageRouter
             * when tapped.
             */
            public void bind(TemplateExtra.Resource.LinkResourceExtra extra) {
                if (extra == null) {
                    return;
                }
                titleView.setText(extra.linkTitle);
                CornerTransform cornerTransform = new CornerTransform(
                        ResUtils.getDimenPixelSize(R.dimen.dp_16), 0, CornerTransform.CornerType.RIGHT);
                coverView.setTransformation(cornerTransform);
                coverView.loadUrl(extra.linkCover, -1);
                linkLayout.setOnClickListener(new View.OnClickListener() {
                    @TrackClick
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackViewOnClick(v);
                        PageRouter.openUrl(linkLayout.getContext(), extra.linkUrl);
                    }
                });
            }
        }

        public static class TemplateVideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView cover;

            public TemplateVideoViewHolder(@NonNull View itemView) {
                super(itemView);
                cover = itemView.findViewById(R.id.iv_video);
            }

            /**
             * The cover shows videoImg through the same loader as images. Tapping it hands both
             * the video URL and the cover URL to ChatRouter.
             */
            public void bind(TemplateExtra.Resource.VideoResourceExtra extra) {
                if (extra == null) {
                    return;
                }
                loadImage(cover, extra.videoImg);
                cover.setOnClickListener(new View.OnClickListener() {
                    @TrackClick
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackViewOnClick(v);
                        ChatRouter.openVideo(cover.getContext(), extra.videoUrl, extra.videoImg);
                    }
                });
            }
        }

        /**
         * Holds no views; its layout is inflated, but nothing is bound to it.
         */
        public static class UnrecognizedViewHolder extends RecyclerView.ViewHolder {

            public UnrecognizedViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * 描述：其他辅助方法集合
         */
        public static void loadImage(ImageView imageView, String url) {
            loadImageWithGlide(imageView, url);
        }

        /**
         * Loads url into imageView as a bitmap with rounded corners and resizes the view to fit
         * it. The Glide target is stored on the view itself as a tag under the id iv_image, so
         * this method, not the holder, handles clearing it.
         */
        public static void loadImageWithGlide(ImageView imageView, String url) {
            // A recycled row first drops the load it started for its previous image, which would
            // otherwise land later and overwrite this one.
            Object previousLoad = imageView.getTag(R.id.iv_image);
            if (previousLoad instanceof CustomTarget) {
                Glide.with(imageView.getContext()).clear((CustomTarget<?>) previousLoad);
            }
            // An empty or null url shows the placeholder at the fixed dp_250 height instead of
            // requesting anything.
            if (TextUtils.isEmpty(url)) {
                setPlaceholder(imageView);
                return;
            }

            // The radius comes from the dp_8 dimension, cut down to whole pixels.
            int radius = (int) imageView.getContext().getResources().getDimension(R.dimen.dp_8);
            CornerTransform transform = new CornerTransform(radius, 0);
            CustomTarget<Bitmap> load = Glide.with(imageView.getContext()).asBitmap()
                    .load(url)
                    .transform(transform)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed load falls back to the same placeholder and fixed height as
                            // an empty url.
                            resetImage(imageView);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // These are the dimensions of the bitmap as delivered after the
                            // transform. They are read as floats so the ratio below is not integer
                            // division.
                            final float width = resource.getWidth();
                            final float height = resource.getHeight();
                            // Scale the view height to keep the bitmap's aspect ratio
                            imageView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Posted so the measured width is read after layout. The
                                    // height is the width divided by width/height: a 1200×600
                                    // bitmap in a 540-pixel-wide view gives 540 / 2.0 = 270. The
                                    // cast drops any fraction.
                                    imageView.getLayoutParams().height =
                                            (int) ((imageView.getMeasuredWidth()) / (width / height));
                                    imageView.requestLayout();
                                    imageView.setImageBitmap(resource);
                                }
                            });
                        }
                    });
            // into() returns the same target that was passed to it, and that target is what gets
            // stored here.
            imageView.setTag(R.id.iv_image, load);
        }

        public static void resetImage(ImageView imageView) {
            setPlaceholder(imageView);
        }

        /**
         * Resets both the height and the drawable, undoing any aspect-fit height left by an
         * earlier bitmap.
         */
        public static void setPlaceholder(ImageView imageView) {
            imageView.getLayoutParams().height =
                    (int) imageView.getResources().getDimension(R.dimen.dp_250);
            imageView.requestLayout();
            imageView.setImageResource(R.drawable.ic_default);
        }

        public void setOnItemClickListener(TemplateItemListener itemListener) {
            this.itemListener = itemListener;
        }

        /**
         * Internal bridge to MessageTemplateView, set in initView. The tap and long-press handlers
         * above decide which method each gesture reaches.
         */
        public interface TemplateItemListener {
            void onItemClick();

            void onItemLongClick();
        }
    }
}

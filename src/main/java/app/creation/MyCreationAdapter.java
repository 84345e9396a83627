/*
 * Lazy list adapter for a user's creations that draws each item's cover by content type and shows
 * its publish and share state as colored status labels and action buttons. getItemViewType returns
 * the item's contentType, onCreateViewHolder maps it to a video, PPT or image holder, and
 * onBindViewHolder fills the shared fields before bindDetail loads the cover. All rows use the
 * same click handlers. At click time the handlers read the bound position from each view's tag,
 * fetch that item and pass it to the single OnCreationClickListener. Themes are enums that color a
 * RoundRectTextView.
 */
package app.creation;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.GsonUtils;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.list.NoHeaderLazyListAdapter;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Course;
import com.evrodor.doctor.module.base.service.creation.model.MyCreationListModel;
import com.evrodor.doctor.module.base.service.creation.param.PPTParam;

public class MyCreationAdapter extends NoHeaderLazyListAdapter<MyCreationAdapter.BaseViewHolder, MyCreationListModel.CreationDetail> {

    /**
     * View types reuse the model's content type constants, so getItemViewType can return
     * contentType directly; any other value gets the plain image holder.
     */
    public static final int VIDEO_TYPE = MyCreationListModel.CreationDetail.Video;
    public static final int PPT_TYPE = MyCreationListModel.CreationDetail.PPT;

    /**
     * A color scheme applied to a rounded label or button after its text is set; see
     * applyThemeText.
     */
    public interface Theme {
        void apply(RoundRectTextView view);
    }

    /**
     * Colors for status labels. Only text and fill are set, so the border keeps whatever the view
     * already has.
     */
    public enum ReviewStatus implements Theme {

        NOT_REVIEW(R.color.gray_97969b, R.color.gray_f6f6f6),
        UNDER_REVIEW(R.color.red_f4802e, R.color.gray_FEF1E9),
        REVIEW_FAILED(R.color.red_dc5f4f, R.color.gray_FFEDEB),
        REVIEW_PASSED(R.color.theme_color, R.color.gray_EBFFEB),
        SUCCEED(R.color.theme_web_link_blue, R.color.gray_EFF2F8),

        ;

        public int textColor;
        public int rectColor;

        ReviewStatus(
                int textColor,
                int rectColor) {
            this.textColor = textColor;
            this.rectColor = rectColor;
        }

        @Override
        public void apply(RoundRectTextView view) {
            view.setTextColor(ResUtils.getColor(textColor));
            view.setRectColor(ResUtils.getColor(rectColor));
        }
    }

    /**
     * Colors for action buttons; unlike ReviewStatus, this also sets the border, and SUBMIT and
     * CANCEL each use the same color for text and border.
     */
    public enum ButtonTheme implements Theme {

        SUBMIT(R.color.color_primary, R.color.theme_color_alpha_6, R.color.color_primary),
        CANCEL(R.color.gray_97969b, R.color.gray_97969b_alpha_6, R.color.gray_97969b),

        ;

        public int textColor;
        public int rectColor;
        public int borderColor;

        ButtonTheme(
                int textColor,
                int rectColor,
                int borderColor) {
            this.textColor = textColor;
            this.rectColor = rectColor;
            this.borderColor = borderColor;
        }

        @Override
        public void apply(RoundRectTextView view) {
            view.setTextColor(ResUtils.getColor(textColor));
            view.setBorderColor(ResUtils.getColor(borderColor));
            view.setRectColor(ResUtils.getColor(rectColor));
        }
    }

    /**
     * Set at construction; only -1 changes behavior here, giving a tip text when the list is
     * empty.
     */
    public final int creationType;

    public MyCreationAdapter(int creationType) {
        this.creationType = creationType;
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflateView(R.layout.item_my_creation_layout, parent);
        BaseViewHolder holder;
        if (viewType == VIDEO_TYPE) {
            holder = new VideoViewHolder(itemView);
        } else if (viewType == PPT_TYPE) {
            holder = new PptViewHolder(itemView);
        } else {
            holder = new ImageViewHolder(itemView);
        }

        // Handlers are attached once per holder, not per bind, so they cannot capture the item;
        // they read the position from the tag set in onBindViewHolder.
        holder.itemView.setOnClickListener(v -> onPreviewClick(v));
        holder.shareButton.setOnClickListener(v -> onShareClick(v));
        holder.publishButton.setOnClickListener(v -> onPublishClick(v));
        holder.deleteButton.setOnClickListener(v -> onDeleteClick(v));
        holder.editButton.setOnClickListener(v -> onEditClick(v));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        MyCreationListModel.CreationDetail detail = getItem(position);

        holder.bindDetail(detail);
        // Every clickable view gets the position, because the shared handlers cast getTag() to int
        // and use it as an index into items.
        holder.itemView.setTag(position);
        holder.shareButton.setTag(position);
        holder.publishButton.setTag(position);
        holder.deleteButton.setTag(position);
        holder.editButton.setTag(position);

        holder.titleView.setText(detail.title);
        holder.createTimeView.setText(detail.getCreateTimeFormat());

        // The count label shows only when the count is positive; for example, 3 shows "3" followed
        // by the fixed suffix, and zero or less hides the label.
        if (detail.chooseNum > 0) {
            holder.chooseNumView.setVisibility(View.VISIBLE);
            holder.chooseNumView.setText(detail.chooseNum + "名医生选用");
        } else {
            holder.chooseNumView.setVisibility(View.GONE);
        }

        // Share state is drawn first so the publish branches below can override it. Recycled
        // holders are reset because every branch either hides a share view or shows it through
        // applyTheme, which sets VISIBLE.
        if (detail.isNotShare()) {
            holder.shareStatusView.setVisibility(View.GONE);
            holder.shareButton.setVisibility(View.GONE);
        } else if (detail.isShareVerifying()) {
            applyTheme(holder.shareStatusView, ReviewStatus.UNDER_REVIEW, R.string.share_verifying);
            applyTheme(holder.shareButton, ButtonTheme.CANCEL, R.string.cancel_share_review);
        } else if (detail.isShareReject()) {
            applyTheme(holder.shareStatusView, ReviewStatus.NOT_REVIEW, R.string.my_creation_not_shared);
            applyTheme(holder.shareButton, ButtonTheme.SUBMIT, R.string.setting_share_scope);
        } else if (detail.isSharePass()) {
            applyThemeText(holder.shareStatusView, ReviewStatus.SUCCEED, detail.shareRegionName);
            applyTheme(holder.shareButton, ButtonTheme.SUBMIT, R.string.setting_share_scope);
        } else {
            // A share state that matches none of the checks shows an error label in the failed
            // color and no button.
            applyThemeText(holder.shareStatusView, ReviewStatus.REVIEW_FAILED, "未知错误");
            holder.shareButton.setVisibility(View.GONE);
        }

        // Publish state may change the share views: a rejection hides them, and success or pass
        // turns a not-shared item's hidden share views back on with the not-shared label and the
        // share-scope button. Example: an item that is not shared and has passed review ends with
        // a REVIEW_PASSED publish label, a SUBMIT publish button and a NOT_REVIEW share label.
        if (detail.isNotPublish()) {
            applyTheme(holder.publishStatusView, ReviewStatus.NOT_REVIEW, R.string.not_publish);
            applyTheme(holder.publishButton, ButtonTheme.SUBMIT, R.string.publish);
            holder.rejectReasonView.setVisibility(View.GONE);
        } else if (detail.isPublishVerifying()) {
            applyTheme(holder.publishStatusView, ReviewStatus.UNDER_REVIEW, R.string.publish_verifying);
            applyTheme(holder.publishButton, ButtonTheme.CANCEL, R.string.cancel_publish_review);
            holder.rejectReasonView.setVisibility(View.GONE);
        } else if (detail.isPublishReject()) {
            applyTheme(holder.publishStatusView, ReviewStatus.REVIEW_FAILED, R.string.publish_rejected);
            holder.publishButton.setVisibility(View.GONE);
            holder.shareStatusView.setVisibility(View.GONE);
            holder.shareButton.setVisibility(View.GONE);
            holder.rejectReasonView.setVisibility(View.VISIBLE);
            holder.rejectReasonView.setText(detail.auditRefuseReason);
        } else if (detail.isPublishSuccess()) {
            applyTheme(holder.publishStatusView, ReviewStatus.SUCCEED, R.string.publish_succeed);
            applyTheme(holder.publishButton, ButtonTheme.CANCEL, R.string.creation_publish_cancel);
            holder.rejectReasonView.setVisibility(View.GONE);

            if (detail.isNotShare()) {
                applyTheme(holder.shareStatusView, ReviewStatus.NOT_REVIEW, R.string.my_creation_not_shared);
                applyTheme(holder.shareButton, ButtonTheme.SUBMIT, R.string.setting_share_scope);
            }
        } else if (detail.isPublishPass()) {
            applyTheme(holder.publishStatusView, ReviewStatus.REVIEW_PASSED, R.string.publish_passed);
            applyTheme(holder.publishButton, ButtonTheme.SUBMIT, R.string.publish);
            holder.rejectReasonView.setVisibility(View.GONE);

            if (detail.isNotShare()) {
                applyTheme(holder.shareStatusView, ReviewStatus.NOT_REVIEW, R.string.my_creation_not_shared);
                applyTheme(holder.shareButton, ButtonTheme.SUBMIT, R.string.setting_share_scope);
            }
        } else {
            applyThemeText(holder.publishStatusView, ReviewStatus.REVIEW_FAILED, "未知错误");
            holder.publishButton.setVisibility(View.GONE);
            holder.rejectReasonView.setVisibility(View.GONE);
        }

        // Shown over the item when it is off the shelf, regardless of the publish and share
        // states.
        holder.blockedView.setVisibility(detail.isOffTheShelf() ? View.VISIBLE : View.GONE);
    }

    /**
     * Resolves the string resource and delegates, so both entry points share the same visibility
     * and theming steps.
     */
    public final void applyTheme(RoundRectTextView view, Theme theme, @StringRes int textId) {
        applyThemeText(view, theme, ResUtils.getString(textId));
    }

    /**
     * Forces the view visible before theming, which undoes a GONE left on a recycled holder by an
     * earlier bind.
     */
    public final void applyThemeText(RoundRectTextView view, Theme theme, String text) {
        view.setVisibility(View.VISIBLE);
        view.setText(text);
        theme.apply(view);
    }

    @Override
    public String getEmptyMessage() {
        // Only -1 yields a tip text; every other type yields an empty message.
        if (creationType == -1) {
            return ResUtils.getString(R.string.share_creation_no_data_tip);
        }

        return "";
    }

    @Override
    public int getEmptyStatusCode() {
        return R.drawable.prompt_empty;
    }

    /**
     * Reads contentType from the item at this position; the value picks the holder class in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        MyCreationListModel.CreationDetail detail = getItem(position);
        return detail.contentType;
    }

    /**
     * Tracks the tap, then passes only the item's previewUrl. When no listener is set, nothing
     * happens after tracking.
     */
    @TrackClick
    private void onPreviewClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (listener != null) {
            // The tag holds the position bound in onBindViewHolder, cast back from Object to int.
            MyCreationListModel.CreationDetail detail = items.get((int) v.getTag());
            listener.onPreview(detail.previewUrl);
        }
    }

    /**
     * Same flow as onPreviewClick, but this handler passes the whole item.
     */
    @TrackClick
    private void onShareClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (listener != null) {
            MyCreationListModel.CreationDetail detail = items.get((int) v.getTag());
            listener.onShare(detail);
        }
    }

    @TrackClick
    private void onPublishClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (listener != null) {
            MyCreationListModel.CreationDetail detail = items.get((int) v.getTag());
            listener.onPublish(detail);
        }
    }

    @TrackClick
    private void onDeleteClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (listener != null) {
            MyCreationListModel.CreationDetail detail = items.get((int) v.getTag());
            listener.onDelete(detail);
        }
    }

    @TrackClick
    private void onEditClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (listener != null) {
            MyCreationListModel.CreationDetail detail = items.get((int) v.getTag());
            listener.onEdit(detail);
        }
    }

    /**
     * Scans from the top and scrolls to the first item whose id matches; a null id or no match
     * leaves the list where it is.
     */
    public void scrollToCreation(Long creationId) {
        if (creationId == null) {
            return;
        }

        for (int i = 0; i < getItemCount(); i++) {
            MyCreationListModel.CreationDetail detail = getItem(i);
            if (detail.id == creationId) {
                recyclerView.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Holds the views that every item layout shares, looked up once in the constructor. bindDetail
     * is an empty hook that subclasses override to draw the cover.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView createTimeView;
        public TextView chooseNumView;
        public RoundRectTextView publishStatusView;
        public RoundRectTextView shareStatusView;
        public RoundRectTextView publishButton;
        public RoundRectTextView shareButton;
        public View deleteButton;
        public View editButton;
        public TextView rejectReasonView;
        public View blockedView;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            blockedView = itemView.findViewById(R.id.content_blocked);
            titleView = itemView.findViewById(R.id.title_tv);
            createTimeView = itemView.findViewById(R.id.create_time_tv);
            chooseNumView = itemView.findViewById(R.id.choose_num_tv);
            publishStatusView = itemView.findViewById(R.id.publish_status_tv);
            shareStatusView = itemView.findViewById(R.id.share_status_tv);
            publishButton = itemView.findViewById(R.id.publish_btn);
            shareButton = itemView.findViewById(R.id.share_btn);
            deleteButton = itemView.findViewById(R.id.delete_btn);
            editButton = itemView.findViewById(R.id.edit_btn);
            rejectReasonView = itemView.findViewById(R.id.publish_reject_reason_tv);
        }

        public void bindDetail(MyCreationListModel.CreationDetail detail) {

        }
    }

    /**
     * Used for any content type other than video and PPT. The play icon is hidden once here, and
     * only the subclasses show it.
     */
    public static class ImageViewHolder extends BaseViewHolder {

        public RemoteImageView image;
        public ImageView playIcon;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.img);
            playIcon = itemView.findViewById(R.id.play_iv);
            playIcon.setVisibility(View.GONE);
        }

        @Override
        public void bindDetail(MyCreationListModel.CreationDetail detail) {
            // The resource path is parsed as an image resource, and its imgUrl becomes the cover.
            Course.ImageRes imageRes = Course.ImageRes.parse(detail.resourcePath);
            loadImage(imageRes.imgUrl);
        }

        /**
         * Every cover loads through here with rounded corners sized by the dp_8 dimension.
         */
        public void loadImage(String url) {
            image.loadUrlWithCorner(url, ResUtils.getDimenPixelSize(R.dimen.dp_8));
        }
    }

    public static class VideoViewHolder extends ImageViewHolder {

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindDetail(MyCreationListModel.CreationDetail detail) {
            // The play icon is shown on every bind, and holders of this class never hide it.
            playIcon.setVisibility(View.VISIBLE);
            Course.VideoRes videoRes = Course.VideoRes.parse(detail.resourcePath);
            String url = videoRes.imgUrl;
            // Uses the video's image URL as the cover and falls back to the video URL when the
            // image URL is null or empty.
            loadImage(TextUtils.isEmpty(url) ? videoRes.videoUrl : url);
        }
    }

    public static class PptViewHolder extends ImageViewHolder {

        public PptViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindDetail(MyCreationListModel.CreationDetail detail) {
            playIcon.setVisibility(View.VISIBLE);
            PPTParam pptParam = GsonUtils.fromJsonOrNull(detail.resourcePath, PPTParam.class);
            // The cover is the first slide's image; an unparsable resource or a missing or empty
            // slide list passes an empty string to loadImage.
            if (pptParam != null && pptParam.contentArr != null && !pptParam.contentArr.isEmpty()) {
                loadImage(pptParam.contentArr.get(0).imgUrl);
            } else {
                loadImage("");
            }
        }
    }

    /**
     * Single click receiver for all rows; every handler checks it for null before using it.
     */
    public OnCreationClickListener listener;

    public void setOnCreationClickListener(OnCreationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the five row actions: preview gets only the URL, and the others get the full
     * item.
     */
    public interface OnCreationClickListener {
        void onPreview(String url);

        void onShare(MyCreationListModel.CreationDetail item);

        void onPublish(MyCreationListModel.CreationDetail item);

        void onDelete(MyCreationListModel.CreationDetail item);

        void onEdit(MyCreationListModel.CreationDetail detail);
    }
}

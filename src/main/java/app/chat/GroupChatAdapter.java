/*
 * Shows the fixed sections of a group chat: member preview, announcement, notice and a suggestion
 * entry. Each section is a Slot whose index is both its view type and its identity, and whose rank
 * fixes its place in the list. addItem keeps slots ordered by rank, updateItem swaps the payload
 * of the slot with a matching index or adds it if none exists, and binding casts the payload to
 * what that index expects. Taps on the "check all" area and on the suggestion row are forwarded to
 * GroupActionListener.
 */
package app.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemListAdapter;
import app.adapter.Slot;
import app.chat2.HtmlMessageUtils;
import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.model.GroupChatNoticeModel;
import com.evrodor.doctor.module.message.widget.GroupChatUserInfoView;

import java.util.List;

public class GroupChatAdapter extends ItemListAdapter<RecyclerView.ViewHolder, Slot> {
    /**
     * These values are Slot indexes and view types at once; a slot with any other index makes
     * onCreateViewHolder return null.
     */
    public static final int TYPE_USER_INFO = 0;
    public static final int TYPE_ANNOUNCEMENT = 1;
    public static final int TYPE_NOTICE = 2;
    public static final int TYPE_SUGGEST = 3;

    public interface GroupActionListener {
        void onUserInfoClicked();

        void onSuggestClicked();
    }

    /**
     * May be null; both click handlers check it before forwarding.
     */
    public GroupActionListener listener;

    /**
     * Returns the insertion position, or -1 both for a null item and for an append, so -1 does not
     * mean failure. With ranks 1 and 3 listed, adding rank 2 returns 1; adding rank 3 appends
     * after the existing 3 and returns -1, since only a strictly greater rank stops the scan.
     */
    @Override
    public int addItem(Slot item) {
        int addPosition = -1;
        if (item != null) {
            // 插入到第一个排序值更大的项之前，没有则追加到末尾
            for (int i = 0; i < items.size(); i++) {
                Slot exist = items.get(i);
                if (item.rank < exist.rank) {
                    addPosition = i;
                    break;
                }
            }
            if (addPosition == -1) {
                items.add(item);
            } else {
                items.add(addPosition, item);
            }
            // After an append the new row is the last one, at size minus one.
            notifyItemRangeInserted(addPosition == -1 ? items.size() - 1 : addPosition, 1);
        }
        return addPosition;
    }

    /**
     * Matches on index only, so the new item's rank is ignored when a slot with that index already
     * exists; only the payload is replaced and that one row refreshed. An unmatched index falls
     * through to the rank-ordered addItem, and item must not be null.
     */
    public void updateItem(Slot item) {
        for (int i = 0; i < items.size(); i++) {
            Slot exist = items.get(i);
            if (exist.index == item.index) {
                exist.payload = item.payload;
                super.notifyItemChanged(i);
                return;
            }
        }
        addItem(item);
    }

    public void setListener(GroupActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).index;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Slot item = getItem(position);
        switch (item.index) {
            case TYPE_USER_INFO:
                List userList = (List) item.payload;
                if (userList != null) {
                    UserInfoViewHolder userInfoViewHolder = (UserInfoViewHolder) holder;
                    // Above 20 members only the first 20 are shown, with the "check all" row
                    // carrying the full count; 25 members, for example, show 20 faces and a total
                    // of 25, while 20 or fewer show all of them with the plain total.
                    if (userList.size() > 20) {
                        userInfoViewHolder.getUserInfoView().setData(userList.subList(0, 20));
                        userInfoViewHolder.getTotalView().setVisibility(View.GONE);
                        userInfoViewHolder.getCheckAllView().setVisibility(View.VISIBLE);
                        userInfoViewHolder.getCheckAllTotalText().setText(String.format("群聊共 %s 人，查看全部", userList.size()));
                    } else {
                        userInfoViewHolder.getUserInfoView().setData(userList);
                        userInfoViewHolder.getCheckAllView().setVisibility(View.GONE);
                        userInfoViewHolder.getTotalView().setVisibility(View.VISIBLE);
                        userInfoViewHolder.getUserTotalText().setText(String.format("群聊共 %s 人", userList.size()));
                    }
                }
                break;
            case TYPE_NOTICE: {
                // Notice and announcement slots both carry a GroupChatNoticeModel but show
                // different fields: tip for the notice, hospitalNotice for the announcement.
                GroupChatNoticeModel noticeModel = (GroupChatNoticeModel) item.payload;
                NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;
                if (noticeModel != null) {
                    HtmlMessageUtils.setHtmlText(noticeViewHolder.getContentView(), noticeModel.tip);
                }
                break;
            }
            case TYPE_ANNOUNCEMENT: {
                GroupChatNoticeModel announcementModel = (GroupChatNoticeModel) item.payload;
                AnnouncementViewHolder announcementViewHolder = (AnnouncementViewHolder) holder;
                if (announcementModel != null) {
                    HtmlMessageUtils.setHtmlText(announcementViewHolder.getContentView(), announcementModel.hospitalNotice);
                }
                break;
            }
        }
    }

    /**
     * Click listeners are attached once per created holder. A view type outside the four codes
     * returns null despite the NonNull annotation.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_USER_INFO) {
            View view = inflateView(R.layout.view_type_user_info, parent);
            UserInfoViewHolder userInfoViewHolder = new UserInfoViewHolder(view);
            userInfoViewHolder.getCheckAllView().setOnClickListener(this::onUserInfoClick);
            return userInfoViewHolder;
        } else if (viewType == TYPE_ANNOUNCEMENT) {
            View view = inflateView(R.layout.view_type_announcement, parent);
            return new AnnouncementViewHolder(view);
        } else if (viewType == TYPE_NOTICE) {
            View view = inflateView(R.layout.view_type_notice, parent);
            return new NoticeViewHolder(view);
        } else if (viewType == TYPE_SUGGEST) {
            View view = inflateView(R.layout.view_type_suggest, parent);
            SuggestViewHolder viewHolder = new SuggestViewHolder(view);
            viewHolder.itemView.setOnClickListener(this::onSuggestClick);
            return viewHolder;
        }
        return null;
    }

    /**
     * Records the click, then forwards it when a listener is set.
     */
    @TrackClick
    private void onUserInfoClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (listener != null) {
            listener.onUserInfoClicked();
        }
    }

    @TrackClick
    private void onSuggestClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (listener != null) {
            listener.onSuggestClicked();
        }
    }

    /**
     * Caches the section's views; bind shows either totalView or checkAllView and hides the other,
     * depending on the member count.
     */
    public static class UserInfoViewHolder extends RecyclerView.ViewHolder {
        private final TextView userTotalText;
        private final TextView checkAllTotalText;
        private final GroupChatUserInfoView userInfoView;
        private final View totalView;
        private final View checkAllView;

        public UserInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            userInfoView = itemView.findViewById(R.id.group_chat_user_info_view);
            totalView = itemView.findViewById(R.id.chat_user_total_view);
            checkAllView = itemView.findViewById(R.id.check_all_user_view);
            userTotalText = itemView.findViewById(R.id.tv_user_total);
            checkAllTotalText = itemView.findViewById(R.id.tv_check_all_user_total);
        }

        public TextView getUserTotalText() {
            return userTotalText;
        }

        public TextView getCheckAllTotalText() {
            return checkAllTotalText;
        }

        public GroupChatUserInfoView getUserInfoView() {
            return userInfoView;
        }

        public View getTotalView() {
            return totalView;
        }

        public View getCheckAllView() {
            return checkAllView;
        }
    }

    /**
     * Looks up tv_content in the notice layout.
     */
    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        private final TextView contentView;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
        }

        public TextView getContentView() {

            return contentView;
        }
    }

    /**
     * Looks up tv_content in the announcement layout, the same id that the notice holder uses.
     */
    public static class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        private final TextView contentView;

        public AnnouncementViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
        }

        public TextView getContentView() {
            return contentView;
        }
    }

    /**
     * Has no fields to bind; the whole row is the click target wired in onCreateViewHolder.
     */
    public static class SuggestViewHolder extends RecyclerView.ViewHolder {

        public SuggestViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows group chat members in a five-column grid, each cell holding an avatar, a name and an
 * optional tag. init builds a UserAdapter that renders GroupChatUserInfoModel items and stores
 * each item on its row view. When a row is clicked, that item is read back and passed through
 * onUserClicked to the OnUserClickListener given to setClickListener. setData replaces the
 * adapter's items all at once.
 */
package com.evrodor.doctor.module.message.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.model.GroupChatUserInfoModel;

import app.adapter.ItemListAdapter;

import java.util.List;

public class GroupChatUserInfoView extends LinearLayout {

    public UserAdapter userAdapter;
    public OnUserClickListener clickListener;


    public GroupChatUserInfoView(Context context) {
        super(context);
        init();
    }

    public GroupChatUserInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupChatUserInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chat_user_info_layout, this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Five columns per row, so for example 12 members fill three rows of 5, 5 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        userAdapter = new UserAdapter();
        recyclerView.setAdapter(userAdapter);
        // The outer listener is checked for null at click time, so setClickListener may be called
        // before or after setData.
        userAdapter.setOnItemClickListener(this::onUserClicked);
    }

    private void onUserClicked(GroupChatUserInfoModel userInfoModel) {
        if (clickListener != null) {
            clickListener.onUserClick(userInfoModel);
        }
    }

    public void setData(List<GroupChatUserInfoModel> mList) {
        if (userAdapter != null) {
            // Replaces the whole list through replaceItems instead of appending to it.
            userAdapter.replaceItems(mList);
        }
    }

    public void setClickListener(OnUserClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnUserClickListener {
        void onUserClick(GroupChatUserInfoModel userInfoModel);
    }

    /**
     * Provides a grid adapter that picks default avatars and tag visibility by role. It stores
     * each row's model as the view tag so the click handler can recover the model without knowing
     * the position.
     */
    public static class UserAdapter extends ItemListAdapter<UserAdapter.UserViewHolder, GroupChatUserInfoModel> {

        public OnItemClickListener itemClickListener;

        @TrackClick
        private void onItemViewClick(View view) {
            ClickTracker.trackViewOnClick(view);
            if (itemClickListener != null) {
                GroupChatUserInfoModel data = (GroupChatUserInfoModel) view.getTag();
                itemClickListener.onItemClick(data);
            }
        }

        @NonNull
        @Override
        public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflateView(R.layout.item_chat_user_info, parent);
            UserViewHolder holder = new UserViewHolder(view);
            // The click listener is attached once per holder when it is created, not on every
            // bind, and is reused across rebinds.
            holder.itemView.setOnClickListener(this::onItemViewClick);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
            GroupChatUserInfoModel chatUserInfoModel = getItem(position);
            // Role 2 passes one default drawable to loadUrl and every other role passes another.
            // The head URL is passed the same way in both cases.
            if (chatUserInfoModel.role == 2) {
                UserViewHolder.getAvatarView(holder).loadUrl(chatUserInfoModel.headUrl, R.drawable.icon_yeemiao_default_avatar);
            } else {
                UserViewHolder.getAvatarView(holder).loadUrl(chatUserInfoModel.headUrl, R.drawable.icon_doctor_talk);
            }
            UserViewHolder.getNameView(holder).setText(chatUserInfoModel.name);
            // The tag is hidden for an empty tag, role 0 or role 2, and is shown only for other
            // roles with text. For example, role 1 with a non-empty tag shows it, while role 2
            // with the same tag does not. Both branches set visibility because recycled holders
            // would otherwise keep the previous row's state. INVISIBLE keeps the tag's layout
            // space.
            if (TextUtils.isEmpty(chatUserInfoModel.tag) || chatUserInfoModel.role == 0 || chatUserInfoModel.role == 2) {
                UserViewHolder.getTagView(holder).setVisibility(View.INVISIBLE);
            } else {
                UserViewHolder.getTagView(holder).setVisibility(View.VISIBLE);
                UserViewHolder.getTagView(holder).setText(chatUserInfoModel.tag);
            }
            // The row's click handler relies on this tag to know which member was clicked.
            holder.itemView.setTag(chatUserInfoModel);
        }

        public interface OnItemClickListener {
            void onItemClick(GroupChatUserInfoModel userInfoModel);
        }

        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Looks up the three child views once when the holder is created. The static getters
         * return those cached views on every bind.
         */
        public static class UserViewHolder extends RecyclerView.ViewHolder {

            public final RemoteImageView avatarView;
            public final TextView nameView;
            public final TextView tagView;

            public UserViewHolder(View itemView) {
                super(itemView);
                this.avatarView = itemView.findViewById(R.id.user_avatar);
                this.nameView = itemView.findViewById(R.id.user_name);
                this.tagView = itemView.findViewById(R.id.user_tag);
            }

            public static RemoteImageView getAvatarView(UserViewHolder holder) {
                return holder.avatarView;
            }

            public static TextView getNameView(UserViewHolder holder) {
                return holder.nameView;
            }

            public static TextView getTagView(UserViewHolder holder) {
                return holder.tagView;
            }
        }

    }

}

/*
 * Lists the full member roster of a group chat, followed by a bottom section, using Slot items
 * whose index selects the view type. Slots are kept sorted by rank on add, and updateItem replaces
 * the payload of the slot whose index matches, or adds the slot when none does, the same way
 * GroupChatAdapter does.
 */
package app.chat;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemListAdapter;
import app.adapter.Slot;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.message.widget.GroupChatUserInfoView;

import java.util.List;

public class GroupMemberAdapter extends ItemListAdapter<RecyclerView.ViewHolder, Slot> {
    public static final int TYPE_ALL_USERS = 0;
    public static final int TYPE_BOTTOM = 1;

    /**
     * Inserts before the first slot with a strictly greater rank; returns that position, or -1
     * when the slot is appended or item is null.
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
            notifyItemRangeInserted(addPosition == -1 ? items.size() - 1 : addPosition, 1);
        }
        return addPosition;
    }

    /**
     * The match is on index alone, so a slot with an existing index only gets its payload replaced
     * and keeps its old rank.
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

    @Override
    public int getItemViewType(int position) {
        return getItem(position).index;
    }

    /**
     * Only the all-users slot binds data, and it passes the whole list with no size cap; the
     * bottom slot has nothing to bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Slot item = getItem(position);
        switch (item.index) {
            case TYPE_ALL_USERS:
                List userList = (List) item.payload;
                if (userList != null) {
                    ((AllUserViewHolder) holder).getUserInfoView().setData(userList);
                }
                break;
        }
    }

    /**
     * Any view type other than the two codes returns null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ALL_USERS) {
            View view = inflateView(R.layout.view_type_user_info_all, parent);
            return new AllUserViewHolder(view);
        }else if (viewType == TYPE_BOTTOM) {
            View view = inflateView(R.layout.view_type_group_bottom, parent);
            return new BottomViewHolder(view);
        }
        return null;
    }

    /**
     * Holds the member grid view that bind fills with the full user list.
     */
    public static class AllUserViewHolder extends RecyclerView.ViewHolder {
        private final GroupChatUserInfoView userInfoView;

        public AllUserViewHolder(@NonNull View itemView) {
            super(itemView);
            userInfoView = itemView.findViewById(R.id.group_chat_user_info_view);
        }

        public GroupChatUserInfoView getUserInfoView() {
            return userInfoView;
        }
    }
    public static class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

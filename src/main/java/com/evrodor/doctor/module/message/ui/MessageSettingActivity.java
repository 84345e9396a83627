/*
 * Lists the chats' notification settings from ChatRepository, one switch per row. A tap sends the
 * switch's new state to the server. On success it is stored in the model; on error the row returns
 * to the model's value. The model's open flag therefore always holds the last state the server
 * accepted. Rows carry their setting as a view tag, so a late error only reverts a row that still
 * shows the same setting.
 */
package com.evrodor.doctor.module.message.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.message.ChatRepository;
import com.evrodor.doctor.module.base.service.message.model.NotifySetModel;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import java.util.List;

import app.adapter.ItemListAdapter;
import app.binding.ActivityMessageSettingBinding;
import app.binding.ItemMessageSettingBinding;
import app.util3.ToastUtils;

/**
 * 聊天设置: one row a chat whose notifications the doctor turns on or off; a switch that the
 * server refuses flips back.
 */
@Route(path = "/chat/activity/setting")
public class MessageSettingActivity extends ActionBarActivity {

    /**
     * The adapter is created with the activity, before onCreate fills it.
     */
    private final SettingAdapter adapter = new SettingAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMessageSettingBinding binding = ActivityMessageSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.message_setting);
        binding.rvMsgSet.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMsgSet.setAdapter(adapter);
        ChatRepository.getInstance().getNotifySetting(new DataCallback<List<NotifySetModel>>() {
            @Override
            public void onSuccess(@Nullable List<NotifySetModel> settings) {
                // The list is passed as received; the callback marks it Nullable.
                adapter.replaceItems(settings);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtils.showLongToast(message);
            }
        });
    }

    /**
     * Static, so the callbacks hold only the setting and its row binding, not the activity.
     */
    private static void onSwitch(NotifySetModel setting, ItemMessageSettingBinding row) {
        // The state the switch shows when clicked is the value requested from the server.
        boolean open = row.msgSwitchButton.getSwitchButtonState();
        ChatRepository.getInstance().updateNotifySetting(setting.businessId, setting.businessType, open, new DataCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void unused) {
                // The model changes only after the server accepts, so setting.open stays the last
                // confirmed state.
                setting.open = open;
            }

            @Override
            public void onError(String code, String message) {
                // The row may have been recycled for another setting before the error returns. The
                // identity check on the tag leaves that row alone; only a row still bound to this
                // setting is reset.
                if (row.getRoot().getTag() == setting) {
                    row.msgSwitchButton.setSwitchButtonState(setting.open);
                }
                ToastUtils.showLongToast(message);
            }
        });
    }

    private static class SettingAdapter extends ItemListAdapter<SettingHolder, NotifySetModel> {

        @NonNull
        @Override
        public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SettingHolder(ItemMessageSettingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
            NotifySetModel setting = getItem(position);
            holder.row.tvMsgSettingName.setText(setting.title);
            // The tag records which setting the row currently shows; onSwitch compares against it.
            holder.row.getRoot().setTag(setting);
            holder.row.msgSwitchButton.setSwitchButtonState(setting.open);
            // The listener is replaced on each bind, so a tap always refers to the setting now in
            // the row.
            holder.row.msgSwitchButton.setSwitchClickListen(() -> onSwitch(setting, holder.row));
        }
    }

    private static class SettingHolder extends RecyclerView.ViewHolder {
        final ItemMessageSettingBinding row;

        SettingHolder(ItemMessageSettingBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}

/*
 * Loads group chat members and the chat notice, posting each to its own live data. The same
 * results also feed one shared module live data with Slot items. Members use the type pair 0,0,
 * the notice's hospitalNotice uses 1,1 and its tip uses 2,2. One notice response can post up to
 * two slots, so observers of the module live data must tell the values apart by type.
 */
package app.viewmodel2;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.message.MessageRepository;
import com.evrodor.doctor.module.base.service.message.model.GroupChatNoticeModel;
import com.evrodor.doctor.module.base.service.message.model.GroupChatUserInfoModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.adapter.Slot;

import java.util.List;

public class GroupChatViewModel extends ViewModel {

    private DMutableLiveData<List<GroupChatUserInfoModel>> membersLiveData;

    private DMutableLiveData<GroupChatNoticeModel> noticeLiveData;

    /**
     * Shared by both loaders. Errors from either request arrive here as well.
     */
    private DMutableLiveData<Slot> groupMessagesLiveData = new DMutableLiveData<>();

    private final MessageRepository messageRepository = MessageRepository.getInstance();

    /**
     * Wraps the data in a new Slot. Every call in this class passes the same value for both type
     * arguments.
     */
    private Slot buildModuleItem(int moduleType, int itemType, Object data) {
        return new Slot(moduleType, itemType, data);
    }

    public void loadMembers(int businessType, long businessId) {
        messageRepository.getChatMembers(businessType, businessId, new DataCallback<List<GroupChatUserInfoModel>>() {
            @Override
            public void onSuccess(List<GroupChatUserInfoModel> data) {
                // The module slot is posted before the members live data, and both carry the same
                // list.
                getModuleLiveData().postSuccess(buildModuleItem(0, 0, data));
                getMembersLiveData().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String msg) {
                getModuleLiveData().postError(errorCode, msg);
                getMembersLiveData().postError(errorCode, msg);
            }
        });
    }

    public DMutableLiveData<List<GroupChatUserInfoModel>> getMembersLiveData() {
        if (membersLiveData == null) {
            membersLiveData = new DMutableLiveData<>();
        }
        return membersLiveData;
    }

    public void loadNotice(long chatId) {
        messageRepository.getChatNotice(chatId, new DataCallback<GroupChatNoticeModel>() {
            @Override
            public void onSuccess(GroupChatNoticeModel data) {
                getNoticeLiveData().postSuccess(data);
                // A null notice still posts success to the notice live data but adds no module
                // slot. Each non-empty field adds one slot, so a notice with both fields posts
                // slot 1 and then slot 2.
                if (data != null && !TextUtils.isEmpty(data.hospitalNotice)) {
                    getModuleLiveData().postSuccess(buildModuleItem(1, 1, data));
                }

                if (data != null && !TextUtils.isEmpty(data.tip)) {
                    getModuleLiveData().postSuccess(buildModuleItem(2, 2, data));
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // On failure both the shared module live data and the notice live data receive the
                // error.
                getModuleLiveData().postError(errorCode, msg);
                getNoticeLiveData().postError(errorCode, msg);
            }
        });
    }

    public DMutableLiveData<GroupChatNoticeModel> getNoticeLiveData() {
        if (noticeLiveData == null) {
            noticeLiveData = new DMutableLiveData<>();
        }
        return noticeLiveData;
    }

    public DMutableLiveData<Slot> getModuleLiveData() {
        if (groupMessagesLiveData == null) {
            groupMessagesLiveData = new DMutableLiveData<>();
        }
        return groupMessagesLiveData;
    }
}

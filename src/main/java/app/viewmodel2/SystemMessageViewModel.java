/*
 * Fetches system messages from the message repository for two separate views: messages from a
 * given message id and the latest messages. Each result is turned into MessageInfo objects and
 * posted, as either success or an error, to a LiveData that is created on first access, so
 * observers and callbacks share one instance.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.message.MessageInfo;
import com.evrodor.doctor.module.base.service.message.MessageRepository;
import com.evrodor.doctor.module.base.service.message.model.MessageModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

public class SystemMessageViewModel extends ViewModel {

    public DMutableLiveData<List<MessageInfo>> messages;

    public DMutableLiveData<List<MessageInfo>> getMessages() {
        if (null == messages) {
            messages = new DMutableLiveData<>();
        }
        return messages;
    }

    /**
     * msgId is handed to the repository as the message to load from; loadLatestMessages passes
     * null in this place.
     */
    public void loadMessagesFrom(long noticeId, int type, Long msgId) {
        MessageRepository.getInstance().getSystemMessage(noticeId, type, msgId, new DataCallback<List<MessageModel>>() {
            @Override
            public void onSuccess(List<MessageModel> data) {
                // Models are converted before posting, so observers only ever receive MessageInfo
                // lists.
                getMessages().postSuccess(MessageInfo.convertFromModels(data));
            }

            @Override
            public void onError(String errorCode, String error) {
                getMessages().postError(errorCode, error);
            }
        });
    }

    /**
     * Kept apart from messages, so a load of the latest messages never replaces a list loaded from
     * a given message id.
     */
    public DMutableLiveData<List<MessageInfo>> latestMessages;

    public DMutableLiveData<List<MessageInfo>> getLatestMessages() {
        if (null == latestMessages) {
            latestMessages = new DMutableLiveData<>();
        }
        return latestMessages;
    }

    /**
     * Makes the same request as loadMessagesFrom with a null msgId, and posts the result to
     * latestMessages.
     */
    public void loadLatestMessages(long noticeId, int type) {
        MessageRepository.getInstance().getSystemMessage(noticeId, type, null, new DataCallback<List<MessageModel>>() {
            @Override
            public void onSuccess(List<MessageModel> data) {
                getLatestMessages().postSuccess(MessageInfo.convertFromModels(data));
            }

            @Override
            public void onError(String errorCode, String error) {
                getLatestMessages().postError(errorCode, error);
            }
        });
    }

}

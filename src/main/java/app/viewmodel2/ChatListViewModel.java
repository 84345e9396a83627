/*
 * Loads paged chat history, service chat history and the server system time for a chat list,
 * exposing each result through its own public live data. Both chat loaders fetch ChatModel lists
 * from the message repository and convert them with toChatInfos before posting, so observers
 * receive ChatInfo objects. The three loads are independent and may complete in any order.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.database.entity.SystemTimeEntity;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.request.PagingListParam;
import com.evrodor.doctor.module.base.service.message.ChatInfo;
import com.evrodor.doctor.module.base.service.message.MessageRepository;
import com.evrodor.doctor.module.base.service.message.model.ChatModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.stats.SystemTimeRepository;

import java.util.ArrayList;
import java.util.List;

public class ChatListViewModel extends ViewModel {

    /**
     * Receives the converted result of each loadChatList call. The page index is not included, so
     * an observer has to remember which page it asked for.
     */
    public final DMutableLiveData<List<ChatInfo>> chatListLiveData = new DMutableLiveData<>();

    public final DMutableLiveData<List<ChatInfo>> serviceChatListLiveData = new DMutableLiveData<>();

    public final DMutableLiveData<SystemTimeEntity> systemTimeLiveData = new DMutableLiveData<>();

    private final SystemTimeRepository systemTimeRepository = SystemTimeRepository.getInstance();

    private final MessageRepository repository = MessageRepository.getInstance();

    /**
     * Copies each model into a new ChatInfo and keeps the input order. An empty input gives an
     * empty list. A null input throws when the loop starts.
     */
    private List<ChatInfo> toChatInfos(List<ChatModel> historicalChats) {

        List<ChatInfo> chatInfos = new ArrayList<>();

        for (ChatModel chat : historicalChats) {
            ChatInfo info = new ChatInfo();
            // The business id and type become the chat's id and type, and the title becomes the
            // name. A field added to ChatInfo gets no value unless it is copied here.
            info.id = chat.businessId;
            info.type = chat.businessType;
            info.lastMsgTime = chat.lastMsgTime;
            info.name = chat.title;
            info.tag = chat.tag;
            info.lastMsg = chat.lastMsg;
            info.msgNum = chat.msgNumber;
            info.advisoryUserId = chat.advisoryUserId;
            info.headUrl = chat.headUrl;
            info.endTime = chat.endTime;
            info.startTime = chat.startTime;
            info.needReply = chat.needReply;
            chatInfos.add(info);
        }
        return chatInfos;
    }

    /**
     * pageIndex and pageSize are sent unchecked. For example, page 2 with size 20 goes into the
     * request exactly as given.
     */
    public void loadChatList(int pageIndex, int pageSize) {

        PagingListParam param = new PagingListParam();
        param.pageIndex = pageIndex;
        param.pageSize = pageSize;
        repository.getHistoricalChatList(param, new DataCallback<List<ChatModel>>() {
            @Override
            public void onError(String code, String errorMessage) {
                chatListLiveData.postError(code, errorMessage);
            }

            @Override
            public void onSuccess(List<ChatModel> data) {
                List<ChatInfo> chatInfos = toChatInfos(data);
                chatListLiveData.postSuccess(chatInfos);
            }
        });
    }

    /**
     * Takes no paging arguments and posts to its own live data, so the service list and the paged
     * list never overwrite each other.
     */
    public void loadServiceChatList() {
        repository.getHistoricalServiceChatList(new DataCallback<List<ChatModel>>() {
            @Override
            public void onError(String code, String errorMessage) {
                serviceChatListLiveData.postError(code, errorMessage);
            }

            @Override
            public void onSuccess(List<ChatModel> data) {
                List<ChatInfo> chatInfos = toChatInfos(data);
                serviceChatListLiveData.postSuccess(chatInfos);
            }
        });
    }

    /**
     * The system time entity from the shared repository is posted unchanged.
     */
    public void loadSystemTime() {
        systemTimeRepository.getSystemTime(new DataCallback<SystemTimeEntity>() {

            @Override
            public void onSuccess(SystemTimeEntity data) {
                systemTimeLiveData.postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                systemTimeLiveData.postError(code, msg);
            }
        });
    }
}

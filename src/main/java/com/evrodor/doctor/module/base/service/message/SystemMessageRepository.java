/*
 * Lazily created singleton that turns an optional message id into a SystemMessageParam and
 * enqueues the system message list request. Results reach the caller's DataCallback through
 * LocalCacheCallBack.
 */
package com.evrodor.doctor.module.base.service.message;

import com.evrodor.doctor.module.base.model.SystemMessage;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.base.service.message.param.SystemMessageParam;

import app.session.LocalCacheCallBack;

import java.util.List;

public class SystemMessageRepository {

    public static SystemMessageRepository getInstance() {
        return SystemMessageRepository.SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        private static final SystemMessageRepository INSTANCE = new SystemMessageRepository();

        private SingletonHolder() {
        }
    }

    private SystemMessageApiService systemMessageApiService;

    /**
     * Public, unlike ChatRepository's getter; created from ServiceFactory's common service on the
     * first call and reused afterwards.
     */
    public SystemMessageApiService getSystemMessageApiService() {
        if (systemMessageApiService == null) {
            systemMessageApiService = ServiceFactory.getInstance().getCommonService().create(SystemMessageApiService.class);
        }
        return systemMessageApiService;
    }

    public void getSystemMessageList(long minMsgId, DataCallback<List<SystemMessage>> callback) {
        SystemMessageParam param = new SystemMessageParam();
        // -1 means no paging id and leaves minMsgId at its default; any other value is sent as
        // minMsgId.
        if (minMsgId != -1) {
            param.minMsgId = minMsgId;
        }
        getSystemMessageApiService().getSystemMessageList(param).enqueue(new LocalCacheCallBack<List<SystemMessage>>(callback) {
        });
    }

}

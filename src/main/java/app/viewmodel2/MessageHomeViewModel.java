/*
 * Serves a message home screen: it marks all messages read, loads the first notice and loads the
 * system time. The first two requests hand their eagerly created public live data to a
 * LiveDataCallback. The system time uses an explicit callback that posts into a lazily created
 * live data.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.database.entity.SystemTimeEntity;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.message.MessageRepository;
import com.evrodor.doctor.module.base.service.message.model.FirstNoticeInfo;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.session.LiveDataCallback;
import app.stats.SystemTimeRepository;

public class MessageHomeViewModel extends ViewModel {

    private DMutableLiveData<SystemTimeEntity> systemTimeLiveData;

    public DMutableLiveData<FirstNoticeInfo> firstNoticeLiveData;

    /**
     * Has type Void, so observers learn only whether the request succeeded or failed, not any
     * data.
     */
    public DMutableLiveData<Void> allReadLiveData;

    private final SystemTimeRepository systemTimeRepository = SystemTimeRepository.getInstance();

    private final MessageRepository messageRepository = MessageRepository.getInstance();

    public MessageHomeViewModel() {
        allReadLiveData = new DMutableLiveData<>();
        firstNoticeLiveData = new DMutableLiveData<>();
    }

    /**
     * Each call sends a new request, and its result arrives through allReadLiveData.
     */
    public void markAllRead() {
        messageRepository.markAllRead(new LiveDataCallback<>(allReadLiveData));
    }

    public void loadFirstNotice() {
        messageRepository.getFirstNotice(new LiveDataCallback<>(firstNoticeLiveData));
    }

    /**
     * Created on first use, and also reached from the system time callback.
     */
    public DMutableLiveData<SystemTimeEntity> getSystemTimeLiveData() {
        if (systemTimeLiveData == null) {
            systemTimeLiveData = new DMutableLiveData<>();
        }
        return systemTimeLiveData;
    }

    public void loadSystemTime() {
        systemTimeRepository.getSystemTime(new DataCallback<SystemTimeEntity>() {
            @Override
            public void onSuccess(SystemTimeEntity data) {
                getSystemTimeLiveData().postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                getSystemTimeLiveData().postError(code, msg);
            }
        });
    }
}

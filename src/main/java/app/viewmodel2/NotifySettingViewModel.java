/*
 * Reads and updates notification settings and function settings through the message repository.
 * Two loaders fetch the function setting and the notify list. Two updaters send changes and report
 * back through their own live data. updateNotifySetting echoes the caller's field value on both
 * success and error, so the screen can tell which update finished. All four live data are created
 * lazily by their getters.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.message.MessageRepository;
import com.evrodor.doctor.module.base.service.message.model.FunctionSettingModel;
import com.evrodor.doctor.module.base.service.message.model.NotifySetModel;
import com.evrodor.doctor.module.base.service.message.param.NotifySettingParam;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import androidx.annotation.Nullable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class NotifySettingViewModel extends ViewModel {

    private DMutableLiveData<FunctionSettingModel> functionSettingLiveData;
    private DMutableLiveData<List<NotifySetModel>> notifySetLiveData;
    /**
     * Carries the field value passed to updateNotifySetting, not data from the server.
     */
    private DMutableLiveData<Integer> notifyUpdateLiveData;
    private DMutableLiveData<Void> functionUpdateLiveData;

    private final MessageRepository messageRepository = MessageRepository.getInstance();


    public void loadFunctionSetting() {
        messageRepository.getFunctionSetting(new DataCallback<FunctionSettingModel>() {
            @Override
            public void onSuccess(FunctionSettingModel data) {
                getFunctionSettingLiveData().postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                getFunctionSettingLiveData().postError(code, msg);
            }
        });
    }

    public DMutableLiveData<FunctionSettingModel> getFunctionSettingLiveData() {
        if (functionSettingLiveData == null) {
            functionSettingLiveData = new DMutableLiveData<>();
        }
        return functionSettingLiveData;
    }

    public DMutableLiveData<List<NotifySetModel>> getNotifySetLiveData() {
        if (notifySetLiveData == null) {
            notifySetLiveData = new DMutableLiveData<>();
        }
        return notifySetLiveData;
    }

    public void loadNotifySettings() {
        // A new NotifySettingParam is sent on every call, and this code sets none of its fields.
        messageRepository.getNotifySetting(new NotifySettingParam(), new DataCallback<List<NotifySetModel>>() {
            @Override
            public void onSuccess(@Nullable List<NotifySetModel> data) {
                getNotifySetLiveData().postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                getNotifySetLiveData().postError(code, msg);
            }
        });
    }

    public DMutableLiveData<Integer> getNotifyUpdateLiveData() {
        if (notifyUpdateLiveData == null) {
            notifyUpdateLiveData = new DMutableLiveData<>();
        }
        return notifyUpdateLiveData;
    }

    /**
     * The flag is sent as given. Success posts the Void data, which can only be null, so observers
     * react to the success state rather than the value.
     */
    public void updateFunctionSetting(boolean parentSendStatus) {
        messageRepository.updateFunctionSetting(parentSendStatus, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                getFunctionUpdateLiveData().postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                getFunctionUpdateLiveData().postError(code, msg);
            }
        });
    }

    public DMutableLiveData<Void> getFunctionUpdateLiveData() {
        if (functionUpdateLiveData == null) {
            functionUpdateLiveData = new DMutableLiveData<>();
        }
        return functionUpdateLiveData;
    }


    /**
     * Sends the business id, business type and open flag read from notifySet, so notifySet must
     * not be null. field is never sent, only echoed back: passing 2 posts 2 on success. On error,
     * field.toString() is called, so field must not be null there either.
     */
    public void updateNotifySetting(NotifySetModel notifySet, Integer field) {
        messageRepository.updateNotifySetting(notifySet.businessId, notifySet.businessType, notifySet.open, new DataCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void data) {
                getNotifyUpdateLiveData().postSuccess(field);
            }

            @Override
            public void onError(String code, String msg) {
                // The error carries the passed-in value instead of msg
                getNotifyUpdateLiveData().postError(code, field.toString());
            }
        });
    }

    /**
     * Retained only in source, so it serves compile-time use and carries the int constants 1 and
     * 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingType {
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
    }
}

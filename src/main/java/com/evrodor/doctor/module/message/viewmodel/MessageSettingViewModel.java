/*
 * Loads and updates two kinds of message settings, a single function setting and a list of notify
 * settings, through the shared ChatRepository, and reports each outcome on one of four lazily
 * created live-data holders. Every load or update method hands the repository an anonymous
 * callback that forwards either the result or the error code and message to its holder through the
 * matching getter. A screen gets a holder from its getter and observes it, then calls the matching
 * method; the callback writes to that same holder instance.
 */
package com.evrodor.doctor.module.message.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.message.ChatRepository;
import com.evrodor.doctor.module.base.service.message.model.FunctionSettingModel;
import com.evrodor.doctor.module.base.service.message.model.NotifySetModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class MessageSettingViewModel extends ViewModel {
    /**
     * Taken once per view model; all four operations go through this one repository instance.
     */
    private final ChatRepository repository = ChatRepository.getInstance();

    /**
     * Each holder stays null until its getter first runs; after that the getter returns the same
     * instance, so observers and callbacks share one object.
     */
    private DMutableLiveData<FunctionSettingModel> functionSettingData;
    private DMutableLiveData<Void> functionUpdateData;
    private DMutableLiveData<List<NotifySetModel>> notifySettingData;
    private DMutableLiveData<Void> notifyUpdateData;

    public void loadFunctionSetting() {
        repository.getFunctionSetting(new DataCallback<FunctionSettingModel>() {
            @Override
            public void onSuccess(FunctionSettingModel data) {
                // The callback goes through the getter rather than the field, so the holder is
                // created here if no screen has asked for it yet, instead of the field being null.
                getFunctionSettingData().postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                getFunctionSettingData().postError(code, errorMsg);
            }
        });
    }

    public DMutableLiveData<FunctionSettingModel> getFunctionSettingData() {
        if (functionSettingData == null) {
            functionSettingData = new DMutableLiveData<>();
        }
        return functionSettingData;
    }

    public DMutableLiveData<List<NotifySetModel>> getNotifySettingData() {
        if (notifySettingData == null) {
            notifySettingData = new DMutableLiveData<>();
        }
        return notifySettingData;
    }

    public void loadNotifySetting() {
        repository.getNotifySetting(new DataCallback<List<NotifySetModel>>() {
            @Override
            public void onSuccess(@Nullable List<NotifySetModel> data) {
                getNotifySettingData().postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                getNotifySettingData().postError(code, errorMsg);
            }
        });
    }

    /**
     * parentSendStatus is passed straight through; success carries a Void value, so observers can
     * only tell success from error.
     */
    public void updateFunctionSetting(boolean parentSendStatus) {
        repository.updateFunctionSetting(parentSendStatus, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                getFunctionUpdateData().postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                getFunctionUpdateData().postError(code, errorMsg);
            }
        });
    }

    public DMutableLiveData<Void> getFunctionUpdateData() {
        if (functionUpdateData == null) {
            functionUpdateData = new DMutableLiveData<>();
        }
        return functionUpdateData;
    }

    /**
     * All three arguments go unchanged to the repository. The outcome goes to notifyUpdateData,
     * which is separate from notifySettingData, and this method does not reload the notify list
     * itself.
     */
    public void updateNotifySetting(long businessId, int businessType, boolean open) {
        repository.updateNotifySetting(businessId, businessType, open, new DataCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void data) {
                getNotifyUpdateData().postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                getNotifyUpdateData().postError(code, errorMsg);
            }
        });
    }

    public DMutableLiveData<Void> getNotifyUpdateData() {
        if (notifyUpdateData == null) {
            notifyUpdateData = new DMutableLiveData<>();
        }
        return notifyUpdateData;
    }

    /**
     * SOURCE retention drops the annotation from compiled classes, while its int constants stay
     * usable as ordinary compile-time values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BusinessType {
        int SYSTEM = 1;
        int ASSISTANT = 2;
    }
}

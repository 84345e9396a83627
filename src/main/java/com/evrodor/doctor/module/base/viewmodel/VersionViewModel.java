package com.evrodor.doctor.module.base.viewmodel;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.model.NewVersionInfo;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.upgrade.UpgradeManager;

/**
 * 描述: 版本
 */
public class VersionViewModel extends ViewModel {
    /**
     * Fetches version information through UpgradeManager and publishes the result or the error in
     * versionStatus, a DMutableLiveData, for observers to read. loadVersionInfo triggers the
     * check; each callback forwards its outcome into that envelope.
     */
    private final DMutableLiveData<NewVersionInfo> versionStatus = new DMutableLiveData<>();

    /**
     * 版本检测结果
     */
    public DMutableLiveData<NewVersionInfo> getVersionStatus() {
        return versionStatus;
    }

    public void loadVersionInfo() {
        // Because postSuccess and postError call setValue, these callbacks must arrive on the main
        // thread or LiveData throws.
        UpgradeManager.getInstance().checkVersion(new DataCallback<NewVersionInfo>() {
            @Override
            public void onSuccess(NewVersionInfo versionStatus) {
                getVersionStatus().postSuccess(versionStatus);
            }

            @Override
            public void onError(String code, String msg) {
                getVersionStatus().postError(code, msg);
            }
        }, true);
    }
}

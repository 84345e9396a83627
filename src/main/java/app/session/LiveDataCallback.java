/*
 * Adapts the network DataCallback contract onto a DMutableLiveData, so a request's success value,
 * or its error code and message, is posted to that live data's observers.
 */
package app.session;

import androidx.annotation.Nullable;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

/**
 * 把请求结果推送到 DMutableLiveData：成功推送数据，失败推送错误码与信息。
 */
public class LiveDataCallback<T> extends DataCallback<T> {

    private final DMutableLiveData<? super T> liveData;

    public LiveDataCallback(DMutableLiveData<? super T> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(@Nullable T t) {
        liveData.postSuccess(t);
    }

    @Override
    public void onError(String code, String message) {
        liveData.postError(code, message);
    }
}

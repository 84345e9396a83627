/*
 * A MutableLiveData whose every value is a Data envelope holding either an error code with a
 * message or a payload, so one observer handles both outcomes. postError and postSuccess build the
 * envelope and pass it to setValue, so LiveData requires them to be called on the main thread;
 * observers then branch on isSuccess.
 */
package com.evrodor.doctor.module.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
/**
 * 描述: 可推送异常与数据的数据MutableLiveData
 */
public class DMutableLiveData<T> extends MutableLiveData<DMutableLiveData.Data<T>> {
    public static final String ERROR_CODE = "-1000001";

    /**
     * Success is marked only by a null code: the payload constructor leaves code null, while the
     * error constructor stores whatever code it is given.
     */
    public static class Data<T> {
        private String code;
        private String errorMsg;
        private T data;

        public Data(String code, String errorMsg) {
            this.code = code;
            this.errorMsg = errorMsg;
        }

        public Data(T data) {
            this.data = data;
        }

        @NonNull
        public static <T> Data<T> error(String code, String errorMsg) {
            return new Data<T>(code, errorMsg);
        }

        @NonNull
        public static <T> Data<T> data(T data) {
            return new Data<T>(data);
        }

        public String getCode() {
            return code;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        @Nullable
        public T getData() {
            return data;
        }

        @NonNull
        public T getNonNullData() {
            return data;
        }

        /**
         * Only the code is checked, so error(null, "msg") also reports success.
         */
        public boolean isSuccess() {
            return code == null;
        }

        /**
         * Stricter than isSuccess: data(null) is a success but fails this test.
         */
        public boolean isSuccessDataNotNull() {
            return code == null && data != null;
        }
    }

    /**
     * 发送异常
     */
    public void postError(String code, String errorMsg) {
        setValue(new DMutableLiveData.Data<T>(code, errorMsg));
    }

    /**
     * 发送数据
     */
    public void postSuccess(T data) {
        setValue(new DMutableLiveData.Data<T>(data));
    }
}

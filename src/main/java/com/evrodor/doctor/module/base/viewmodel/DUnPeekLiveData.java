/*
 * Wraps every value sent through an UnPeekLiveData in a Data envelope that carries either an error
 * code and message or a payload, so observers read both outcomes from one stream. postError and
 * postSuccess build the envelope and hand it to setValue.
 */
package com.evrodor.doctor.module.base.viewmodel;

/**
 * 描述: 可推送异常与数据的数据MutableLiveData
 */
public class DUnPeekLiveData<T> extends UnPeekLiveData<DUnPeekLiveData.Data<T>> {
    public static final String ERROR_CODE = "-1000001";

    /**
     * A null code means success; the payload constructor never sets code, so an envelope built
     * from data is always a success.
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

        public String getCode() {
            return code;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public T getData() {
            return data;
        }

        public boolean isSuccess() {
            return code == null;
        }

        /**
         * True only when there is no code and the payload is non-null; a success with a null
         * payload returns false.
         */
        public boolean isSuccessDataNotNull() {
            return code == null && data != null;
        }
    }

    /**
     * 发送异常
     */
    public void postError(String code, String errorMsg) {
        setValue(new Data<T>(code, errorMsg));
    }

    /**
     * 发送数据
     */
    public void postSuccess(T data) {
        setValue(new Data<T>(data));
    }
}

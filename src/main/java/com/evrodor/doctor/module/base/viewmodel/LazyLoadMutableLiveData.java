/*
 * A MutableLiveData whose values are Data envelopes pairing a LoadType with either an error code
 * and message or a payload, so an observer of a paged list can tell which kind of load produced
 * each result. postError and postSuccess go through postValue, so they may be called from any
 * thread and are delivered later on the main thread.
 */
package com.evrodor.doctor.module.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.evrodor.common.widget.list.LoadType;

/**
 * 描述: 可请求异常，并返回数据和加载类型的数据MutableLiveData
 */
public class LazyLoadMutableLiveData<T> extends MutableLiveData<LazyLoadMutableLiveData.Data<T>> {
    public static final String ERROR_CODE = "-1000001";

    /**
     * Every envelope carries a load type; the code is null for success, and the error constructor
     * stores whatever code it is given.
     */
    public static class Data<T> {
        private String code;
        private String errorMsg;
        private T data;
        private LoadType loadType;

        public Data(LoadType loadType, String code, String errorMsg) {
            this.loadType = loadType;
            this.code = code;
            this.errorMsg = errorMsg;
        }

        public Data(LoadType loadType, T data) {
            this.loadType = loadType;
            this.data = data;
        }

        public LoadType getLoadType() {
            return loadType;
        }

        /**
         * Compares by reference against the single lazy enum constant; a null load type returns
         * false.
         */
        public boolean isLazy() {
            return loadType == LoadType.lazy;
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

        public boolean isSuccessDataNotNull() {
            return code == null && data != null;
        }
    }

    /**
     * loadType 加载类型
     * code 异常码
     * errorMsg 异常信息
     */
    public void postError(LoadType loadType, String code, String errorMsg) {
        // Because postValue keeps only the latest pending value, two posts made before the main
        // thread runs deliver only the second, e.g. a success followed quickly by an error reaches
        // observers as the error alone.
        postValue(new LazyLoadMutableLiveData.Data<T>(loadType, code, errorMsg));
    }

    /**
     * loadType 加载类型
     * data 数据
     */
    public void postSuccess(LoadType loadType, T data) {
        // Same coalescing as postError: only the last value posted before dispatch is seen.
        postValue(new LazyLoadMutableLiveData.Data<T>(loadType, data));
    }
}

/*
 * Retrofit callback for responses whose data is an array, wrapping ListResult in the same
 * BaseCallBack envelope handling. On success the list type is read from the concrete subclass's
 * generic declaration and stored on the result before the subclass's onSuccess runs. Errors and
 * transport failures are forwarded to onError.
 */
package com.evrodor.doctor.module.base.net;

import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Types;

import androidx.annotation.NonNull;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe：网络请求 响应数据为数组时，使用此回调
 */
public abstract class BaseListCallBack<T extends List<?>> implements Callback<ListResult<T>> {

    private final BaseCallBack<JsonElement> mDelegate = new BaseCallBack<JsonElement>() {

        // For new BaseListCallBack<List<String>>() {} this returns List<String>; a raw subclass
        // throws Missing type parameter when a success arrives.
        private Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            Type result = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            return $Gson$Types.canonicalize(result);
        }


        @Override
        public void onSuccess(Result<JsonElement> result) {


            ListResult<T> listResult = (ListResult<T>) result;
            // The subclass receives a ListResult whose listType is already set.
            listResult.listType = getSuperclassTypeParameter(BaseListCallBack.this.getClass());
            BaseListCallBack.this.onSuccess(listResult);
        }

        @Override
        public void onError(ResponseThrowable responseThrowable) {
            BaseListCallBack.this.onError(responseThrowable);
        }
    };

    @Override
    public void onResponse(@NonNull Call<ListResult<T>> call, @NonNull Response<ListResult<T>> response) {
        mDelegate.onResponse((Call<Result<JsonElement>>) (Call) call, (Response<Result<JsonElement>>) (Response) response);
    }

    public abstract void onSuccess(@NonNull ListResult<T> result);

    @Override
    public final void onFailure(@NonNull Call<ListResult<T>> call, @NonNull Throwable t) {
        // Final, so every failure goes through ExceptionHandle and ends in onError.
        mDelegate.onFailure((Call<Result<JsonElement>>) (Call) call, t);
    }

    /**
     * No-op unless overridden.
     */
    public void onError(@NonNull ResponseThrowable responseThrowable) {

    }

}

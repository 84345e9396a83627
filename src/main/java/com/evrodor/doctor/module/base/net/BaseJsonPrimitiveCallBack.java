/*
 * Retrofit callback for JsonPrimitiveResult responses that reuses BaseCallBack's envelope checks
 * through a delegate. On success it reads T from the concrete subclass's generic declaration and
 * records it on the result, so JsonPrimitiveResult.getDataValue can convert the value. Errors and
 * transport failures are forwarded to this class's onError.
 */
package com.evrodor.doctor.module.base.net;

import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Types;

import androidx.annotation.NonNull;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseJsonPrimitiveCallBack<T> implements Callback<JsonPrimitiveResult<T>> {

    private final BaseCallBack<JsonElement> mDelegate = new BaseCallBack<JsonElement>() {

        // For new BaseJsonPrimitiveCallBack<Integer>() {} this returns Integer; a subclass with no
        // type argument throws Missing type parameter on the first success.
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
            JsonPrimitiveResult<T> primitiveResult = (JsonPrimitiveResult<T>) result;
            // Set before the subclass sees the result; without it getDataValue returns null.
            primitiveResult.primitiveType = getSuperclassTypeParameter(BaseJsonPrimitiveCallBack.this.getClass());
            BaseJsonPrimitiveCallBack.this.onSuccess(primitiveResult);
        }

        @Override
        public void onError(ResponseThrowable responseThrowable) {
            BaseJsonPrimitiveCallBack.this.onError(responseThrowable);
        }
    };

    @Override
    public void onResponse(@NonNull Call<JsonPrimitiveResult<T>> call, @NonNull Response<JsonPrimitiveResult<T>> response) {
        // The raw casts let the Result-typed delegate handle the call; the body is the
        // JsonPrimitiveResult instance that onSuccess casts back.
        mDelegate.onResponse((Call<Result<JsonElement>>) (Call) call, (Response<Result<JsonElement>>) (Response) response);
    }

    public abstract void onSuccess(@NonNull JsonPrimitiveResult<T> result);

    @Override
    public final void onFailure(@NonNull Call<JsonPrimitiveResult<T>> call, @NonNull Throwable t) {
        mDelegate.onFailure((Call<Result<JsonElement>>) (Call) call, t);
    }

    /**
     * No-op unless overridden.
     */
    public void onError(@NonNull ResponseThrowable responseThrowable) {

    }

}

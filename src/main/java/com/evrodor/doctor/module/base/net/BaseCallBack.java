/*
 * Retrofit callback that unwraps a Result envelope: a body whose code is "00000" goes to
 * onSuccess. Every other outcome, including a missing body, a non-2xx response, another server
 * code or a transport failure, is turned into a ResponseThrowable by ExceptionHandle and passed to
 * onError.
 */
package com.evrodor.doctor.module.base.net;

import com.evrodor.common.CommonApp;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe：网络请求回调
 */
public abstract class BaseCallBack<T> implements Callback<Result<T>> {

    @Override
    public void onResponse(@NonNull Call<Result<T>> call, @NonNull Response<Result<T>> response) {

        // A null body is reported as SERVER_STATE_ERROR with the server_unavailable text before
        // anything reads the envelope.
        if (response == null || response.body() == null) {
            onError(ExceptionHandle.handleException(
                    new ExceptionHandle.ServerException(
                            ExceptionHandle.SERVER_STATE_ERROR,
                            CommonApp.getInstance().getResources().getString(R.string.server_unavailable))
            ));
            return;
        }
        if (!response.isSuccessful()) {
            onError(ExceptionHandle.handleException(
                    new ExceptionHandle.ServerException(
                            ExceptionHandle.SERVER_STATE_ERROR,
                            CommonApp.getInstance().getResources().getString(R.string.server_unavailable))
            ));
        } else {
            Result<T> result = response.body();
            if (result != null && "00000".equals(result.getCode())) {
                onSuccess(result);
            } else {
                // result is non-null here because of the body check above, so the server's own
                // code and errorMsg reach onError unchanged through ServerException.
                onError(ExceptionHandle.handleException(
                        new ExceptionHandle.ServerException(
                                result.getCode(),
                                result.getErrorMsg())));
            }
        }
    }

    public abstract void onSuccess(Result<T> tResult);

    @Override
    public void onFailure(@NonNull Call<Result<T>> call, @NonNull Throwable t) {
        onError(ExceptionHandle.handleException(t));
    }

    /**
     * Empty by default, so a subclass that does not override it drops every error.
     */
    public void onError(ResponseThrowable responseThrowable) {

    }
}

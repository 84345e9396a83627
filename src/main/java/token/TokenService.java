/*
 * Fetches an upload token for one upload type. requestToken posts the type to
 * basedata/qiniu/getImageToken through the common Retrofit service, and the asynchronous reply
 * goes to the caller's DataCallback: the data on success, or the error code and message on
 * failure.
 */
package token;

import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.base.service.qiniu.model.QiNiuTokenInfo;
import com.evrodor.doctor.module.base.service.qiniu.param.GetImageTokenParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Asks the backend for a Qiniu upload token for one upload type; the answer (token, domain, key
 * prefix) goes to the caller's callback.
 */
public class TokenService {

    interface TokenApi {
        @POST("basedata/qiniu/getImageToken")
        Call<Result<QiNiuTokenInfo>> getImageToken(@Body GetImageTokenParam param);
    }

    public static TokenService instance;

    /**
     * Synchronized lazy creation, so concurrent first callers share one instance.
     */
    public static synchronized TokenService getInstance() {
        if (instance == null) {
            instance = new TokenService();
        }
        return instance;
    }

    public void requestToken(int type, final DataCallback<QiNiuTokenInfo> callback) {
        GetImageTokenParam param = new GetImageTokenParam();
        param.type = type;
        // A Retrofit proxy of TokenApi is created on each call. enqueue returns at once, and the
        // callback runs when the reply arrives.
        ServiceFactory.getInstance().getCommonService().create(TokenApi.class).getImageToken(param).enqueue(new BaseCallBack<QiNiuTokenInfo>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                // The base callback's own error handling runs first, then the caller gets the code
                // and message.
                super.onError(responseThrowable);
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<QiNiuTokenInfo> result) {
                // Hands the caller the data part of the result.
                callback.onSuccess(result.getData());
            }
        });
    }
}

/*
 * Wraps the authorization endpoints in callback-style calls so screens never touch Retrofit
 * directly. Each public method fills a fresh parameter object, gets a service from
 * AuthorizeServiceProvider and enqueues the request asynchronously. Replies reach the caller's
 * DataCallback. A success passes on only the Result's payload. An error first runs the base
 * handler and then forwards the error code and message. scan alone reports nothing back.
 */
package authconfig;

import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.authorize.model.ActionModel;
import com.evrodor.doctor.module.base.service.authorize.model.PlatformInfoModel;
import com.evrodor.doctor.module.base.service.authorize.param.GetActionParam;
import com.evrodor.doctor.module.base.service.authorize.param.PlatformInfoParam;

public class AuthorizeRepository {
    /**
     * Holder idiom: the JVM creates the single instance the first time this nested class is
     * touched, so getInstance needs no locking.
     */
    public static final class SingletonHolder {
        public static final AuthorizeRepository instance = new AuthorizeRepository();
    }

    public static AuthorizeRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Tells the server the code was scanned without giving the caller any outcome; errors get only
     * whatever BaseCallBack does by default, since onError is not overridden here.
     */
    public void scan(String requestData) {
        PlatformInfoParam param = new PlatformInfoParam();
        // The raw scanned string goes unchanged into the u field; confirm, cancel and
        // fetchPlatformInfo fill the same field the same way.
        param.u = requestData;
        AuthorizeServiceProvider.getAuthorizeService()
                .scanCode(param)
                .enqueue(new BaseCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Result<Boolean> data) {

                    }
                });
    }

    public void confirm(String requestData, final DataCallback<Boolean> callback) {
        PlatformInfoParam param = new PlatformInfoParam();
        param.u = requestData;
        AuthorizeServiceProvider.getAuthorizeService()
                .confirm(param)
                .enqueue(new BaseCallBack<Boolean>() {
                    @Override
                    public void onError(ResponseThrowable e) {
                        // super.onError runs before the caller is told, so the base class's shared
                        // error handling always happens first.
                        super.onError(e);
                        callback.onError(e.code, e.errorMsg);
                    }

                    @Override
                    public void onSuccess(Result<Boolean> data) {
                        // The Result envelope is dropped, so the caller sees only the value the
                        // server put in its data.
                        callback.onSuccess(data.getData());
                    }
                });
    }

    public void cancel(String requestData, final DataCallback<Boolean> callback) {
        PlatformInfoParam param = new PlatformInfoParam();
        param.u = requestData;
        AuthorizeServiceProvider.getAuthorizeService()
                .cancel(param)
                .enqueue(new BaseCallBack<Boolean>() {
                    @Override
                    public void onError(ResponseThrowable e) {
                        super.onError(e);
                        callback.onError(e.code, e.errorMsg);
                    }

                    @Override
                    public void onSuccess(Result<Boolean> data) {
                        callback.onSuccess(data.getData());
                    }
                });
    }

    public void fetchPlatformInfo(String requestData, final DataCallback<PlatformInfoModel> callback) {
        PlatformInfoParam param = new PlatformInfoParam();
        param.u = requestData;
        AuthorizeServiceProvider.getAuthorizeService()
                .getPlatformInfo(param)
                .enqueue(new BaseCallBack<PlatformInfoModel>() {
                    @Override
                    public void onError(ResponseThrowable e) {
                        super.onError(e);
                        callback.onError(e.code, e.errorMsg);
                    }

                    @Override
                    public void onSuccess(Result<PlatformInfoModel> data) {
                        callback.onSuccess(data.getData());
                    }
                });
    }

    /**
     * Unlike the other calls, this one sends the value in the qrcode field of GetActionParam, hits
     * the basedata path and answers with an ActionModel.
     */
    public void fetchAction(String qrcode, final DataCallback<ActionModel> callback) {
        GetActionParam param = new GetActionParam();
        param.qrcode = qrcode;
        AuthorizeServiceProvider.getAuthorizeService()
                .getAction(param)
                .enqueue(new BaseCallBack<ActionModel>() {
                    @Override
                    public void onError(ResponseThrowable e) {
                        super.onError(e);
                        callback.onError(e.code, e.errorMsg);
                    }

                    @Override
                    public void onSuccess(Result<ActionModel> data) {
                        callback.onSuccess(data.getData());
                    }
                });
    }
}

/*
 * Declares the Retrofit endpoints for the QR-code authorization flow: each method posts its
 * parameter object as the JSON request body and returns an unstarted Call wrapping a Result, which
 * callers must enqueue or execute.
 */
package authconfig;

import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.authorize.model.ActionModel;
import com.evrodor.doctor.module.base.service.authorize.model.PlatformInfoModel;
import com.evrodor.doctor.module.base.service.authorize.param.GetActionParam;
import com.evrodor.doctor.module.base.service.authorize.param.PlatformInfoParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthorizeApi {
    @POST("user/openPlatform/info")
    Call<Result<PlatformInfoModel>> getPlatformInfo(@Body PlatformInfoParam param);

    @POST("basedata/qrcode/action")
    Call<Result<ActionModel>> getAction(@Body GetActionParam param);

    /**
     * The scan, confirm and cancel endpoints share one parameter type, and each answers with a
     * Boolean result.
     */
    @POST("user/openPlatform/action/scan")
    Call<Result<Boolean>> scanCode(@Body PlatformInfoParam param);

    @POST("user/openPlatform/action/confirm")
    Call<Result<Boolean>> confirm(@Body PlatformInfoParam param);

    @POST("user/openPlatform/action/cancel")
    Call<Result<Boolean>> cancel(@Body PlatformInfoParam param);
}

package app.stats;

import com.evrodor.doctor.module.base.model.WhiteHost;
import com.evrodor.doctor.module.base.service.app.model.LandingPage;
import com.evrodor.doctor.module.base.service.app.model.RemoteSettingData;
import com.evrodor.doctor.module.base.net.Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * System requests behind SystemTimeRepository.
 */
public interface SystemApi {

    /**
     * Patterns of the page addresses whose scripts may call the app's JS bridge.
     */
    @POST("basedata/app/getWhiteHosts")
    Call<Result<List<WhiteHost>>> getWhiteHosts();

    /**
     * Extra entries of the mine tab's menu (name, icon, route path).
     */
    @POST("basedata/app/getRemoteSettings")
    Call<Result<List<RemoteSettingData>>> getRemoteSettings();

    /**
     * The page a location of the app leads to (e.g. the points square's redeem-gifts button).
     */
    @POST("basedata/app/getLandingPage")
    Call<Result<LandingPage>> getLandingPage(@Query("location") int location);

    /**
     * The value the backend's config holds for the growth page (the WeChat account users add).
     */
    @POST("basedata/config/getExclusiveAideWechat")
    Call<Result<String>> getConfigValue(@Body Object param);
}

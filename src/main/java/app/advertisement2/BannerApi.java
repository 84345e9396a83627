/*
 * Retrofit interface with two POST endpoints: one takes a GetBannerListParam body and returns a
 * list of Advertisement, and the other takes no body and returns the SuspendAdPage list.
 */
package app.advertisement2;

import com.evrodor.doctor.module.base.database.entity.SuspendAdPage;
import com.evrodor.doctor.module.base.model.Advertisement;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.banner.param.GetBannerListParam;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BannerApi {

    /**
     * 查询广告列表
     */
    @POST("basedata/appBanner/list")
    Call<Result<List<Advertisement>>> getBannerList(@Body GetBannerListParam param);

    /**
     * 获取悬浮广告配置
     */
    @POST("basedata/appBanner/getSuspendAdPages")
    Call<Result<List<SuspendAdPage>>> getSuspendAdPages();
}

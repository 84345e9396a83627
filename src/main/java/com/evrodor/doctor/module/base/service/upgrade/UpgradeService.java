/*
 * Retrofit endpoint that posts a VersionCheckParam as the body to the version check path and
 * returns the NewVersionInfo result; package-private, reached through UpgradeServiceFactory.
 */
package com.evrodor.doctor.module.base.service.upgrade;

import com.evrodor.doctor.module.base.model.NewVersionInfo;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.upgrade.param.VersionCheckParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface UpgradeService {

    /**
     * 检查新版本
     */
    @POST("basedata/app/versionCheck")
    Call<Result<NewVersionInfo>> checkVersion(@Body VersionCheckParam param);

}

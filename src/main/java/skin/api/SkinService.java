/*
 * Declares the skin-info endpoint as a POST with no body, answered by a Result wrapping
 * DoctorSkinSrc.
 */
package skin.api;

import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.skin.model.DoctorSkinSrc;

import retrofit2.Call;
import retrofit2.http.POST;

public interface SkinService {

    @POST("basedata/app/getSkinInfo")
    Call<Result<DoctorSkinSrc>> getSkinInfo();

}

/*
 * Retrofit interface that posts an UpdateParam to basedata/region/list and returns the region
 * entities wrapped in a Result call.
 */
package data.area;

import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.area.model.AreaEntity;
import com.evrodor.doctor.module.base.service.area.param.UpdateParam;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AreaService {

    @POST("basedata/region/list")
    Call<Result<List<AreaEntity>>> listRegions(@Body UpdateParam param);
}

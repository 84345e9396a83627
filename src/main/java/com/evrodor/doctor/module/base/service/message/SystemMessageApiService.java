/*
 * Declares the Retrofit call that posts a SystemMessageParam body to the system message list
 * endpoint and returns a Result wrapping a list of SystemMessage.
 */
package com.evrodor.doctor.module.base.service.message;

import com.evrodor.doctor.module.base.model.SystemMessage;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.message.param.SystemMessageParam;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SystemMessageApiService {

    @POST("user/message/getSysMsgList")
    Call<Result<List<SystemMessage>>> getSystemMessageList(@Body SystemMessageParam param);

}

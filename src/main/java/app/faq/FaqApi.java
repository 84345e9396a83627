/*
 * Retrofit endpoints for shared quick-reply FAQs: the category list, the replies in one category,
 * and recently used replies, each a POST whose payload is wrapped in Result.
 */
package app.faq;

import com.evrodor.doctor.module.base.model.FaqCategoryInfo;
import com.evrodor.doctor.module.base.model.FaqInfo;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.faq.param.FaqListParam;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FaqApi {

    @POST("advisory/app/shardReply/getCategoryList")
    Call<Result<List<FaqCategoryInfo>>> listCategories();

    /**
     * The category id travels in the request body rather than the URL.
     */
    @POST("advisory/app/shardReply/getReplyListByCategory")
    Call<Result<List<FaqInfo>>> listRepliesByCategory(@Body FaqListParam param);

    @POST("advisory/app/shardReply/getRecentlyUsed")
    Call<Result<List<FaqInfo>>> listRecentlyUsed();
}

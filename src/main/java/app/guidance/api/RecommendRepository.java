/*
 * Asks the activity service for recommended activities and passes the reply to the caller's
 * DataCallback. The shared instance lives in a nested holder class, so it is built when
 * getInstance first touches that holder.
 */
package app.guidance.api;

import app.session.LocalCacheCallBack;

import com.evrodor.doctor.module.base.model.RecommendActivity;
import com.evrodor.doctor.module.base.net.DataCallback;

public class RecommendRepository {

    public static RecommendRepository getInstance() {
        return RecommendRepository.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public final static RecommendRepository INSTANCE = new RecommendRepository();

        public static RecommendRepository getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取推荐活动
     */
   public void fetchRecommendActivity(DataCallback<RecommendActivity> callback) {
       // The anonymous LocalCacheCallBack subclass overrides nothing, so how the reply reaches the
       // wrapped callback is decided entirely by LocalCacheCallBack.
       ActivityApi.createApi()
                .listActivities()
                .enqueue(new LocalCacheCallBack<RecommendActivity>(callback) {
                });
    }
}

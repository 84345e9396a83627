/*
 * Fetches course jump information for a given type through a lazily created singleton.
 * fetchJumpInfo builds the request parameter and enqueues the Retrofit call from
 * CourseJumpServiceFactory. It then forwards either the error or the unwrapped data to the
 * caller's DataCallback.
 */
package net.pririvia;

import com.evrodor.doctor.module.base.model.CourseJumpInfo;
import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.course.param.MotherCourseJumpInfoParam;

public class CourseJumpRepository {

    /**
     * The nested holder class is loaded only on first access, so INSTANCE is created lazily, and
     * class initialization makes that creation thread-safe.
     */
    public static class SingletonHolder {
        public static final CourseJumpRepository INSTANCE = new CourseJumpRepository();

        public static CourseJumpRepository getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static CourseJumpRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Asynchronous, and the callback may be null, in which case the outcome is dropped. On error
     * the caller gets the code and message from ResponseThrowable. On success it gets only the
     * data taken out of Result.
     */
    public void fetchJumpInfo(int type, final DataCallback<CourseJumpInfo> dataCallback) {
        MotherCourseJumpInfoParam param = new MotherCourseJumpInfoParam();
        param.type = type;
        CourseJumpServiceFactory.getApi().getJumpInfo(param).enqueue(new BaseCallBack<CourseJumpInfo>() {
            @Override
            public void onError(ResponseThrowable error) {
                if (dataCallback != null) {
                    dataCallback.onError(error.code, error.errorMsg);
                }
            }

            @Override
            public void onSuccess(Result<CourseJumpInfo> result) {
                if (dataCallback != null) {
                    dataCallback.onSuccess(result.getData());
                }
            }
        });

    }
}

/*
 * Fetches course jump information for a given type and exposes it as live data. The repository
 * callback posts either the CourseJumpInfo or the error code and message into a DMutableLiveData
 * that is created lazily and shared by observers and callbacks.
 */
package profile;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.model.CourseJumpInfo;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import net.pririvia.CourseJumpRepository;

public class CourseJumpViewModel extends ViewModel {

    /**
     * The shared repository singleton serves every request from this view model.
     */
    public final CourseJumpRepository courseJumpRepository = CourseJumpRepository.getInstance();

    /**
     * Public but null until getCourseJumpLiveData runs, so readers should use the getter.
     */
    public DMutableLiveData<CourseJumpInfo> courseJumpLiveData;

    /**
     * Both callbacks obtain the live data through getCourseJumpLiveData, so it is created if needed.
     */
    public void loadCourseJump(int type) {
        // The type is passed unchanged to fetchJumpInfo.
        courseJumpRepository.fetchJumpInfo(type, new DataCallback<CourseJumpInfo>() {

            @Override
            public void onSuccess(CourseJumpInfo data) {
                getCourseJumpLiveData().postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                getCourseJumpLiveData().postError(code, errorMsg);
            }

        });
    }

    public DMutableLiveData<CourseJumpInfo> getCourseJumpLiveData() {
        if (courseJumpLiveData == null) {
            courseJumpLiveData = new DMutableLiveData<>();
        }
        return courseJumpLiveData;
    }
}

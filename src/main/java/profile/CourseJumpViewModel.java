package profile;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.model.CourseJumpInfo;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import net.pririvia.CourseJumpRepository;

/**
 * Loads course jump info for a given type.
 */
public class CourseJumpViewModel extends ViewModel {

    public final CourseJumpRepository courseJumpRepository = CourseJumpRepository.getInstance();

    public DMutableLiveData<CourseJumpInfo> courseJumpLiveData;

    /**
     * Call getCourseJumpLiveData before the response arrives. Both callbacks use the field
     * directly and would hit null otherwise.
     */
    public void loadCourseJump(int type) {
        courseJumpRepository.fetchJumpInfo(type, new DataCallback<CourseJumpInfo>() {

            @Override
            public void onSuccess(CourseJumpInfo data) {
                courseJumpLiveData.postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                courseJumpLiveData.postError(code, errorMsg);
            }

        });
    }

    /**
     * Created on the first call. Later calls return the same instance.
     */
    public DMutableLiveData<CourseJumpInfo> getCourseJumpLiveData() {
        if (courseJumpLiveData == null) {
            courseJumpLiveData = new DMutableLiveData<>();
        }
        return courseJumpLiveData;
    }
}

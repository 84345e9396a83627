/*
 * Backs a course list inside a combo: it loads pages of combo courses and favorites or unfavorites
 * items, publishing each outcome through its own lazily created DMutableLiveData. Requests go to
 * the CourseRepository singleton. Some callbacks are written inline to post success or error;
 * others are LiveDataCallback instances constructed with the target holder. Each getter creates
 * its holder on first use, so an observer may subscribe before or after the request.
 */
package app.library;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.model.LibraryCourse;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.response.PagingListResult;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.session.LiveDataCallback;

import course.CourseRepository;

public class LibraryCourseViewModel extends ViewModel {
    public final CourseRepository repository = CourseRepository.getInstance();

    public DMutableLiveData<Boolean> favoriteByIdResult;
    public DMutableLiveData<Boolean> favoriteCourseResult;
    public DMutableLiveData<Boolean> unfavoriteResult;
    public DMutableLiveData<PagingListResult<LibraryCourse>> comboCoursesResult;
    /**
     * Holds pages from loadComboCoursesMore, kept apart from comboCoursesResult.
     */
    public DMutableLiveData<PagingListResult<LibraryCourse>> comboCoursesMoreResult;

    /**
     * Takes a bare id and sends it through the repository's favoriteCombo call, reporting to
     * favoriteByIdResult rather than favoriteCourseResult.
     */
    public void favoriteById(long id){
        repository.favoriteCombo(id, new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                getFavoriteByIdResult().postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                getFavoriteByIdResult().postError(code, errorMsg);
            }
        });
    }

    public void favoriteCourse(LibraryCourse course) {
        // The empty anonymous LiveDataCallback subclass is constructed with the result holder,
        // which is fetched, and created if needed, before the request is sent.
        repository.favoriteCourse(course.id, new LiveDataCallback<Boolean>(getFavoriteCourseResult()) {
        });
    }

    public DMutableLiveData<Boolean> getFavoriteByIdResult() {
        if (favoriteByIdResult == null) {
            favoriteByIdResult = new DMutableLiveData<>();
        }
        return favoriteByIdResult;
    }

    public DMutableLiveData<Boolean> getFavoriteCourseResult() {
        if (favoriteCourseResult == null) {
            favoriteCourseResult = new DMutableLiveData<>();
        }
        return favoriteCourseResult;
    }

    /**
     * comboId, pid and rows pass unchanged to getComboCourses; this variant reports to
     * comboCoursesResult.
     */
    public void loadComboCourses(long comboId, int pid, int rows) {
        repository.getComboCourses(comboId, pid, rows, new DataCallback<PagingListResult<LibraryCourse>>() {
            @Override
            public void onSuccess(PagingListResult<LibraryCourse> data) {
                getComboCoursesResult().postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                getComboCoursesResult().postError(code, errorMsg);
            }
        });
    }

    public DMutableLiveData<PagingListResult<LibraryCourse>> getComboCoursesResult() {
        if (comboCoursesResult == null) {
            comboCoursesResult = new DMutableLiveData<>();
        }
        return comboCoursesResult;
    }

    /**
     * Sends the same request as loadComboCourses but posts into a separate holder, so observers of
     * the first page and of appended pages are notified independently.
     */
    public void loadComboCoursesMore(long comboId, int pid, int rows) {
        repository.getComboCourses(comboId, pid, rows, new DataCallback<PagingListResult<LibraryCourse>>() {
            @Override
            public void onSuccess(PagingListResult<LibraryCourse> data) {
                getComboCoursesMoreResult().postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                getComboCoursesMoreResult().postError(code, errorMsg);
            }
        });
    }

    public DMutableLiveData<PagingListResult<LibraryCourse>> getComboCoursesMoreResult() {
        if (comboCoursesMoreResult == null) {
            comboCoursesMoreResult = new DMutableLiveData<>();
        }
        return comboCoursesMoreResult;
    }

    public DMutableLiveData<Boolean> getUnfavoriteResult() {
        if (unfavoriteResult == null) {
            unfavoriteResult = new DMutableLiveData<>();
        }
        return unfavoriteResult;
    }

    public void unfavoriteCourse(LibraryCourse course) {
        // Mirrors favoriteCourse but reports into unfavoriteResult.
        repository.unfavoriteCourse(course.id, new LiveDataCallback<Boolean>(getUnfavoriteResult()){});
    }
}

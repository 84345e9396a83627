/*
 * Drives a library screen: course tags, combos, paged course lists from filtering or name search,
 * favorite changes, and an admin record fetched from CertificateRepository. Every load sends its
 * request to a repository singleton and routes the answer into one DMutableLiveData per kind of
 * result, each created lazily by its getter. Most calls wrap the holder in a LiveDataCallback.
 * loadAdmin writes its own callback, which posts through the static getAdminLiveData helper.
 */
package app.library;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.model.Combo;
import com.evrodor.doctor.module.base.model.CourseTag;
import com.evrodor.doctor.module.base.model.LibraryCourse;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.response.PagingListResult;
import com.evrodor.doctor.module.base.service.certificate.model.GetAdmin;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

import app.session.LiveDataCallback;

import certificate.net.CertificateRepository;

import course.CourseRepository;

public class LibraryViewModel extends ViewModel {
    public final CourseRepository repository = CourseRepository.getInstance();

    public DMutableLiveData<List<CourseTag>> courseTags;
    /**
     * Returned by getCombosResult despite the shorter field name.
     */
    public DMutableLiveData<List<Combo>> combos;
    /**
     * Shared by loadCourses and searchCourses, so one observer receives pages from either request
     * in the order they are posted and cannot tell them apart by holder.
     */
    public DMutableLiveData<PagingListResult<LibraryCourse>> coursesResult;
    public DMutableLiveData<Boolean> favoriteComboResult;
    public DMutableLiveData<Boolean> favoriteCourseResult;
    public DMutableLiveData<Boolean> unfavoriteCourseResult;

    public DMutableLiveData<GetAdmin> adminResult;

    /**
     * Posts through getAdminLiveData, which creates the LiveData if no observer has asked for it
     * yet.
     */
    public void loadAdmin(){
        CertificateRepository.getInstance().getAdmin(new DataCallback<GetAdmin>() {
            @Override
            public void onSuccess(GetAdmin data) {
                // LibraryViewModel.this is needed because a plain this here refers to the
                // anonymous DataCallback.
                getAdminLiveData(LibraryViewModel.this).postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                getAdminLiveData(LibraryViewModel.this).postError(code,errorMsg);
            }
        });
    }

    /**
     * Returns the field, creating it through getAdminResult() if it is still null.
     */
    public static DMutableLiveData<GetAdmin> getAdminLiveData(LibraryViewModel libraryViewModel) {
        return libraryViewModel.getAdminResult();
    }

    /**
     * loadAdmin's callbacks and UI observers both reach the holder through here, so they share one
     * instance.
     */
    public DMutableLiveData<GetAdmin> getAdminResult(){
        if (adminResult == null){
            adminResult = new DMutableLiveData<>();
        }
        return adminResult;
    }

    public void favoriteCombo(Combo combo) {
        // The holder is fetched before the request is sent, so it already exists when the callback
        // reports.
        repository.favoriteCombo(combo.id, new LiveDataCallback<Boolean>(getFavoriteComboResult()) {
        });
    }

    public void favoriteCourse(LibraryCourse course) {
        repository.favoriteCourse(course.id, new LiveDataCallback<Boolean>(getFavoriteCourseResult()) {
        });
    }

    public DMutableLiveData<List<Combo>> getCombosResult() {
        if (combos == null) {
            combos = new DMutableLiveData<>();
        }
        return combos;
    }

    public DMutableLiveData<Boolean> getFavoriteComboResult() {
        if (favoriteComboResult == null) {
            favoriteComboResult = new DMutableLiveData<>();
        }
        return favoriteComboResult;
    }

    public DMutableLiveData<Boolean> getFavoriteCourseResult() {
        if (favoriteCourseResult == null) {
            favoriteCourseResult = new DMutableLiveData<>();
        }
        return favoriteCourseResult;
    }

    public void loadCombos() {
        repository.getCombos(new LiveDataCallback<List<Combo>>(getCombosResult()) {
        });
    }

    /**
     * filter, vip, labelIds, contentTypes, page and size go to getCourses unchanged; nothing here
     * checks for null lists or out-of-range pages.
     */
    public void loadCourses(int filter, boolean vip,
            List<Long> labelIds, List<Long> contentTypes,
            int page, int size
    ) {
        repository.getCourses(filter, vip, labelIds, contentTypes, page, size, new LiveDataCallback<PagingListResult<LibraryCourse>>(getCoursesResult()) {
        });
    }

    public DMutableLiveData<PagingListResult<LibraryCourse>> getCoursesResult() {
        if (coursesResult == null) {
            coursesResult = new DMutableLiveData<>();
        }
        return coursesResult;
    }

    public void loadCourseTags() {
        repository.getCourseTags(new LiveDataCallback<List<CourseTag>>(getCourseTagsResult()) {
        });
    }

    public DMutableLiveData<List<CourseTag>> getCourseTagsResult() {
        if (courseTags == null) {
            courseTags = new DMutableLiveData<>();
        }
        return courseTags;
    }

    public DMutableLiveData<Boolean> getUnfavoriteCourseResult() {
        if (unfavoriteCourseResult == null) {
            unfavoriteCourseResult = new DMutableLiveData<>();
        }
        return unfavoriteCourseResult;
    }

    /**
     * Posts into coursesResult, replacing any page that loadCourses put there; pid and rows are
     * passed as given.
     */
    public void searchCourses(String name, boolean vip, int pid, int rows) {
        repository.searchCourses(name, vip, pid, rows, new LiveDataCallback<PagingListResult<LibraryCourse>>(getCoursesResult()) {
        });
    }

    /**
     * Reports into unfavoriteCourseResult, separate from favoriteCourseResult, so the two outcomes
     * are observed apart.
     */
    public void unfavoriteCourse(LibraryCourse course) {
        repository.unfavoriteCourse(course.id, new LiveDataCallback<Boolean>(getUnfavoriteCourseResult()) {
        });
    }
}

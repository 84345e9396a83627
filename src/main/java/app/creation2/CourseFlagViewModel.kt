/*
 * Asks the repository whether the user may create courses and posts the Boolean answer, or the
 * error, to flag.
 */
package app.creation2

import androidx.lifecycle.ViewModel

import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData

import course.creation.CourseCreationRepository

class CourseFlagViewModel : ViewModel() {

    val flag = DMutableLiveData<Boolean>()

    /**
     * 加载标识
     */
    fun loadFlag() {
        CourseCreationRepository.instance.checkCreationPermission(object : DataCallback<Boolean?>() {
            override fun onSuccess(data: Boolean?) {
                // A null answer is posted as a success.
                flag.postSuccess(data)
            }

            override fun onError(code: String?, msg: String?) {
                flag.postError(code, msg)
            }
        })
    }
}

/*
 * Stores the task to display; its setter sets hasEntity to whether the assigned task is non-null.
 */
package app.floating

import com.evrodor.doctor.module.base.service.growequity.model.TaskEntity

class TaskEntityHolder {

    var entity: TaskEntity? = null
        set(value) {
            field = value
            hasEntity = value != null
        }

    var hasEntity: Boolean = false
        private set

    fun clear() {
        entity = null
        hasEntity = false
    }

}

/*
 * Stores the current FunctionPathCode, with the setter keeping hasPathCode true exactly when a
 * non-null code is assigned.
 */
package app.floating

import com.evrodor.doctor.module.base.database.entity.FunctionPathCode

class FunctionPathHolder {

    @Volatile
    var pathCode: FunctionPathCode? = null
        set(value) {
            field = value
            hasPathCode = value != null
        }

    @Volatile
    var hasPathCode = false
        private set

    fun clear() {
        pathCode = null
        hasPathCode = false
    }
}

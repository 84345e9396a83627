/*
 * Returns a copy of an InfoForRegisterModel with the chosen Department's code and name written
 * into userInfo's station and stationText.
 */
package com.evrodor.doctor.module.login.ui.activity

import com.evrodor.doctor.module.base.model.Department
import com.evrodor.doctor.module.base.service.user.model.InfoForRegisterModel

class UpdateDepartmentInfo(private val department: Department) :
    ((InfoForRegisterModel) -> InfoForRegisterModel) {
    override fun invoke(update: InfoForRegisterModel): InfoForRegisterModel {
        // A null userInfo stays null, so the department is dropped and the copy is otherwise
        // unchanged.
        return update.copy(
            userInfo = update.userInfo?.copy(
                station = department.departmentCode,
                stationText = department.departmentName
            )
        )
    }
}

/*
 * Returns a copy of an InfoForRegisterModel with userInfo's positionCode and positionName set from
 * the AppointmentPositionInfo's code and name.
 */
package com.evrodor.doctor.module.login.ui.activity

import com.evrodor.doctor.module.base.model.AppointmentPositionInfo
import com.evrodor.doctor.module.base.service.user.model.InfoForRegisterModel

class UpdatePositionInfo(val info: AppointmentPositionInfo) : ((InfoForRegisterModel) -> InfoForRegisterModel) {
    override fun invoke(update: InfoForRegisterModel): InfoForRegisterModel {
        // If userInfo is null it stays null, so the chosen position is not kept in the result.
        return update.copy(
            userInfo = update.userInfo?.copy(
                positionCode = info.code,
                positionName = info.name
            )
        )
    }
}

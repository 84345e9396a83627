/*
 * Returns a copy of an InfoForRegisterModel with userInfo's jobTitle and jobTitleText set from the
 * KeyValueInfo's code and name.
 */
package com.evrodor.doctor.module.login.ui.activity

import com.evrodor.doctor.module.base.model.KeyValueInfo
import com.evrodor.doctor.module.base.service.user.model.InfoForRegisterModel

class UpdateKeyValueInfo(val info: KeyValueInfo) : ((InfoForRegisterModel) -> InfoForRegisterModel) {
    override fun invoke(update: InfoForRegisterModel): InfoForRegisterModel {
        // With a null userInfo the safe call keeps it null, so no job title is recorded.
        return update.copy(
            userInfo = update.userInfo?.copy(
                jobTitle = info.code,
                jobTitleText = info.name
            )
        )
    }
}

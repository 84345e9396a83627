/*
 * Lists standard vaccine groups, each a Parcelable code and name.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 标准疫苗组模型
 */
data class VaccineGroupInfo(
        val vaccGroupList: List<Detail>
) {
    @Parcelize
    data class Detail(
            /**
             *  组实体的code
             */
            val groupCode: String,
            /**
             * 组实体名称
             */
            val groupName: String
    ) : Parcelable {

        /**
         * Outside the constructor and parcel, so unparceled copies start unchecked and equals
         * ignores it.
         */
        @IgnoredOnParcel
        var isChecked = false
    }

}

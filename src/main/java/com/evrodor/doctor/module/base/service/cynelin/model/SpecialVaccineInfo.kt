/*
 * Holds a special-vaccine reminder setting (an on/off flag, prompt text and an optional vaccine
 * list) and makes each Vaccine passable through an Android Parcel. The Vaccine class writes its
 * four strings and then two nullable month ages, and its Creator reads them back in that same
 * order.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 接种事项提醒服务特殊疫苗信息
 */
data class SpecialVaccineInfo(
        val openFlag: Boolean, // 是否打开
        val description: String, // 提示语
        val vaccSetList: List<Vaccine>? // 疫苗列表
) {

    /**
     * 疫苗
     */
    data class Vaccine(
            var groupCode: String? = null, // 疫苗组代码
            var groupName: String? = null, // 疫苗组名
            var minMonthAgeStr: String? = null, // 最小月份
            var maxMonthAgeStr: String? = null, // 最大月份
            var minMonthAge: Int? = null, // 最小月份
            var maxMonthAge: Int? = null // 最大月份
    ): Parcelable {

        /**
         * 判断数据的完整性，只有所有字段都不为空时返回true
         */
        fun isDataComplete(): Boolean {
            return groupCode != null && groupName != null && minMonthAgeStr != null &&
                    maxMonthAgeStr != null && minMonthAge != null && maxMonthAge != null
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<Vaccine> = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(groupCode)
            dest.writeString(groupName)
            dest.writeString(minMonthAgeStr)
            dest.writeString(maxMonthAgeStr)
            // A nullable Int becomes a presence marker plus the value: minMonthAge = 6 writes 1
            // then 6, while null writes only 0.
            if (minMonthAge == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(minMonthAge!!)
            }
            if (maxMonthAge == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(maxMonthAge!!)
            }
        }

        class Creator : Parcelable.Creator<Vaccine>{

            override fun createFromParcel(source: Parcel): Vaccine {
                // Kotlin evaluates these arguments left to right, so each marker is read before
                // its value, mirroring writeToParcel; changing either order breaks decoding.
                return Vaccine(source.readString(),source.readString(),source.readString(),source.readString(),
                        if (source.readInt() == 0) null else source.readInt(),if (source.readInt() == 0) null else source.readInt())
            }

            override fun newArray(size: Int): Array<Vaccine?> {
                return arrayOfNulls(size)
            }
        }
    }
}

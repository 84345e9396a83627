/*
 * Bundles four nullable filter sets; each nested set pairs a read-only list with a mutable
 * effectiveRange.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

import com.evrodor.doctor.module.base.model.Terms
import com.evrodor.doctor.module.base.model.VaccineTerms

/**
 *数据筛选对象
 */
data class FilterConditionsConstantsData(val monthAgeSet: MonthAge?, val vaccineSet: Vaccine?,
                                         val channelSet: Channel?, val overdueDaySet: List<Terms>?) {

    /**
     * Changing effectiveRange alters equals and hashCode, so don't mutate instances kept in hash
     * sets or maps.
     */
    data class MonthAge(val monthAgeList: List<Terms>?,var effectiveRange: Int?)

    /**
     * hasStock is nullable, so null is a third state apart from true and false.
     */
    data class Vaccine(val vaccCodeList: List<VaccineTerms>?, var effectiveRange: Int?,var hasStock: Boolean?)

    data class Channel(val channelList: List<ReminderChannelsDic>?, var effectiveRange: Int?){
        companion object {
            const val VALID_ONCE = 1
            const val LONG_TERM_EFFECTIVE = 2
        }
    }
}

/*
 * Turns the channel and remind-mode option lists into two tagged adapter slots.
 */
package com.evrodor.doctor.module.base.model

import app.adapter.Slot

data class ObmetixSettingContent(val channelList: List<Mode>, val remindModeList: List<Mode>) {

    /**
     * Returns exactly two slots, CHANNEL (1) then REMIND_MODE (2), even when a list is empty.
     */
    fun buildItems(): List<Slot> {
        val array = ArrayList<Slot>()
        array.add(Slot(CHANNEL, channelList))
        array.add(Slot(REMIND_MODE, remindModeList))
        return array
    }

    data class Mode(val code: Int, val name: String, val iconUrl: String?)

    companion object {
        const val CHANNEL = 1
        const val REMIND_MODE = 2
    }

}

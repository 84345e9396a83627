/*
 * Models a notification result: an optional notice time and a list of documents, each carrying
 * vaccine entries with rationality, channel and manufacturer details.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

data class ToBeNotifiedResult(
    val noticeTime: String?,
    val documentInfoList: MutableList<Document>?
) {

    data class Document(
        val documentName: String,
        val documentCode: String,
        val obmetixTime: String,
        val monthAgeStr: String?,
        val birthdayStr: String?,
        val vaccList: MutableList<Vaccine>
    ) {

        /**
         * Declared in the body, so it is left out of equals, hashCode and copy.
         */
        var checked: Boolean = false

        /**
         * Any code can read it, but only code inside Document can change it.
         */
        var existDoubt: Boolean = false
            private set

        data class Vaccine(
            val remindVaccId: Long,
            val vaccCode: String,
            val vaccName: String,
            val rationality: Boolean,
            val irrationalityReason: String,
            val channelCode: Int,
            val channelTagName: String?,
            val manufacturerCode: String,
            val manufacturerName: String
        ) {

            /**
             * Also left out of equality and copy.
             */
            var checked: Boolean = false

        }

    }

}

/*
 * Holds a questionnaire read through Gson: a title, a show flag, the questions with their options
 * and type codes, and optional buttons. Each Question also keeps the user's answers, and that list
 * is transient, so Gson does not write or read it.
 */
package com.evrodor.doctor.module.base.model

import com.google.gson.annotations.SerializedName

data class QuestionnaireDetail(val btnList: List<BtnLabel>?,
                               val questions: List<Question>,
                               val show: Boolean,
                               val title: String) {

    data class BtnLabel(
            // 当是取消时btnName==取消，type==0，当是完成时btnName==完成，type==1
            val btnName: String,
            val type: Int
    )

    data class Question(
            val code: String = "",
            val option: List<Option> = emptyList(),
            val question: String = "",
            // 1=单选，2=多选，3=编辑
            val type: Int = -1,
            @Transient
            var answers: MutableList<String> = mutableListOf())

    data class Option(
            val code: String,
            @SerializedName(value = "lable")
            val label: String)

    companion object {
        const val TYPE_CANCEL = 0
        const val TYPE_SINGLE = 1
        /**
         * TYPE_SINGLE and TYPE_OK are both 1 because question types and button types are separate
         * code sets: 1 means single choice on a Question and done on a BtnLabel.
         */
        const val TYPE_OK = 1
        const val TYPE_MULTI = 2
        const val TYPE_EDIT = 3
    }
}

/*
 * Defines the closed set of reminder types, each a singleton with an integer code and a display
 * name. getFromType maps a stored code back to its singleton and returns null for unknown codes.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

import java.io.Serializable

/**
 * desc:提醒类型
 */
sealed class RemindersTypes(val type:Int, val name:String) :Serializable{

    companion object{
        @JvmStatic
        fun getFromType(type:Int):RemindersTypes?{
            // Each branch compares against that object's own type field, not a literal, so the
            // codes live only in each subclass. The first matching branch wins.
            return when(type){
                BeforeVaccination.type ->{
                    BeforeVaccination
                }

                OverdueVaccination.type ->{
                    OverdueVaccination
                }

                InvalidVaccination.type ->{
                    InvalidVaccination
                }

                CareAfterCynelin.type ->{
                    CareAfterCynelin
                }

                SurveyAfterCynelin.type -> {
                    SurveyAfterCynelin
                }

                CatchUpImmunization.type -> {
                    CatchUpImmunization
                }
                else -> {
                    null
                }
            }
        }
    }
}

/*
 * Groups two string code constants in a companion object, so they can be read without an instance.
 */
package com.evrodor.doctor.module.base.net

class BindExpert {
    companion object {
        const val NEED_CHANGE_BIND_CODE = "9002109"

        const val ACCOUNT_NOT_EXIST_CODE = "9002106"
    }
}

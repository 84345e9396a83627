/*
 * Page state: loading, success holding data, or error holding an optional code and message.
 */
package com.evrodor.doctor.module.base.viewmodel.state

/**
 * 页面几种状态类
 */
sealed class UIState<out T> {
    object Loading:UIState<Nothing>()
    data class Success<out T>(val data:T):UIState<T>()
    data class Error(val errodCode:String?,val errorMsg:String?) : UIState<Nothing>()
}

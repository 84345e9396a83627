/*
 * Carries an optional mobile number, verification code and code token.
 */
package com.evrodor.doctor.module.base.service.user.param

data class ConfirmChangeBindParam(var mobile: String? = null, var vcode: String? = null, var vcodeToken: String? = null)

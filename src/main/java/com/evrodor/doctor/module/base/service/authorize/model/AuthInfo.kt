/*
 * Plain class holding two strings, content and agree content, without data-class equality.
 */
package com.evrodor.doctor.module.base.service.authorize.model

class AuthInfo(
    val content: String,
    val agreeContent: String,
)

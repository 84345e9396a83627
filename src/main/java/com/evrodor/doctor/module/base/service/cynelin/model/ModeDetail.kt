/*
 * An immutable pair of content and title strings, both required and non-null.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

data class ModeDetail(val content: String,val title: String)

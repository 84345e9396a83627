/*
 * Pairs a required position with a category id (default -1) and name.
 */
package com.evrodor.doctor.module.base.service.creation.model

data class UpdateCategoryModel(
    var position: Int,
    var id: Long = -1,
    var name: String = ""
)

/*
 * Holds the name of a course category to create, null by default.
 */
package com.evrodor.doctor.module.base.service.creation.param

class CreateCourseCategoryParam(
    var categoryName:String? = null
)

/*
 * Holds an optional id and category name, both null by default.
 */
package com.evrodor.doctor.module.base.service.creation.param

class UpdateCourseCategoryParam(var id:Long? = null, var categoryName:String? = null)

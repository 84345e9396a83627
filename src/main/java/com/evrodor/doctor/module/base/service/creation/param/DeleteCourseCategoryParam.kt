/*
 * Holds the nullable id of the course category to delete, with no default.
 */
package com.evrodor.doctor.module.base.service.creation.param

class DeleteCourseCategoryParam(
    var id:Long?
)

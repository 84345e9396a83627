/*
 * Holds one bean change record; every field has a default, so it can be built with no arguments.
 */
package com.evrodor.doctor.module.base.service.bean.model

data class BeanScore(val createTime: String = "", val beanChange: Int = 0, val ruleName: String = "")

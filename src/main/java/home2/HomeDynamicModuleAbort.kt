/*
 * Pairs a list of home modules with an abort flag.
 */
package home2

import com.evrodor.doctor.module.base.database.entity.HomeDynamicModule

data class HomeDynamicModuleAbort(val modules: List<HomeDynamicModule>, val abort: Boolean)

/*
 * Pairs a list of child dynamic modules with a boolean abort flag.
 */
package childmodule

import com.evrodor.doctor.module.base.database.entity.ChildDynamicModule

data class ChildDynamicModuleAbort(val modules: List<ChildDynamicModule>,val abort: Boolean)

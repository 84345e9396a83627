/*
 * Pairs a UI module description with its optional data of type T.
 */
package home2

data class HomeDynamicModuleWrapper<out T>(val dynamicModule: HomeUIDynamicModule, val data: T?)

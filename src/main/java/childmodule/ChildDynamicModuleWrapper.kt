/*
 * Attaches a payload of any type to one UI dynamic module descriptor.
 */
package childmodule

data class ChildDynamicModuleWrapper<T>(val dynamicModule: ChildUIDynamicModule, val data: T)

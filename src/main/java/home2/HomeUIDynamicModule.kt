/*
 * Describes a home module: index, type, and nullable button and text fields.
 */
package home2

data class HomeUIDynamicModule(
        val index: Int,
        val moduleType: Int,
        val btnName: String?,
        val btnUrl: String?,
        val moduleTitle: String?,
        val introduce: String?,
        val tip: String?)

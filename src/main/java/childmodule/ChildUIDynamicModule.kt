/*
 * Only index and moduleType are required; every text field may be null.
 */
package childmodule

data class ChildUIDynamicModule(
    val index: Int,
    val moduleType: Int,
    val btnName: String?,
    val moreUrl: String?,
    val name: String?,
    val introduce: String?,
    val tip: String?)

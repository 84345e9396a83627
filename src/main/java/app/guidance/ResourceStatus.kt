/*
 * This status has no content, so any call to createContent throws IllegalArgumentException.
 */
package app.guidance

object ResourceStatus : PageStatus("资源展示") {
    override fun createContent(): PageStatusContent {
        throw IllegalArgumentException("资源页不能转换")
    }
}

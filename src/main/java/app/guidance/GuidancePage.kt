package app.guidance

/**
 * 引导窗口页面
 *
 * 表示引导流程中的页面，每个页面拥有标识和标题。
 */
sealed class GuidancePage(
    val pageId: Int,
    val title: String
)

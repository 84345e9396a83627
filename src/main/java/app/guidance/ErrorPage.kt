package app.guidance

/**
 * 错误页面
 */
object ErrorPage : GuidancePage(pageId = -1, title = "错误页面")

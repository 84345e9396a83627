package app.guidance

/**
 * 资源页
 */
object ResourcePage : GuidancePage(pageId = 1, title = "资源页")

package app.guidance

/**
 * 功能未开通提示页
 */
object FunctionLockedPage : GuidancePage(pageId = 2, title = "功能未开通提示页")

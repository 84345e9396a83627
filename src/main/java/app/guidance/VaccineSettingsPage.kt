package app.guidance

/**
 * 接种基础设置页
 */
object VaccineSettingsPage : GuidancePage(pageId = 3, title = "接种基础设置页")

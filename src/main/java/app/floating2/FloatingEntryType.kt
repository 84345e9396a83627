/*
 * Entry kinds, each with a display label, a priority and a numeric code.
 */
package app.floating2

enum class FloatingEntryType(val label: String, val priority: Int, val code: Int) {
    GUIDANCE("宝典", 100, 0x100),
    AD("广告", 300, 0x101),
    TASK("任务", 200, 0x102)
    ;
}

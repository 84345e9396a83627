package annotations

/**
 * 需要显式启用（opt-in）的 API 标记，使用时给出警告
 *
 */

@SinceKotlin("1.4")
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class WarningSince14

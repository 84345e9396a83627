package app.guide.mask

import android.graphics.RectF

/**
 * rect is a mutable RectF; plain copy() shares it, while deepCopy duplicates it.
 */
data class PerspectiveRect(
  val rect: RectF,        // 目标区域（基于 targetView）
  val radius: Float = 0f,         // 圆角
  val offsetX: Float = 0f,        // 外部可调偏移
  val offsetY: Float = 0f
) {
  // Copy that also duplicates the rect instead of sharing it
  fun deepCopy(): PerspectiveRect = PerspectiveRect(RectF(rect), radius, offsetX, offsetY)
}

/*
 * Adds lambda-based page callbacks and an adjacency-aware page switch to ViewPager2. Both add
 * functions build a callback, register it at once, and return it so the caller can unregister it
 * later. setCurrentItemAnimated decides whether to animate from the current position, the target
 * and, when an adapter exists, its item count.
 */
package app.ext

import androidx.viewpager2.widget.ViewPager2

/**
 * Scroll and scroll-state events are ignored; only selections reach the lambda.
 */
inline fun ViewPager2.addOnPageSelectedCallback(
    crossinline onPageSelected: (position: Int) -> Unit
) = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        onPageSelected.invoke(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}.apply { registerOnPageChangeCallback(this) }

/**
 * Each lambda defaults to a no-op, so callers pass only the events they need.
 */
inline fun ViewPager2.addOnPageChangeCallback(
    crossinline onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit = { _, _, _ -> },
    crossinline onPageSelected: (position: Int) -> Unit = {},
    crossinline onPageScrollStateChanged: (state: Int) -> Unit = {}
) = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        onPageScrolled.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        onPageSelected.invoke(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        onPageScrollStateChanged.invoke(state)
    }
}.apply { registerOnPageChangeCallback(this) }

// Smooth-scrolls only when the target page is adjacent to the current one.
fun ViewPager2.setCurrentItemAnimated(item: Int) {
    // On the first page, only a move to page 1 animates.
    val scroll = if (currentItem == 0) {
        item == currentItem + 1
    } else {
        adapter?.let {
            // On the last page, only a move to the previous page animates; for example, with 5
            // items on page 4, target 3 animates and target 2 jumps.
            if (currentItem == it.itemCount - 1) {
                item == currentItem - 1
            } else {
                Math.abs(currentItem - item) == 1
            }
        } ?: (Math.abs(currentItem - item) == 1)
    }
    setCurrentItem(item, scroll)
}

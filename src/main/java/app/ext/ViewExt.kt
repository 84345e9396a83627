/*
 * View extensions for visibility, enabled and selected state, compound drawables, per-view tag
 * values, fragment and lifecycle lookup, touch hit tests, click flows and a positioned bubble
 * popup. Tag values for every key share one SparseArray kept under a single view tag id, so
 * setTagValue, getTagValue, getTagOrDefault and removeTagValue all read and write the same map.
 * Clicks pass from a click listener through callbackFlow and throttleFirst to the caller's suspend
 * handler. The listener is installed when the flow is collected and cleared when collection ends.
 */
package app.ext

import android.content.Context
import android.graphics.RectF
import android.os.Looper
import android.util.Size
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import com.evrodor.common.util.ResUtils
import com.evrodor.common.widget.BubbleDrawable
import com.evrodor.common.widget.BubbleTextView
import com.evrodor.common.widget.RoundRectTextView
import com.evrodor.doctor.R
import raltefen.throttleFirst
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onEach
import tracking.ClickTracker
import tracking.TrackClick
import kotlin.math.roundToInt

const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT

const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT

fun RoundRectTextView.setRoundRectEnabled(enabled: Boolean) {
    if (enabled) {
        enableRoundRect()
    } else {
        disableRoundRect()
    }
}

/**
 * Reuses the stored SparseArray when there is one, otherwise creates one. Setting the tag again on
 * each call is what stores a newly created map.
 */
fun View.setTagValue(key: Int, value: Any?) {
    val sparse = (getTag(R.id.tag_id_for_any_view) as? SparseArray<Any?>) ?: SparseArray<Any?>()
    sparse.put(key, value)
    setTag(R.id.tag_id_for_any_view, sparse)
}

/**
 * A null resource id clears the left slot. Without a size the intrinsic bounds are used, because
 * setCompoundDrawables needs bounds already set. The top, right and bottom slots are always
 * cleared.
 */
fun TextView.setLeftDrawable(drawableRes: Int?, size: Size? = null, padding: Int? = null) {
    val drawable = drawableRes?.let {
        getDrawable(it)
    }
    if (drawable != null) {
        drawable.setBounds(0, 0, size?.width ?: drawable.intrinsicWidth, size?.height ?: drawable.intrinsicHeight)
    }
    this.setCompoundDrawables(drawable, null, null, null)
    if (padding != null) {
        this.compoundDrawablePadding = padding
    }
}

/**
 * Same bounds rule as setLeftDrawable, for the right slot; the left, top and bottom slots are
 * cleared.
 */
fun TextView.setRightDrawable(drawableRes: Int?, size: Size? = null, padding: Int? = null) {
    val drawable = drawableRes?.let {
        getDrawable(it)
    }
    drawable?.let {
        it.setBounds(0, 0, size?.width ?: it.intrinsicWidth, size?.height ?: it.intrinsicHeight)
    }
    this.setCompoundDrawables(null, null, drawable, null)
    if (padding != null) {
        this.compoundDrawablePadding = padding
    }
}

/**
 * Auto mode shows the bubble above the anchor unless there is no room above. showBubbleFixed shows
 * it below unless there is no room below.
 */
fun View.showBubbleAuto(context: Context, bubbleText: String, verticalOffset: Int = getDimensionPixelSize(R.dimen.dp_21)) {
    showBubbleWindow(this, context, bubbleText, false, verticalOffset)
}

fun View.showBubbleFixed(context: Context, bubbleText: String, verticalOffset: Int = getDimensionPixelSize(R.dimen.dp_21)) {
    showBubbleWindow(this, context, bubbleText, true, verticalOffset)
}

/**
 * The bubble is measured and laid out before the popup is shown, so its size and arrow height are
 * known. It is then positioned in window coordinates, and its arrow offset is set after the popup
 * appears on screen.
 */
fun showBubbleWindow(
    anchorView: View,
    context: Context,
    bubbleText: String,
    isFixedMode: Boolean,
    verticalOffset: Int = getDimensionPixelSize(R.dimen.dp_21)
) {
    val popupView: View = LayoutInflater.from(context).inflate(R.layout.pupwindow_custom_view, null)
    val popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT)

    popupWindow.isOutsideTouchable = true

    val bubbleTextView: BubbleTextView = popupView.findViewById(R.id.bubbleTextView)!!
    bubbleTextView.text = bubbleText
    // 先不显示，等位置计算完毕再显示
    bubbleTextView.visibility = View.INVISIBLE

    // 预先测量和布局
    bubbleTextView.measure(
        View.MeasureSpec.UNSPECIFIED,
        View.MeasureSpec.UNSPECIFIED
    )
    bubbleTextView.layout(
        0,
        0,
        bubbleTextView.measuredWidth,
        bubbleTextView.measuredHeight
    )

    val bubbleDrawable = bubbleTextView.background as BubbleDrawable
    val tipHeight = bubbleDrawable.arrowHeight()
    val bubbleWidth = bubbleTextView.measuredWidth
    // Adds the arrow height, which the measured text height does not include.
    val bubbleHeight = bubbleTextView.measuredHeight + tipHeight.roundToInt()

    // 获取锚点的位置
    val location = IntArray(2)
    anchorView.getLocationInWindow(location)
    val anchorX = location[0]
    val anchorY = location[1]

    val screenWidth = ResUtils.getScreenWidth() // 获取屏幕宽度

    var popupX = getDimensionPixelSize(R.dimen.dp_30)

    // 计算 Bubble 的水平位置
    val anchorLeft = anchorX.toFloat()
    // Offset that centres the bubble over the anchor. For example, a 300 px bubble and a 100 px
    // anchor give 100.
    val bubbleAlignLeft = (bubbleWidth.toFloat() - anchorView.width.toFloat()) / 2
    // With screenWidth 1080, a 300 px bubble and a 100 px anchor: anchorX 900 gives 50 + 150 + 900
    // = 1100 > 1080, so x is 1080 minus dp_30. anchorX 50 is below 100, so x is dp_30. anchorX 400
    // gives 300.
    popupX = when {
        screenWidth < (anchorView.width + bubbleWidth) / 2.0f + anchorLeft -> {
            screenWidth - popupX
        }

        anchorLeft < bubbleAlignLeft -> {
            popupX
        }

        else -> {
            anchorX - bubbleAlignLeft.toInt()
        }
    }

    // 判断 Bubble 显示在锚点的上方还是下方
    val noRoomAbove = anchorY < bubbleHeight + verticalOffset + ResUtils.getTopBarsHeight()
    val noRoomBelow = anchorY + verticalOffset + bubbleHeight > ResUtils.getScreenHeight()

    // 根据计算的弹出位置和箭头方向设置 PopupWindow
    val popupY = when {
        // 如果是向上指向，Popup 需要显示在锚点下方
        (isFixedMode || noRoomAbove) && (!isFixedMode || !noRoomBelow) -> {
            bubbleTextView.setArrowLocation(BubbleDrawable.BubbleArrowDirection.TOP)
            anchorY + anchorView.height + verticalOffset
        }

        else -> {
            // 如果是向下指向，Popup 需要显示在锚点上方
            bubbleTextView.setArrowLocation(BubbleDrawable.BubbleArrowDirection.BOTTOM)
            anchorY - bubbleHeight - verticalOffset
        }
    }

    // 显示 PopupWindow
    popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popupX, popupY)

    // 动态设置箭头的位置
    // 在 popupView 被显示后，再获取其位置并设置箭头的位置
    popupView.post {
        val popupLocation = IntArray(2)
        popupView.getLocationOnScreen(popupLocation)
        val popupMessageX = popupLocation[0]
        // The arrow x inside the bubble is the anchor centre minus the popup's left edge minus
        // half the arrow width. For example, 400 + 50 - 300 - 10 = 140.
        val newArrowPosition =
            anchorX.toFloat() + anchorView.width.toFloat() / 2 - popupMessageX.toFloat() - bubbleDrawable.arrowWidth() / 2
        bubbleTextView.setArrowPosition(newArrowPosition)
        bubbleTextView.visibility = View.VISIBLE
    }
}

/**
 * Nothing happens until the flow is collected. Collecting it replaces any other click listener on
 * the view, and by default only the first click in each 800 ms window passes on.
 */
fun View.throttleClicks(duration: Long = 800.toLong(), onClick: (suspend (view: View) -> Unit)): Flow<View> {
    return this.clicksFlow().throttleFirst(duration).onEach(onClick)
}

fun View.unselect() {
    isSelected = false
}

fun View.show() {
    visibility = View.VISIBLE
}

fun RoundRectTextView.disableRoundRect() {
    clearBorderStyle()
    isEnabled = false
}

fun RoundRectTextView.enableRoundRect() {
    applyThemeStyle()
    isEnabled = true
}

fun View.clearClickListener() {
    setOnClickListener(null)
}

/**
 * Throws IllegalStateException on any thread whose looper is not the main looper, including a
 * thread with no looper.
 */
private fun checkMainThread() = check(Looper.myLooper() == Looper.getMainLooper()) {
    "Expected to be called on the main thread but was " + Thread.currentThread().name
}

/**
 * Must be collected on the main thread. awaitClose sets a null listener when collection ends,
 * which also removes any listener set later by other code.
 */
fun View.clicksFlow(): Flow<View> = callbackFlow {
    checkMainThread()

    setOnClickListener { emitClick(it) }

    awaitClose {
        setOnClickListener(null)
    }
}

@TrackClick
private fun ProducerScope<View>.emitClick(it: View) {
    // The click is tracked before it is offered. trySend does not suspend, so a click is dropped
    // when the channel cannot take it.
    ClickTracker.trackViewOnClick(it)
    trySend(it)
}

fun View.disableView() {
    isEnabled = false
}

fun View.enableView() {
    isEnabled = true
}

/**
 * The parent itself and every view nested under it, at any depth, are matched.
 */
fun containsView(parent: View?, target: View): Boolean {
    if (parent == target) {
        return true
    }
    if (parent !is ViewGroup) {
        return false
    }
    return parent.children.any { containsView(it, target) }
}

fun View.getActivity(): AppCompatActivity? {
    return context.findBaseActivity()
}

/**
 * Walks fragments in manager order and returns the deepest fragment whose view contains the given
 * view, or null if none does.
 */
fun findFragmentByView(fragmentManager: FragmentManager, view: View): Fragment? {
    val fragments = fragmentManager.fragments
    for (fragment in fragments) {
        // A fragment whose view holds the view wins, unless one of its child fragments holds it
        // too; child fragments are also searched when it does not hold it.
        if (fragment.view != null && containsView(fragment.view, view)) {
            return findFragmentByView(fragment.childFragmentManager, view) ?: fragment
        }
        val fm = fragment.childFragmentManager

        val f = findFragmentByView(fm, view)
        if (f != null) {
            return f
        }
    }
    return null
}

fun View.findLifecycleOwner(): LifecycleOwner? {
    // Returns null when the context yields no activity. Otherwise findFragment is tried, and if it
    // throws because no fragment holds the view, the exception is swallowed and the activity is
    // returned.
    var owner: LifecycleOwner = this.context.findAppCompatActivity() ?: return null
    try {
        owner = findFragment<Fragment>()
    } catch (e: Exception) {
    }
    return owner
}

/**
 * Walks from the view's nearest fragment up through its parent fragments and returns the first
 * whose class is exactly F, so subclasses of F do not match. Returns null when no fragment holds
 * the view or none matches.
 */
inline fun <reified F : Fragment> View.findParentFragment(): F? {
    try {
        var fragment: Fragment? = findFragment<Fragment>()
        while (fragment != null) {
            if (fragment::class.java == F::class.java) {
                return fragment as F
            }
            fragment = fragment.parentFragment
        }
    } catch (e: IllegalStateException) {
        return null
    }
    return null
}

@JvmOverloads
fun View.getTagValue(key: Int, def: Any? = null): Any? {
    val sparse = getTag(R.id.tag_id_for_any_view) as? SparseArray<Any?>
    return if (sparse != null) sparse.get(key, def) else def
}

inline fun <reified T> View.getTagOrDefault(key: Int, def: T? = null): T? {
    val sparse = getTag(R.id.tag_id_for_any_view) as? SparseArray<Any?>
    // A stored value that is not a T, or a stored null, gives def. Because T is reified, as?
    // checks the actual class.
    return sparse?.get(key, def) as? T ?: def
}

fun View.getLayoutInflater(): LayoutInflater {
    return context.layoutInflater
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Reads back only isEnabled, which enableRoundRect and disableRoundRect set along with the style.
 */
fun RoundRectTextView.isRoundRectEnabled(): Boolean {
    return isEnabled
}

/**
 * Compares the raw touch point with a rectangle built from the view's window location and measured
 * size. A null view gives false.
 */
fun isTouchInside(view: View?, event: MotionEvent): Boolean {
    val location = IntArray(2)
    if (view == null) return false
    view.getLocationInWindow(location)
    val left = location[0].toFloat()
    val top = location[1].toFloat()
    val right = left + view.measuredWidth
    val bottom = top + view.measuredHeight

    // 使用原始屏幕触摸位置
    val rect = RectF(left, top, right, bottom)

    return rect.contains(event.rawX, event.rawY)
}

/**
 * True when the view's window token equals that of the activity's decor view. A view in a separate
 * window has a different token. When both are null, for example a detached view with no activity,
 * the result is also true.
 */
fun View.isInSameWindow(): Boolean {
    val currentWindowToken = this.windowToken
    val activityWindowToken = this.getActivity()?.window?.decorView?.windowToken
    return currentWindowToken == activityWindowToken
}

/**
 * Does nothing when no map is stored. The map stays on the view even after its last key is
 * removed.
 */
fun View.removeTagValue(key: Int) {
    val sparse = getTag(R.id.tag_id_for_any_view) as? SparseArray<Any?>
    sparse?.remove(key)
}

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

fun View.select() {
    isSelected = true
}

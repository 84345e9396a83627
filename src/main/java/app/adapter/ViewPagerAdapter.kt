/*
 * A base PagerAdapter that keeps page views for reuse by page type instead of discarding them.
 * instantiateItem takes a queued view of the same type if there is one; otherwise it asks the
 * subclass for a new holder, tags the view with it, records the view's type and calls inflateView
 * once. Either way the view is added and bindData runs. destroyItem detaches the view and queues
 * it again, while activeViews maps each shown position to its view so getHolder and rebindItem can
 * rebind it in place. setItems replaces the data and, through the notifying flag, makes every page
 * get rebuilt.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ext.getLayoutInflater
import app.ext.getTagOrDefault
import app.ext.setTagValue
import java.util.HashMap
import java.util.LinkedList

abstract class ViewPagerAdapter<T, VH : ViewPagerAdapter.PagerHolder<T>> : PagerAdapter() {

    // 缓存可重用的View
    private val recycledViews: HashMap<Int, LinkedList<View>> = hashMapOf()
    /**
     * Maps each position currently in the ViewPager to its view; entries are added in
     * instantiateItem and removed in destroyItem.
     */
    private val activeViews: HashMap<Int, View> = hashMapOf()
    // Page type each view was created for
    private val viewTypes: HashMap<View, Int> = hashMapOf()

    abstract class PagerHolder<T>(val pagerView: View) {

        // pager 被第一次创建时调用，进行初始化
        abstract fun inflateView(inflater: LayoutInflater, parent: ViewGroup, position: Int)

        // 给View绑定数据
        abstract fun bindData(data: T?, position: Int)

    }

    private var items: List<T>? = null
    fun getItems() = items

    fun getActiveView(position: Int): View? {
        return activeViews[position]
    }

    fun getHolder(position: Int): VH? {
        val view = getActiveView(position) ?: return null
        // Reads back the holder that instantiateItem stored on the page view under HOLDER_TAG_ID;
        // the result is null when the position is not currently shown.
        return view.getTagOrDefault<Any>(HOLDER_TAG_ID) as VH?
    }

    /**
     * 不调用super的destroyItem方法。
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The view is queued for reuse under the type it was created for. instantiateItem
        // later takes it back for a page of the same type.
        val v = `object` as? View
        container.removeView(v)
        // Prefers the type recorded when the view was created, because positions may no longer
        // match their old types after a data change; getPageType(position) is only the fallback
        // for unrecorded objects.
        val type = v?.let { viewTypes[it] } ?: getPageType(position)
        if (!recycledViews.containsKey(type)) {
            recycledViews[type] = LinkedList()
        }
        // offer appends to the tail and instantiateItem polls from the head, so views of one type
        // are reused in first-in, first-out order.
        recycledViews[type]?.offer(v)
        activeViews.remove(position)
    }

    fun getRecycledViews(): HashMap<Int, LinkedList<View>> {
        return recycledViews
    }

    fun rebindItem(position: Int) {
        val holder = getHolder(position) ?: return
        bindHolder(holder, position)
    }

    protected fun bindHolder(holder: VH, position: Int) {
        holder.bindData(items?.get(position), position)
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    private var notifying = false

    override fun getItemPosition(`object`: Any): Int {
        // While notifyDataSetChanged runs, every page reports POSITION_NONE, so ViewPager destroys
        // and recreates all pages with fresh bindings.
        if (notifying) {
            return POSITION_NONE
        }
        // 对于依然在ViewPager中的View，取原来的位置
        val toScan = mutableMapOf<Int, View>()
        for ((key, value) in activeViews) {
            if (value == `object`) {
                toScan[key] = value
            }
        }
        // Keeps a view at the position it is still registered under; a view not found in
        // activeViews gets the base PagerAdapter result, which is POSITION_UNCHANGED.
        return toScan.keys.firstOrNull() ?: super.getItemPosition(`object`)
    }

    fun setItems(list: List<T>?) {
        items = list
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val type = getPageType(position)
        var pagerView = recycledViews[type]?.poll()
        val view: View
        val holder: VH
        if (pagerView != null) {
            // A recycled view already carries its holder tag and an inflated layout, so
            // inflateView is skipped and only bindData runs below.
            holder = pagerView.getTagOrDefault<Any>(HOLDER_TAG_ID) as VH
            view = pagerView
            activeViews[position] = pagerView
        } else {
            holder = createHolder(container, position)
            view = holder.pagerView
            // The view is added to the container below, and addView rejects a child that already
            // has a parent; this check fails earlier and points to the inflation cause.
            if (view.parent != null) {
                throw IllegalStateException("PagerHolder views must not be attached when created. Ensure that you are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(..., boolean attachToRoot)")
            }
            view.setTagValue(HOLDER_TAG_ID, holder)
            viewTypes[view] = type
            activeViews[position] = view
            // Runs once per newly created view, before its first bind.
            holder.inflateView(container.getLayoutInflater(), container, position)
        }
        container.addView(view)
        bindHolder(holder, position)

        return view
    }

    /**
     * Views are only reused between positions that return the same type; by default every page is
     * type 0.
     */
    open fun getPageType(position: Int): Int {
        return 0
    }

    protected abstract fun createHolder(viewContainer: ViewGroup, position: Int): VH

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun notifyDataSetChanged() {
        // The flag is only set for the duration of the synchronous super call, during which
        // ViewPager asks getItemPosition about each page.
        notifying = true
        super.notifyDataSetChanged()
        notifying = false
    }

    companion object {
        /**
         * Key used with setTagValue and getTagOrDefault to keep each page's holder on its view.
         */
        const val HOLDER_TAG_ID = 100
    }
}

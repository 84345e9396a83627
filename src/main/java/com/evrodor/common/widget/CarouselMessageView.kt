/*
 * Shows a list of MessageItem as swipeable pages of two messages each, with a ColorIndicator below
 * the LoopViewPager that follows the selected page. setDataList splits the data into pairs and
 * installs a CarouselAdapter on the pager. It updates the indicator, and on the first non-empty
 * call it sends one exposure event per message. The adapter reuses page ViewHolders through a pool
 * that destroyItem fills and instantiateItem drains. Tapping a message opens its url through
 * PageRouter and sends a click event, while setExposed and setAutoPlay start or stop the pager's
 * automatic paging.
 */
package com.evrodor.common.widget

import analytics.event.EventPacket
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.message.model.MessageItem
import app.binding.HomeCarouselMessageBinding
import app.media.PageRouter
import app.ext.applyDefaultStyle
import app.ext.getDimensionPixelSize as dimen
import app.ext.layoutInflater
import app.ext.getString3 as resString

/**
 * 使用[LoopViewPager]实现的轮播消息view
 *
 */
class CarouselMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs),
    OnPageChangeListener, Expandable {

    /**
     * The pager and the indicator are added in this order in initViews, so in the vertical layout
     * the indicator sits under the pager.
     */
    private val pager: LoopViewPager
    private val indicator: ColorIndicator

    /**
     * Created on the first non-empty setDataList call; updateIndicatorVisibility reads it, so it
     * runs only after that point.
     */
    private lateinit var adapter: CarouselAdapter

    /**
     * Once true, later setDataList calls send no exposure events; a caller can set it back to
     * false to have the next data set reported again.
     */
    var exposureReported = false

    private var autoPlay: Boolean = false
    private var itemPaddingLeftRight: Int = 0

    init {
        gravity = Gravity.CENTER
        pager = LoopViewPager(context).apply {
            // Registering this view as the listener is what lets onPageSelected move the
            // indicator.
            addOnPageChangeListener(this@CarouselMessageView)
            setDuration(5000)
            layoutParams = LayoutParams(MATCH_PARENT, dimen(R.dimen.dp_144))
        }
        indicator = ColorIndicator(context).apply {
            alpha = 1f
            applyDefaultStyle()
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = dimen(R.dimen.dp_26)
            }
        }

        initViews()
    }

    private fun initViews() {
        orientation = VERTICAL
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        addView(pager)
        addView(indicator)
    }

    /**
     * For example, 5 messages make 3 pages, so 3 indicator marks are shown; 2 messages make 1
     * page, so the indicator is GONE.
     */
    private fun updateIndicatorVisibility() {
        val size = adapter.items.size
        val hasMore = size > 1
        indicator.visibility = if (hasMore) VISIBLE else GONE
        indicator.setIndicatorNum(size)
    }

    /**
     * Pages turn on their own only while the view is exposed.
     */
    override fun setExposed(exposed: Boolean) {
        setAutoPlay(exposed)
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        if (autoPlay) {
            pager.resumeAutoPlay()
        } else {
            pager.stopAutoPlay()
        }
    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        indicator.setSelectedIndex(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Null or empty input only hides the indicator and returns, so any pages set earlier stay in
     * the pager.
     */
    fun setDataList(data: List<MessageItem>?) {
        // 设置边界处于可缓存状态
        pager.setBoundaryCaching(true)

        if (data.isNullOrEmpty()) {
            indicator.visibility = GONE
            return
        }

        if (!::adapter.isInitialized) {
            adapter = CarouselAdapter()
        }

        // 每页展示两条消息
        adapter.apply {
            // chunked(2) turns [a, b, c] into [[a, b], [c]], so the last page may hold a single
            // message.
            items = data.chunked(2)
        }
        // Assigning the adapter again on every call makes the pager rebuild its pages from the new
        // items.
        pager.adapter = adapter

        updateIndicatorVisibility()

        // Exposure is counted per message, not per page: 3 messages send 3 events.
        if (!exposureReported) {
            data.forEach {
                EventPacket.obtainWithContext("home_message_s", context)
                    .type(it.eventType)
                    .send()
            }

            exposureReported = true
        }
    }

    fun setIndicatorAlpha(alpha: Float) {
        indicator.alpha = alpha
    }

    fun setIndicatorNormalColor(@ColorInt color: Int) {
        indicator.setNormalColor(color)
    }

    fun setIndicatorRectWidth(width: Float) {
        indicator.setIndicatorRectWidth(width)
    }

    fun setIndicatorSelectedColor(@ColorInt color: Int) {
        indicator.setSelectedColor(color)
    }

    fun setItemPaddingLeftRight(padding: Int) {
        itemPaddingLeftRight = padding
    }

    /**
     * The page object returned for each position is the page's root view itself, which is why
     * isViewFromObject compares the view with the object directly.
     */
    inner class CarouselAdapter : PagerAdapter() {
        var items: List<List<MessageItem>> = emptyList()

        /**
         * Holders of destroyed pages wait here, and instantiateItem takes the first one before
         * inflating a new page.
         */
        private val recycledHolders: MutableList<ViewHolder> = ArrayList()

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return items.size
        }

        /**
         * Each present item colors its slot from backgroundColor and shows its content, or a
         * string resource when content is null; a missing second item makes its slot INVISIBLE
         * rather than GONE, so the first slot keeps its place.
         */
        private fun bindPage(holder: ViewHolder, position: Int) {
            val realPosition = position
            val pageItem = items[realPosition]
            val firstItem = pageItem.getOrNull(0)
            if (firstItem != null) {
                val fl = holder.binding.flFirstGroup
                fl.visibility = View.VISIBLE
                try {
                    // Color.parseColor throws on a string it cannot read; the catch leaves the
                    // slot's current background, which on a recycled holder is the one from its
                    // previous page.
                    val color = Color.parseColor(firstItem.backgroundColor)
                    fl.shapeDrawableBuilder
                        .setSolidColor(color)
                        .intoBackground()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The listener captures the page position, and openMessage looks the item up in
                // items again at the moment of the click.
                fl.setOnClickListener {
                    openMessage(realPosition, 0)
                }

                holder.binding.tvFirstContent.run {
                    maxLines = 2
                    setText(firstItem.content ?: resString(R.string.no_unread_content))
                }
            }

            val secondItem = pageItem.getOrNull(1)
            if (secondItem != null) {
                val fl = holder.binding.flSecondGroup
                fl.visibility = View.VISIBLE
                try {
                    val color = Color.parseColor(secondItem.backgroundColor)
                    fl.shapeDrawableBuilder
                        .setSolidColor(color)
                        .intoBackground()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                fl.setOnClickListener {
                    openMessage(realPosition, 1)
                }

                holder.binding.tvSecondContent.run {
                    visibility = View.VISIBLE
                    maxLines = 2
                    setText(secondItem.content ?: resString(R.string.no_unread_content))
                }
            } else {
                holder.binding.flSecondGroup.visibility = View.INVISIBLE
                holder.binding.tvSecondContent.visibility = View.INVISIBLE
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val holder = recycledHolders.removeFirstOrNull()
                ?: createHolder(container)

            bindPage(holder, position)
            // The tag lets destroyItem get the holder back from the view it receives.
            holder.root.tag = holder
            container.addView(holder.root)
            return holder.root
        }

        fun createHolder(parent: ViewGroup): ViewHolder {
            // The FrameLayout is the page root that the pager adds and removes, and the inflated
            // binding is attached inside it.
            val rootContainer = FrameLayout(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }
            val binding = HomeCarouselMessageBinding.inflate(
                parent.context.layoutInflater,
                rootContainer,
                true
            )

            return ViewHolder(rootContainer, binding)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // A view without a ViewHolder tag is still removed from the container but is not put
            // back into the pool.
            val view = `object` as? View ?: return
            container.removeView(view)
            val holder = view.tag as? ViewHolder ?: return
            recycledHolders.add(holder)
        }

        fun getPageItems(position: Int): List<MessageItem>? {
            return items.getOrNull(position)
        }

        /**
         * position selects the page and pageIndex the slot on it (0 first, 1 second); either one
         * out of range returns without routing or sending an event.
         */
        fun openMessage(position: Int, pageIndex: Int) {
            val list = getPageItems(position) ?: return
            val item = list.getOrNull(pageIndex) ?: return
            PageRouter.openUrl(context, item.url)

            EventPacket.obtainPlain("home_message_c")
                .type(item.eventType)
                .send()
        }

    }

    inner class ViewHolder(
        val root: ViewGroup,
        val binding: HomeCarouselMessageBinding
    )

}

/*
 * Binds one popular-science home module, taken from an OrderedEntry, into a card with a title, an
 * optional "more" button and up to three sections: content, question and topic. bind fills the
 * header and then hands each section to its own binder, which hides that section when its data is
 * null. Taps on a section log the tap, send a click event with the item id and its tag-stripped
 * title, and pass a certification check before opening the item's URL. setExposed sends a show
 * event when the card is reported visible.
 */
package child.holder

import analytics.event.EventPacket
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.access.CertAccess
import app.access.checkNavPermission
import app.binding.ItemHomeLayoutPopularScienceBinding
import app.ext.inflater
import app.ext.isEmptyOrBlank
import app.media.PageRouter
import tracking.ClickTracker
import tracking.TrackClick
import childmodule.ChildDynamicModuleWrapper
import childmodule.OrderedEntry
import com.evrodor.common.util.HtmlUtils
import com.evrodor.common.widget.Expandable
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.dynamic.model.PopularScience
import android.text.TextUtils as StringUtils

class PopularScienceViewHolder(val binding: ItemHomeLayoutPopularScienceBinding) :
    RecyclerView.ViewHolder(binding.root), Expandable {

    /**
     * Entry point called for each item; the header is set first, then each section binder runs
     * against the same wrapper's data.
     */
    fun bind(moduleItem: OrderedEntry) {
        // The cast checks only the wrapper class, since the type argument is erased at runtime, so
        // a wrapper holding another payload type fails only when its data is read as
        // PopularScience.
        @Suppress("UNCHECKED_CAST")
        val dynamicModuleWrapper = moduleItem.data as ChildDynamicModuleWrapper<PopularScience>
        binding.scienceName.text = dynamicModuleWrapper.dynamicModule.name

        // TextUtils.isEmpty is true for both null and "", so either value hides the button and no
        // new listener is attached.
        if (StringUtils.isEmpty(dynamicModuleWrapper.dynamicModule.moreUrl)) {
            binding.moreBtn.visibility = View.GONE
        } else {
            binding.moreBtn.visibility = View.VISIBLE
            binding.moreBtn.setOnClickListener {
                onMoreClick(dynamicModuleWrapper, it)
            }
        }
        bindContent(dynamicModuleWrapper.data)
        // Both layouts become GONE only when both are null; if just one is null, its binder sets
        // it INVISIBLE, so it keeps its space next to the other.
        if (dynamicModuleWrapper.data.topic == null && dynamicModuleWrapper.data.questions == null) {
            binding.topicLayout.visibility = View.GONE
            binding.questionLayout.visibility = View.GONE
        } else {
            bindQuestion(dynamicModuleWrapper.data)
            bindTopic(dynamicModuleWrapper.data)
        }
    }

    /**
     * A null content hides the whole block; otherwise the fields, the two answer buttons and the
     * block tap are bound from the same content object.
     */
    private fun bindContent(popularScience: PopularScience) {
        val content = popularScience.content
        if (content != null) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.contentName.text = content.userName
            binding.userIcon.loadUrl(content.userAvatar, R.drawable.u_icon_33)
            binding.contentContent.setMText(content.content)
            binding.contentContent.maxLines = 2
            binding.contentHint.text = content.guideContent
            // With two or more buttons, only the first two titles are shown; with zero or one,
            // both labels are cleared and their listeners removed, so a reused holder keeps
            // neither the previous item's text nor its taps.
            if (content.buttons.size >= 2) {
                // Each button element must be a ScienceButton, or reading its title throws
                // ClassCastException.
                binding.leftReliable.text = content.buttons.get(0).title
                // Both buttons and the block itself run the same steps and open the same
                // contentUrl, so which button is tapped changes only the view passed to the
                // tracker.
                binding.leftReliable.setOnClickListener {
                    ClickTracker.trackViewOnClick(it)
                    recordClick(content.id, HtmlUtils.stripHtmlTags(content.contentTitle))
                    checkNavPermission(itemView.context, CertAccess) {
                        PageRouter.openUrl(itemView.context, content.contentUrl)
                    }
                }
                binding.rightUnreliable.text = content.buttons.get(1).title
                binding.rightUnreliable.setOnClickListener {
                    ClickTracker.trackViewOnClick(it)
                    recordClick(content.id, HtmlUtils.stripHtmlTags(content.contentTitle))
                    checkNavPermission(itemView.context, CertAccess) {
                        PageRouter.openUrl(itemView.context, content.contentUrl)
                    }
                }
            } else {
                binding.leftReliable.text = ""
                binding.leftReliable.setOnClickListener(null)
                binding.rightUnreliable.text = ""
                binding.rightUnreliable.setOnClickListener(null)
            }
            binding.contentLayout.setOnClickListener {
                ClickTracker.trackViewOnClick(it)
                recordClick(content.id, HtmlUtils.stripHtmlTags(content.contentTitle))
                checkNavPermission(itemView.context, CertAccess) {
                    PageRouter.openUrl(itemView.context, content.contentUrl)
                }
            }
        } else {
            binding.contentLayout.visibility = View.GONE
        }
    }


    /**
     * Same pattern as bindContent, but with one answer button and an empty-state layout.
     */
    private fun bindQuestion(popularScience: PopularScience) {
        val content = popularScience.questions
        if (content != null) {
            binding.questionLayout.visibility = View.VISIBLE
            binding.questionName.text = HtmlUtils.stripHtmlTags(content.contentTitle)
            binding.questionContent.maxLines = 2
            binding.questionContent.setMText(content.content)
            binding.questionHint.text = content.guideContent
            // The empty-state layout appears only when the question text is empty or blank, and it
            // is hidden otherwise.
            binding.questionEmptyLayout.visibility =
                if (content.content.isEmptyOrBlank()) View.VISIBLE else View.GONE

            // Only the first button is used; when the list is empty the label and listener are
            // cleared.
            if (!content.buttons.isEmpty()) {
                binding.questionAnswer.text = content.buttons[0].title
                binding.questionAnswer.setOnClickListener {
                    ClickTracker.trackViewOnClick(it)
                    recordClick(content.id, HtmlUtils.stripHtmlTags(content.contentTitle))
                    checkNavPermission(itemView.context, CertAccess) {
                        PageRouter.openUrl(itemView.context, content.contentUrl)
                    }
                }
            } else {
                binding.questionAnswer.text = ""
                binding.questionAnswer.setOnClickListener(null)
            }
            binding.questionLayout.setOnClickListener {
                ClickTracker.trackViewOnClick(it)
                recordClick(content.id, HtmlUtils.stripHtmlTags(content.contentTitle))
                checkNavPermission(itemView.context, CertAccess) {
                    PageRouter.openUrl(itemView.context, content.contentUrl)
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the question slot's space when only the topic is
            // present.
            binding.questionLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Mirrors bindQuestion for the topic section.
     */
    private fun bindTopic(popularScience: PopularScience) {
        val content = popularScience.topic
        if (content != null) {
            binding.topicLayout.visibility = View.VISIBLE
            binding.topicName.text = HtmlUtils.stripHtmlTags(content.contentTitle)
            binding.topicContent.maxLines = 2
            binding.topicContent.setMText(content.content)
            binding.topicHint.text = content.guideContent
            binding.topicEmptyLayout.visibility =
                if (content.content.isEmptyOrBlank()) View.VISIBLE else View.GONE

            // When buttons is empty this branch sets nothing, so topicAnswer keeps whatever text
            // and listener it already has.
            if (!content.buttons.isEmpty()) {
                binding.topicAnswer.text = content.buttons[0].title
                binding.topicAnswer.setOnClickListener {
                    ClickTracker.trackViewOnClick(it)
                    recordClick(content.id, HtmlUtils.stripHtmlTags(content.contentTitle))
                    checkNavPermission(itemView.context, CertAccess) {
                        PageRouter.openUrl(itemView.context, content.contentUrl)
                    }
                }
            }
            binding.topicLayout.setOnClickListener {
                ClickTracker.trackViewOnClick(it)
                recordClick(content.id, HtmlUtils.stripHtmlTags(content.contentTitle))
                checkNavPermission(itemView.context, CertAccess) {
                    PageRouter.openUrl(itemView.context, content.contentUrl)
                }
            }
        } else {
            // INVISIBLE keeps the topic slot's space when only the question is present.
            binding.topicLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Unlike the section taps, this path neither sends the click event nor runs the certification
     * check; it only logs the tap and opens moreUrl.
     */
    @TrackClick
    private fun onMoreClick(
        dynamicModuleWrapper: ChildDynamicModuleWrapper<PopularScience>,
        view: View
    ) {
        ClickTracker.trackViewOnClick(view)
        PageRouter.openUrl(view.context, dynamicModuleWrapper.dynamicModule.moreUrl)
    }

    /**
     * Only a true value sends the show event; false does nothing, so each report of visibility
     * sends one event.
     */
    override fun setExposed(visibility: Boolean) {
        if (visibility) {
            EventPacket.obtainWithContext(
                EVENT_SHOW_SCIENCE, itemView.context
            )
                .send()
        }
    }

    companion object {
        /**
         * The show event is sent from setExposed, and the click event is sent from recordClick
         * with the item's id and title.
         */
        private const val EVENT_SHOW_SCIENCE = "child_scipop_s"
        private const val EVENT_CLICK_SCIENCE = "child_scipop_c"

        /**
         * Declared as the base holder type so the adapter can treat it like its other holders.
         */
        fun create(parent: ViewGroup): RecyclerView.ViewHolder = PopularScienceViewHolder(
            ItemHomeLayoutPopularScienceBinding.inflate(
                parent.inflater,
                parent,
                false
            )
        )
    }

    /**
     * Builds one click event per tap, with the content id and the title passed in as the "title"
     * field.
     */
    private fun recordClick(contentID: Long, title: String) {
        EventPacket.obtainPlain(EVENT_CLICK_SCIENCE).id(contentID)
            .put("title", title).send()
    }
}

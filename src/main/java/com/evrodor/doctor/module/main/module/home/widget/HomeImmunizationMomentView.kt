/*
 * Shows a home-screen immunization card. The constructor paints a layered gradient border behind
 * the content area, and bindMoment fills the card from an ImmunizationMoment. Clicks go through
 * PageRouter: the search bar opens the search url and the rest of the card opens the module's
 * button url. A horizontal course list appears only when curriculum data is present, and one
 * adapter is reused across binds.
 */
package com.evrodor.doctor.module.main.module.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrodor.common.widget.GradientBorderDrawable
import com.evrodor.common.widget.TrackerView
import com.evrodor.doctor.R
import app.binding.ItemImmunizationMomentsCardBinding
import com.evrodor.doctor.module.base.service.dynamic.model.ImmunizationMoment
import app.ext.ResourceUtil
import app.ext.LazyCardViewBindingProperty as ViewBindingProperty
import growth.ImmunizationLiveAdapter
import home2.HomeUIDynamicModule
import app.media.PageRouter

class HomeImmunizationMomentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : TrackerView(context, attrs) {

    // Inflates the card binding reflectively and attaches it to this view.
    private val viewbinding: ItemImmunizationMomentsCardBinding by ViewBindingProperty { _: HomeImmunizationMomentView ->
        ItemImmunizationMomentsCardBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, LayoutInflater.from(this.context), this, true) as ItemImmunizationMomentsCardBinding
    }

    /**
     * Created once on first use by lazy, so repeated bindMoment calls keep the same adapter and
     * only replace its list.
     */
    private val immunizatioLiveAdapter: ImmunizationLiveAdapter by lazy {
        ImmunizationLiveAdapter()
    }

    init {
        val drawable = GradientBorderDrawable()
        // Three gradient layers are stacked in one drawable, each given an angle, a pair of colors
        // and matching stop positions.
        drawable.addLayers(GradientBorderDrawable.GradientLayer(
                135f,
                intArrayOf(0xffbdd9fe.toInt(), 0xffecf2fa.toInt()),
                floatArrayOf(0f, 1f)
        ), GradientBorderDrawable.GradientLayer(
                42f,
                intArrayOf(0x00ffffff, 0xffcfeef5.toInt()),
                floatArrayOf(0.46f, 1f)
        ), GradientBorderDrawable.GradientLayer(
                205f,
                intArrayOf(0x00edf1fc, 0xffedf1fc.toInt()),
                floatArrayOf(0.5338f, 1f)
        ))
        drawable.cornerRadius = ResourceUtil.getDimension(R.dimen.dp_24)
        drawable.setStroke(ResourceUtil.getColor(R.color.blue_d6e7ff), ResourceUtil.getDimension(R.dimen.dp_1))
        // The background goes on contentView, not on the root, so the border and rounded corners
        // wrap only that area.
        viewbinding.contentView.background = drawable
    }

    fun bindMoment(module: HomeUIDynamicModule, data: ImmunizationMoment) {
        // With no search data the hint gets null text, which a TextView shows as empty.
        viewbinding.tvSearchHint.text = data.search?.introduce
        viewbinding.slSearch.setOnClickListener {
            PageRouter.openUrl(context, data.search?.url)
        }
        // Because slSearch has its own click listener, taps on it open the search url and not the
        // card url.
        viewbinding.root.setOnClickListener {
            PageRouter.openUrl(context, module.btnUrl)
        }
        // Null or empty curriculum data hides the list entirely.
        if (data.curriculumData.isNullOrEmpty()) {
            viewbinding.listView.isVisible = false
        } else {
            viewbinding.listView.isVisible = true
            // The layout manager and adapter are set again on each bind that has data.
            viewbinding.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            viewbinding.listView.setHasFixedSize(true)
            viewbinding.listView.adapter = immunizatioLiveAdapter
            immunizatioLiveAdapter.setList(data.curriculumData)
        }
    }
}

/*
 * Item view that shows an advertisement banner for one list slot. The banner child is looked up on
 * first use, exposure changes are passed on to it, and bind fills it only from a matching slot.
 */
package com.evrodor.doctor.module.beans.adapter.holder

import android.content.Context
import app.adapter.Slot
import app.ext.unsafeLazy as fastLazy
import com.evrodor.common.widget.list.AbsItemView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.Advertisement
import com.evrodor.doctor.module.base.widget.AdvertisementBannerView

class BeanBannerView(context: Context) : AbsItemView<Slot>(context) {

    private val banner by fastLazy {
        findViewById<AdvertisementBannerView>(R.id.bean_banner)!!
    }

    override fun getContentViewLayout(): Int = R.layout.item_layout_bean_banner

    override fun setExposed(exposed: Boolean) {
        super.setExposed(exposed)
        banner?.setExposed(exposed)
    }

    override fun bind(position: Int, item: Slot?) {
        super.bind(position, item)
        item?.run {
            // Only a slot with index 3 and a List payload is bound, with its corner radius set
            // before the list is given; any other slot leaves the banner as it was.
            if (payload is List<*> && index == 3) {
                val banners = payload as? List<Advertisement?>
                banner.setRadius(R.dimen.dp_24)
                banner.setAdvertisementList(banners)
            }
        }
    }
}

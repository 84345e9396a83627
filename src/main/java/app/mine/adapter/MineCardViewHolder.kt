/*
 * Holder for the banner binding that sets the banner's corner radius and its left and right item
 * padding once, at construction.
 */
package app.mine.adapter

import com.evrodor.doctor.R

import app.ext.getDimensionPixelSize
import app.binding.MineBannerBinding

class MineCardViewHolder(viewBinding: MineBannerBinding) :
    MineBaseViewHolder<MineBannerBinding>(viewBinding) {


    init {
        viewBinding.banner.radius = R.dimen.dp_24
        viewBinding.banner.itemPaddingLeftRight = R.dimen.dp_30.getDimensionPixelSize()
    }
}

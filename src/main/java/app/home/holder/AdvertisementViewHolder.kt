/*
 * Wraps the advertisement banner layout in a RecyclerView holder: the factory inflates the binding
 * without attaching it, the constructor styles the banner once, and each bind only hands a new
 * advertisement list to that banner.
 */
package app.home.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdvertisementBannerBinding
import app.ext.getLayoutInflater
import com.evrodor.common.util.ResUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.Advertisement

class AdvertisementViewHolder(
    private val binding: AdvertisementBannerBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Radius, side padding and indicator width are set once per holder, so rebinding a
        // recycled holder leaves them as they are.
        binding.bannerView.setRadius(R.dimen.home_card_radius)
        binding.bannerView.setItemPaddingLeftRight(ResUtils.getDimenPixelSize(R.dimen.dp_30))
        binding.bannerView.setIndicatorRectWidth(ResUtils.getDimenPixelSize(R.dimen.dp_16))
    }

    fun bindAdvertisements(advertisements: List<Advertisement>) {
        binding.bannerView.setAdvertisementList(advertisements)
    }

    companion object Factory {
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = AdvertisementBannerBinding.inflate(
                parent.getLayoutInflater(), parent, false
            )
            return AdvertisementViewHolder(binding)
        }
    }
}

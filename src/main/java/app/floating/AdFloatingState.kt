/*
 * Holds the advertisement and its index for AdFloatingEntryRenderer. adReady is true only when
 * both are non-null, and the volatile fields can be changed only through setAd and clear.
 */
package app.floating

import com.evrodor.doctor.module.base.model.Advertisement

class AdFloatingState {
    @Volatile
    var advertisement: Advertisement? = null
        private set

    @Volatile
    var adIndex: Int? = null
        private set

    @Volatile
    var adReady: Boolean = false
        private set

    fun clear() {
        advertisement = null
        adIndex = null
        adReady = false
    }

    fun setAd(advertisement: Advertisement?, index: Int?) {
        this.advertisement = advertisement
        this.adIndex = index
        this.adReady = advertisement != null && index != null
    }
}

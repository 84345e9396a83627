package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.UserSession
import app.splash.SplashAdLoader
import com.evrodor.doctor.module.base.model.Advertisement
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import kotlinx.coroutines.launch

/**
 * 启动页：登录用户的账号检查和开屏广告。
 */
class SplashViewModel : ViewModel() {

    /** Posted once the session user has been reloaded from the server (or the reload failed). */
    val accountData = DMutableLiveData<Void>()

    /** Posted with the advert to show, or an error when there is none in time. */
    val advertData = DMutableLiveData<Advertisement>()

    /** Starts the advert download and the account check. */
    fun requestAdvert() {
        SplashAdLoader.requestAds()
        UserSession.getInstance().reloadUserWithCallback(object : DataCallback<Void>() {
            override fun onSuccess(data: Void?) {
                accountData.postSuccess(data)
            }

            override fun onError(code: String?, msg: String?) {
                accountData.postError(code, msg)
            }
        })
    }

    /** Waits at most [delayTime] ms for an advert, a stored one answering at once. */
    fun showAdvertAfterDelay(delayTime: Long) {
        viewModelScope.launch {
            val advert = SplashAdLoader.getSplashAd(delayTime)
            if (advert != null) {
                advertData.postSuccess(advert)
            } else {
                advertData.postError(DMutableLiveData.ERROR_CODE, null)
            }
        }
    }
}

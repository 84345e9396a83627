/*
 * Keeps splash-screen ads of one fixed type in the local database and serves one whose image is
 * already downloaded. requestAds() fetches the remote list; on success saveAds keeps the valid ads
 * and reuses or downloads each image on an IO coroutine. It then replaces the stored rows and
 * emits on adUpdates. getSplashAd tries findValidAd first, which also deletes unusable rows. If
 * nothing is found, it waits up to a timeout for an adUpdates signal and reads the database again.
 * Because adUpdates replays its last signal, a collector that starts after a save still receives
 * it. loadSplashDrawable turns the chosen ad's file into a GIF or bitmap drawable.
 */
package app.splash

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.advertisement2.BannerRepository
import app.ext.getTimeoutOrNull
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.evrodor.common.util.ImageUrlUtils
import com.evrodor.common.util.StringUtils
import com.evrodor.doctor.module.DoctorApp
import com.evrodor.doctor.module.base.database.DoctorDatabase
import com.evrodor.doctor.module.base.model.Advertisement
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.splash.SplashAdvertActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifDrawable

object SplashAdLoader {

    /**
     * One type value keys the remote request and every query, delete and insert here.
     */
    private val AD_TYPE = 9
    /**
     * 每次广告更新后都会发射一个信号
     */
    private val adUpdates: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)

    /**
     * 在挂起函数中等待获取更新后的广告
     */
    suspend fun getSplashAd(timeoutInMillis: Long): Advertisement? {
        val localAd = findValidAd()
        if (localAd != null) {
            return localAd
        }
        // Gives null when no signal comes in time or the refreshed rows hold no usable ad.
        val advertisement = waitRemoteSplashAdTimeOut(timeoutInMillis)
        return advertisement
    }

    /**
     * 请求
     */
    fun requestAds() {
        BannerRepository.getBannerListByPosition(
            AD_TYPE, AdListCallback()
        )
    }

    /**
     * 请求成功后回调这里来
     */
    private fun saveAds(advertisements: List<Advertisement>?) {
        // A null list stays null here, so both a null list and an all-invalid list take the
        // clearing branch.
        val ads = advertisements?.filter {
            // 过滤掉无效的广告
            it.isValid()
        }

        if (ads.isNullOrEmpty()) {
            // Clearing still emits, so a waiting caller rereads the empty table and gets null
            // instead of running to its timeout.
            DoctorDatabase.getInstance().advertisementDao.deleteByType(AD_TYPE)
            adUpdates.tryEmit(Unit)
        } else {
            // Image downloads block below, so the whole merge runs on the IO dispatcher.
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                val dao = DoctorDatabase.getInstance().advertisementDao
                val localAds = dao.getByType(AD_TYPE)

                val splashAdSize = SplashAdvertActivity.getAdvertSize()
                // Skips the memory cache and keeps the downloaded bytes in Glide's disk cache.
                val options = RequestOptions()
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA)

                for (remoteAd in ads) {
                    // Matches by type and id only; a changed image is caught by the imgPath check
                    // below.
                    val localAd = localAds?.firstOrNull {
                        isSameAd(it, remoteAd)
                    }
                    // 本地有效,且图片路径没变
                    if (localAd?.localCacheImgFile != null && localAd.imgPath == (remoteAd.imgPath)) {
                        remoteAd.localPath = localAd.localPath
                    } else {
                        // 本地无效,或图片路径变了
                        try {
                            // 下载广告适配尺寸的图片
                            val url = ImageUrlUtils.getThumbnailUrl(
                                remoteAd.imgPath, splashAdSize.width, splashAdSize.height
                            )

                            // submit().get() blocks this coroutine's thread until the file is
                            // ready; on failure the stack trace is printed and localPath is not
                            // assigned.
                            val file = Glide.with(DoctorApp.getInstance3())
                                .download(url).apply(options)
                                .override(
                                    splashAdSize.width, splashAdSize.height
                                ).submit(
                                    SIZE_ORIGINAL,
                                    SIZE_ORIGINAL
                                ).get()
                            remoteAd.localPath = file?.absolutePath
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // 与远程保持一致
                dao.deleteByType(AD_TYPE)
                // Deleting first and then inserting makes the table mirror the remote list,
                // including ads whose image download failed.
                dao.insertAll(ads)
                // Emits only after the insert, so a woken waiter reads the new rows.
                adUpdates.tryEmit(Unit)
            }
        }
    }


    private class AdListCallback : DataCallback<List<Advertisement>>() {
        override fun onSuccess(advertisements: List<Advertisement>?) {
            saveAds(advertisements)
        }

        /**
         * Errors do nothing and emit nothing, so a waiting getSplashAd runs until its timeout.
         */
        override fun onError(code: String?, msg: String?) {

        }
    }

    /**
     * 查找本地可用的广告
     */
    fun findValidAd(): Advertisement? {
        val dao = DoctorDatabase.getInstance().advertisementDao
        val localAds = dao.getByType(AD_TYPE)
        var localValidAd: Advertisement? = null
        if (!localAds.isNullOrEmpty()) {
            // Keeps the first usable ad but finishes the loop to delete every unusable row; for
            // rows [expired, A, B] it deletes the expired row and returns A.
            for (localAd in localAds) {
                if (localAd.isValid() && localAd.localCacheImgFile != null) {
                    if (localValidAd == null) {
                        localValidAd = localAd
                    }
                } else {
                    // 删除本地无效的广告
                    dao.delete(localAd)
                }
            }
        }
        return localValidAd
    }


    /**
     * 获取本地广告的drawable
     */
    fun loadSplashDrawable(): Drawable? {
        val ad = findValidAd()
        return if (ad == null) {
            null
        } else if (StringUtils.isGifName(ad.imgPath)) {
            try {
                return GifDrawable(ad.localCacheImgFile!!)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            // Other images are decoded from localPath, and an undecodable or missing file yields
            // null.
            val bitmap = BitmapFactory.decodeFile(ad.localPath)
            if (bitmap == null) {
                null
            } else {
                BitmapDrawable(DoctorApp.getInstance3().resources, bitmap)
            }
        }
    }


    /**
     * 等待远程广告
     * @param timeoutInMillis 超时时间
     * @see [adUpdates]
     *
     * 请求广告之后会保存到本地
     */
    private suspend fun waitRemoteSplashAdTimeOut(timeoutInMillis: Long): Advertisement? {
        val result = adUpdates.getTimeoutOrNull(timeoutInMillis)
        // A non-null result means an update signal arrived before the timeout.
        if (result != null) {
            val dao = DoctorDatabase.getInstance().advertisementDao
            val localAds = dao.getByType(AD_TYPE)
            if (localAds != null) {
                // Returns the first stored ad of the type that is valid and has a cached image.
                return localAds.firstOrNull { it.isValid() && it.localCacheImgFile != null }
            }
        }
        return null
    }

    private fun isSameAd(
        localAd: Advertisement, remoteAd: Advertisement
    ): Boolean {
        // The same id under a different type counts as a different ad.
        return localAd.type == remoteAd.type && localAd.id == remoteAd.id
    }
}

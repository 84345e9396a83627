/*
 * Loads banner advertisements and suspended ad pages through asynchronous calls on a single API
 * service, which is created the first time either call needs it. A banner request carries its
 * position in a GetBannerListParam, and AdvertisementCallback uses that param to decide whether
 * the returned list is sorted before it reaches the caller's DataCallback. A suspended-pages
 * request reports to no caller: SuspendAdPageCallback writes a non-empty result over the pages
 * stored in the local database.
 */
package app.advertisement2

import app.ext.Absent
import app.ext.ValueHolder
import com.evrodor.doctor.module.base.database.DoctorDatabase
import com.evrodor.doctor.module.base.database.entity.SuspendAdPage
import com.evrodor.doctor.module.base.model.Advertisement
import com.evrodor.doctor.module.base.net.BaseCallBack
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.net.ResponseThrowable
import com.evrodor.doctor.module.base.net.Result
import com.evrodor.doctor.module.base.net.ServiceFactory
import com.evrodor.doctor.module.base.service.banner.param.GetBannerListParam

object BannerRepository {

    private object ApiServiceProvider : () -> BannerApi {

        override fun invoke(): BannerApi {
            return ServiceFactory.getInstance().commonService.create<BannerApi>(BannerApi::class.java)
        }
    }

    /**
     * Built by ApiServiceProvider on first access; the default lazy mode is synchronized, so
     * concurrent first calls share one instance.
     */
    val bannerApiService by lazy(ApiServiceProvider)


    fun getBannerListByPosition(bannerPosition: Int, dataCallback: DataCallback<List<Advertisement>>) {
        val param = GetBannerListParam(bannerPosition)
        getBannerList(param, dataCallback)
    }

    fun getBannerList(param: GetBannerListParam, dataCallback: DataCallback<List<Advertisement>>) {
        bannerApiService.getBannerList(param).enqueue(AdvertisementCallback(param, dataCallback))
    }

    fun getSuspendAdPages() {
        bannerApiService.getSuspendAdPages().enqueue(SuspendAdPageCallback())
    }

    class AdvertisementCallback(private val param: GetBannerListParam, private val dataCallback: DataCallback<List<Advertisement>>) : BaseCallBack<List<Advertisement>>() {
        override fun onSuccess(result: Result<List<Advertisement>?>) {
            // Position 9 keeps the server's order; all others are sorted by sortNo
            val data = if (param.bannerPosition == 9) {
                result.data
            } else {
                // A null list stays null; the sort is stable, so banners with equal sortNo keep
                // the server's relative order.
                result.data?.sortedWith(SortNoComparator)
            }
            dataCallback.onSuccess(data)
        }

        override fun onError(responseThrowable: ResponseThrowable) {
            dataCallback.onError(responseThrowable.code, responseThrowable.errorMsg)
        }

        private object SortNoComparator : Comparator<Advertisement> {
            override fun compare(first: Advertisement?, second: Advertisement?): Int {
                // compareValues places a null sortNo before any number, so sortNo values null, 3,
                // 1 come out as null, 1, 3.
                return compareValues(first?.sortNo, second?.sortNo)
            }

        }
    }

    class SuspendAdPageCallback() : BaseCallBack<List<SuspendAdPage>?>() {
        override fun onSuccess(result: Result<List<SuspendAdPage>?>) {
            // A null or empty list leaves the stored pages untouched.
            result.data?.let { listData ->
                if (listData.isNotEmpty()) {
                    try {
                        // The table is cleared before the insert, so it holds only the latest list
                        // rather than old and new pages together.
                        DoctorDatabase.getInstance().suspendAdPageDao().deleteAll()
                        DoctorDatabase.getInstance().suspendAdPageDao().insertAll(listData)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    ValueHolder(Unit)
                } else {
                    Absent
                }

            }


        }

        /**
         * A failed request leaves the stored pages as they were.
         */
        override fun onError(responseThrowable: ResponseThrowable) {
        }
    }

}

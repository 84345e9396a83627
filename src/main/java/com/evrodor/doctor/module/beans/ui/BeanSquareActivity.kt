/*
 * Builds the points square from four loads started side by side in onCreate and collected in the
 * lifecycle scope, so they can finish in any order. Each load hands the adapter a Slot tagged with
 * its own type: the points total, the check-in card, the banners and the invite activities. The
 * adapter's check-in callback reloads only the total, this time with animate set.
 */
package com.evrodor.doctor.module.beans.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Slot
import app.advertisement2.BannerRepository
import app.binding.ActivityBeanSquareBinding
import app.router.BeanRouter
import bean.square.BeanSquareRepository
import beans.list.PointsAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.doctor.module.base.model.Advertisement
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.service.banner.param.GetBannerListParam
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.beans.adapter.holder.PointsView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The points square: the points card (total, redeem gifts), the daily check-in card, the banners
 * and the invite activities. A check-in reloads the total, which then counts up.
 */
@Route(path = BeanRouter.BEAN_SQUARE_ROUTE)
class BeanSquareActivity : BaseActivity() {

    private lateinit var binding: ActivityBeanSquareBinding
    private val adapter = PointsAdapter()
    private val repository = BeanSquareRepository.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBeanSquareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener { finish() }
        binding.btnBeanDetail.setOnClickListener { BeanRouter.openBeanDetail(this) }
        binding.squareList.layoutManager = LinearLayoutManager(this)
        binding.squareList.setAdapter(adapter)
        // A check-in changes the total, so it is fetched again with animate true. The first load
        // below passes false, so the opening value is shown without animating.
        adapter.onCheckInListener = { loadTotal(true) }
        loadTotal(false)
        loadCheckIns()
        loadBanners()
        loadInviteActivities()
    }

    private fun loadTotal(animate: Boolean) {
        // Only success is handled: a failed total request sends no update to the points slot.
        repository.getBeanTotal().onEach { result ->
            result.onSuccess { total ->
                adapter.updateModule(Slot(PointsAdapter.TYPE_POINTS, PointsView.UpdatePoints(total, animate)))
            }
        }.launchIn(lifecycleScope)
    }

    private fun loadCheckIns() {
        repository.getBeanPoints().onEach { result ->
            // A failed or empty card still shows, with the check-in view's own empty message.
            adapter.updateModule(Slot(PointsAdapter.TYPE_CHECK_IN, result.getOrNull()))
        }.launchIn(lifecycleScope)
    }

    private fun loadBanners() {
        // Banners come through a callback rather than a flow. A null or empty list sends no banner
        // slot, and an error is ignored, so in both cases no banner slot is sent.
        BannerRepository.getBannerListByPosition(GetBannerListParam.BANNER_POSITION_BEAN_SQUARE,
            object : DataCallback<List<Advertisement>>() {
                override fun onSuccess(banners: List<Advertisement>?) {
                    if (!banners.isNullOrEmpty()) {
                        adapter.updateModule(Slot(PointsAdapter.TYPE_BANNER, banners))
                    }
                }

                override fun onError(code: String, errorMsg: String) {
                }
            })
    }

    private fun loadInviteActivities() {
        // Each invite activity is wrapped in its own TYPE_DIVIDER slot and the whole list goes to
        // replaceItems. A null list becomes an empty one, and a failure sends nothing.
        repository.getInviteActivities().onEach { result ->
            result.onSuccess { activities ->
                adapter.replaceItems(activities.orEmpty().map { Slot(PointsAdapter.TYPE_DIVIDER, it) })
            }
        }.launchIn(lifecycleScope)
    }
}

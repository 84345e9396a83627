/*
 * Shows a paged list of points changes. The adapter asks for each page through its load-request
 * listener. The listener collects the repository's flow in the activity's lifecycle scope and
 * hands the outcome back under the same load type, as items or as an error message. refresh()
 * starts the first load.
 */
package com.evrodor.doctor.module.beans.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityBeanDetailListBinding
import app.router.BeanRouter
import bean.square.BeanSquareRepository
import beans.list.ScoreAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.net.ResponseThrowable
import com.evrodor.doctor.module.base.ui.BaseActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The points detail: every change of the points, page by page.
 */
@Route(path = BeanRouter.BEAN_DETAIL_ROUTE)
class BeanDetailActivity : BaseActivity() {

    private val adapter = ScoreAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBeanDetailListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.bean_detail_title)
        binding.list.setAdapter(adapter)
        // The repository call takes the page size first, then the page. A null list counts as
        // empty. The error text is ResponseThrowable's errorMsg when the throwable is one,
        // otherwise the throwable's own message.
        adapter.setLoadRequestListener { type, page, pageSize ->
            BeanSquareRepository.instance.getBeanScoreDetailList(pageSize, page).onEach { result ->
                result.onSuccess { adapter.dispatchLoadResult(type, it.orEmpty()) }
                    .onFailure { adapter.showLoadError(type, (it as? ResponseThrowable)?.errorMsg ?: it.message) }
            }.launchIn(lifecycleScope)
        }
        adapter.refresh()
    }
}

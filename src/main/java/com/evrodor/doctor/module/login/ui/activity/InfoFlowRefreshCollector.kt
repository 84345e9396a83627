/*
 * Suspend action over a FlowCollector of InfoForRegisterModel that calls showLoading on the
 * activity and emits no value into the collector.
 */
package com.evrodor.doctor.module.login.ui.activity

import com.evrodor.doctor.module.base.service.user.model.InfoForRegisterModel
import kotlinx.coroutines.flow.FlowCollector

class InfoFlowRefreshCollector(private val activity: LoginFillUserInfoActivity):
    (suspend (FlowCollector<InfoForRegisterModel>) -> Unit) {
    override suspend fun invoke(collector: FlowCollector<InfoForRegisterModel>) {
        activity.showLoading()
    }

}

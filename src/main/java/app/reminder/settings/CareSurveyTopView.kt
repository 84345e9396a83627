/*
 * Fills the top tips area of the care survey rules screen with its own layout. Tapping anywhere on
 * the inflated view opens the investigate-attention page through the router. It does not call the
 * parent's inflateTopTips.
 */
package app.reminder.settings

import android.view.ViewStub
import app.cynelin.viewmodel.ReminderRulesSettingViewModel
import app.router.CynelinRouter
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.ReminderRulesSettingActivity

/**
 * <pre>
 *     @desc    : 关怀调查规则设置页面顶部的提示入口
 * </pre>
 */
class CareSurveyTopView(
    activity: BaseActivity,
    viewModel: ReminderRulesSettingViewModel,
    reminderType: RemindersTypes
) : ReminderRulesSettingActivity.TopRulesView(activity, viewModel, reminderType) {

    /**
     * setLayoutResource must come before inflate, because a ViewStub inflates the layout it holds
     * at that call and can inflate only once.
     */
    override fun inflateTopTips(viewStub: ViewStub) {
        //自定义ViewStub内容布局
        viewStub.setLayoutResource(R.layout.care_survey_rules_setting_top_tips)
        viewStub.inflate().setOnClickListener {
            //打开调查关注页面
            CynelinRouter.openInvestigateAttention(viewStub.context)
        }
    }

}

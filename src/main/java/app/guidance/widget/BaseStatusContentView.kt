package app.guidance.widget

import android.widget.FrameLayout
import app.binding.FunctionStatusContentBinding
import app.cynelin.ObmetixSettingViewModel
import app.ext.inflater
import app.guidance.GuidanceActionHandler
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.ui.BaseActivity

/**
 * A guidance page made of a title bar (the function's name, a back icon that closes the guidance)
 * over a status area.
 */
abstract class BaseStatusContentView(
    activity: BaseActivity,
    viewModel: ObmetixSettingViewModel,
    functionPathCode: FunctionPathCode,
    router: GuidanceActionHandler?
) : ContentView(activity, viewModel, functionPathCode, router) {

    lateinit var binding: FunctionStatusContentBinding

    override fun inflate(container: FrameLayout) {
        binding = FunctionStatusContentBinding.inflate(activity.inflater, container, true)
        binding.viewStatus.matchScreenHeight()
        binding.tpTitle.text = functionPathCode.functionName
        binding.tpLeftIcon.setOnClickListener {
            router?.removeFunctionPath(activity, "com.evrodor.doctor.GuidanceFragment")
        }
    }
}

/*
 * Serves the settings page, turning each of its requests into a Flow of Result. Some go through
 * loader objects that all wrap one shared GuidanceRepository and are called like functions with a
 * function code. Others wrap CynelinRepository fetches in requestFlow. Nothing is cached here: the
 * bindingStatus and obmetixSetting getters build a new flow on every read, and each method builds
 * one per call.
 */
package app.cynelin

import androidx.lifecycle.ViewModel
import app.basedata.function.AgreementAgreeLoader
import app.basedata.function.AgreementLoader
import app.basedata.function.ApplyLoader
import app.basedata.function.GuidanceRepository
import app.basedata.function.QuestionnaireCancelLoader
import app.basedata.function.QuestionnaireDetailLoader
import app.basedata.function.QuestionnaireSubmitLoader
import app.basedata.function.ResourceLoader
import app.basedata.function.StatusLoader
import app.ext.requestFlow
import app.obmetix.CynelinRepository
import app.reminder.ReminderParams
import com.evrodor.doctor.module.base.model.AgreementData
import com.evrodor.doctor.module.base.model.ApplyFuncResult
import com.evrodor.doctor.module.base.model.FunctionResource
import com.evrodor.doctor.module.base.model.FunctionStatus
import com.evrodor.doctor.module.base.model.ObmetixSettingContent
import com.evrodor.doctor.module.base.model.QuestionnaireDetail
import com.evrodor.doctor.module.base.model.ReminderModeDetail
import com.evrodor.doctor.module.base.service.cynelin.param.ObmetixSettingParams
import kotlinx.coroutines.flow.Flow

class ObmetixSettingViewModel : ViewModel() {
    /**
     * The single GuidanceRepository shared by all eight loaders below.
     */
    private val api = GuidanceRepository()

    private val functionStatusRepo = StatusLoader(api)
    private val functionResourceRepo = ResourceLoader(api)
    private val functionApplyRepo = ApplyLoader(api)
    private val agreementRepo = AgreementLoader(api)
    private val functionRecordRepo = AgreementAgreeLoader(api)
    private val questionnaireRepo = QuestionnaireDetailLoader(api)
    private val obmetixSettingRepo = QuestionnaireSubmitLoader(api)
    private val functionEnableRepo = QuestionnaireCancelLoader(api)

    /**
     * This is a getter, not a stored value, so every read calls requestFlow again. The lambda's
     * `it`, supplied by requestFlow, is passed as the fetch's last argument.
     */
    val bindingStatus: Flow<Result<Boolean>>
        get() = requestFlow<Boolean> {
            CynelinRepository.instance().fetchShowSettingPageFlag(it)
        }

    fun getFunctionStatus(functionCode: String): Flow<Result<FunctionStatus>> = functionStatusRepo(functionCode)
    fun getFunctionResource(functionCode: String): Flow<Result<FunctionResource>> = functionResourceRepo(functionCode)
    fun applyFunction(functionCode: String): Flow<Result<ApplyFuncResult>> = functionApplyRepo(functionCode)
    fun getAgreement(functionCode: String): Flow<Result<AgreementData>> = agreementRepo(functionCode)
    /**
     * This goes through the QuestionnaireCancelLoader, and its return type is inferred from that
     * loader's invocation.
     */
    fun getFunctionEnabled(functionCode: String) = functionEnableRepo(functionCode)
    /**
     * The code and version are packed into one Pair for the AgreementAgreeLoader; for example
     * ("x", 3) comes from "x" to 3.
     */
    fun updateFunctionEnabled(functionCode: String, version: Int) = functionRecordRepo(functionCode to version)
    fun getQuestionnaire(functionCode: String): Flow<Result<QuestionnaireDetail>> = questionnaireRepo(functionCode)

    /**
     * channelType is forwarded unchanged, with requestFlow's `it` as the final argument.
     */
    fun getObmetixSettingText(channelType: Int): Flow<Result<String>> = requestFlow {
        CynelinRepository.instance().fetchNoticeContent(channelType, it)
    }

    /**
     * childId is forwarded unchanged; the result is a list of reminder modes wrapped in Result.
     */
    fun getReminderModes(childId: Int): Flow<Result<List<ReminderModeDetail>>> = requestFlow {
        CynelinRepository.instance().fetchReminderModes(childId, it)
    }

    /**
     * Submitted through the QuestionnaireSubmitLoader held in obmetixSettingRepo.
     */
    fun submitReminder(params: ReminderParams): Flow<Result<Unit>> = obmetixSettingRepo(params)

    /**
     * Like bindingStatus, each read of this getter builds a new flow.
     */
    val obmetixSetting: Flow<Result<ObmetixSettingContent>>
        get() = requestFlow {
            CynelinRepository.instance().fetchObmetixSettingContent(it)
        }

    /**
     * On success the Result carries Void, so callers only learn whether the save succeeded.
     */
    fun saveObmetixSetting(paramsData: ObmetixSettingParams): Flow<Result<Void>> = requestFlow {
        CynelinRepository.instance().saveObmetixSetting(paramsData, it)
    }


}

/*
 * Returns the active agreement list straight from AgreementsRepository and keeps no state.
 */
package usercenter

import agreement.AgreementsRepository
import com.evrodor.doctor.module.base.viewmodel.BaseViewModel

class ActiveAgreementViewModel : BaseViewModel() {

    fun getActiveAgreements() = AgreementsRepository.getInstance().queryAgreementsActiveList()
}

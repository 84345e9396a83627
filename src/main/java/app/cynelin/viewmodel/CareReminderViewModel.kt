/*
 * Exposes care-service, outpatient reminder count and vaccination reminder loads as apiFlow flows
 * over the shared repository instance.
 */
package app.cynelin.viewmodel

import androidx.lifecycle.ViewModel
import app.ext.apiFlow
import app.ext.mapResult as mapApiFlow
import app.obmetix.CynelinRepository

class CareReminderViewModel : ViewModel() {
    private val repository = CynelinRepository.instance()

    fun loadCareServices() =
        apiFlow { repository.fetchCareServices(it) }

    fun loadOutpatientReminderCount() =
        apiFlow(repository::fetchOutpatientReminderCount).mapApiFlow {
            // A null payload yields null instead of a count.
            it?.noticeDocumentNum
        }

    fun loadVaccinationReminders() =
        apiFlow(repository::fetchVaccinationReminders)

}
